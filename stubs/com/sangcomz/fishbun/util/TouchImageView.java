// Stand-in for the FishBun library's TouchImageView (not the real library): a plain ImageView.
package com.sangcomz.fishbun.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Has no pinch zoom or panning, unlike FishBun's TouchImageView.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
