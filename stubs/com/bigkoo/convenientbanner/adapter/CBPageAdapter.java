// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): CBPageAdapter, the pages of a banner.
package com.bigkoo.convenientbanner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * One page per data item; when looping, the pages repeat many times so the banner can be paged
 * either way from the middle. Each page's view comes from a new Holder of the creator.
 */
public class CBPageAdapter<T> extends PagerAdapter {

    /** How many times the real pages repeat while looping. */
    private static final int LOOP_TIMES = 300;

    private final CBViewHolderCreator<? extends Holder<T>> creator;
    private final List<T> data;
    private boolean canLoop = true;
    private OnItemClickListener onItemClickListener;

    public CBPageAdapter(CBViewHolderCreator<? extends Holder<T>> creator, List<T> data) {
        this.creator = creator;
        this.data = data;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The number of data items. */
    public int getRealCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return canLoop && real > 1 ? real * LOOP_TIMES : real;
    }

    /** The data position shown by a pager position. */
    public int toRealPosition(int position) {
        int real = getRealCount();
        return real == 0 ? 0 : position % real;
    }

    /** The pager position to start at: the middle when looping, 0 otherwise. */
    public int getStartPosition() {
        int real = getRealCount();
        if (!canLoop || real <= 1) {
            return 0;
        }
        int middle = getCount() / 2;
        return middle - middle % real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = toRealPosition(position);
        Holder<T> holder = creator.createHolder();
        View view = holder.createView(container.getContext());
        holder.UpdateUI(container.getContext(), realPosition, data.get(realPosition));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(realPosition);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE; // pages are rebuilt on notifyDataSetChanged, so new data shows
    }
}
