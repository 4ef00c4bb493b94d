/*
 * Builds an in-memory selection tree for file categories: a top node, FileClassifyListBeanItem1
 * children and FileClassifyListBeanItem2 grandchildren. Each level repeats the same display
 * fields, namely an image string, tag strings, a name, an id with its string form, and expand and
 * selected flags, and only the upper two levels hold a child list. Nothing links a child back to
 * its parent or keeps flags in step across levels, so a caller that selects or expands a node must
 * update parents and children itself.
 */
package com.solderio.home.bean;

import java.util.List;

public class FileClassifyListBeanToal {
    /**
     * Image value kept as a string; never set by this class, so null until a caller fills it.
     */
    private String AvatarImg;
    /**
     * Like the two tag fields below, a free string with no format checked here.
     */
    private String itemParent0Tag;//0当前Item Tag缩放标识
    private String itemParent1Tag;//0当前Item Tag缩放标识
    private String itemTag;//0当前Item Tag缩放标识
    private String itemName;//0当前Item Name
    /**
     * String form of an id kept beside the int itemID; the class does not keep the two in step.
     */
    private String itemIDTag;
    /**
     * Defaults to 0, so 0 cannot by itself tell an unset node from one whose id is 0.
     */
    private int itemID;//当前Item ID
    /**
     * Defaults to false; setting it changes no child node's flag.
     */
    private boolean itemExpand;//是否需要折叠
    /**
     * Defaults to false; selecting a node does not select its children or parent.
     */
    private boolean itemIsSelector;//是否选中
    /**
     * Null until set; the getter and setter for this list are named getReceiverNewBeanItem1List
     * and setReceiverNewBeanItem1List.
     */
    private List<FileClassifyListBeanItem1> fileClassifyListBeanItem1List;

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

    public String getItemParent1Tag() {
        return itemParent1Tag;
    }

    public void setItemParent1Tag(String itemParent1Tag) {
        this.itemParent1Tag = itemParent1Tag;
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

    /**
     * Returns the stored list reference itself, so changes made through it alter this node's
     * children.
     */
    public List<FileClassifyListBeanItem1> getReceiverNewBeanItem1List() {
        return fileClassifyListBeanItem1List;
    }

    /**
     * Keeps the passed list, not a copy; the caller still owns and can modify it.
     */
    public void setReceiverNewBeanItem1List(List<FileClassifyListBeanItem1> fileClassifyListBeanItem1List) {
        this.fileClassifyListBeanItem1List = fileClassifyListBeanItem1List;
    }

    /**
     * Second-level node: same display fields as the top node plus a list of third-level children.
     */
    public static class FileClassifyListBeanItem1 {
        private String AvatarImg;
        private String itemParent0Tag;//0当前Item Tag缩放标识
        private String itemParent1Tag;//0当前Item Tag缩放标识
        private String itemTag;//0当前Item Tag缩放标识
        private String itemName;//0当前Item Name
        private String itemIDTag;//0当前Item ID
        /**
         * Separate from itemIDTag; changing one does not change the other.
         */
        private int itemID;//当前Item ID
        /**
         * Independent of the parent's itemIsSelector; no code here propagates selection.
         */
        private boolean itemIsSelector;//是否选中
        private boolean itemExpand;//是否需要折叠
        /**
         * Null until set; accessed only through getReceiverNewBeanItem2List and
         * setReceiverNewBeanItem2List.
         */
        private List<FileClassifyListBeanItem2> fileClassifyListBeanItem2List;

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

        public String getItemParent1Tag() {
            return itemParent1Tag;
        }

        public void setItemParent1Tag(String itemParent1Tag) {
            this.itemParent1Tag = itemParent1Tag;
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

        /**
         * Returns the same list object that was stored, or null.
         */
        public List<FileClassifyListBeanItem2> getReceiverNewBeanItem2List() {
            return fileClassifyListBeanItem2List;
        }

        public void setReceiverNewBeanItem2List(List<FileClassifyListBeanItem2> fileClassifyListBeanItem2List) {
            this.fileClassifyListBeanItem2List = fileClassifyListBeanItem2List;
        }

        /**
         * Leaf level: it has no child list, so a tree built from these classes stops at three
         * levels.
         */
        public static class FileClassifyListBeanItem2 {
            private String AvatarImg;
            private String itemParent0Tag;//0当前Item Tag缩放标识
            private String itemParent1Tag;//0当前Item Tag缩放标识
            private String itemTag;//0当前Item Tag缩放标识
            private String itemName;//0当前Item Name
            private String itemIDTag;//0当前Item ID
            /**
             * Defaults to 0 like the other levels' itemID; uniqueness across levels is not
             * checked.
             */
            private int itemID;//当前Item ID
            /**
             * Defaults to false; no parent is told when it changes.
             */
            private boolean itemIsSelector;//是否选中
            /**
             * Present even though this level holds no children; its value is only stored and
             * returned.
             */
            private boolean itemExpand;//是否需要折叠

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

            public String getItemParent1Tag() {
                return itemParent1Tag;
            }

            public void setItemParent1Tag(String itemParent1Tag) {
                this.itemParent1Tag = itemParent1Tag;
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
}
