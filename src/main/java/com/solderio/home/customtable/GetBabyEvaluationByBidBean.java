/*
 * Holds one evaluation response as plain objects: a status number and a data part carrying a
 * project tree and a level list. Projects nest three deep, with ProjectListBean holding
 * ItemListBeanX nodes that hold ItemListBean nodes. Each depth carries the same span, id, name,
 * target and flag fields plus its own level list. Levels nest two deep, with LevelListBean holding
 * ListBean options, and both keep a checked flag that starts false. The row entities store these
 * beans by reference, so a value set through a bean shows the next time its row is bound.
 */
package com.solderio.home.customtable;

import java.util.List;

public class GetBabyEvaluationByBidBean {

    /**
     * Status code of the response, kept as an int; nothing in this class gives its values a
     * meaning.
     */
    private int Status;
    /**
     * Null until set, so callers must check it before reaching the project list or the level list.
     */
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Data part of the response: a project tree and a level list, each of them null until set.
     */
    public static class DataBean {
        /**
         * Top depth of the project tree; its element type is the one CustomTableItemShow0 wraps.
         */
        private List<ProjectListBean> projectList;
        /**
         * Level list for the whole response; each project node also has its own levelList, and
         * nothing here ties the two together.
         */
        private List<LevelListBean> levelList;

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public void setProjectList(List<ProjectListBean> projectList) {
            this.projectList = projectList;
        }

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public void setLevelList(List<LevelListBean> levelList) {
            this.levelList = levelList;
        }

        /**
         * Top-depth project node. ItemListBeanX and ItemListBean declare the same fields again
         * with no shared base type, so a field added or renamed at one depth must be handled at
         * each depth that needs it. Code written for one depth cannot take another.
         */
        public static class ProjectListBean {

            private int Colspan;
            private int Rowspan;
            private int ItemEvaluationid;
            private String ItemName;
            /**
             * Parentid is stored as given; nothing in these classes checks that it matches the
             * ItemEvaluationid of any other node.
             */
            private int Parentid;
            private int BabyEvaluationid;
            /**
             * Target is a String stored as given and may be null.
             */
            private String Target;
            /**
             * The getters for IsChanged and IsDeleted are named isIsChanged and isIsDeleted, with
             * an is prefix put before the capitalised field name.
             */
            private boolean IsChanged;
            private boolean IsDeleted;
            /**
             * This node's own level list, separate from DataBean's levelList.
             */
            private List<LevelListBean> levelList;
            /**
             * Child nodes one depth down; the list is null until set, so a walk of the tree needs
             * a null check at each depth.
             */
            private List<ItemListBeanX> ItemList;

            /**
             * Starts at 1 on each new node and changes only through setStartNum, because the field
             * is private.
             */
            private int startNum=1;


            public int getStartNum() {
                return startNum;
            }

            public void setStartNum(int startNum) {
                this.startNum = startNum;
            }

            public List<LevelListBean> getLevelList() {
                return levelList;
            }

            public void setLevelList(List<LevelListBean> levelList) {
                this.levelList = levelList;
            }

            public int getColspan() {
                return Colspan;
            }

            public void setColspan(int Colspan) {
                this.Colspan = Colspan;
            }

            public int getRowspan() {
                return Rowspan;
            }

            public void setRowspan(int Rowspan) {
                this.Rowspan = Rowspan;
            }

            public int getItemEvaluationid() {
                return ItemEvaluationid;
            }

            public void setItemEvaluationid(int ItemEvaluationid) {
                this.ItemEvaluationid = ItemEvaluationid;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getParentid() {
                return Parentid;
            }

            public void setParentid(int Parentid) {
                this.Parentid = Parentid;
            }

            public int getBabyEvaluationid() {
                return BabyEvaluationid;
            }

            public void setBabyEvaluationid(int BabyEvaluationid) {
                this.BabyEvaluationid = BabyEvaluationid;
            }

            public String getTarget() {
                return Target;
            }

            public void setTarget(String Target) {
                this.Target = Target;
            }

            public boolean isIsChanged() {
                return IsChanged;
            }

            public void setIsChanged(boolean IsChanged) {
                this.IsChanged = IsChanged;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            /**
             * Returns the stored list itself, so adding to it or removing from it changes this
             * node's children.
             */
            public List<ItemListBeanX> getItemList() {
                return ItemList;
            }

            public void setItemList(List<ItemListBeanX> ItemList) {
                this.ItemList = ItemList;
            }

            /**
             * Middle depth and the type CustomTableItemShow1 wraps; it has the same fields as
             * ProjectListBean, with ItemList holding the innermost nodes.
             */
            public static class ItemListBeanX {

                private int Colspan;
                private int Rowspan;
                private int ItemEvaluationid;
                private String ItemName;
                private int Parentid;
                private int BabyEvaluationid;
                private String Target;
                private boolean IsChanged;
                private boolean IsDeleted;
                private List<LevelListBean> levelList;
                private List<ItemListBean> ItemList;
                /**
                 * Starts at 1 like the top depth's startNum; the innermost depth has no such
                 * field.
                 */
                private int startNum=1;

                public int getStartNum() {
                    return startNum;
                }

                public void setStartNum(int startNum) {
                    this.startNum = startNum;
                }

                public List<LevelListBean> getLevelList() {
                    return levelList;
                }

                public void setLevelList(List<LevelListBean> levelList) {
                    this.levelList = levelList;
                }

                public int getColspan() {
                    return Colspan;
                }

                public void setColspan(int Colspan) {
                    this.Colspan = Colspan;
                }

                public int getRowspan() {
                    return Rowspan;
                }

                public void setRowspan(int Rowspan) {
                    this.Rowspan = Rowspan;
                }

                public int getItemEvaluationid() {
                    return ItemEvaluationid;
                }

                public void setItemEvaluationid(int ItemEvaluationid) {
                    this.ItemEvaluationid = ItemEvaluationid;
                }

                public String getItemName() {
                    return ItemName;
                }

                public void setItemName(String ItemName) {
                    this.ItemName = ItemName;
                }

                public int getParentid() {
                    return Parentid;
                }

                public void setParentid(int Parentid) {
                    this.Parentid = Parentid;
                }

                public int getBabyEvaluationid() {
                    return BabyEvaluationid;
                }

                public void setBabyEvaluationid(int BabyEvaluationid) {
                    this.BabyEvaluationid = BabyEvaluationid;
                }

                public String getTarget() {
                    return Target;
                }

                public void setTarget(String Target) {
                    this.Target = Target;
                }

                public boolean isIsChanged() {
                    return IsChanged;
                }

                public void setIsChanged(boolean IsChanged) {
                    this.IsChanged = IsChanged;
                }

                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }

                public List<ItemListBean> getItemList() {
                    return ItemList;
                }

                public void setItemList(List<ItemListBean> ItemList) {
                    this.ItemList = ItemList;
                }

                /**
                 * Innermost depth, the type that CustomTableItemShow2 wraps and
                 * CustomTableItemAdapter stores; it has no startNum.
                 */
                public static class ItemListBean {

                    private int Colspan;
                    private int Rowspan;
                    private int ItemEvaluationid;
                    private String ItemName;
                    private int Parentid;
                    private int BabyEvaluationid;
                    private String Target;
                    private boolean IsChanged;
                    private boolean IsDeleted;
                    private List<LevelListBean> levelList;
                    /**
                     * Typed as List<?> because no deeper node class exists; its elements read back
                     * as Object and need a cast.
                     */
                    private List<?> ItemList;

                    public List<LevelListBean> getLevelList() {
                        return levelList;
                    }

                    public void setLevelList(List<LevelListBean> levelList) {
                        this.levelList = levelList;
                    }

                    public int getColspan() {
                        return Colspan;
                    }

                    public void setColspan(int Colspan) {
                        this.Colspan = Colspan;
                    }

                    public int getRowspan() {
                        return Rowspan;
                    }

                    public void setRowspan(int Rowspan) {
                        this.Rowspan = Rowspan;
                    }

                    public int getItemEvaluationid() {
                        return ItemEvaluationid;
                    }

                    public void setItemEvaluationid(int ItemEvaluationid) {
                        this.ItemEvaluationid = ItemEvaluationid;
                    }

                    public String getItemName() {
                        return ItemName;
                    }

                    public void setItemName(String ItemName) {
                        this.ItemName = ItemName;
                    }

                    public int getParentid() {
                        return Parentid;
                    }

                    public void setParentid(int Parentid) {
                        this.Parentid = Parentid;
                    }

                    public int getBabyEvaluationid() {
                        return BabyEvaluationid;
                    }

                    public void setBabyEvaluationid(int BabyEvaluationid) {
                        this.BabyEvaluationid = BabyEvaluationid;
                    }

                    public String getTarget() {
                        return Target;
                    }

                    public void setTarget(String Target) {
                        this.Target = Target;
                    }

                    public boolean isIsChanged() {
                        return IsChanged;
                    }

                    public void setIsChanged(boolean IsChanged) {
                        this.IsChanged = IsChanged;
                    }

                    public boolean isIsDeleted() {
                        return IsDeleted;
                    }

                    public void setIsDeleted(boolean IsDeleted) {
                        this.IsDeleted = IsDeleted;
                    }

                    public List<?> getItemList() {
                        return ItemList;
                    }

                    public void setItemList(List<?> ItemList) {
                        this.ItemList = ItemList;
                    }
                }
            }
        }

        /**
         * One level with its options in List; this level's checked flag is separate from the flag
         * each option keeps.
         */
        public static class LevelListBean {

            private int EvaluationLevelid;
            private String LevelName;
            /**
             * A String, unlike the int ids beside it, so an unset value is null rather than 0.
             */
            private String EvaluationLevelPingid;
            private int BabyEvaluationid;
            private int Parentid;
            /**
             * Stored as given; nothing here sorts by it, so getList returns the options in their
             * stored order.
             */
            private int SortNo;
            private boolean IsChanged;
            private boolean IsDeleted;
            /**
             * False on each new object until setChecked(true) is called.
             */
            private boolean IsChecked = false;
            /**
             * Named List, like the java.util type it uses; Java keeps field names and type names
             * apart, so List<ListBean> names the type while a bare List in getList or setList
             * names the field or parameter.
             */
            private List<ListBean> List;

            public boolean isChecked() {
                return IsChecked;
            }

            /**
             * Writes only the level's own flag; the flags of its options stay as they were.
             */
            public void setChecked(boolean checked) {
                IsChecked = checked;
            }

            public int getEvaluationLevelid() {
                return EvaluationLevelid;
            }

            public void setEvaluationLevelid(int EvaluationLevelid) {
                this.EvaluationLevelid = EvaluationLevelid;
            }

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String LevelName) {
                this.LevelName = LevelName;
            }

            public String getEvaluationLevelPingid() {
                return EvaluationLevelPingid;
            }

            public void setEvaluationLevelPingid(String EvaluationLevelPingid) {
                this.EvaluationLevelPingid = EvaluationLevelPingid;
            }

            public int getBabyEvaluationid() {
                return BabyEvaluationid;
            }

            public void setBabyEvaluationid(int BabyEvaluationid) {
                this.BabyEvaluationid = BabyEvaluationid;
            }

            public int getParentid() {
                return Parentid;
            }

            public void setParentid(int Parentid) {
                this.Parentid = Parentid;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public boolean isIsChanged() {
                return IsChanged;
            }

            public void setIsChanged(boolean IsChanged) {
                this.IsChanged = IsChanged;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            /**
             * Returns the stored list itself, so changes made through it reach this level's
             * options.
             */
            public List<ListBean> getList() {
                return List;
            }

            public void setList(List<ListBean> List) {
                this.List = List;
            }

            /**
             * One option under a level; CustomTableItemAdapter shows its LevelName and draws the
             * checked or unchecked icon from its IsChecked.
             */
            public static class ListBean {

                private int EvaluationLevelid;
                /**
                 * Defaults to the empty string, so an option whose name is never set shows as
                 * empty text in its row rather than "null".
                 */
                private String LevelName = "";
                private String EvaluationLevelPingid;
                private int BabyEvaluationid;
                private int Parentid;
                private int SortNo;
                private boolean IsChanged;
                private boolean IsDeleted;
                /**
                 * Typed as Object, so callers of getList must check and cast the value.
                 */
                private Object List;
                /**
                 * False on a new option, so its row shows the unchecked icon until
                 * setChecked(true) is called.
                 */
                private boolean IsChecked = false;

                public String getEvaluationLevelPingid() {
                    return EvaluationLevelPingid;
                }

                public void setEvaluationLevelPingid(String evaluationLevelPingid) {
                    EvaluationLevelPingid = evaluationLevelPingid;
                }

                /**
                 * CustomTableItemAdapter reads this when it picks the option icon.
                 */
                public boolean isChecked() {
                    return IsChecked;
                }

                /**
                 * The option row reads this flag on each bind, so a change shows once the adapter
                 * rebinds that row.
                 */
                public void setChecked(boolean checked) {
                    IsChecked = checked;
                }

                public Object getList() {
                    return List;
                }

                public void setList(Object List) {
                    this.List = List;
                }

                public int getEvaluationLevelid() {
                    return EvaluationLevelid;
                }

                public void setEvaluationLevelid(int EvaluationLevelid) {
                    this.EvaluationLevelid = EvaluationLevelid;
                }

                public String getLevelName() {
                    return LevelName;
                }

                /**
                 * Accepts null, which replaces the empty-string default, so the option row then
                 * shows the text "null".
                 */
                public void setLevelName(String LevelName) {
                    this.LevelName = LevelName;
                }

                public int getBabyEvaluationid() {
                    return BabyEvaluationid;
                }

                public void setBabyEvaluationid(int BabyEvaluationid) {
                    this.BabyEvaluationid = BabyEvaluationid;
                }

                public int getParentid() {
                    return Parentid;
                }

                public void setParentid(int Parentid) {
                    this.Parentid = Parentid;
                }

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int SortNo) {
                    this.SortNo = SortNo;
                }

                public boolean isIsChanged() {
                    return IsChanged;
                }

                public void setIsChanged(boolean IsChanged) {
                    this.IsChanged = IsChanged;
                }

                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }
            }
        }
    }
}
