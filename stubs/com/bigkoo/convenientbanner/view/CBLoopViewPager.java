// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): CBLoopViewPager, the banner's ViewPager.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;

/** A ViewPager whose adapter is the banner's CBPageAdapter. */
public class CBLoopViewPager extends ViewPager {

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CBPageAdapter getAdapter() {
        return (CBPageAdapter) super.getAdapter();
    }

    /** The data position of the page showing. */
    public int getRealItem() {
        CBPageAdapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.toRealPosition(getCurrentItem());
    }
}
