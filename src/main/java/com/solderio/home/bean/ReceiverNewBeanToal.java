package com.solderio.home.bean;

import java.util.List;

/**
 * One category of the receiver chooser (a tree of up to three levels: category, group, person).
 * Each level carries the tag, name and state fields so it can be drawn and toggled on its own;
 * nothing here keeps a parent's flags in step with its children, the screens do that.
 */
public class ReceiverNewBeanToal {

    private String AvatarImg;
    private String itemParent0Tag;//是否是父分类（0代表父分类，1代表是子级）
    private String itemTag;//判断接口数据类型
    private String itemName;//分类名（班级名、角色名或人名）
    private String itemIDTag;//对应选项的id标记
    private int itemID;//对应选项的id
    private boolean itemExpand;//是否展开
    private boolean itemIsSelector;//是否选中
    private List<ReceiverNewBeanItem1> receiverNewBeanItem1List;

    public String getAvatarImg() {
        return AvatarImg;
    }

    public void setAvatarImg(String AvatarImg) {
        this.AvatarImg = AvatarImg;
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
     * Second level: a group (class, post, role ...) under a category, or a person directly.
     * Its people sit in receiverNewBeanItem2List.
     */
    public static class ReceiverNewBeanItem1 {

        private String AvatarImg;
        private String itemParent0Tag;//是否是父分类（0代表父分类，1代表是子级）
        private String itemTag;//判断接口数据类型
        private String itemName;//分类名（班级名、角色名或人名）
        private String itemIDTag;//对应选项的id标记
        private int itemID;//对应选项的id
        private boolean itemExpand;//是否展开
        private boolean itemIsSelector;//是否选中
        private int KindId;
        private int PersonCount;
        private String Type;
        private List<ReceiverNewBeanItem2> receiverNewBeanItem2List;

        public String getAvatarImg() {
            return AvatarImg;
        }

        public void setAvatarImg(String AvatarImg) {
            this.AvatarImg = AvatarImg;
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

        public int getKindId() {
            return KindId;
        }

        public void setKindId(int KindId) {
            this.KindId = KindId;
        }

        public int getPersonCount() {
            return PersonCount;
        }

        public void setPersonCount(int PersonCount) {
            this.PersonCount = PersonCount;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public List<ReceiverNewBeanItem2> getReceiverNewBeanItem2List() {
            return receiverNewBeanItem2List;
        }

        public void setReceiverNewBeanItem2List(List<ReceiverNewBeanItem2> receiverNewBeanItem2List) {
            this.receiverNewBeanItem2List = receiverNewBeanItem2List;
        }


        /**
         * Third level: a person under a group.
         */
        public static class ReceiverNewBeanItem2 {

            private String AvatarImg;
            private String itemParent0Tag;//是否是父分类（0代表父分类，1代表是子级）
            private String itemTag;//判断接口数据类型
            private String itemName;//分类名（班级名、角色名或人名）
            private String itemIDTag;//对应选项的id标记
            private int itemID;//对应选项的id
            private boolean itemExpand;//是否展开
            private boolean itemIsSelector;//是否选中

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String AvatarImg) {
                this.AvatarImg = AvatarImg;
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
        }
    }
}
