/*
 * Holds a two-level pickable list. Each ReceiverNewBeanToal2 is a top row, and its
 * receiverNewBeanItem1List carries its child rows as ReceiverNewBeanItem1. Both levels share the
 * same tag, name, id, expand and selection fields, so code that walks the tree can read a parent
 * and a child the same way. Only the child adds KindId, PersonCount and Type. The class has no
 * logic: expand and select state lives in these flags and changes only through the setters.
 */
package com.solderio.home.bean;

import java.util.List;

public class ReceiverNewBeanToal2 {

    private String AvatarImg;

    private String itemParent0Tag;//是否是父分类（0代表父分类，1代表是子级）
    private String itemTag;//判断接口数据类型
    private String itemName;//分类名（班级名或者角色名）
    private String itemIDTag;//是否是父分类的对应选项（0：角色分类的已入园、未入园、应到中的全部对应选项；父分类中相应的其他选项中都为1 ）
    private int itemID;//父分类的对应选项的id（即KindId）
    /**
     * The expand and selection flags start false, so a newly built row is collapsed and unselected
     * until a setter changes it.
     */
    private boolean itemExpand;//是否展开
    private boolean itemIsSelector;//是否选中

    /**
     * Stays null until setReceiverNewBeanItem1List is called, so callers reading the children must
     * allow for null as well as an empty list. The setter stores the passed list reference itself,
     * so later changes to that list also show through this getter.
     */
    private List<ReceiverNewBeanItem1> receiverNewBeanItem1List;

    public String getAvatarImg() {
        return AvatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        AvatarImg = avatarImg;
    }

    public String getItemParent0Tag() {
        return itemParent0Tag;
    }

    public void setItemParent0Tag(String itemParent0Tag) {
        this.itemParent0Tag = itemParent0Tag;
    }

    public String getItemTag() {
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIDTag() {
        return itemIDTag;
    }

    public void setItemIDTag(String itemIDTag) {
        this.itemIDTag = itemIDTag;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public boolean isItemExpand() {
        return itemExpand;
    }

    public void setItemExpand(boolean itemExpand) {
        this.itemExpand = itemExpand;
    }

    public boolean isItemIsSelector() {
        return itemIsSelector;
    }

    public void setItemIsSelector(boolean itemIsSelector) {
        this.itemIsSelector = itemIsSelector;
    }

    public List<ReceiverNewBeanItem1> getReceiverNewBeanItem1List() {
        return receiverNewBeanItem1List;
    }

    public void setReceiverNewBeanItem1List(List<ReceiverNewBeanItem1> receiverNewBeanItem1List) {
        this.receiverNewBeanItem1List = receiverNewBeanItem1List;
    }

    /**
     * Child row under a parent entry. KindId and PersonCount start at 0, so a child whose count
     * was never set reports zero people rather than an unknown value.
     */
    public static class ReceiverNewBeanItem1 {
        private String AvatarImg;
        private int KindId = 0;
        private int PersonCount = 0;
        /**
         * Type has no initializer, so it stays null until setType is called.
         */
        private String Type;
        private String itemParent0Tag;//是否是父分类（0代表父分类，1代表是子级）
        private String itemTag;//判断接口数据类型
        private String itemName;//分类名（班级名或者角色名）
        private String itemIDTag;//是否是父分类的对应选项（0：角色分类的已入园、未入园、应到中的全部对应选项；父分类中相应的其他选项中都为1 ）
        private int itemID;//父分类的对应选项的id（即KindId）
        private boolean itemIsSelector;//是否选中
        private boolean itemExpand;//是否展开

        public int getPersonCount() {
            return PersonCount;
        }

        public void setPersonCount(int personCount) {
            PersonCount = personCount;
        }

        public String getAvatarImg() {
            return AvatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            AvatarImg = avatarImg;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public int getKindId() {
            return KindId;
        }

        public void setKindId(int kindId) {
            KindId = kindId;
        }

        public String getItemParent0Tag() {
            return itemParent0Tag;
        }

        public void setItemParent0Tag(String itemParent0Tag) {
            this.itemParent0Tag = itemParent0Tag;
        }

        public String getItemTag() {
            return itemTag;
        }

        public void setItemTag(String itemTag) {
            this.itemTag = itemTag;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemIDTag() {
            return itemIDTag;
        }

        public void setItemIDTag(String itemIDTag) {
            this.itemIDTag = itemIDTag;
        }

        public int getItemID() {
            return itemID;
        }

        public void setItemID(int itemID) {
            this.itemID = itemID;
        }

        public boolean isItemIsSelector() {
            return itemIsSelector;
        }

        public void setItemIsSelector(boolean itemIsSelector) {
            this.itemIsSelector = itemIsSelector;
        }

        public boolean isItemExpand() {
            return itemExpand;
        }

        public void setItemExpand(boolean itemExpand) {
            this.itemExpand = itemExpand;
        }
    }
}
