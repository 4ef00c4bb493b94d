/*
 * Three-level result holder. The outer class has an int Status and a list of DataBean groups; each
 * group has a name, a display name, an id, a count and a list of ListBean entries. Nothing here
 * links count to the list size or checks Status, so callers read each one on its own. Every List
 * starts null and its getter returns it as is, so a list that was never set reads as null rather
 * than as an empty list.
 */
package com.solderio.home.bean;

import java.util.List;

public class getDocumentCheckPersonsBean {

    /**
     * Status is a plain int with no validation; reading Data does not depend on its value.
     */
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
     * This is a static nested class, so it can be created without an outer instance and holds no
     * reference to one.
     */
    public static class DataBean {

        private String Name;
        private String ShowName;
        private int Id;
        /**
         * count is stored separately from list. setList does not update it and setCount does not
         * change the list, so the two can disagree.
         */
        private int count;
        private List<ListBean> list;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShowName() {
            return ShowName;
        }

        public void setShowName(String ShowName) {
            this.ShowName = ShowName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat record of eight ints, one name string and two booleans. The ints default to 0, the
         * booleans to false and TrueName to null when never set.
         */
        public static class ListBean {

            private int Documentid;
            private int Userid;
            private String TrueName;
            private int ViewType;
            private boolean IsChanged;
            private boolean IsDeleted;
            /**
             * IsRead is an int here while IsChanged and IsDeleted are booleans, so callers test
             * IsRead by value rather than as a flag.
             */
            private int IsRead;
            private int DocType;
            private int KindergartenId;
            private int Dvid;

            public int getKindergartenId() {
                return KindergartenId;
            }

            public void setKindergartenId(int KindergartenId) {
                this.KindergartenId = KindergartenId;
            }

            public int getIsRead() {
                return IsRead;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public int getDocType() {
                return DocType;
            }

            public void setDocType(int DocType) {
                this.DocType = DocType;
            }

            public int getDvid() {
                return Dvid;
            }

            public void setDvid(int Dvid) {
                this.Dvid = Dvid;
            }

            public int getDocumentid() {
                return Documentid;
            }

            public void setDocumentid(int Documentid) {
                this.Documentid = Documentid;
            }

            public int getUserid() {
                return Userid;
            }

            public void setUserid(int Userid) {
                this.Userid = Userid;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }

            public int getViewType() {
                return ViewType;
            }

            public void setViewType(int ViewType) {
                this.ViewType = ViewType;
            }

            /**
             * The boolean getters put the is prefix in front of the field name, giving isIsChanged
             * and isIsDeleted.
             */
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
