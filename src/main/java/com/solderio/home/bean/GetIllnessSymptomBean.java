/*
 * Holds a Status code and a list of illness entries arranged in three nested levels: each DataBean
 * has a list of ParentIllnessBean, and each of those has one ParentIllnessTypeBean. Each level
 * repeats the same id, title, type, parent id and level fields. Each level also has an isCheck
 * flag that starts false on a new instance and is stored alongside the received values. Accessors
 * read and write fields directly, and nothing links ParentId values to the objects they are nested
 * in.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class GetIllnessSymptomBean implements Serializable{


    /**
     * Status is an int kept as received; no constants here say which values mean success.
     */
    private int Status;
    /**
     * Null until setData is called, so callers must check it before iterating.
     */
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

    public static class DataBean implements Serializable{

        private int IllnessId;
        private String IllnessTitle;
        private int IllnessType;
        private int ParentId;
        private int TypeLevel;
        /**
         * Set to false explicitly, which is the same as the Java default; because it is not
         * transient, Java serialization writes the checked state along with the other fields.
         */
        private boolean  isCheck=false;

        /**
         * The accessor pair isCheck/setCheck gives introspection the property name check, while
         * the field is named isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Null until setParentIllness is called; it is a list, unlike the single ParentIllnessType
         * one level down.
         */
        private List<ParentIllnessBean> ParentIllness;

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

        /**
         * ParentId and TypeLevel are stored as given; nothing checks that they match where the
         * object sits in the nesting, so for example a TypeLevel of 2 on an outer DataBean is
         * accepted.
         */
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

        public List<ParentIllnessBean> getParentIllness() {
            return ParentIllness;
        }

        public void setParentIllness(List<ParentIllnessBean> ParentIllness) {
            this.ParentIllness = ParentIllness;
        }

        /**
         * Static nested and Serializable, so serializing a DataBean also writes each element of
         * ParentIllness; each nested type must stay Serializable, or serialization throws
         * NotSerializableException.
         */
        public static class ParentIllnessBean implements Serializable{

            private int IllnessId;
            private String IllnessTitle;
            private int IllnessType;
            private int ParentId;
            private int TypeLevel;
            private boolean  isCheck=false;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * A single object rather than a list, and null until setParentIllnessType is called.
             */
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

            public ParentIllnessTypeBean getParentIllnessType() {
                return ParentIllnessType;
            }

            public void setParentIllnessType(ParentIllnessTypeBean ParentIllnessType) {
                this.ParentIllnessType = ParentIllnessType;
            }

            /**
             * The innermost level: its own ParentIllnessType field is a String, not another bean,
             * so the nesting ends here.
             */
            public static class ParentIllnessTypeBean implements Serializable {

                private int IllnessId;
                private String IllnessTitle;

                /**
                 * The isCheck accessors come before the field they use, which Java allows; the
                 * field still starts false on each new instance.
                 */
                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                private int IllnessType;
                private int ParentId;
                private int TypeLevel;
                private boolean  isCheck=false;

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

                public String getParentIllnessType() {
                    return ParentIllnessType;
                }

                public void setParentIllnessType(String ParentIllnessType) {
                    this.ParentIllnessType = ParentIllnessType;
                }

                /**
                 * Text stored as received; it shares its name with the enclosing level's
                 * ParentIllnessType field but has type String.
                 */
                private String ParentIllnessType;
            }
        }
    }
}
