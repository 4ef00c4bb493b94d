/*
 * Shows one page per Cuisine entry in a ViewPager, each page listing the day's meals, a grid of
 * dish photos and an optional nutrient block. instantiateItem inflates a fresh page every time,
 * binds its views through ViewHolder and hides each meal row whose text is empty or "无". When
 * nothing is left to show, it falls back to a "no data" frame. The page view itself is the object
 * ViewPager keeps for each page, which isViewFromObject and destroyItem rely on. getTodayPosition
 * reads the static CookBookActivity.mCurrentTime to find the page holding that date and caches the
 * last match in todayPosition.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.R;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.activity.CookBookActivity;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

public class CookbookViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Backing data, read directly by getCount and instantiateItem, so the adapter only reflects
     * changes to it after notifyDataSetChanged.
     */
    private List<Cuisine> list;
    /**
     * Handed to each page's ImageAdapter to load the photo grid.
     */
    private ImageLoader mImageLoader;
    private int todayPosition;  //今日期日在的位置

    /**
     * todayPosition starts at 0, so getTodayPosition returns the first page until a date match has
     * been found.
     */
    public CookbookViewPagerAdapter(Context context, List<Cuisine> list, ImageLoader mImageLoader) {
        this.list = list;
        this.context = context;
        this.mImageLoader = mImageLoader;
        this.todayPosition = 0;
    }

    /**
     * Returns the cached index when CookBookActivity.mCurrentTime is null. Otherwise it parses
     * each entry's date and the current time with the pattern yyyy-MM-dd and stores the first
     * index whose parsed times are equal; with no match the previous value (0 at first) is kept.
     * Example: with three entries and mCurrentTime equal to the third entry's date, the loop
     * breaks at i = 2 and returns 2.
     */
    public int getTodayPosition() {
        String todayTime;

        if (CookBookActivity.mCurrentTime ==null){
            return todayPosition;
        }else {
            todayTime = CookBookActivity.mCurrentTime;
        }
        for (int i =0;i<list.size();i++){
            Date date = StringUtilsExt.parseDate(list.get(i).getDate(),"yyyy-MM-dd");
            Date date2 = StringUtilsExt.parseDate(todayTime,"yyyy-MM-dd");
            if (date2.getTime() == date.getTime()){
                todayPosition = i;
                break;
            }
        }
        return todayPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every existing page as gone on notifyDataSetChanged,
        // so it destroys and rebuilds each visible page from the current list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Cuisine cuisine = list.get(position);

        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied; the page is added to container explicitly a few lines below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_cookbook, null);
        ViewHolder holder = new ViewHolder(view);
        // The page's id is its position and its tag is the Cuisine it shows, so a page can be
        // found in the pager by either.
        view.setId(position);
        view.setTag(cuisine);
        container.addView(view);

        //判断如果都没有数据，则只显示"无数据"的提示，否则只显示有数据的部分
        FrameLayout mNoCookFl = (FrameLayout) view.findViewById(R.id.no_cook_fl);
        LinearLayout mFlCook = (LinearLayout) view.findViewById(R.id.fl_cook);
        // This first test uses isBlank on all five meals, so an entry whose meals are all null,
        // empty or whitespace returns here, before the photo grid and nutrient block are set up.
        if (StringUtils.isBlank(cuisine.getBreakfast())&&StringUtils.isBlank(cuisine.getSnacks())&&
                StringUtils.isBlank(cuisine.getLunch())&&StringUtils.isBlank(cuisine.getCookie())&&
                StringUtils.isBlank(cuisine.getSupper())){
            mNoCookFl.setVisibility(View.VISIBLE);
            mFlCook.setVisibility(View.GONE);
            return view;
        }else {
            mNoCookFl.setVisibility(View.GONE);
            mFlCook.setVisibility(View.VISIBLE);
        }

        //如果空，则隐藏该布局
        boolean mNoLayoutList = true;
        // Each meal row is shown only when its text is non-empty and is not the literal "无", and a
        // shown row clears mNoLayoutList. This test uses isEmpty rather than isBlank, so a
        // whitespace-only meal still counts as present when another meal is filled in.
        if (!StringUtils.isEmpty(cuisine.getBreakfast()) && !"无".equals(cuisine.getBreakfast())) {
            holder.LLBreakFast.setVisibility(View.VISIBLE);
            holder.TvBreakFast.setText(cuisine.getBreakfast());
            mNoLayoutList = false;
        } else {
            holder.LLBreakFast.setVisibility(View.GONE);
        }
        // The extra-meal row shows getSnacks, while the snack row below shows getCookie and the
        // dinner row shows getSupper.
        if (!StringUtils.isEmpty(cuisine.getSnacks()) && !"无".equals(cuisine.getSnacks())) {
            holder.LLExtraMeal.setVisibility(View.VISIBLE);
            holder.TvExtraMeal.setText(cuisine.getSnacks());
            mNoLayoutList = false;
        } else {
            holder.LLExtraMeal.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(cuisine.getLunch()) && !"无".equals(cuisine.getLunch())) {
            holder.LLLunch.setVisibility(View.VISIBLE);
            holder.TvLunch.setText(cuisine.getLunch());
            mNoLayoutList = false;
        } else {
            holder.LLLunch.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(cuisine.getCookie()) && !"无".equals(cuisine.getCookie())) {
            holder.LLSnack.setVisibility(View.VISIBLE);
            holder.TvSnack.setText(cuisine.getCookie());
            mNoLayoutList = false;
        } else {
            holder.LLSnack.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(cuisine.getSupper()) && !"无".equals(cuisine.getSupper())) {
            holder.LLDinner.setVisibility(View.VISIBLE);
            holder.TvDinner.setText(cuisine.getSupper());
            mNoLayoutList = false;
        } else {
            holder.LLDinner.setVisibility(View.GONE);
        }

        //如果没有餐点内容且没有图片，也显示为无食单
        if (mNoLayoutList && cuisine.getImgList().size()<1){
            mNoCookFl.setVisibility(View.VISIBLE);
            mFlCook.setVisibility(View.GONE);
        }

        // Each build of the page creates a new ImageAdapter over that entry's own image list.
        ImageAdapter adapter = new ImageAdapter(context, cuisine.getImgList(), mImageLoader);
        holder.gridView_cookbook.setAdapter(adapter);
        holder.gridView_cookbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int mContentType = 9;
                // Maps d to 7 - |7 - d|: values 0 to 7 stay unchanged, while 8 gives 6 and 9 gives
                // 5.
                int mDayOfWeek = 7 - Math.abs(7 - cuisine.getDayOfWeek());
                // position here is the tapped cell in the grid, not the pager page, because the
                // handler's parameter shadows the outer one.
                CheckImgActivity.start(context, position, mContentType, cuisine.getId(), mDayOfWeek, "");
            }
        });

        //营养数据
        if (cuisine.getNutrientBeanList() == null || cuisine.getNutrientBeanList().isEmpty()){
            // A null or empty nutrient list hides the whole block, leaving its week-day text, list
            // and labels unset.
            holder.ll_nutrient_info.setVisibility(View.GONE);
        }else {
            holder.ll_nutrient_info.setVisibility(View.VISIBLE);
            holder.tv_week_day.setText(cuisine.getWeekday());
            // Each page gets its own CookbookAdapter over that entry's nutrient list.
            holder.lv_cook.setAdapter(new CookbookAdapter(context,cuisine.getNutrientBeanList()));
            // Each label is padded with a different count of &#160; non-breaking spaces. fromHtml
            // keeps these, while plain spaces would collapse into one.
            holder.tv_cook1.setText(charMosaic("能量&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
            holder.tv_cook2.setText(charMosaic("蛋白质&#160;&#160;&#160;&#160;&#160;"));
            holder.tv_cook3.setText(charMosaic("维生素A&#160;&#160;"));
            holder.tv_cook4.setText(charMosaic("钙&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
            holder.tv_cook5.setText(charMosaic("其他&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
        }

        return view;
    }

    /**
     * Holds the views of one page. Its constructor fills the fields through the matching injector,
     * and instantiateItem keeps it only in a local variable while it builds that page.
     */
    static class ViewHolder{
        @InjectView(R.id.tv_breakfast)                  TextView TvBreakFast;
        @InjectView(R.id.tv_extraMeal)                  TextView TvExtraMeal;
        @InjectView(R.id.tv_lunch)                      TextView TvLunch;
        @InjectView(R.id.tv_Snack)                      TextView TvSnack;
        @InjectView(R.id.tv_dinner)                     TextView TvDinner;
        @InjectView(R.id.ll_breakfast)                  LinearLayout LLBreakFast;
        @InjectView(R.id.ll_extraMeal)                  LinearLayout LLExtraMeal;
        @InjectView(R.id.ll_lunch)                      LinearLayout LLLunch;
        @InjectView(R.id.ll_Snack)                      LinearLayout LLSnack;
        @InjectView(R.id.ll_dinner)                     LinearLayout LLDinner;
        @InjectView(R.id.gridView_cookbook)             GridViewForScrollView gridView_cookbook;

        @InjectView(R.id.ll_nutrient_info)                  LinearLayout ll_nutrient_info;  //营养信息
        @InjectView(R.id.lv_cook)                           ListViewForScrollView lv_cook;  //营养信息
        @InjectView(R.id.tv_week_day)                       TextView tv_week_day;       //星期
        @InjectView(R.id.tv_cook1)                          TextView tv_cook1;          //能量
        @InjectView(R.id.tv_cook2)                          TextView tv_cook2;          //蛋白质
        @InjectView(R.id.tv_cook3)                          TextView tv_cook3;          //维生素A
        @InjectView(R.id.tv_cook4)                          TextView tv_cook4;          //钙
        @InjectView(R.id.tv_cook5)                          TextView tv_cook5;          //其他

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);      // 初始化所有控件
        }
    }

    /**
     * 营养素字符串拼接
     */
    private Spanned charMosaic(String str) {
        // Appends the shared legend (below 80% low, above 120% excess, 80%~120% adequate) to the
        // label. fromHtml turns the font tags into colored spans and shows &lt; and &gt; as < and
        // >.
        StringBuffer sb = new StringBuffer();
        sb.append(str);
        sb.append("不足<font color='#10a49a'>↓</font>:<font color='#d29f02'>&lt;80%</font> 过量<font color='#10a49a'>↑</font>:<font color='#ff076a'>&gt;120%</font> 适量:80%~120%");

        // Returned as Spanned rather than String so that setText keeps the color spans made from
        // the font tags.
        return Html.fromHtml(sb.toString());
    }
}
