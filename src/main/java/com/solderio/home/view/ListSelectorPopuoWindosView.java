/*
 * Wraps a focusable PopupWindow, closed by touches outside it, that holds one RecyclerView. The
 * RecyclerView shows one of three kinds of list: tags, resource types or asset usage types.
 * builder() must run first, to create the window and find the RecyclerView. Each data setter
 * builds its adapter over the given list, binds it with a vertical LinearLayoutManager and returns
 * this. The matching getter returns that adapter so the caller can work with it. The last data
 * setter called decides what the popup shows, and tapping the popup's root view closes it.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solderio.home.R;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.zicaiguanli.AssetUsageTypesBean;
import com.solderio.home.zicaiguanli.AssetUsageTypesListAdapterRv;
import com.solderio.home.zicaiguanli.ResourceTypeListAdapterRv;
import com.solderio.home.zicaiguanli.ResourceTypesBean;

import java.util.ArrayList;
import java.util.List;

public class ListSelectorPopuoWindosView {
    private final Display display;
    private PopupWindow window;
    private View popupView;
    private RecyclerView rv_pop;
    private BiaoQianListAdapterRv biaoQianListAdapterRv;
    private ResourceTypeListAdapterRv resourceTypeListAdapterRv;
    private AssetUsageTypesListAdapterRv assetUsageTypesListAdapterRv;
    private LinearLayout lLayout_bg;
    private Activity mActivity;
    private Context context;
    private List<BiaoQianBean.TagsBean> mTagsBiaoQian =  new ArrayList<BiaoQianBean.TagsBean>();
    private List<AssetUsageTypesBean> mAssetUsageTypesBean =  new ArrayList<AssetUsageTypesBean>();
    private List<ResourceTypesBean> mResourceTypesBean =  new ArrayList<ResourceTypesBean>();

    /**
     * The Activity supplies the layout inflater, and the Context is used to build adapters and
     * layout managers.
     */
    public ListSelectorPopuoWindosView(Context context,Activity mActivity) {
        this.context = context;
        this.mActivity = mActivity;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    public ListSelectorPopuoWindosView builder() {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        popupView = inflater.inflate(R.layout.list_popuo, null);
        // The window sizes itself to its content. Being focusable and outside-touchable lets a
        // touch outside close it.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.habit_popup_window_anim);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();

        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window.isShowing()){
                    window.dismiss();
                }
            }
        });

        window.setContentView(popupView);
        rv_pop = popupView.findViewById(R.id.rv);
        return this;
    }

    /**
     * Replaces the RecyclerView's adapter and layout manager, so calling another data setter later
     * swaps the content.
     */
    public ListSelectorPopuoWindosView setTagsBiaoQianData(List<BiaoQianBean.TagsBean> mTagsBiaoQian){
        this.mTagsBiaoQian=mTagsBiaoQian;
        biaoQianListAdapterRv=new BiaoQianListAdapterRv(R.layout.biaoqian_item,this.mTagsBiaoQian,context);
        biaoQianListAdapterRv.notifyDataSetChanged();
        rv_pop.setLayoutManager(new LinearLayoutManager(context));
        rv_pop.setAdapter(biaoQianListAdapterRv);
        return this;
    }
    public BiaoQianListAdapterRv getBiaoQianListAdapterRv(){
        return biaoQianListAdapterRv;
    }

    public ListSelectorPopuoWindosView setResourceTypeListData(List<ResourceTypesBean> mResourceTypesBean){
        this.mResourceTypesBean=mResourceTypesBean;
        resourceTypeListAdapterRv=new ResourceTypeListAdapterRv(R.layout.biaoqian_item,this.mResourceTypesBean,context);
        resourceTypeListAdapterRv.notifyDataSetChanged();
        rv_pop.setLayoutManager(new LinearLayoutManager(context));
        rv_pop.setAdapter(resourceTypeListAdapterRv);
        return this;
    }
    public ResourceTypeListAdapterRv getResourceTypeListAdapterRv(){
        return resourceTypeListAdapterRv;
    }

    public ListSelectorPopuoWindosView setAssetUsageTypesListData(List<AssetUsageTypesBean> mAssetUsageTypesBean){
        this.mAssetUsageTypesBean=mAssetUsageTypesBean;
        assetUsageTypesListAdapterRv=new AssetUsageTypesListAdapterRv(R.layout.biaoqian_item,this.mAssetUsageTypesBean,context);
        assetUsageTypesListAdapterRv.notifyDataSetChanged();
        rv_pop.setLayoutManager(new LinearLayoutManager(context));
        rv_pop.setAdapter(assetUsageTypesListAdapterRv);
        return this;
    }
    public AssetUsageTypesListAdapterRv getAssetUsageTypesListAdapterRv(){
        return assetUsageTypesListAdapterRv;
    }

    public PopupWindow getPopupWindow(){
        return window;
    }

    /**
     * Anchors the popup below parent, shifted 20 pixels right and 10 down. A null parent shows
     * nothing.
     */
    public void ShowPopupWindow(View parent){
        if (parent!=null){
            window.showAsDropDown(parent, 20, 10);
        }
    }
    /**
     * Centres the popup in the window that holds parent, with no offset.
     */
    public void ShowPopupWindow2(View parent){
        if (parent!=null){
            window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
