package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Illness kinds and symptoms a sick leave may name (new form).
 */
public class GetIllnessSymptomNewBean implements Serializable {

    private int Status;
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A kind of illness with its symptoms.
     */
    public static class DataBean implements Serializable {

        private int IllnessId;
        private String IllnessTitle;
        private int IllnessType;
        private int ParentId;
        private int TypeLevel;
        private String TagName;//分类名
        private boolean open;//是否展开
        private boolean isCheck;
        private List<ListBean> List;

        public int getIllnessId() {
            return IllnessId;
        }

        public void setIllnessId(int IllnessId) {
            this.IllnessId = IllnessId;
        }

        public String getIllnessTitle() {
            return IllnessTitle;
        }

        public void setIllnessTitle(String IllnessTitle) {
            this.IllnessTitle = IllnessTitle;
        }

        public int getIllnessType() {
            return IllnessType;
        }

        public void setIllnessType(int IllnessType) {
            this.IllnessType = IllnessType;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getTypeLevel() {
            return TypeLevel;
        }

        public void setTypeLevel(int TypeLevel) {
            this.TypeLevel = TypeLevel;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * A symptom; isSelector marks it chosen.
         */
        public static class ListBean implements Serializable {

            private int IllnessId;
            private String IllnessTitle;
            private int IllnessType;
            private int ParentId;
            private int TypeLevel;
            private boolean isSelector;
            private List<SimpleIllnessListBean> SimpleIllnessList;

            public int getIllnessId() {
                return IllnessId;
            }

            public void setIllnessId(int IllnessId) {
                this.IllnessId = IllnessId;
            }

            public String getIllnessTitle() {
                return IllnessTitle;
            }

            public void setIllnessTitle(String IllnessTitle) {
                this.IllnessTitle = IllnessTitle;
            }

            public int getIllnessType() {
                return IllnessType;
            }

            public void setIllnessType(int IllnessType) {
                this.IllnessType = IllnessType;
            }

            public int getParentId() {
                return ParentId;
            }

            public void setParentId(int ParentId) {
                this.ParentId = ParentId;
            }

            public int getTypeLevel() {
                return TypeLevel;
            }

            public void setTypeLevel(int TypeLevel) {
                this.TypeLevel = TypeLevel;
            }

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean isSelector) {
                this.isSelector = isSelector;
            }

            public List<SimpleIllnessListBean> getSimpleIllnessList() {
                return SimpleIllnessList;
            }

            public void setSimpleIllnessList(List<SimpleIllnessListBean> SimpleIllnessList) {
                this.SimpleIllnessList = SimpleIllnessList;
            }

            public static class SimpleIllnessListBean implements Serializable {

                private int IllnessId;
                private String IllnessTitle;
                private int IllnessType;
                private int ParentId;
                private int TypeLevel;
                private boolean isSelector;
                private ParentIllnessTypeBean ParentIllnessType;

                public int getIllnessId() {
                    return IllnessId;
                }

                public void setIllnessId(int IllnessId) {
                    this.IllnessId = IllnessId;
                }

                public String getIllnessTitle() {
                    return IllnessTitle;
                }

                public void setIllnessTitle(String IllnessTitle) {
                    this.IllnessTitle = IllnessTitle;
                }

                public int getIllnessType() {
                    return IllnessType;
                }

                public void setIllnessType(int IllnessType) {
                    this.IllnessType = IllnessType;
                }

                public int getParentId() {
                    return ParentId;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public int getTypeLevel() {
                    return TypeLevel;
                }

                public void setTypeLevel(int TypeLevel) {
                    this.TypeLevel = TypeLevel;
                }

                public boolean isSelector() {
                    return isSelector;
                }

                public void setSelector(boolean isSelector) {
                    this.isSelector = isSelector;
                }

                public ParentIllnessTypeBean getParentIllnessType() {
                    return ParentIllnessType;
                }

                public void setParentIllnessType(ParentIllnessTypeBean ParentIllnessType) {
                    this.ParentIllnessType = ParentIllnessType;
                }

                public static class ParentIllnessTypeBean implements Serializable {

                    private int IllnessId;
                    private String IllnessTitle;
                    private int IllnessType;
                    private int ParentId;
                    private int TypeLevel;

                    public int getIllnessId() {
                        return IllnessId;
                    }

                    public void setIllnessId(int IllnessId) {
                        this.IllnessId = IllnessId;
                    }

                    public String getIllnessTitle() {
                        return IllnessTitle;
                    }

                    public void setIllnessTitle(String IllnessTitle) {
                        this.IllnessTitle = IllnessTitle;
                    }

                    public int getIllnessType() {
                        return IllnessType;
                    }

                    public void setIllnessType(int IllnessType) {
                        this.IllnessType = IllnessType;
                    }

                    public int getParentId() {
                        return ParentId;
                    }

                    public void setParentId(int ParentId) {
                        this.ParentId = ParentId;
                    }

                    public int getTypeLevel() {
                        return TypeLevel;
                    }

                    public void setTypeLevel(int TypeLevel) {
                        this.TypeLevel = TypeLevel;
                    }
                }
            }
        }
    }
}
