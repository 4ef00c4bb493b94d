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

public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The select-all text, the select-all icon and the single-select icon all run the same
        // toggle. Which level is affected depends only on the row type.
        switch (view.getId()) {
            case R.id.is_select_all_tv:
            case R.id.is_select_all_iv:
            case R.id.is_select_iv:
                // The clicked position must hold a MultiItemEntity. A null item throws at
                // getItemType.
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                // Types 0, 1 and 2 are the levels of the ReceiverNewBeanToal tree. Types 4 and 5
                // are the two levels of the ReceiverNewBeanToal2 tree. Any other type skips the
                // toggle but still reaches setParentSelector.
                if (item.getItemType() == 0) {
                    ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                    ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    boolean isChild = mReceiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    // isChild holds the row's current selection flag. A click inverts it and
                    // cascades the same value to every descendant.
                    if (isChild) {
                        mReceiverNewBeanToal.setItemIsSelector(false);
                        // Type-0 rows are keyed by getItemTag, while type-4 rows use getItemIDTag.
                        // The two trees must keep that difference when adding or removing group
                        // names.
                        removeSelectorAllGroupName(itemTag);
                        // With a null or empty child list, only the group flag and group name
                        // change. No descendants are touched.
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                // The sub-item at index i must be the row built from the bean at
                                // index i of the same list. The loops pair them by position. A
                                // mismatch re-points the wrong row, or the casts below throw
                                // ClassCastException.
                                ApproveContactGroupItem1New item1 = mApproveContactGroupItem0New.getSubItem(i);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(false);
                                        removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                        // The cast assumes every sub-item of a type-1 row is an
                                        // ApproveContactGroupItem2New. Any other sub-item type
                                        // throws here.
                                        ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) item1.getSubItem(j);
                                        item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;

                                    }
                                    item1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                }

                            }
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }

                    } else {
                        mReceiverNewBeanToal.setItemIsSelector(true);
                        addSelectorAllGroupName(itemTag);
                        // Selecting a group marks every descendant and adds each one's data. The
                        // per-row toggles below only add or remove a single row's own data.
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem1New item1 = mApproveContactGroupItem0New.getSubItem(i);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                        ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) item1.getSubItem(j);
                                        if (item2.mReceiverNewBeanItem2 != null) {
                                            item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                        }

                                    }
                                    if (item1.mReceiverNewBeanItem1 != null) {
                                        item1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                    }
                                }

                            }
                            if (mApproveContactGroupItem0New.mReceiverNewBeanToal != null) {
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            }
                        }
                    }
                } else if (item.getItemType() == 1) {
                    ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                    // Toggling a type-1 row cascades only to its type-2 children. The type-0 group
                    // row is brought into line afterwards by setParentSelector.
                    boolean isChild = mReceiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                    if (isChild) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem2List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) mApproveContactGroupItem1New.getSubItem(i);
                                item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;

                            }
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }

                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem2List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) mApproveContactGroupItem1New.getSubItem(i);
                                item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;

                            }
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }


                } else if (item.getItemType() == 2) {
                    ApproveContactGroupItem2New mApproveContactGroupItem2New = (ApproveContactGroupItem2New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mApproveContactGroupItem2New.mReceiverNewBeanItem2;
                    // A leaf row changes only itself here. Its type-1 and type-0 ancestors are
                    // recomputed afterwards from their children's flags.
                    boolean isChild = mReceiverNewBeanItem2.isItemIsSelector();
                    if (isChild) {
                        mReceiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    } else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    }
                    mApproveContactGroupItem2New.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                } else if (item.getItemType() == 4) {
                    ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item;
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                    // In this tree both the type-4 row and each of its children carry a group tag.
                    // Selecting or deselecting therefore updates group names at both levels.
                    String itemTag = mReceiverNewBeanToal2.getItemIDTag();
                    boolean isChild = mReceiverNewBeanToal2.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if (isChild) {
                        mReceiverNewBeanToal2.setItemIsSelector(false);
                        removeSelectorAllGroupName(itemTag);
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(), mReceiverNewBeanToal2.getItemIDTag(), mReceiverNewBeanToal2.getItemName());
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                // Every child's own group name is removed along with the parent's,
                                // mirroring the additions made on select.
                                removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag());
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                // The sub-items of a type-4 row are cast to
                                // ApproveContactGroupItem42New by index, matching the bean list
                                // order.
                                ApproveContactGroupItem42New item42 = (ApproveContactGroupItem42New) mApproveContactGroupItem4New.getSubItem(i);
                                item42.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;

                        }

                    } else {
                        mReceiverNewBeanToal2.setItemIsSelector(true);
                        addSelectorAllGroupName(itemTag);
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(), mReceiverNewBeanToal2.getItemIDTag(), mReceiverNewBeanToal2.getItemName());
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag());
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New item42New = (ApproveContactGroupItem42New) mApproveContactGroupItem4New.getSubItem(i);
                                item42New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;

                            }
                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                        }
                    }
                } else if (item.getItemType() == 5) {
                    ApproveContactGroupItem42New mApproveContactGroupItem42New = (ApproveContactGroupItem42New) item;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem42New.mReceiverNewBeanItem1;
                    // A type-5 row changes only itself. Its type-4 parent is recomputed in
                    // setParentSelector.
                    boolean isChild = mReceiverNewBeanItem1.isItemIsSelector();
                    if (isChild) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                    }
                    mApproveContactGroupItem42New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                }
                // The row is read again after the toggle above, so isChild here is the row's new
                // selection flag, not the state before the click. setParentSelector depends on
                // that new value.
                MultiItemEntity item1 = (MultiItemEntity) adapter.getItem(position);
                String itemTag = "";
                boolean isChild = false;
                if (item1.getItemType() == 0) {
                    ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item1;
                    ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                    itemTag = mReceiverNewBeanItem0.getItemTag();
                    isChild = mReceiverNewBeanItem0.isItemIsSelector();
                } else if (item1.getItemType() == 1) {
                    ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                    itemTag = mReceiverNewBeanItem1.getItemIDTag();
                    isChild = mReceiverNewBeanItem1.isItemIsSelector();
                } else if (item1.getItemType() == 2) {
                    ApproveContactGroupItem2New mApproveContactGroupItem2New = (ApproveContactGroupItem2New) item1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mApproveContactGroupItem2New.mReceiverNewBeanItem2;
                    isChild = mReceiverNewBeanItem2.isItemIsSelector();
                } else if (item1.getItemType() == 4) {
                    ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item1;
                    ReceiverNewBeanToal2 mReceiverNewBeanItem4 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                    itemTag = mReceiverNewBeanItem4.getItemIDTag();
                    isChild = mReceiverNewBeanItem4.isItemIsSelector();
                } else if (item1.getItemType() == 5) {
                    ApproveContactGroupItem42New mApproveContactGroupItem42New = (ApproveContactGroupItem42New) item1;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem42 = mApproveContactGroupItem42New.mReceiverNewBeanItem1;
                    isChild = mReceiverNewBeanItem42.isItemIsSelector();
                }
                // This must run after the toggle so that the ancestor check sees the clicked row's
                // updated flag and its siblings' current flags.
                setParentSelector(adapter, position, isChild, item1.getItemType());
                // The whole list is refreshed because one click can change the clicked row, all
                // its descendants and up to two ancestors.
                if (mApproveContactGroupAdapterNew != null)
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                break;
        }
    }

    // Walks up from the clicked row and updates the selection state of its parent rows.
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean isChild, int childType) {
        // For a type-2 click this limits the walk to updating only the nearest type-1 row. Any
        // type-1 row further up belongs to another branch, and the walk goes on to the type-0 row.
        boolean isHasParent1 = false;

        // This walks upward because the adapter's flat list puts every ancestor row before its
        // descendants. The first row above with a smaller type is the nearest ancestor. If nothing
        // matches before row 0, nothing changes.
        for (int i = position - 1; i >= 0; i--) {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(i);
            int itemType = item.getItemType();
            // Types encode depth in two trees: 0 above 1 above 2, and 4 above 5. Rows of equal or
            // larger type above the clicked row are siblings or their descendants, so they are
            // skipped. A click on a type 0 or type 4 row matches no branch below and changes
            // nothing.
            if (itemType < childType) {
                if (isChild) {
                    if (childType == 2) {
                        if (itemType == 1 && !isHasParent1) {
                            ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> items = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    // A single unselected sibling clears the parent and ends the
                                    // walk. In that case the grandparent row keeps its current
                                    // flag.
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                        return;
                                    }

                                }
                                // Every sibling is selected, so the type-1 parent becomes selected
                                // and its own data is added. The method returns here, so the
                                // type-0 row above is not re-evaluated by this click.
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                return;
                            }
                            // This is reached only when the type-1 parent has a null or empty
                            // child list. The walk then continues to the type-0 row.
                            isHasParent1 = true;
                        } else if (itemType == 0) {
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            // A type-0 row counts as selected only when every type-1 child is
                            // selected. This check reads the children's flags, not the type-2
                            // leaves below them.
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> items = mReceiverNewBeanItem0.getReceiverNewBeanItem1List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanItem0.setItemIsSelector(false);
                                        mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                        return;
                                    }

                                }
                                // On type-0 and type-4 ancestors only the flag changes. The
                                // group-name set is updated only when a type-0 or type-4 row is
                                // clicked directly.
                                mReceiverNewBeanItem0.setItemIsSelector(true);
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                return;
                            }
                        }
                    } else if (childType == 1) {
                        if (itemType == 0) {
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> items = mReceiverNewBeanItem0.getReceiverNewBeanItem1List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanItem0.setItemIsSelector(false);
                                        mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                        return;
                                    }

                                }
                                mReceiverNewBeanItem0.setItemIsSelector(true);
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                return;
                            }
                        }
                    } else if (childType == 5) {
                        if (itemType == 4) {
                            ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                            // A type-4 row becomes selected only when all its type-5 children are
                            // selected.
                            List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> items = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanToal2.setItemIsSelector(false);
                                        mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                                        return;
                                    }

                                }
                                mReceiverNewBeanToal2.setItemIsSelector(true);
                                mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                                return;
                            }
                        }
                    }
                } else {
                    // Deselecting a child always clears its ancestors, because a parent can no
                    // longer be fully selected.
                    if (childType == 2) {
                        if (itemType == 1 && !isHasParent1) {
                            ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;

                            // Only the type-1 parent gets removeSelectorData. The type-0 row
                            // reached next only loses its flag.
                            mReceiverNewBeanItem1.setItemIsSelector(false);
                            removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            isHasParent1 = true;
                        } else if (itemType == 0) {
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            mReceiverNewBeanItem0.setItemIsSelector(false);
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                            return;
                        }
                    } else if (childType == 1) {
                        if (itemType == 0) {
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            mReceiverNewBeanItem0.setItemIsSelector(false);
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                            return;
                        }
                    } else if (childType == 5) {
                        // Deselecting a type-5 row always clears its type-4 parent's flag, without
                        // removing that parent's group name or data.
                        if (itemType == 4) {
                            ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                            mReceiverNewBeanToal2.setItemIsSelector(false);
                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                            return;
                        }
                    }
                }
            }
        }

    }
}
