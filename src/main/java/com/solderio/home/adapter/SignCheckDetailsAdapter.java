/*
 * Shows review details as an expandable two-level list. Each header row is a class with a
 * checkbox, and its body row holds a four-column grid of people built by
 * SignCheckDetailsBodyAdapter plus an optional text box. Checking a header writes "true" or
 * "false" into the "checked" entry of every person map in its first sub item, then refreshes the
 * body row below if the header is expanded, so the grid redraws with the new state. Text typed
 * into the box is stored on the body item, and the arrow area expands or collapses the header.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.bean.SignCheckDetailsBody;
import com.solderio.home.bean.SignCheckDetailsHeader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

/**
 * 补签审批适配器
 * 此类结合多布局实现多选列表展示
 */

public class SignCheckDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values returned by getItemType; the constructor maps each one to its layout.
     */
    public static final int TYPE_HEADER = 0;//desc 一级勾选列表
    public static final int TYPE_DATA = 1;//desc 二级勾选列表
    /**
     * Controls whether body rows show the text box.
     */
    private boolean isNeedContent;

    public SignCheckDetailsAdapter(List<MultiItemEntity> data, boolean isNeedContent) {
        super(data);
        this.isNeedContent = isNeedContent;
        addItemType(TYPE_HEADER, R.layout.item_sign_check_details_header);
        addItemType(TYPE_DATA, R.layout.item_sign_check_details_body);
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
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_HEADER://主列表
                final SignCheckDetailsHeader header = (SignCheckDetailsHeader) item;
                CheckBox kmName = (CheckBox) helper.getView(R.id.tv_class_name);
                kmName.setText(header.getClassName());
                // The old listener is removed before setChecked, so rebinding a recycled view does
                // not fire a change for the item that view showed before.
                kmName.setOnCheckedChangeListener(null);
                kmName.setChecked(header.isChecked());
                kmName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ((SignCheckDetailsHeader) getData().get(helper.getAdapterPosition())).setChecked(isChecked);
                        for (int i = 0; i < ((SignCheckDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().size(); i++) {
                            ((Map) ((SignCheckDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().get(i)).put("checked", String.valueOf(isChecked));
                        }
                        // When the header is expanded, its body is the row directly below, at
                        // position plus one. The refresh is posted so it runs after the current
                        // check-change callback returns.
                        if (header.isExpanded()) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(helper.getAdapterPosition() + 1);
                                }
                            });
                        }
                    }
                });
                // Expanded headers use black text and the down arrow; collapsed ones use gray text
                // and the right arrow.
                if (header.isExpanded()) {
                    helper.setTextColor(R.id.tv_class_name, Color.parseColor("#000000"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                } else {
                    helper.setTextColor(R.id.tv_class_name, Color.parseColor("#444444"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                }
                helper.getView(R.id.rl_expand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, because rows shift as other headers
                        // expand or collapse.
                        int pos = helper.getAdapterPosition();
                        if (header.isExpanded()) {
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                            collapse(pos);
                        } else {
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_DATA://子列表
                SignCheckDetailsBody body = (SignCheckDetailsBody) item;
                // A new grid adapter is built on every bind over the body's person list, which the
                // header's check-all loop edits in place.
                SignCheckDetailsBodyAdapter adapter = new SignCheckDetailsBodyAdapter(body.getList());
                RecyclerView nameRv = (RecyclerView) helper.getView(R.id.rv_data);
                nameRv.setAdapter(adapter);
                nameRv.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
                final EditText contentEdit = (EditText) helper.getView(R.id.et_content);
                contentEdit.setVisibility(isNeedContent ? View.VISIBLE : View.GONE);
                // The watcher added on an earlier bind is kept in the view tag under
                // R.id.et_content and removed first. Otherwise, setText below would write this
                // row's text into the item the view showed before.
                if (contentEdit.getTag(R.id.et_content) instanceof TextWatcher) {
                    contentEdit.removeTextChangedListener((TextWatcher) contentEdit.getTag(R.id.et_content));
                }
                contentEdit.setText(((SignCheckDetailsBody) getData().get(helper.getAdapterPosition())).getConetnt());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // Stores the full text on the body item at the current adapter position after
                    // each edit.
                    @Override
                    public void afterTextChanged(Editable s) {
                        ((SignCheckDetailsBody) getData().get(helper.getAdapterPosition())).setConetnt(s.toString());
                    }
                };
                contentEdit.addTextChangedListener(watcher);
                contentEdit.setTag(R.id.et_content, watcher);
                break;
        }
    }
}
