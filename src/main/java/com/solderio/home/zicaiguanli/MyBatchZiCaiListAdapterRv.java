/*
 * Binds each cart entry to a list row where the user can delete the entry, pick a start and return
 * date, and change a use count. Count changes go through ChangeItemCount, which sends an
 * available-count request answered on handlerChangeCount and a cart update answered on
 * handlerAssetCartUpdate; deletion also replies on handlerAssetCartUpdate. Date picks go from
 * initSelectorDataPop to ChangeStartEndTime, which writes the new range into the activity's static
 * mListTime and into list, then redraws. list holds the reference passed in as data, so edits to
 * it change what convert shows.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.view.HabitAlertDialog;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.RoundImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class MyBatchZiCaiListAdapterRv extends BaseQuickAdapter<AssetCartListBean, BaseViewHolder> {

    public ImageLoader mImageLoader;
    private Context context;
    private List<AssetCartListBean> list;
    private int WuGuanType = 3;
    /**
     * handlerChangeCount gets the reply to the available-count request; handlerAssetCartUpdate
     * gets the replies to both cart update and cart remove.
     */
    public AppHandler handlerChangeCount,
            handlerAssetCartUpdate;

    public MyBatchZiCaiListAdapterRv(List<AssetCartListBean> data, Context context,
                                     int WuGuanType,
                                     AppHandler handlerChangeCount,
                                     AppHandler handlerAssetCartUpdate) {

        super(R.layout.item_zicai_list_my_batch, data);
        this.context = context;
        this.list = data;
        this.WuGuanType = WuGuanType;
        this.handlerChangeCount = handlerChangeCount;
        this.handlerAssetCartUpdate = handlerAssetCartUpdate;
    }

    //根据id改变数量
    public void ChangeItemCount(String assetId, String amount, String cartId) {
        // Both requests are sent one after the other without waiting for either reply: first id
        // and amount to the available-count URL, then CartId, UseCount and AssetId to the cart
        // update URL. amount is forwarded as given, so an empty text field sends an empty amount,
        // and the item's own use count is not changed here.
        HashMap<String, String> nparams = new HashMap<String, String>();
        nparams.put("id", assetId);
        nparams.put("amount", amount);
        ApiClientNew.okHttpGetBuild3(AppContext.appContext, URLs.ASSETAVAILABLECOUNT, handlerChangeCount, ApiClientNew.setAuthTokenParams(), nparams, null);
        HashMap<String, String> params = new HashMap<>();
        params.put("CartId", "" + cartId);
        params.put("UseCount", "" + amount);
        params.put("AssetId", "" + assetId);
        ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETCARTUPDATE, handlerAssetCartUpdate,
                ApiClientNew.setAuthTokenParams(), params, null, null);
    }

    //改变日期
    public void ChangeStartEndTime(int cartId, String MinDate, String MaxReturnDate) {

        // mListTime is static on the activity, so this edit is seen by everything that reads it;
        // every entry whose cart id matches is updated, not just the first.
        for (int i = 0; i < MyBatchMaterialsListActivity.mListTime.size(); i++) {
            AssetCarTimeListBean assetCarTimeListBean = MyBatchMaterialsListActivity.mListTime.get(i);
            if (assetCarTimeListBean.getCartId()==cartId){
                assetCarTimeListBean.setMinDate(MinDate);
                assetCarTimeListBean.setMaxReturnDate(MaxReturnDate);
                MyBatchMaterialsListActivity.mListTime.set(i,assetCarTimeListBean);
            }
        }

        // Same match over this adapter's rows, but only MyMinDate and MyMaxReturnDate change;
        // MinDate and MaxReturnDate stay as they are, since convert passes them to the picker as
        // its limits.
        for (int i = 0; i < list.size(); i++) {
            AssetCartListBean mybean = list.get(i);
            if (mybean.getCartId() == cartId) {
                mybean.setMyMinDate(MinDate);
                mybean.setMyMaxReturnDate(MaxReturnDate);
                list.set(i, mybean);
            }
        }
        // A full redraw rebinds every row, so the start and end text on screen is rebuilt from the
        // values just set.
        this.notifyDataSetChanged();

    }

    /**
     * type 1 edits the start and type 2 the return date; curent is the other end's displayed text,
     * passed on unchanged so one pick keeps the other end. Any other type sets no title and the
     * submit button does nothing.
     */
    private void initSelectorDataPop(final int Carid, final int type, final TextView tv1, String minDate, String maxDate, final String curent) {
        final HabitAlertDialog dialog = new HabitAlertDialog(context).builder2(minDate, maxDate);
        if (type == 1) {
            dialog.setTitle("选择取用时间：");
        } else if (type == 2) {
            dialog.setTitle("选择归还时间：");
        }
        dialog.setNegativeButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 1) {
                    // The picked date is read from the static mBirthday2 on HabitAlertDialog at
                    // submit time, with slashes turned into dashes before it is shown and stored.
                    String s = HabitAlertDialog.mBirthday2.replace("/", "-");
                    tv1.setText(s);
                    ChangeStartEndTime(Carid, s, curent);
                } else if (type == 2) {
                    String s = HabitAlertDialog.mBirthday2.replace("/", "-");
                    tv1.setText(s);
                    ChangeStartEndTime(Carid, curent, s);
                }

            }
        }).setPositiveButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setMessage("最小日期为："+minDate) //可根据需求省略
                .setPoint("请认真填写") //提示框.
                .show();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AssetCartListBean item) {

        final ImageView shoucang_bt = helper.getView(R.id.delete_bt);
        final RelativeLayout rl_addTime = helper.getView(R.id.rl_addTime);

        final TextView tv_time_tatl = helper.getView(R.id.tv_time_tatl);

        // After confirmation the cart id is sent to the remove URL as the last parameter map; the
        // row is not removed from list here, so any refresh depends on whatever handles the reply
        // on handlerAssetCartUpdate.
        shoucang_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MeAlertDialog(mContext).builder2()
                        .setTitle("提示")
                        .setMessage("确定删除？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                HashMap<String, String> file_params = new HashMap<String, String>();


                                file_params.put("id", item.getCartId() + "");

                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETCARTREMOVE
                                        , handlerAssetCartUpdate, ApiClientNew.setAuthTokenParams(), null, null, file_params);

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setImglineGone().show2();

            }
        });


        TextView title_tv = helper.getView(R.id.title_tv);
        final RoundImageView ci_img = helper.getView(R.id.ci_img);
        // Disk caching is off, and the same drawable is used while loading and when the load
        // fails.
        GlideUtils.getInstance().glideLoadAll(context, ci_img, item.getAssetImage(), R.drawable.wushuju, R.drawable.wushuju, DiskCacheStrategy.NONE);
        title_tv.setText(item.getAssetName() + "");

        // Type 0 labels the count as available to borrow and shows the date row and maximum days;
        // any other value labels it as available to receive and hides both.
        if (item.getAssetNewType() == 0) {
            helper.setText(R.id.tv_num_kejie, "可借用:" + item.getAvailableCount());
            rl_addTime.setVisibility(View.VISIBLE);
            tv_time_tatl.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_num_kejie, "可领用:" + item.getAvailableCount());
            rl_addTime.setVisibility(View.GONE);
            tv_time_tatl.setVisibility(View.GONE);
        }


        helper.setVisible(R.id.num_sy_tv, item.isNotAvailable());


        final EditText et_title1 = helper.getView(R.id.et_title1);

        // Rows are recycled, so the watcher from the previous bind is kept in the tag and removed
        // first; otherwise setText below would fire it and send a count for another item, and
        // watchers would pile up.
        Object tag = et_title1.getTag();
        if (tag instanceof TextWatcher) {
            et_title1.removeTextChangedListener(((TextWatcher) tag));
        }

        et_title1.setText("" + item.getUseCount());

        // The new watcher is added only after setText, so binding a row never sends a request.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, keystroke by keystroke, sends both requests with the current text.
                ChangeItemCount("" + item.getAssetId(), "" + s.toString(), "" + item.getCartId());
            }
        };

        et_title1.addTextChangedListener(textWatcher);
        et_title1.setTag(textWatcher);


        // The row shows the user's chosen range, which ChangeStartEndTime sets, not the allowed
        // range.
        helper.setText(R.id.habit_start_tv, "" + TimeUtils.getYMDhasT(item.getMyMinDate()));
        helper.setText(R.id.habit_end_tv, "" + TimeUtils.getYMDhasT(item.getMyMaxReturnDate()));
        helper.setText(R.id.tv_time_tatl, "最长可用天数：" + item.getTotalDays());

        final ImageView iv_checked = helper.getView(R.id.iv_checked);


        // An unavailable item gets the "no choice" image and no child click is registered, so it
        // cannot be toggled here; otherwise the click is left to the adapter's child-click
        // listener and the image follows isCheck.
        if (item.isNotAvailable()) {

            iv_checked.setImageDrawable(AppContext.appContext.getResources().
                    getDrawable(R.drawable.resources_choice_no));

        } else {

            helper.addOnClickListener(R.id.iv_checked);
            iv_checked.setImageDrawable(item.isCheck() ?
                    AppContext.appContext.getResources().
                            getDrawable(R.drawable.resources_choice_selected) :
                    AppContext.appContext.getResources().
                            getDrawable(R.drawable.resources_choice_notselected));

        }

        final TextView habit_start_tv = helper.getView(R.id.habit_start_tv);
        final TextView habit_end_tv = helper.getView(R.id.habit_end_tv);

        habit_start_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The start picker is bounded by the item's allowed range and keeps the displayed
                // return date as the other end.
                initSelectorDataPop(item.getCartId(), 1, habit_start_tv,
                        TimeUtils.getYMDhasT(item.getMinDate()),
                        TimeUtils.getYMDhasT(item.getMaxReturnDate()),
                        habit_end_tv.getText().toString());

            }
        });

        habit_end_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return picker gets the same bounds and keeps the displayed start date.
                initSelectorDataPop(item.getCartId(), 2, habit_end_tv,
                        TimeUtils.getYMDhasT(item.getMinDate()),
                        TimeUtils.getYMDhasT(item.getMaxReturnDate()),
                        habit_start_tv.getText().toString());
            }
        });


        final TextView jian_tv = helper.getView(R.id.jian_tv);
        final TextView add_tv = helper.getView(R.id.add_tv);


        jian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件

                if (et_title1.getText().length() == 0) return;
                // An empty field is ignored, but text that is not an integer makes parseInt throw
                // NumberFormatException.
                int d = Integer.parseInt(et_title1.getText() + "");

                // The count never goes below 1: 3 becomes 2, while 1 stays 1 and is still sent.
                // Unlike the plus button, the item's use count is not updated here.
                if (d > 1) {

                    d--;
                }

                ChangeItemCount("" + item.getAssetId(), "" + d, "" + item.getCartId());
            }
        });

        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (et_title1.getText().length() == 0) return;
                int d = Integer.parseInt(et_title1.getText() + "");

                // 4 becomes 5 with no upper limit checked; the value is stored on the item before
                // sending. Neither button writes the field itself, so the shown number only
                // changes when the row is bound again.
                d++;

                item.setUseCount(d);

                ChangeItemCount("" + item.getAssetId(), "" + d, "" + item.getCartId());
            }
        });


    }

}
