/*
 * Models a nested evaluation detail tree in five levels: top item, ItemListBeanXXX,
 * ItemListBeanXX, a saved-data block of ItemListBeanX groups, and leaf ItemListBean options with a
 * check flag. The first three levels repeat the same name and id fields, and each level reaches
 * the next through an ItemList getter. It is plain data with no logic, so all the rules below are
 * about defaults and sharing.
 */
package com.solderio.home.customtable;

import java.util.List;

/**
 * Unset int ids default to 0, and the name and list default to null.
 */
public class CustomTableDetailBean {

    private String ItemName;
    private int ParentID;
    private int ItemEvaluationID;
    private int BabyEvaluationID;
    /**
     * The getter returns this same list reference, so changes a caller makes through it show up in
     * the bean.
     */
    private List<ItemListBeanXXX> ItemList;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public int getItemEvaluationID() {
        return ItemEvaluationID;
    }

    public void setItemEvaluationID(int ItemEvaluationID) {
        this.ItemEvaluationID = ItemEvaluationID;
    }

    public int getBabyEvaluationID() {
        return BabyEvaluationID;
    }

    public void setBabyEvaluationID(int BabyEvaluationID) {
        this.BabyEvaluationID = BabyEvaluationID;
    }

    public List<ItemListBeanXXX> getItemList() {
        return ItemList;
    }

    public void setItemList(List<ItemListBeanXXX> ItemList) {
        this.ItemList = ItemList;
    }

    /**
     * Second level: the same four fields as the top item, plus its own child list.
     */
    public static class ItemListBeanXXX {

        private String ItemName;
        private int ParentID;
        private int ItemEvaluationID;
        private int BabyEvaluationID;
        /**
         * Null until set, so callers walking the tree must check it before iterating.
         */
        private List<ItemListBeanXX> ItemList;

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public int getItemEvaluationID() {
            return ItemEvaluationID;
        }

        public void setItemEvaluationID(int ItemEvaluationID) {
            this.ItemEvaluationID = ItemEvaluationID;
        }

        public int getBabyEvaluationID() {
            return BabyEvaluationID;
        }

        public void setBabyEvaluationID(int BabyEvaluationID) {
            this.BabyEvaluationID = BabyEvaluationID;
        }

        public List<ItemListBeanXX> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBeanXX> ItemList) {
            this.ItemList = ItemList;
        }

        /**
         * Third level: besides the shared name and id fields, it carries saved answers in saveData
         * and a separate lower-case itemId.
         */
        public static class ItemListBeanXX {

            private String ItemName;
            private int ParentID;
            private int ItemEvaluationID;
            private int BabyEvaluationID;
            /**
             * Null unless set, in which case the saved-data branch below this item is absent.
             */
            private SaveDataBean saveData;
            /**
             * Distinct from ItemEvaluationID; both are plain ints that default to 0 when unset.
             */
            private int itemId;
            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public int getItemEvaluationID() {
                return ItemEvaluationID;
            }

            public void setItemEvaluationID(int ItemEvaluationID) {
                this.ItemEvaluationID = ItemEvaluationID;
            }

            public int getBabyEvaluationID() {
                return BabyEvaluationID;
            }

            public void setBabyEvaluationID(int BabyEvaluationID) {
                this.BabyEvaluationID = BabyEvaluationID;
            }
            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }
            public SaveDataBean getSaveData() {
                return saveData;
            }

            public void setSaveData(SaveDataBean saveData) {
                this.saveData = saveData;
            }
            /**
             * Wraps only a list of saved groups, so a saved entry with no groups has a null or
             * empty ItemList.
             */
            public static class SaveDataBean {
                private List<ItemListBeanX> ItemList;

                public List<ItemListBeanX> getItemList() {
                    return ItemList;
                }

                public void setItemList(List<ItemListBeanX> ItemList) {
                    this.ItemList = ItemList;
                }

                /**
                 * A saved group with its name, parent id, evaluation id, checkId and leaf options.
                 */
                public static class ItemListBeanX {
                    private String ItemName;
                    private int ParentID;
                    /**
                     * Stored as given; nothing in these beans checks it against the ids of the
                     * leaf options.
                     */
                    private int checkId;
                    private int ItemEvaluationID;
                    /**
                     * Leaf options of this group; null until set.
                     */
                    private List<ItemListBean> ItemList;

                    public String getItemName() {
                        return ItemName;
                    }

                    public void setItemName(String ItemName) {
                        this.ItemName = ItemName;
                    }

                    public int getParentID() {
                        return ParentID;
                    }

                    public void setParentID(int ParentID) {
                        this.ParentID = ParentID;
                    }

                    public int getCheckId() {
                        return checkId;
                    }

                    public void setCheckId(int checkId) {
                        this.checkId = checkId;
                    }

                    public int getItemEvaluationID() {
                        return ItemEvaluationID;
                    }

                    public void setItemEvaluationID(int ItemEvaluationID) {
                        this.ItemEvaluationID = ItemEvaluationID;
                    }

                    public List<ItemListBean> getItemList() {
                        return ItemList;
                    }

                    public void setItemList(List<ItemListBean> ItemList) {
                        this.ItemList = ItemList;
                    }

                    /**
                     * Leaf option with its id, name, evaluation id and check flag.
                     */
                    public static class ItemListBean {

                        private int id;
                        private String ItemName;
                        private int ItemEvaluationID;
                        /**
                         * Starts false. The accessor pair isIsCheck/setIsCheck is how it is read
                         * and written.
                         */
                        private boolean isCheck;

                        public String getItemName() {
                            return ItemName;
                        }

                        public void setItemName(String ItemName) {
                            this.ItemName = ItemName;
                        }

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public int getItemEvaluationID() {
                            return ItemEvaluationID;
                        }

                        public void setItemEvaluationID(int ItemEvaluationID) {
                            this.ItemEvaluationID = ItemEvaluationID;
                        }

                        public boolean isIsCheck() {
                            return isCheck;
                        }

                        public void setIsCheck(boolean isCheck) {
                            this.isCheck = isCheck;
                        }
                    }
                }
            }
        }
    }
}
