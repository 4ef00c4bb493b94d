/*
 * Binds a plain list of ExplorationPublishNotJoinStudentBody items, filling one text view per row
 * with getTrueName; there are no listeners, tinting or other per-row state.
 */
package com.solderio.home.adapter;

import com.solderio.home.R;
import com.solderio.home.bean.ExplorationPublishNotJoinStudentBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Title: ExplorationNotJoinStudentAdapter
 * @Package com.solderio.home.adapter
 */
public class ExplorationNotJoinStudentAdapter extends BaseQuickAdapter<ExplorationPublishNotJoinStudentBody, BaseViewHolder> {
    public ExplorationNotJoinStudentAdapter(List<ExplorationPublishNotJoinStudentBody> data) {
        super(R.layout.item_exploration_not_join_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplorationPublishNotJoinStudentBody item) {
        helper.setText(R.id.tv_name, item.getTrueName());
    }
}
