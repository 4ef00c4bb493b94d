package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.view.View;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Handles the select toggles in a flattened receiver tree that holds two hierarchies. Rows of type
 * 0, 1 and 2 wrap ReceiverNewBeanToal and its nested item lists. Rows of type 4 and 5 wrap
 * ReceiverNewBeanToal2 and its item list. A toggle is pushed down to every descendant bean first,
 * and then the ancestor rows above the clicked row are recomputed.
 */
public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All three select views of a row share one handler, and the row's own flag decides
        // whether the click selects or clears. Any other view id is ignored.
        switch (view.getId()) {
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_iv:
                //选择
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                // The item type decides which wrapper class the row is cast to: 0 to 2 belong to
                // one tree and 4 to 5 to the other.
                if (item.getItemType()==0){
                    ApproveContactGroupItem0New acgi0 = (ApproveContactGroupItem0New) item;
                    ReceiverNewBeanToal mReceiverNewBeanToal = acgi0.mReceiverNewBeanToal;

                    String itemTag = mReceiverNewBeanToal.getItemTag();

                    boolean itemIsSelector = mReceiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    // Clearing a level-0 group removes its group name with count 0 and every
                    // level-1 and level-2 entry. The level-0 bean itself is never passed to
                    // addSelectorData or removeSelectorData.
                    if (itemIsSelector){
                        //取消
                        mReceiverNewBeanToal.setItemIsSelector(false);

                        removeSelectorAllGroupName(itemTag,0);

                        // With a null or empty level-1 list, only the group flag and the group
                        // name change.
                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                // Sub item i is cast and used as the wrapper of the i-th bean. The
                                // sub items must therefore be level-1 wrappers that line up index
                                // for index with the bean list, or the cast or the field access
                                // fails.
                                ApproveContactGroupItem1New acgi1 = (ApproveContactGroupItem1New) acgi0.getSubItem(i);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                                    for (int j=0;j<receiverNewBeanItem2List.size();j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(false);

                                        removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                        // Each level-1 wrapper's sub items must line up with its
                                        // level-2 list in the same way.
                                        ApproveContactGroupItem2New acgin2 = (ApproveContactGroupItem2New) acgi1.getSubItem(j);
                                        acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                    }
                                    acgi1.mReceiverNewBeanItem1 =mReceiverNewBeanItem1;
                                }
                            }
                            acgi0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }
                    }else {
                        //选中
                        addSelectorAllGroupName(itemTag,0);

                        mReceiverNewBeanToal.setItemIsSelector(true);
                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem1New acgi1 = (ApproveContactGroupItem1New) acgi0.getSubItem(i);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                                    for (int j=0;j<receiverNewBeanItem2List.size();j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        addSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                        ApproveContactGroupItem2New acgin2 = (ApproveContactGroupItem2New) acgi1.getSubItem(j);
                                        // On this select path a wrapper field is only rebound when
                                        // it is already non-null, while the clear path assigns it
                                        // unconditionally.
                                        if (acgin2.mReceiverNewBeanItem2!=null){
                                            acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                        }
                                    }
                                    if (acgi1.mReceiverNewBeanItem1!=null){
                                        acgi1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                    }

                                }
                            }
                            if (acgi0.mReceiverNewBeanToal!=null){
                                acgi0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            }

                        }
                    }


                }else if (item.getItemType()==1){
                    // A level-1 toggle cascades only to its own level-2 children; the level-0 row
                    // is settled afterwards by setParentSelector.
                    ApproveContactGroupItem1New acgi1 = (ApproveContactGroupItem1New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgi1.mReceiverNewBeanItem1;

                    boolean itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                    if (itemIsSelector){
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        // Unlike level 0, the level-1 bean's own entry goes into the selector data
                        // along with its children.
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                            for (int i=0;i<receiverNewBeanItem2List.size();i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                ApproveContactGroupItem2New acgin2 = (ApproveContactGroupItem2New) acgi1.getSubItem(i);
                                acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                            }
                            acgi1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                            for (int i=0;i<receiverNewBeanItem2List.size();i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                ApproveContactGroupItem2New acgin2 = (ApproveContactGroupItem2New) acgi1.getSubItem(i);
                                acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                            }
                            acgi1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }
                }else if (item.getItemType()==2){
                    // A level-2 row is a leaf, so only its own flag and selector entry change.
                    ApproveContactGroupItem2New acgin2 = (ApproveContactGroupItem2New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = acgin2.mReceiverNewBeanItem2;

                    if (mReceiverNewBeanItem2.isItemIsSelector()){
                        mReceiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID() ,mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName() );
                    }else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem2.getItemID() ,mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName() );
                    }
                    acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                }else if (item.getItemType()==4){
                    // Level 4 acts both as a group and as an entry. Its tag goes to the group
                    // names with count 0, and each level-5 child adds its own tag with its person
                    // count.
                    ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item;
                    ReceiverNewBeanToal2 mReceiverNewBeanItem2 = acgin4.mReceiverNewBeanItem;
                    String itemIDTag = mReceiverNewBeanItem2.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanItem2.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanItem2.getReceiverNewBeanItem1List();
                    if (itemIsSelector){
                        //已经被选中了
                        mReceiverNewBeanItem2.setItemIsSelector(false);

                        // Clearing removes the level-4 group name, the level-4 entry itself, and
                        // every level-5 entry together with its group name.
                        removeSelectorAllGroupName(itemIDTag,0);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                // Sub item i must be the level-5 wrapper of the i-th bean, in the
                                // same order and count.
                                ApproveContactGroupItem42New acin421 = (ApproveContactGroupItem42New) acgin4.getSubItem(i);
                                acin421.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem2;
                        }

                    }else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorAllGroupName(itemIDTag,0);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());
                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                // Level-5 group names carry getPersonCount(), while level-0 and
                                // level-4 names carry 0.
                                addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                                addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New acin421 = (ApproveContactGroupItem42New) acgin4.getSubItem(i);
                                acin421.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem2;
                        }

                    }
                }else if (item.getItemType()==5){
                    // Toggles one level-5 row's entry and group name; level 4 is reconciled
                    // afterwards.
                    ApproveContactGroupItem42New acin421 = (ApproveContactGroupItem42New) item;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acin421.mReceiverNewBeanItem1;
                    if (mReceiverNewBeanItem1.isItemIsSelector()){
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                    }else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                    }
                    acin421.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                }
                //处理父view的选中
                MultiItemEntity item1 = (MultiItemEntity) adapter.getItem(position);
                // Rows of any other type keep false. setParentSelector has no branch for them, so
                // for those rows only the redraw runs.
                boolean isSelector = false;
                if (item1.getItemType()==0){
                    ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item1;
                    ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    isSelector = mReceiverNewBeanToal.isItemIsSelector();
                }else if (item1.getItemType()==1){
                    ApproveContactGroupItem1New acgin = (ApproveContactGroupItem1New) item1;

                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgin.mReceiverNewBeanItem1;
                    String itemIDTag = mReceiverNewBeanItem1.getItemIDTag();
                    isSelector = mReceiverNewBeanItem1.isItemIsSelector();

                }else if (item1.getItemType()==2){
                    ApproveContactGroupItem2New acgin = (ApproveContactGroupItem2New) item1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = acgin.mReceiverNewBeanItem2;
                    isSelector = mReceiverNewBeanItem2.isItemIsSelector();
                }else if (item1.getItemType()==4){
                    ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item1;
                    ReceiverNewBeanToal2 mReceiverNewBeanItem2 = acgin4.mReceiverNewBeanItem;
                    String itemIDTag = mReceiverNewBeanItem2.getItemIDTag();
                    isSelector = mReceiverNewBeanItem2.isItemIsSelector();

                }else if (item1.getItemType()==5){
                    ApproveContactGroupItem42New acin421 = (ApproveContactGroupItem42New) item1;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acin421.mReceiverNewBeanItem1;
                    isSelector  = mReceiverNewBeanItem1.isItemIsSelector();
                }
                // Must run after the toggle above, because each ancestor is derived from the
                // descendant flags just written.
                setParentSelector(adapter,position,isSelector,item1.getItemType());


                // The whole list is redrawn because the click may have changed rows both above and
                // below this position. If the adapter field is null, no redraw happens.
                if (mApproveContactGroupAdapterNew!=null){
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     *   根据子项的选中状态更新上级项的选中状态
     *   @param isSelector true:选中
     *   @param type 子项的类型
     */
    private void setParentSelector (BaseQuickAdapter baseQuickAdapter,int position, boolean isSelector,int type){
        // Set once the nearest level-1 row above a level-2 row has been handled, so that level-1
        // rows further up are skipped on the way to level 0.
        boolean isType1 = false;
        // Walks upward from the row just above the clicked one. This relies on the flattened
        // order: each parent row comes before its children, and a lower type number means a higher
        // level. For example, with rows A(0), B(1), c1(2), c2(2), selecting c2 at position 3 skips
        // c1, reaches B at 1, and selects B only if c1 is selected too.
        for (int i=position-1;i>=0;i--){
            MultiItemEntity item = (MultiItemEntity) baseQuickAdapter.getItem(i);

            int itemType = item.getItemType();
            // Rows at the same level or deeper are skipped. For type 5, rows of types 0 to 3 also
            // pass this test but match no branch below.
            if (itemType<type){

                // Clearing a child clears its ancestors without looking at siblings, since one
                // unselected child is enough.
                if (!isSelector){
                    if (type==2){   //处理1级别
                        if(itemType==1){
                            // Only the nearest level-1 row is the parent; it is cleared and
                            // removed from the selector data.
                            if (!isType1){
                                ApproveContactGroupItem1New acgin = (ApproveContactGroupItem1New) item;
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgin.mReceiverNewBeanItem1;
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                acgin.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                isType1 = true;
                            }
                        }else if(itemType==0){
                            // Level 0 only has its flag cleared here, with no group name or
                            // selector entry changed, and the walk stops.
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            mReceiverNewBeanToal.setItemIsSelector(false);
                            acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            return;
                        }
                    }else if (type==1){   //父级别
                        if(itemType==0){
                            // The first level-0 row above is the parent; only its flag is cleared
                            // and the walk stops.
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            mReceiverNewBeanToal.setItemIsSelector(false);
                            acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            return;
                        }
                    }else if (type==5){
                        if (itemType==4){
                            // The first level-4 row above is the parent. Level-5 siblings above
                            // were skipped by the type test, and only the flag is cleared.
                            ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanItem = acgin4.mReceiverNewBeanItem;
                            mReceiverNewBeanItem.setItemIsSelector(false);
                            acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem;
                            return;
                        }
                    }
                }else {
                    if (type==2){
                        // The nearest level-1 row becomes selected, and is added to the selector
                        // data, only if all its level-2 beans are selected. Either way the walk
                        // returns without reaching level 0.
                        if (itemType==1&&!isType1){
                            ApproveContactGroupItem1New acgin = (ApproveContactGroupItem1New) item;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgin.mReceiverNewBeanItem1;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            // When the level-1 list is null or empty, the level-1 row is left as
                            // it is and the walk goes on to the level-0 row.
                            if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                                for (int j=0;j<receiverNewBeanItem2List.size();j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                    if (!mReceiverNewBeanItem2.isItemIsSelector()){
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        acgin.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                        return;
                                    }
                                }
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                acgin.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                return;
                            }
                            isType1 = true;
                        }else if (itemType==0){
                            // Level 0 becomes selected only when every level-1 bean is selected;
                            // it gets the flag but no selector entry.
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                            if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                                for (int j=0;j<receiverNewBeanItem1List.size();j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if (!mReceiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanToal.setItemIsSelector(false);
                                        acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                }
                                mReceiverNewBeanToal.setItemIsSelector(true);
                                acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                return;
                            }
                        }
                    }else if (type==1){
                        if (itemType==0){
                            // Selecting a level-1 row settles the nearest level-0 row from all of
                            // its level-1 flags.
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                            if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                                for (int j=0;j<receiverNewBeanItem1List.size();j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if (!mReceiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanToal.setItemIsSelector(false);
                                        acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                }
                                mReceiverNewBeanToal.setItemIsSelector(true);
                                acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                return;

                            }
                        }
                    }else if (type==5){
                        if (itemType==4){
                            // Same rule for level 4: it is selected only when every level-5 bean
                            // is selected, and only the flag changes, not the group names.
                            ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanItem = acgin4.mReceiverNewBeanItem;
                            List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanItem.getReceiverNewBeanItem1List();
                            if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                                for (int j=0;j<receiverNewBeanItem1List.size();j++){
                                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if (!mReceiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanItem.setItemIsSelector(false);
                                        acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem;
                                        return;
                                    }
                                }
                                mReceiverNewBeanItem.setItemIsSelector(true);
                                acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem;
                                return;

                            }
                        }
                    }


                }
            }
        }
    }


}
