/*
 * Binds a sign-record detail screen built from four row kinds: a top row with sender and send
 * time, collapsible class header rows, body rows listing people, and a bottom audit-summary row.
 * One adapter-wide status value drives every branch, and setStatus rebinds all rows. Values 0 and
 * 1 give an editable view, where headers expand and their checkboxes push a "checked" flag into
 * each person map of the header's first sub item. Other values give a read-only view that sorts
 * names into pass and no-pass groups. Header expand and collapse changes which body rows are
 * present in the flat data list.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.bean.SignRecordDetailsBody;
import com.solderio.home.bean.SignRecordDetailsBottom;
import com.solderio.home.bean.SignRecordDetailsHeader;
import com.solderio.home.bean.SignRecordDetailsTop;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.FlowLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

/**
 * Each MultiItemEntity's getItemType picks the layout registered in the constructor and the branch
 * of convert that binds it, so the type constants must match what the beans return.
 */
public class SignRecordDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;
    public static final int TYPE_BOTTOM = 3;
    /**
     * Mode flag read on every bind, where 0 and 1 take the editable branches and any other value
     * takes the read-only ones.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    /**
     * Rebinds every visible row, because each row type reads status while it is bound.
     */
    public void setStatus(int status) {
        this.status = status;
        this.notifyDataSetChanged();
    }

    /**
     * Registers one layout per row type. A type with no registered layout cannot be inflated by
     * the base adapter.
     */
    public SignRecordDetailsAdapter(List<MultiItemEntity> data, int status) {
        super(data);
        this.status = status;
        addItemType(TYPE_TOP, R.layout.item_sign_record_details_top);
        addItemType(TYPE_HEADER, R.layout.item_sign_record_details_header);
        addItemType(TYPE_DATA, R.layout.item_sign_record_details_body);
        addItemType(TYPE_BOTTOM, R.layout.item_sign_record_details_bottom);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_TOP:
                final SignRecordDetailsTop signRecordDetailsTop = (SignRecordDetailsTop) item;
                helper.setText(R.id.tv_sender_name, signRecordDetailsTop.getSenderName());
                helper.setText(R.id.tv_send_time, StringUtilsExt.parseJsonDate5(signRecordDetailsTop.getSendTime()));
                View view = helper.getView(R.id.tv_bottom_line);
                // Hides the divider under the top row in the read-only modes.
                view.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);
                break;
            case TYPE_HEADER:
                final SignRecordDetailsHeader signRecordDetailsHeader = (SignRecordDetailsHeader) item;
                final CheckBox tv_class_name = (CheckBox) helper.getView(R.id.tv_class_name);
                tv_class_name.setText(signRecordDetailsHeader.getClassName());
                // The listener is removed before setChecked so that a recycled header does not
                // fire a listener from its previous bind and write this state into another row's
                // data.
                tv_class_name.setOnCheckedChangeListener(null);
                tv_class_name.setChecked(signRecordDetailsHeader.isChecked());
                if (status == 0) {
                    // Status 0 shows no checkbox drawable, status 1 shows the check selector on
                    // the start side, and any other status shows an arrow above the text and hides
                    // the expand flag.
                    tv_class_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    helper.getView(R.id.iv_flag).setVisibility(View.VISIBLE);
                } else if (status == 1) {
                    Drawable nav_up = mContext.getResources().getDrawable(R.drawable.notice_sender_check_sl);
                    tv_class_name.setCompoundDrawablesRelativeWithIntrinsicBounds(nav_up, null, null, null);
                    helper.getView(R.id.iv_flag).setVisibility(View.VISIBLE);
                } else {
                    Drawable arrow_up = mContext.getResources().getDrawable(R.drawable.arrow_up);
                    tv_class_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, arrow_up, null, null);
                    helper.getView(R.id.iv_flag).setVisibility(View.GONE);
                    helper.getView(R.id.ll_main).setBackgroundColor(Color.parseColor("#F5F5F5"));
                    tv_class_name.setPadding(DensityUtils.dp2px(mContext, 10f), 0, DensityUtils.dp2px(mContext, 10f), 0);
                    // The arrow appears only at adapter position 1, which in the usual layout is
                    // the first header directly after the top row.
                    helper.getView(R.id.iv_arrow).setVisibility(helper.getAdapterPosition() == 1 ? View.VISIBLE : View.GONE);
                }
                tv_class_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ((SignRecordDetailsHeader) getData().get(helper.getAdapterPosition())).setChecked(isChecked);
                        // Copies the header's new state into every person map of sub item 0 as the
                        // string "true" or "false", the same form the body adapter parses.
                        for (int i = 0; i < ((SignRecordDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().size(); i++) {
                            ((Map) ((SignRecordDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().get(i)).put("checked", String.valueOf(isChecked));
                        }
                        // The body row sits right after an expanded header, so position + 1 is
                        // rebound to show the new checks. The call is posted to the current
                        // thread's looper, so it runs after this callback returns.
                        if (signRecordDetailsHeader.isExpanded()) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(helper.getAdapterPosition() + 1);
                                }
                            });
                        }
                    }
                });
                // An expanded header gets black text and a down arrow. A collapsed one gets grey
                // text and a right arrow.
                if (signRecordDetailsHeader.isExpanded()) {
                    helper.setTextColor(R.id.tv_class_name, Color.parseColor("#000000"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                } else {
                    helper.setTextColor(R.id.tv_class_name, Color.parseColor("#444444"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                }
                // In statuses 2 and 3 the header cannot be toggled. Clearing the listener here
                // also drops any click handler left on a recycled view.
                if (status == 2 || status == 3) {
                    helper.getView(R.id.rl_expand).setOnClickListener(null);
                } else {
                    helper.getView(R.id.rl_expand).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time because expand and collapse
                            // insert and remove rows.
                            int pos = helper.getAdapterPosition();
                            // The isExpanded state is checked before expand or collapse changes
                            // it, so the icon is set for the new state.
                            if (signRecordDetailsHeader.isExpanded()) {
                                helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                                collapse(pos);
                            } else {
                                helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                                expand(pos);
                            }
                        }
                    });
                }
                break;
            case TYPE_DATA:
                final SignRecordDetailsBody signRecordDetailsBody = (SignRecordDetailsBody) item;
                // Editable modes show the people in a nested four-column grid. Its adapter is
                // rebuilt on each bind over the body's own list, so its checkbox writes reach the
                // same maps the header loop updates.
                if (status == 0 || status == 1) {
                    helper.getView(R.id.rv_data).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_total).setVisibility(View.GONE);
                    SignRecordDetailsBodyAdapter adapter = new SignRecordDetailsBodyAdapter(signRecordDetailsBody.getList(), status);
                    RecyclerView rv_data = (RecyclerView) helper.getView(R.id.rv_data);
                    rv_data.setAdapter(adapter);
                    rv_data.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
                } else {
                    helper.getView(R.id.rv_data).setVisibility(View.GONE);
                    helper.getView(R.id.ll_total).setVisibility(View.VISIBLE);
                    FlowLayout fl_pass_name = (FlowLayout) helper.getView(R.id.fl_pass_name);
                    FlowLayout fl_no_pass_name = (FlowLayout) helper.getView(R.id.fl_no_pass_name);
                    // One layout-params object with a 10dp top and start margin is shared by every
                    // name view added below.
                    ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mlp.setMargins(DensityUtils.dp2px(mContext, 10f), DensityUtils.dp2px(mContext, 10f), 0, 0);
                    // Both flows are emptied first because a recycled view still holds the names
                    // from its previous bind.
                    fl_pass_name.removeAllViews();
                    fl_no_pass_name.removeAllViews();
                    for (int i = 0; i < signRecordDetailsBody.getList().size(); i++) {
                        // "isSuccess" is parsed from a string. Any value other than "true", or a
                        // missing key, places the person in the no-pass group.
                        if (Boolean.parseBoolean((String) ((Map) signRecordDetailsBody.getList().get(i)).get("isSuccess"))) {
                            TextView tv_pass = new TextView(mContext);
                            tv_pass.setTextColor(Color.parseColor("#c5ad68"));
                            tv_pass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            tv_pass.setText((CharSequence) ((Map) signRecordDetailsBody.getList().get(i)).get("userName"));
                            fl_pass_name.addView(tv_pass, mlp);
                        } else {
                            TextView tv_pass = new TextView(mContext);
                            tv_pass.setTextColor(Color.parseColor("#c5ad68"));
                            tv_pass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            tv_pass.setText((CharSequence) ((Map) signRecordDetailsBody.getList().get(i)).get("userName"));
                            fl_no_pass_name.addView(tv_pass, mlp);
                        }
                    }
                    // A group with no names is hidden entirely, for example no-pass hides when
                    // every entry's isSuccess is "true".
                    helper.getView(R.id.ll_pass).setVisibility(fl_pass_name.getChildCount() == 0 ? View.GONE : View.VISIBLE);
                    helper.getView(R.id.ll_no_pass).setVisibility(fl_no_pass_name.getChildCount() == 0 ? View.GONE : View.VISIBLE);
                    helper.setText(R.id.tv_remark, ((SignRecordDetailsBody) item).getConetnt());
                    // The body remark is hidden in status 2 and shown otherwise, which is the
                    // opposite of the bottom row's rule.
                    helper.getView(R.id.ll_remark).setVisibility(status == 2 ? View.GONE : View.VISIBLE);
                }
                break;
            case TYPE_BOTTOM:
                // Editable modes show only the unreviewed label and hide both audit blocks, so the
                // item is not cast in this branch.
                if (status == 0 || status == 1) {
                    helper.setText(R.id.tv_sign_status, "未审核");
                    helper.getView(R.id.ll_sign_status).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sign_status2).setVisibility(View.GONE);
                } else {
                    // The cast happens only in read-only modes, where the bottom item must carry
                    // the auditor, time, counts and remark.
                    SignRecordDetailsBottom signRecordDetailsBottom = (SignRecordDetailsBottom) item;
                    helper.setText(R.id.tv_sign_status, "已审核");
                    helper.setText(R.id.tv_auditor_name, signRecordDetailsBottom.getAuditorName());
                    helper.setText(R.id.tv_audit_time, StringUtilsExt.parseJsonDate5(signRecordDetailsBottom.getAuditTime()));
                    helper.setText(R.id.tv_pass_num, signRecordDetailsBottom.getSuccessNum() + "");
                    helper.setText(R.id.tv_no_pass_num, signRecordDetailsBottom.getFailNum() + "");
                    helper.setText(R.id.tv_remark, signRecordDetailsBottom.getRemark());
                    helper.getView(R.id.ll_sign_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_sign_status2).setVisibility(View.VISIBLE);
                    // The bottom remark shows only in status 2, while the body remark shows only
                    // in statuses other than 2.
                    if (status == 2) {
                        helper.getView(R.id.ll_remark).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.ll_remark).setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
