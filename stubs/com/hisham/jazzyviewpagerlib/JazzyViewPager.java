// Stand-in for the JazzyViewPager library (not the real library): an androidx ViewPager with an
// accordion page transition and a position-to-page map its adapter fills.
package com.hisham.jazzyviewpagerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {

    /**
     * Only Accordion exists here; the library offers many more effects, such as Tablet and CubeIn.
     */
    public enum TransitionEffect {
        Accordion
    }

    /** The page object of each position, recorded by the adapter when it builds the page. */
    public final HashMap<Integer, Object> pagesByPosition = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Accordion) {
            // A page folds towards the edge it shares with its neighbour as it leaves.
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setPivotX(position < 0 ? page.getWidth() : 0);
                    page.setScaleX(Math.max(0f, 1f - Math.abs(position)));
                }
            });
        }
    }

    /** The child showing the page recorded for this position, or null. */
    public View findViewFromObject(int position) {
        Object page = pagesByPosition.get(position);
        PagerAdapter adapter = getAdapter();
        if (page == null || adapter == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, page)) {
                return child;
            }
        }
        return null;
    }
}
