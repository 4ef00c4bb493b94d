/*
 * Supplies a ViewPager with one CookBookFragmentNew per Cuisine entry, each built by newInstance
 * from that entry. FragmentStatePagerAdapter destroys fragments that leave the page window and
 * keeps their saved state. Returning POSITION_NONE from getItemPosition makes notifyDataSetChanged
 * rebuild every page. finishUpdate catches a NullPointerException from the superclass and prints a
 * message in its place.
 */
package com.solderio.home.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.solderio.home.bean.Cuisine;
import com.solderio.home.fragment.CookBookFragmentNew;
import com.solderio.home.tools.StringUtilsExt;

import java.util.List;

public class CookbookViewPagerAdapter2 extends FragmentStatePagerAdapter {

    private List<Cuisine> list;

    public CookbookViewPagerAdapter2(FragmentManager fm, List<Cuisine> list) {
        super(fm);
        this.list = list;
    }


    @Override
    public CookBookFragmentNew getItem(int position) {
        return CookBookFragmentNew.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);


    }

    /**
     * Formats each entry's date with parseJsonDate2 and compares the result with getToday's
     * string. It returns the first equal index, or -1 when none matches, so a caller must check
     * for -1 before using the result as a page index.
     */
    public int getTodayPosition() {
        for (int i = 0; i < list.size(); i++) {
            String date = StringUtilsExt.parseJsonDate2(list.get(i).getDate());
            if (StringUtilsExt.getToday().equals(date)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        //捕获父类 finishUpdate 抛出的空指针异常
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
