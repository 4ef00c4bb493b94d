/*
 * Shows classes as expandable header rows with their students as body rows, each carrying a check
 * flag, and keeps the header and student flags in step. Ticking a header flips that class and
 * every student under it. Tapping a student row flips that student and rebuilds every header's
 * flag from its students. After either click the code scans all headers that have students and
 * passes CheckedAll whether every one of them is checked. setCheckedAll must be called before the
 * first click, because both listeners call the callback directly.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveBody;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveHeader;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BabyTreasureChooseLSReceiveAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match what the header and body items return from getItemType; the
     * constructor maps each value to a layout and convert branches on them.
     */
    public static final int TYPE_HEADER = 0, TYPE_DATA = 1;
    /**
     * Receives the overall "every class with students is checked" flag after each check change.
     */
    private CheckedAll checkedAll;
    public void setCheckedAll(CheckedAll checkedAll){
        this.checkedAll=checkedAll;
    }
    public BabyTreasureChooseLSReceiveAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_baby_treasure_choose_ls_receiver_header);
        addItemType(TYPE_DATA, R.layout.item_baby_treasure_choose_ls_receiver_body);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The item type decides which bean class the item is cast to, so a header item must report
        // TYPE_HEADER and a student item TYPE_DATA.
        int viewType = item.getItemType();
        if (viewType == TYPE_HEADER) {
            final BabyTreasureChooseLSReceiveHeader headerItemData = (BabyTreasureChooseLSReceiveHeader) item;
            helper.setText(R.id.tv_class_name,headerItemData.getClassName());
            helper.setImageResource(R.id.iv_flag,
                    headerItemData.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
            // The arrow is hidden for a class with no students (null or empty list), since there
            // is nothing to expand.
            helper.setVisible(R.id.iv_flag,headerItemData.getSubItems() == null||headerItemData.getSubItems().isEmpty()? false : true);
            helper.setChecked(R.id.cb_checked,headerItemData.isChecked());
            helper.getView(R.id.cb_checked).setOnClickListener(v -> {
                // Starts true; any header with students that is unchecked after the click clears
                // it.
                boolean checked = true;
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getItemType() == TYPE_HEADER) {
                        // Headers are matched by class id, not by reference, so every header in
                        // the data that shares the clicked class id is toggled.
                        if (((BabyTreasureChooseLSReceiveHeader) getData().get(i)).getClassId() == headerItemData.getClassId()) {
                            List<BabyTreasureChooseLSReceiveBody> subItems = ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).getSubItems();
                            if (subItems != null && !subItems.isEmpty()) {
                                boolean checkedOld = ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).isChecked();
                                ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).setChecked(!checkedOld);
                                for (int j = 0; j < subItems.size(); j++) {
                                    ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).getSubItem(j).setChecked(!checkedOld);
                                }
                                if (checkedOld){
                                    checked=false;
                                }
                            } else {
                                // A class with no students shows a toast instead, and its flag
                                // stays as it was.
                                ToastUtils.show(mContext,"该班级暂无学生");
                            }
                            // The refresh runs inside the loop, once for each header that matches
                            // the class id.
                            notifyDataSetChanged();
                        }else {
                            // Other headers are only read. A header with no students never affects
                            // the overall flag, so a list where every other class is empty reports
                            // true once this class is checked.
                            List<BabyTreasureChooseLSReceiveBody> subItems = ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).getSubItems();
                            boolean checkedOld = ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).isChecked();
                            if (subItems != null && !subItems.isEmpty()) {
                                if (!checkedOld){
                                    checked=false;
                                }
                            }
                        }
                    }
                }
                // Reported once, after every header has been scanned.
                checkedAll.onCheckedAll(checked);
            });
            helper.getView(R.id.ll_expand).setOnClickListener(v -> {
                // The position is read at click time rather than bind time, because expanding or
                // collapsing earlier headers shifts positions.
                final int pos = helper.getAdapterPosition();
                if (headerItemData.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            });
        } else if (viewType == TYPE_DATA) {
            final BabyTreasureChooseLSReceiveBody body = (BabyTreasureChooseLSReceiveBody) item;
            ImageLoader.getInstance().displayImage(body.getImgUrl(), (CircularImage) helper.getView(R.id.img_headpic), AppContext.appContext.getOptions(1));
            helper.setText(R.id.tv_name,body.getName());
            CheckBox checkBox=helper.getView(R.id.cb_checked);
            // setCompoundDrawables draws with the bounds already set on each drawable, so bounds
            // are set before use. Both drawables take the on-icon's size.
            Drawable drawable2 = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkon);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkoff);
            drawable.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            // The check state is shown by swapping the left drawable, not through the CheckBox's
            // own checked state.
            if (body.isChecked()){
                checkBox.setCompoundDrawables(drawable2, null,null, null);
            }else {
                checkBox.setCompoundDrawables(drawable, null,null, null);
            }
            // The whole row is the click target.
            helper.itemView.setOnClickListener(v -> {
                boolean checked = true;
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getItemType() == TYPE_HEADER) {
                        List<BabyTreasureChooseLSReceiveBody> subItems = ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).getSubItems();
                        if (subItems != null && !subItems.isEmpty()) {
                            boolean headerChecked = true;
                            for (int j = 0; j < subItems.size(); j++) {
                                // Students are matched by id in every class, so a student id that
                                // appears under two headers is toggled under both.
                                if ( subItems.get(j).getId()==body.getId()){
                                    ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).getSubItem(j).setChecked(!subItems.get(j).isChecked());
                                }
                                // This check runs after the toggle, so it sees the new value.
                                // Example: two of three students checked; tapping the third leaves
                                // headerChecked true, so the class becomes checked.
                                if (!((BabyTreasureChooseLSReceiveHeader) getData().get(i)).getSubItem(j).isChecked()) {
                                    headerChecked = false;
                                }

                            }
                            ((BabyTreasureChooseLSReceiveHeader) getData().get(i)).setChecked(headerChecked);
                            if (!headerChecked){
                                checked=false;
                            }
                        }
                    }
                }
                checkedAll.onCheckedAll(checked);
                // Redraws once, after every header flag has been recomputed.
                notifyDataSetChanged();
            });
        }
    }
    /**
     * Implemented by the host to react to the all-checked flag, for example to update a select-all
     * control.
     */
    public interface CheckedAll{
        void onCheckedAll(boolean checked);
    }
}
