/*
 * Binds each tag's name and checked state to one checkable view, and registers that view for the
 * base adapter's child-click callback so the owner can handle toggling.
 */
package com.solderio.home.adapter;

import com.solderio.home.R;
import com.solderio.home.bean.Tag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<Tag, BaseViewHolder> {
    public TagAdapter(List<Tag> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tag item) {
        helper.setText(R.id.tv_tag, item.getTagName());
        helper.setChecked(R.id.tv_tag, item.isChecked());
        // A click on the tag goes to the adapter's child-click listener. Toggling the Tag and
        // rebinding is left to that listener.
        helper.addOnClickListener(R.id.tv_tag);
    }
}
