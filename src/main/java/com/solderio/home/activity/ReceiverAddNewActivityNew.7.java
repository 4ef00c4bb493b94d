package com.solderio.home.activity;

import android.view.View;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Handles the check taps in a receiver picker list that holds two trees of rows, types 0 to 2 and
 * types 4 and 5. A tap cascades the new state down to the children, and the parents are then
 * recomputed from their children.
 */
public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{
    private ApproveContactGroupAdapterNew        mApproveContactGroupAdapterNew;

    /**
     * Toggles the tapped row and pushes the new state to all rows below it in the same tree. It
     * then lets setParentSelector fix the rows above and redraws the list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All three check views toggle the row the same way, so it makes no difference which one
        // was tapped.
        switch (view.getId()) {
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_iv:
                // Every adapter item must implement MultiItemEntity, and each type number must
                // match the row class it is cast to below.
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
                int itemType = multiItemEntity.getItemType();
                // Types 0, 1 and 2 are three levels of one tree, and types 4 and 5 are two levels
                // of another built on ReceiverNewBeanToal2. Any other type skips every branch and
                // reaches the parent scan, which then matches nothing.
                if(itemType == 0){
                    ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItemEntity;
                    ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                    String itemTag = receiverNewBeanToal.getItemTag();

                    boolean itemIsSelector = receiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                    if(itemIsSelector){
                        receiverNewBeanToal.setItemIsSelector(false);
                        // Deselecting a group clears the flag of every child and grandchild and
                        // removes each one from the selected data, so nothing under the group
                        // stays picked.
                        removeSelectorAllGroupName(itemTag, 0);
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(false);
                                removeSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                // getSubItem(i) is assumed to match
                                // receiverNewBeanItem1List.get(i) index for index. A sub item list
                                // that is shorter or in another order puts the wrong bean on a row
                                // or fails at the cast.
                                ApproveContactGroupItem1New subItem = item0.getSubItem(i);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                                if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                                    for(int j = 0; j < receiverNewBeanItem2List.size(); j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(j);
                                        item2.setItemIsSelector(false);
                                        removeSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                        // The same index pairing is assumed one level down,
                                        // between the type 1 row's sub items and its item2 list.
                                        ApproveContactGroupItem2New subItem1 = (ApproveContactGroupItem2New) subItem.getSubItem(j);
                                        subItem1.mReceiverNewBeanItem2 = item2;
                                    }
                                    subItem.mReceiverNewBeanItem1 = item1;
                                }

                            }
                            item0.mReceiverNewBeanToal = receiverNewBeanToal;
                        }

                    }else{
                        // Selecting a group marks and adds every child and grandchild, mirroring
                        // the branch above.
                        addSelectorAllGroupName(itemTag, 0);
                        receiverNewBeanToal.setItemIsSelector(true);
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(true);
                                addSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                ApproveContactGroupItem1New subItem = item0.getSubItem(i);

                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                                if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                                    for(int j = 0; j < receiverNewBeanItem2List.size(); j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(j);
                                        item2.setItemIsSelector(true);
                                        addSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                        ApproveContactGroupItem2New subItem1 = (ApproveContactGroupItem2New) subItem.getSubItem(j);
                                        // A row that already holds a bean gets item2 in its place.
                                        // The flag was already set on item2 itself either way.
                                        if(null != subItem1.mReceiverNewBeanItem2){
                                            subItem1.mReceiverNewBeanItem2 = item2;
                                        }
                                    }
                                    if(null != subItem.mReceiverNewBeanItem1){
                                        subItem.mReceiverNewBeanItem1 = item1;
                                    }

                                }
                            }
                            if(null != item0.mReceiverNewBeanToal)
                                item0.mReceiverNewBeanToal = receiverNewBeanToal;
                        }

                    }

                }else if(multiItemEntity.getItemType() == 1){
                    ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                    boolean itemIsSelector = receiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                    // Toggling a type 1 row cascades only to its own type 2 children. The group
                    // row above is settled by the parent scan.
                    if(itemIsSelector){
                        receiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem2List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(i);
                                item2.setItemIsSelector(false);
                                removeSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                ApproveContactGroupItem2New subItem = (ApproveContactGroupItem2New) item1.getSubItem(i);
                                subItem.mReceiverNewBeanItem2 = item2;
                            }
                            item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                        }

                    }else{
                        receiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem2List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(i);
                                item2.setItemIsSelector(true);
                                addSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                ApproveContactGroupItem2New subItem = (ApproveContactGroupItem2New) item1.getSubItem(i);
                                subItem.mReceiverNewBeanItem2 = item2;
                            }
                            item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                        }
                    }
                }else if(multiItemEntity.getItemType() == 2){
                    ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) multiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = item2.mReceiverNewBeanItem2;
                    // Leaf rows have no children, so only their own flag and selected data change
                    // here. The parent is settled by the scan after this block.
                    if(receiverNewBeanItem2.isItemIsSelector()){
                        receiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(receiverNewBeanItem2.getItemID(), receiverNewBeanItem2.getItemIDTag(), receiverNewBeanItem2.getItemName());
                    }else{
                        receiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(receiverNewBeanItem2.getItemID(), receiverNewBeanItem2.getItemIDTag(), receiverNewBeanItem2.getItemName());
                    }
                    item2.mReceiverNewBeanItem2 = receiverNewBeanItem2;
                }else if(multiItemEntity.getItemType() == 4){
                    ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItemEntity;
                    ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                    String itemTag = receiverNewBeanItem.getItemIDTag();
                    boolean itemIsSelector = receiverNewBeanItem.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem.getReceiverNewBeanItem1List();
                    if(itemIsSelector){
                        receiverNewBeanItem.setItemIsSelector(false);
                        removeSelectorAllGroupName(itemTag, 0);
                        removeSelectorData(receiverNewBeanItem.getItemID(), receiverNewBeanItem.getItemIDTag(), receiverNewBeanItem.getItemName());
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(false);
                                // Sub rows of a type 4 group pass their own person count, while
                                // the group row itself passes 0.
                                removeSelectorAllGroupName(item1.getItemIDTag(), item1.getPersonCount());
                                removeSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                ApproveContactGroupItem42New subItem = (ApproveContactGroupItem42New) item4.getSubItem(i);
                                subItem.mReceiverNewBeanItem1 = item1;
                            }
                            item4.mReceiverNewBeanItem = receiverNewBeanItem;
                        }

                    }else{
                        receiverNewBeanItem.setItemIsSelector(true);
                        addSelectorAllGroupName(itemTag, 0);
                        removeSelectorData(receiverNewBeanItem.getItemID(), receiverNewBeanItem.getItemIDTag(), receiverNewBeanItem.getItemName());
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(true);
                                addSelectorAllGroupName(item1.getItemIDTag(), item1.getPersonCount());
                                addSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                ApproveContactGroupItem42New subItem = (ApproveContactGroupItem42New) item4.getSubItem(i);
                                subItem.mReceiverNewBeanItem1 = item1;
                            }
                            item4.mReceiverNewBeanItem = receiverNewBeanItem;
                        }

                    }

                }else if(multiItemEntity.getItemType() == 5){
                    ApproveContactGroupItem42New item42 = (ApproveContactGroupItem42New) multiItemEntity;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = item42.mReceiverNewBeanItem1;
                    // The data entry and the group name entry are removed or added together, so
                    // the two stay in step for this row.
                    if(receiverNewBeanItem1.isItemIsSelector()){
                        receiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        removeSelectorAllGroupName(receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getPersonCount());
                    }else{
                        receiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        addSelectorAllGroupName(receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getPersonCount());
                    }
                    item42.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                }

                // The row is read again after the toggle above, so isSelector1 holds the clicked
                // row's new state, which is what the parent scan spreads upward.
                MultiItemEntity multiItemEntity1 = (MultiItemEntity) adapter.getItem(position);
                boolean isSelector1 = false;
                int itemType1 = multiItemEntity1.getItemType();
                if(itemType1 == 0){
                    ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItemEntity1;
                    ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                    String itemTag = receiverNewBeanToal.getItemTag();
                    isSelector1 = receiverNewBeanToal.isItemIsSelector();
                } else if(multiItemEntity1.getItemType() == 1){
                    ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItemEntity1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                    String itemIDTag = receiverNewBeanItem1.getItemIDTag();
                    isSelector1 = receiverNewBeanItem1.isItemIsSelector();
                }else if(multiItemEntity1.getItemType() == 2){
                    ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) multiItemEntity1;
                    isSelector1 = item2.mReceiverNewBeanItem2.isItemIsSelector();
                }else if(multiItemEntity1.getItemType() == 4){
                    ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItemEntity1;
                    ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                    String itemTag = receiverNewBeanItem.getItemIDTag();
                    isSelector1 = receiverNewBeanItem.isItemIsSelector();
                }else if(multiItemEntity1.getItemType() == 5){
                    ApproveContactGroupItem42New item42 = (ApproveContactGroupItem42New) multiItemEntity1;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = item42.mReceiverNewBeanItem1;
                    isSelector1 = receiverNewBeanItem1.isItemIsSelector();
                }
                setParentSelector(adapter, position, isSelector1, multiItemEntity1.getItemType());
                // Rows both above and below the tapped one may have changed, so the whole list is
                // redrawn rather than one item. The adapter field may be unset, hence the null
                // check.
                if(null!= mApproveContactGroupAdapterNew){
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                }
                break;
        }


    }


    // Walks back from the clicked row to its parent rows and updates their selection state from their children.
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean isSelector1, int itemType2){
        // isSelector1 is the clicked row's state after the toggle, and itemType2 is its type. Only
        // types 1, 2 and 5 have parents to update, so a click on a type 0 or 4 row changes nothing
        // here.
        boolean isAdd1 = false;
        // Parents are found by scanning upward from the row just above the click. This relies on
        // every parent row sitting above its children in the flat adapter list, as it does when a
        // group is expanded. A click on row 0 scans nothing.
        for(int i = position - 1; i >= 0; i--){
            MultiItemEntity multiItem = (MultiItemEntity) adapter.getItem(i);

            int itemType = multiItem.getItemType();
            // Only rows of a lower type can be ancestors, so sibling rows of the same level
            // between the clicked row and its parent are skipped. Rows of the other tree never
            // match the parent types tested below, so they are passed over.
            if(itemType < itemType2){
                // Deselection needs no look at the siblings, because a single unselected child is
                // enough to clear the nearest parent.
                if(isSelector1 == false){
                    if(itemType2 == 2){
                        if(itemType == 1){
                            // isAdd1 limits the update to the nearest type 1 row, which is the
                            // clicked leaf's own parent. Type 1 rows further up belong to other
                            // groups.
                            if(!isAdd1){
                                ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItem;
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                                receiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                                item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                isAdd1 = true;
                            }

                        }else if(itemType == 0){
                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            // isSelector1 is false in this branch, so this clears the group's
                            // flag.
                            receiverNewBeanToal.setItemIsSelector(isSelector1);
                            item0.mReceiverNewBeanToal = receiverNewBeanToal;
                            break;
                        }
                    }else if(itemType2 == 1){
                        if(itemType == 0){
                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            receiverNewBeanToal.setItemIsSelector(false);
                            item0.mReceiverNewBeanToal = receiverNewBeanToal;
                            break;
                        }
                    }else if(itemType2 == 5){
                        if(itemType == 4){
                            ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItem;
                            ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                            // isSelector1 is false here too, so a deselected type 5 row always
                            // clears its type 4 parent.
                            receiverNewBeanItem.setItemIsSelector(isSelector1);
                            item4.mReceiverNewBeanItem = receiverNewBeanItem;
                            break;
                        }
                    }
                }else{
                   if(itemType2 == 2){
                        if(itemType == 1){
                            if(!isAdd1){
                                ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItem;
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                                    // The parent becomes selected only when every child is
                                    // selected, and one unselected child keeps it unselected. With
                                    // a null or empty child list the parent is left as it is and
                                    // the scan carries on upward.
                                    boolean isContinue = true;
                                    for(int j = 0; j < receiverNewBeanItem2List.size(); j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(j);
                                        boolean isSelector = item2.isItemIsSelector();
                                        if(!isSelector){
                                            isContinue = false;
                                            break;
                                        }
                                    }
                                    if(isContinue){
                                        // isSelector1 is true in this branch, so the parent is
                                        // marked and added to the selected data.
                                        receiverNewBeanItem1.setItemIsSelector(isSelector1);
                                        addSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                                        item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                        // Both outcomes end the scan here, so after a leaf is
                                        // selected only its type 1 parent is recomputed in this
                                        // call.
                                        break;
                                    }
                                    // At least one child is unselected, so the parent is cleared.
                                    receiverNewBeanItem1.setItemIsSelector(false);
                                    item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                    break;
                                }
                                isAdd1 = true;

                            }
                        }else if(itemType == 0){
                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() >0){
                                boolean isContinue = true;
                                for(int j = 0; j < receiverNewBeanItem1List.size(); j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(j);
                                    boolean isSelector = item1.isItemIsSelector();
                                    if(!isSelector){
                                        isContinue = false;
                                        break;
                                    }
                                }
                                // The group is marked only when every type 1 child is selected.
                                // Otherwise it is cleared, and either way the scan ends.
                                if(isContinue){
                                    receiverNewBeanToal.setItemIsSelector(isSelector1);
                                    item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                    break;
                                }
                                receiverNewBeanToal.setItemIsSelector(false);
                                item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                break;

                            }


                        }
                    }else if(itemType2 == 1){
                        if(itemType == 0){

                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                                boolean isContinue = true;
                                for(int j = 0; j < receiverNewBeanItem1List.size(); j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(j);
                                    boolean isSelector = item1.isItemIsSelector();
                                    if(!isSelector){
                                        isContinue = false;
                                        break;
                                    }
                                }
                                // A type 1 click sets the group from all of its type 1 children,
                                // not only from the tapped one.
                                if(isContinue){
                                    receiverNewBeanToal.setItemIsSelector(isSelector1);
                                    item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                    break;
                                }
                                receiverNewBeanToal.setItemIsSelector(false);
                                item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                break;

                            }

                        }
                    }else if(itemType2 == 5){
                        if(itemType == 4){
                            ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItem;
                            ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                            List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() >0){
                                boolean isContinue = true;
                                for(int j = 0; j < receiverNewBeanItem1List.size(); j++){
                                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(j);
                                    boolean isSelector = item1.isItemIsSelector();
                                    if(!isSelector){
                                        isContinue = false;
                                        break;
                                    }
                                }
                                // The type 4 parent follows the same all-children rule as the
                                // other trees, and the scan stops at the first type 4 row found.
                                if(isContinue){
                                    receiverNewBeanItem.setItemIsSelector(isSelector1);
                                    item4.mReceiverNewBeanItem = receiverNewBeanItem;
                                    break;
                                }
                                receiverNewBeanItem.setItemIsSelector(false);
                                item4.mReceiverNewBeanItem = receiverNewBeanItem;
                                break;

                            }
                        }
                    }
                }
            }
        }
    }
}
