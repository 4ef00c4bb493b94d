/*
 * Drives a two-level RecyclerView for choosing recipients: class headers that expand into their
 * students, each level with a checked flag. Both levels live in one MultiItemEntity list, which
 * the adapter stores as mData, hands to the base adapter and returns from getData. The checkbox
 * handlers and the base class's expand and collapse therefore work on the same list. Toggling a
 * class sets all its students to the inverse of the class's previous state. Toggling a student
 * flips it wherever it appears. Every change ends with notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.List;

public class OrderSelectorStudentReceiveAdapter  extends BaseMultiItemQuickAdapter<MultiItemEntity ,BaseViewHolder>{

    /**
     * Item-type codes returned by each entity's getItemType; the constructor maps each code to its
     * layout.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_DATA = 1;

    public List<MultiItemEntity> mData = new ArrayList<>();

    public OrderSelectorStudentReceiveAdapter(List<MultiItemEntity> data) {
        super(data);
        mData = data;
        addItemType(TYPE_HEADER, R.layout.item_baby_treasure_choose_ls_receiver_header);
        addItemType(TYPE_DATA, R.layout.item_baby_treasure_choose_ls_receiver_body);
    }

    @Override
    public List<MultiItemEntity> getData(){
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()){
            case TYPE_HEADER:
                BabyTreasureChooseLSReceiveHeader header = (BabyTreasureChooseLSReceiveHeader) item;
                helper.setText(R.id.tv_class_name,header.getClassName());
                // The arrow points down when the header is expanded, and it is hidden for a class
                // with no students.
                helper.setImageResource(R.id.iv_flag,header.isExpanded()?R.drawable.bj_down:R.drawable.bj_right);
                helper.setVisible(R.id.iv_flag,header.getSubItems()==null||header.getSubItems().isEmpty()?false:true);
                helper.setChecked(R.id.cb_checked,header.isChecked());
                // Scans every header and acts only on the one with the clicked header's class id.
                // A class without students only shows a toast.
                helper.getView(R.id.cb_checked).setOnClickListener(v -> {
                    for(int i=0;i<mData.size();i++){
                        if (mData.get(i).getItemType()==TYPE_HEADER){
                            BabyTreasureChooseLSReceiveHeader headerBody = (BabyTreasureChooseLSReceiveHeader) mData.get(i);
                            List<BabyTreasureChooseLSReceiveBody> bodyList = headerBody.getSubItems();

                            if (headerBody.getClassId() == header.getClassId()){
                                if (bodyList==null||bodyList.isEmpty()){
                                    ToastUtils.show(mContext,"该班级暂无学生");
                                }else{
                                    // Children follow the header's old state inverted, not their
                                    // own. For example, an unchecked header whose students are
                                    // checked, unchecked, checked leaves all three checked and the
                                    // header itself checked.
                                    boolean isChecked = headerBody.isChecked();
                                    for (int j=0;j<bodyList.size();j++){
                                        BabyTreasureChooseLSReceiveBody header1 = bodyList.get(j);
                                        header1.setChecked(!isChecked);
                                        bodyList.set(j,header1);
                                    }
                                    headerBody.setChecked(!isChecked);
                                    headerBody.setSubItems(bodyList);
                                }
                            }
                            mData.set(i,headerBody);
                        }
                    }
                    notifyDataSetChanged();
                });
                // Uses the holder's current adapter position, which already accounts for rows
                // inserted or removed by earlier expands and collapses.
                helper.getView(R.id.ll_expand).setOnClickListener(v -> {
                    if (header.isExpanded()) {
                        collapse(helper.getAdapterPosition());
                    } else {
                        expand(helper.getAdapterPosition());
                    }
                });
                break;
            case TYPE_DATA:
                BabyTreasureChooseLSReceiveBody body = (BabyTreasureChooseLSReceiveBody) item;
                ImageLoader.getInstance().displayImage(body.getImgUrl(),(CircularImage) helper.getView(R.id.img_headpic),AppContext.appContext.getOptions(1));
                helper.setText(R.id.tv_name,body.getName());
                CheckBox cb = helper.getView(R.id.cb_checked);

                // setCompoundDrawables draws with the bounds already set. checkOff is bounded with
                // checkOn's minimum size, so both states draw at the same size.
                Drawable checkOn = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkon);
                checkOn.setBounds(0, 0, checkOn.getMinimumWidth(), checkOn.getMinimumHeight());
                Drawable checkOff = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkoff);
                checkOff.setBounds(0, 0, checkOn.getMinimumWidth(), checkOn.getMinimumHeight());
                if (body.isChecked()){
                    cb.setCompoundDrawables(checkOn,null,null,null);
                }else{
                    cb.setCompoundDrawables(checkOff,null,null,null);
                }

                // Matches students by id across every class, so a student listed under several
                // classes flips in each. Unchecking clears that class's flag, while checking a
                // student never sets it.
                helper.itemView.setOnClickListener(v -> {
                    for(int i=0;i<mData.size();i++){
                        if (mData.get(i).getItemType()==TYPE_HEADER){
                            BabyTreasureChooseLSReceiveHeader header1 = (BabyTreasureChooseLSReceiveHeader) mData.get(i);
                            List<BabyTreasureChooseLSReceiveBody> bodyList = header1.getSubItems();
                            if (bodyList!=null&&!bodyList.isEmpty()){
                                for(int j=0;j<bodyList.size();j++){
                                    BabyTreasureChooseLSReceiveBody body1 = bodyList.get(j);
                                    if (body1.getId()==body.getId()){
                                        body1.setChecked(!body1.isChecked());
                                        if (!body1.isChecked()){
                                            header1.setChecked(false);
                                        }
                                    }
                                    bodyList.set(j,body1);
                                }
                                header1.setSubItems(bodyList);
                            }
                        }
                    }
                    notifyDataSetChanged();
                });
                break;
            default:
                break;
        }
    }
}
