/*
 * Binds one grid cell per entry map, using a checkbox labelled with "userName" whose checked state
 * comes from the "checked" string. Entries whose "iscanchecked" is "true" are grayed and made
 * non-clickable; the others write their toggles back into the same map. The parent adapter's
 * header loop edits those maps too. An audit flag, when true, overrides the text colour with green
 * or red.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ReviseCheckDetailsBodyAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    /**
     * Defaults to true and is set through setCheckBoxShow, which has to run before the first bind
     * to affect it.
     */
    private boolean isShowCheck = true;//是否显示单选框

    public ReviseCheckDetailsBodyAdapter(List<Map<String,String>> data) {
        super(R.layout.item_revise_details_body_item, data);
    }

    public void setCheckBoxShow(boolean isShow){
        this.isShowCheck = isShow;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Map<String,String> object) {
        CheckBox item = helper.getView(R.id.tv_name);
        if(isShowCheck){
            item.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.notice_sender_check_sl));
        }else{
            item.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // parseBoolean yields false for a missing key or any value other than "true" in any letter
        // case.
        item.setChecked(Boolean.parseBoolean(object.get("checked")));
        // A "true" here marks an entry that is locked and shown in gray.
        if(Boolean.parseBoolean(object.get("iscanchecked"))){
            item.setText(object.get("userName"));
            // In this branch the ternary always yields false, making the cell non-clickable; in
            // the other branch it always yields true.
            item.setClickable(Boolean.parseBoolean(object.get("iscanchecked"))?false:true);
            item.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray));
            item.setFocusable(false);
        }else{
            item.setText(object.get("userName"));
            item.setFocusable(true);
            item.setClickable(Boolean.parseBoolean(object.get("iscanchecked"))?false:true);
            item.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
            item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The write goes to the map at the holder's current position, the same map the
                    // parent's header loop rewrites.
                    getData().get(helper.getAdapterPosition()).put("checked",String.valueOf(isChecked));
                }
            });
        }

        // The audit colour is applied last, so it replaces the gray or normal colour: green when
        // "IsAuditPassed" is "true", red otherwise.
        if (Boolean.parseBoolean(object.get("IsAudit"))) {
            if(Boolean.parseBoolean(object.get("IsAuditPassed"))){
                item.setTextColor(AppContext.appContext.getResources().getColor(R.color.green));
            }else{
                item.setTextColor(AppContext.appContext.getResources().getColor(R.color.red));
            }
        }

    }
}
