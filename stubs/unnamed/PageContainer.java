// Stand-in for the JazzyViewPager library's page wrapper (not the real library): a plain
// FrameLayout that a pager page may sit in.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class PageContainer extends FrameLayout {

    public PageContainer(Context context) {
        super(context);
    }
}
