/*
 * Renders a two-level expandable list with one header row per class, each followed by body rows. A
 * header is a checkbox labelled with the class name and, optionally, three counts. A body row
 * holds a nested four-column grid of name entries, a title and an optional note field. Checking a
 * header rewrites the "checked" value of every entry map in its first sub-item, then refreshes the
 * row just below it so the grid rebinds from the same maps. Note edits are written back to the
 * body item at the holder's current position. Three flags set at construction control the note
 * field, the checkbox drawables and the count text.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.bean.ReviseCheckDetailsBody;
import com.solderio.home.bean.ReviseCheckDetailsHeader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReviseCheckDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Values returned by each entity's getItemType select the branch in convert; TYPE_DATA and
     * TYPE_DATA2 share one layout but use different inner adapters.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;
    public static final int TYPE_DATA2 = 2;
    /**
     * Both constructors assign this, so the initializer never takes effect; false hides the note
     * EditText in both body types.
     */
    private boolean isNeedContent = true;
    /**
     * Stays true when the two-argument constructor is used; it is also passed down to the nested
     * grid adapter for TYPE_DATA rows.
     */
    private boolean isShowCheck = true;//是否显示单选框
    /**
     * Also stays true with the two-argument constructor; false drops the counts and the hint text,
     * leaving only the labels.
     */
    private boolean isShowTongji = true;//是否显示到位数统计
    public ReviseCheckDetailsAdapter(List<MultiItemEntity> data, boolean isNeedContent) {
        super(data);
        this.isNeedContent = isNeedContent;
        // Each item type must be mapped to a layout before binding, because the base adapter
        // inflates rows by the type reported by the entity.
        addItemType(TYPE_HEADER, R.layout.item_revise_check_details_header);
        addItemType(TYPE_DATA, R.layout.item_revise_check_details_body);
        addItemType(TYPE_DATA2, R.layout.item_revise_check_details_body);
    }
    public ReviseCheckDetailsAdapter(List<MultiItemEntity> data, boolean isNeedContent,boolean isShowCheck,boolean isShowTongji) {
        super(data);
        this.isNeedContent = isNeedContent;
        this.isShowCheck = isShowCheck;
        this.isShowTongji = isShowTongji;
        addItemType(TYPE_HEADER, R.layout.item_revise_check_details_header);
        addItemType(TYPE_DATA, R.layout.item_revise_check_details_body);
        addItemType(TYPE_DATA2, R.layout.item_revise_check_details_body);
    }

    /**
     * Both attach overrides only delegate to the base class and add no behaviour.
     */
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
            case TYPE_HEADER: {
                final ReviseCheckDetailsHeader header = (ReviseCheckDetailsHeader) item;
                CheckBox className = helper.getView(R.id.tv_class_name);
                if(isShowCheck){
                    // With isShowCheck false, the button drawable becomes transparent, so only the
                    // text shows.
                    className.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.notice_sender_check_sl));
                }else{
                    className.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                String class_name = header.getClassName();
                int sign_count = header.getYingDaoCount();
                int isaudit_count = header.getYiRuYuanCount();
                int unisaudit_count = header.getWeiRuYuanCount();
                StringBuffer buffer = new StringBuffer();
                StringBuffer buffer1 = new StringBuffer();
                // The class name is black; the counts follow in gray only when isShowTongji is
                // set. For counts 30, 28 and 2, the gray suffix carries those numbers in that
                // order, and Html.fromHtml turns the font tags into colour spans.
                buffer.append("<font color='#000000'>" + class_name + "</font>");
                if(isShowTongji){
                    buffer.append("<font color='#bfbfbf'>(应到</font>");
                    buffer.append("<font color='#bfbfbf'>" + sign_count + "</font>");
                    buffer.append("<font color='#bfbfbf'>人，已入园</font>");
                    buffer.append("<font color='#bfbfbf'>" + isaudit_count + "</font>");
                    buffer.append("<font color='#bfbfbf'>人，未入园</font>");
                    buffer.append("<font color='#bfbfbf'>" + unisaudit_count + "</font>");
                    buffer.append("<font color='#bfbfbf'>人）</font>");
                }
                className.setText(Html.fromHtml(buffer.toString()));

                className.setOnCheckedChangeListener(null);
                className.setChecked(header.isChecked());
                // The previous listener is detached and the checked state applied before this
                // binding's listener is attached, so restoring it runs no listener.
                className.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The item is read at the holder's current position, so rows inserted or
                        // removed by expand and collapse above it do not misdirect the write.
                        ReviseCheckDetailsHeader item = (ReviseCheckDetailsHeader) getData().get(helper.getAdapterPosition());
                        item.setChecked(isChecked);
                        //判断是否本人不能勾选，点击全选不勾选
                        for (int i = 0; i < ((ReviseCheckDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().size(); i++) {
                            if(Boolean.parseBoolean(((ReviseCheckDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().get(i).get("iscanchecked"))){
                                ((ReviseCheckDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().get(i).put("checked","false");
                            }else{
                                ((ReviseCheckDetailsHeader) getData().get(helper.getAdapterPosition())).getSubItem(0).getList().get(i).put("checked",String.valueOf(isChecked));
                            }
                        }
                        // The body is only on screen when the header is expanded, with the first
                        // sub-item directly after it at position + 1; a collapsed header only
                        // updates the maps.
                        if (header.isExpanded()) {
                            // Posting to a Handler runs notifyItemChanged on a later turn of the
                            // message loop instead of inside the checkbox callback.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(helper.getAdapterPosition() + 1);

                                }
                            });
                        }
                    }
                });
                // The arrow reflects the expanded state at bind time; the click handler below
                // swaps it immediately as well.
                if (header.isExpanded()) {
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                } else {
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                }
                helper.getView(R.id.rl_expand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at click time, not at bind time, since earlier
                        // expands or collapses shift it.
                        int pos = helper.getAdapterPosition();
                        // collapse and expand remove or insert the header's sub-items after pos;
                        // the arrow is swapped first so it changes before the refresh.
                        if (header.isExpanded()) {
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                            ReviseCheckDetailsAdapter.this.collapse(pos);
                        } else {
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                            ReviseCheckDetailsAdapter.this.expand(pos);
                        }
                        // A full refresh rebinds every row, so arrows, titles and nested grids all
                        // reflect the new structure.
                        notifyDataSetChanged();
                    }
                });
                break;
            }
            case TYPE_DATA:
                // A new inner adapter is built on every bind over the body's own list of maps.
                // These are the same maps the header loop edits, so header changes appear once
                // this row rebinds.
                final ReviseCheckDetailsBody body = (ReviseCheckDetailsBody) item;
                final ReviseCheckDetailsBodyAdapter bodyAdapter = new ReviseCheckDetailsBodyAdapter(body.getList());
                bodyAdapter.setCheckBoxShow(isShowCheck);
                final RecyclerView rv_data = helper.getView(R.id.rv_data);
                rv_data.setAdapter(bodyAdapter);
                // Four names per grid row.
                rv_data.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
                final EditText et_content = (EditText) helper.getView(R.id.et_content);
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                // flag is only consulted when the list is null or empty.
                String flag = body.getFlag();
                // With entries present, the title comes from the first map's "flag". The literal
                // "AttendanceList" gives the arrived label with the second count; any other value
                // gives the other label with the third count. Concatenating with "" turns a
                // missing flag into "null", which takes the else branch.
                if (body.getList() != null && body.getList().size() > 0) {
                    String flag1 = "" + body.getList().get(0).get("flag");
                    if (flag1.equals("AttendanceList")) {
                        int sign_count = body.getYingDaoCount();
                        int isaudit_count = body.getYiRuYuanCount();
                        int unisaudit_count = body.getWeiRuYuanCount();
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<font color='#000000'>" + " 已入园  " + "</font>");
                        // When isShowTongji is set, the count and a gray hint are added; otherwise
                        // only the label remains.
                        if(isShowTongji){
                            buffer.append("<font color='#000000'>" + isaudit_count + "</font>");
                            buffer.append("<font color='#000000'>" + " 人，当前出勤" + "</font>");
                            buffer.append("<font color='#bfbfbf'>" + "（勾选姓名，可修改为“缺勤”）" + "</font>");
                        }else{
                            buffer.append("<font color='#000000'>" + " 当前出勤" + "</font>");
                        }
                        tv_title.setText(Html.fromHtml(buffer.toString()));
                    } else {
                        int sign_count = body.getYingDaoCount();
                        int isaudit_count = body.getYiRuYuanCount();
                        int unisaudit_count = body.getWeiRuYuanCount();
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<font color='#000000'>" + " 未入园  " + "</font>");
                        if(isShowTongji){
                            buffer.append("<font color='#000000'>" + unisaudit_count + "</font>");
                            buffer.append("<font color='#000000'>" + " 人，当前缺勤" + "</font>");
                            buffer.append("<font color='#bfbfbf'>" + "（勾选姓名，可修改为“出勤”）" + "</font>");
                        }else{
                            buffer.append("<font color='#000000'>" + " 当前缺勤" + "</font>");
                        }
                        tv_title.setText(Html.fromHtml(buffer.toString()));
                    }
                } else {
                    // For an empty or null list, the body's own flag chooses the title; flag must
                    // be non-null here, as equals is called on it. Two line breaks and a gray
                    // placeholder line are appended, and values other than the two literals set no
                    // title.
                    if (flag.equals("AttendanceList")) {
                        int sign_count = body.getYingDaoCount();
                        int isaudit_count = body.getYiRuYuanCount();
                        int unisaudit_count = body.getWeiRuYuanCount();
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<font color='#000000'>" + " 已入园  " + "</font>");
                        if(isShowTongji){
                            buffer.append("<font color='#000000'>" + isaudit_count + "</font>");
                            buffer.append("<font color='#000000'>" + " 人，当前出勤" + "</font>");
                            buffer.append("<font color='#bfbfbf'>" + "（勾选姓名，可修改为“缺勤”）" + "</font>");
                        }else{
                            buffer.append("<font color='#000000'>" + " 当前出勤" + "</font>");
                        }
                        buffer.append("<br>");
                        buffer.append("<br>");
                        buffer.append("<font color='#bfbfbf'> 无</font>");
                        tv_title.setText(Html.fromHtml(buffer.toString()));
                    } else if (flag.equals("AbsenceList")) {
                        int sign_count = body.getYingDaoCount();
                        int isaudit_count = body.getYiRuYuanCount();
                        int unisaudit_count = body.getWeiRuYuanCount();
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<font color='#000000'>" + " 未入园  " + "</font>");
                        if(isShowTongji) {
                            buffer.append("<font color='#000000'>" + unisaudit_count + "</font>");
                            buffer.append("<font color='#000000'>" + " 人，当前缺勤" + "</font>");
                            buffer.append("<font color='#bfbfbf'>" + "（勾选姓名，可修改为“出勤”）" + "</font>");
                        }else {
                            buffer.append("<font color='#000000'>" + " 当前缺勤" + "</font>");
                        }
                        buffer.append("<br>");
                        buffer.append("<br>");
                        buffer.append("<font color='#bfbfbf'> 无</font>");
                        tv_title.setText(Html.fromHtml(buffer.toString()));
                    }
                }
                // Visibility is reapplied on every bind, because recycled views keep whatever
                // state the last bind left.
                et_content.setVisibility(isNeedContent == true ? View.VISIBLE : View.GONE);
                // The note is read from the bound item; the watcher writes it back through the
                // current adapter position.
                Object oldWatcher = et_content.getTag(R.id.et_content);
                // The previous watcher is kept in the view tag under R.id.et_content. It is
                // removed before setText, so loading this item's note does not write it into the
                // item bound earlier.
                if (oldWatcher instanceof TextWatcher) {
                    et_content.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // setText runs after the old watcher is removed and before the new one is added,
                // so it writes nothing back.
                et_content.setText(body.getConetnt());
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ((ReviseCheckDetailsBody) getData().get(helper.getAdapterPosition())).setConetnt(s.toString());
                    }
                };
                et_content.addTextChangedListener(watcher);
                // The watcher is stored so the next bind of this view can find and remove it.
                et_content.setTag(R.id.et_content, watcher);
                break;
            // This variant uses SignCheckDetailsBodyAdapter with no checkbox flag and sets no
            // title text.
            case TYPE_DATA2:
                final ReviseCheckDetailsBody body2 = (ReviseCheckDetailsBody) item;
                final SignCheckDetailsBodyAdapter bodyAdapter2 = new SignCheckDetailsBodyAdapter(body2.getList());
                final RecyclerView rv_data2 = helper.getView(R.id.rv_data);
                rv_data2.setAdapter(bodyAdapter2);
                rv_data2.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
                final EditText et_content2 = (EditText) helper.getView(R.id.et_content);
                et_content2.setVisibility(isNeedContent == true ? View.VISIBLE : View.GONE);
                et_content2.setText(body2.getConetnt());
                et_content2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ((ReviseCheckDetailsBody) getData().get(helper.getAdapterPosition())).setConetnt(s.toString());
                    }
                });
                break;
            default:
                break;
        }
    }
}
