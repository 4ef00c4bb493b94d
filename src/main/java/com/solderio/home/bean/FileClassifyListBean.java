/*
 * Maps a document-category list response into three nested levels: DataBean for each top category,
 * ListBeanX for its subcategories and ListBean for the items under those. Every field is named
 * exactly like its JSON key, including capitals, so the class comments' samples show the expected
 * shape; the two lower levels add DocumentCount, IsDeleted, IsChanged, IsShow and KindergartenId.
 * The innermost List is typed Object, so nothing below it is typed by these classes. Beyond the
 * accessors no logic exists: no null defaults, no filtering of deleted or hidden entries and no
 * count totals.
 */
package com.solderio.home.bean;

import java.util.List;

public class FileClassifyListBean {

    /**
     * Status : 200
     * Data : [{"DocumentTypeid":7,"TypeName":"安全教育","ParentID":0,"List":[{"DocumentCount":1,"List":[{"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"111","DocumentTypeid":45,"DocumentCount":0,"List":null}],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"班级12班11","DocumentTypeid":44},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"小班","DocumentTypeid":43},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"中班","DocumentTypeid":42},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"大班","DocumentTypeid":41},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"托班","DocumentTypeid":40}]},{"DocumentTypeid":6,"TypeName":"保育频道","ParentID":0,"List":[{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":6,"IsShow":1,"KindergartenId":3359,"TypeName":"图片","DocumentTypeid":1},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":6,"IsShow":1,"KindergartenId":3359,"TypeName":"文档","DocumentTypeid":3},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":6,"IsShow":1,"KindergartenId":3359,"TypeName":"视频","DocumentTypeid":5},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":6,"IsShow":1,"KindergartenId":3359,"TypeName":"音频","DocumentTypeid":6}]},{"DocumentTypeid":5,"TypeName":"行政管理","ParentID":0,"List":[{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":5,"IsShow":1,"KindergartenId":3359,"TypeName":"图片","DocumentTypeid":1},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":5,"IsShow":1,"KindergartenId":3359,"TypeName":"文档","DocumentTypeid":3},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":5,"IsShow":1,"KindergartenId":3359,"TypeName":"视频","DocumentTypeid":5},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":5,"IsShow":1,"KindergartenId":3359,"TypeName":"音频","DocumentTypeid":6}]},{"DocumentTypeid":4,"TypeName":"考核评价","ParentID":0,"List":[{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":4,"IsShow":1,"KindergartenId":3359,"TypeName":"图片","DocumentTypeid":1},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":4,"IsShow":1,"KindergartenId":3359,"TypeName":"文档","DocumentTypeid":3},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":4,"IsShow":1,"KindergartenId":3359,"TypeName":"视频","DocumentTypeid":5},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":4,"IsShow":1,"KindergartenId":3359,"TypeName":"音频","DocumentTypeid":6}]},{"DocumentTypeid":3,"TypeName":"教研学习","ParentID":0,"List":[{"DocumentCount":33,"List":[{"IsDeleted":false,"IsChanged":false,"ParentID":3,"IsShow":1,"KindergartenId":3359,"TypeName":"111","DocumentTypeid":39,"DocumentCount":0,"List":null}],"IsDeleted":false,"IsChanged":false,"ParentID":3,"IsShow":1,"KindergartenId":3359,"TypeName":"図片","DocumentTypeid":1},{"DocumentCount":27,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":3,"IsShow":1,"KindergartenId":3359,"TypeName":"文档","DocumentTypeid":3},{"DocumentCount":6,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":3,"IsShow":1,"KindergartenId":3359,"TypeName":"视频","DocumentTypeid":5},{"DocumentCount":2,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":3,"IsShow":1,"KindergartenId":3359,"TypeName":"音频","DocumentTypeid":6}]}]
     */

    private int Status;
    /**
     * Null until set; holds the top categories in the order supplied.
     */
    private List<DataBean> Data;

    /**
     * Returns the Status code unchecked; the sample shows 200, and callers should test it before
     * using getData.
     */
    public int getStatus() {
        return Status;
    }

    /**
     * Stores the code unchecked; any int is accepted.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given list reference as is; later changes to that list show through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One top-level category; in the sample its ParentID is 0 and its children carry its
     * DocumentTypeid as their ParentID.
     */
    public static class DataBean {
        /**
         * DocumentTypeid : 7
         * TypeName : 安全教育
         * ParentID : 0
         * List : [{"DocumentCount":1,"List":[{"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"111","DocumentTypeid":45,"DocumentCount":0,"List":null}],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"班级12班11","DocumentTypeid":44},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"小班","DocumentTypeid":43},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"中班","DocumentTypeid":42},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"大班","DocumentTypeid":41},{"DocumentCount":0,"List":[],"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"托班","DocumentTypeid":40}]
         */

        private int DocumentTypeid;
        private String TypeName;
        /**
         * Not checked against any other entry; linking parent and child ids is left to the caller.
         */
        private int ParentID;
        /**
         * A field named List does not clash with java.util.List in this declaration, since Java
         * resolves type names and field names separately.
         */
        private List<ListBeanX> List;

        public int getDocumentTypeid() {
            return DocumentTypeid;
        }

        /**
         * Sets the id only; it does not update the ParentID of children already in List.
         */
        public void setDocumentTypeid(int DocumentTypeid) {
            this.DocumentTypeid = DocumentTypeid;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        /**
         * Returns the subcategory list, or null if it was never set.
         */
        public List<ListBeanX> getList() {
            return List;
        }

        public void setList(List<ListBeanX> List) {
            this.List = List;
        }

        /**
         * One subcategory carrying its own DocumentCount and a further list of ListBean items; the
         * sample shows the same DocumentTypeid, such as 1, under several top categories, so that
         * id alone does not identify a subcategory.
         */
        public static class ListBeanX {
            /**
             * DocumentCount : 1
             * List : [{"IsDeleted":false,"IsChanged":false,"ParentID":7,"IsShow":1,"KindergartenId":3359,"TypeName":"111","DocumentTypeid":45,"DocumentCount":0,"List":null}]
             * IsDeleted : false
             * IsChanged : false
             * ParentID : 7
             * IsShow : 1
             * KindergartenId : 3359
             * TypeName : 班级12班11
             * DocumentTypeid : 44
             */

            private int DocumentCount;
            /**
             * Kept as read; entries flagged deleted stay in the list, so callers filter them.
             */
            private boolean IsDeleted;
            /**
             * Stored as given with no effect inside this class.
             */
            private boolean IsChanged;
            private int ParentID;
            /**
             * An int, not a boolean, even though the sample only shows 1; no range check is made.
             */
            private int IsShow;
            /**
             * Repeated on every subcategory and item rather than held once at the top.
             */
            private int KindergartenId;
            /**
             * Not unique: the sample repeats the same subcategory name under several top
             * categories.
             */
            private String TypeName;
            private int DocumentTypeid;
            /**
             * Typed list of ListBean, unlike ListBean's own List, which is untyped; in the sample
             * this list is empty or holds one item.
             */
            private List<ListBean> List;

            public int getDocumentCount() {
                return DocumentCount;
            }

            public void setDocumentCount(int DocumentCount) {
                this.DocumentCount = DocumentCount;
            }

            /**
             * Named isIsDeleted because the field itself starts with Is; the boolean getter prefix
             * is added on top.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public boolean isIsChanged() {
                return IsChanged;
            }

            public void setIsChanged(boolean IsChanged) {
                this.IsChanged = IsChanged;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            /**
             * Returns the raw int; what values other than 1 mean is not decided here.
             */
            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getKindergartenId() {
                return KindergartenId;
            }

            public void setKindergartenId(int KindergartenId) {
                this.KindergartenId = KindergartenId;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public int getDocumentTypeid() {
                return DocumentTypeid;
            }

            /**
             * Changing this id leaves the ParentID of any child items untouched.
             */
            public void setDocumentTypeid(int DocumentTypeid) {
                this.DocumentTypeid = DocumentTypeid;
            }

            /**
             * Returns the item list, which may be empty or null.
             */
            public List<ListBean> getList() {
                return List;
            }

            public void setList(List<ListBean> List) {
                this.List = List;
            }

            /**
             * Leaf entry with the same fields as ListBeanX except that its List is untyped.
             */
            public static class ListBean {
                /**
                 * IsDeleted : false
                 * IsChanged : false
                 * ParentID : 7
                 * IsShow : 1
                 * KindergartenId : 3359
                 * TypeName : 111
                 * DocumentTypeid : 45
                 * DocumentCount : 0
                 * List : null
                 */

                private boolean IsDeleted;
                private boolean IsChanged;
                /**
                 * In the sample this equals the top category's id (7), not the enclosing
                 * subcategory's (44), so it cannot be used alone to find the direct parent.
                 */
                private int ParentID;
                private int IsShow;
                private int KindergartenId;
                private String TypeName;
                private int DocumentTypeid;
                /**
                 * Read independently of the parent's DocumentCount; no sum is kept across levels.
                 */
                private int DocumentCount;
                /**
                 * Declared Object because the sample only shows null here, so callers must check
                 * the runtime type before using a value.
                 */
                private Object List;

                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }

                public boolean isIsChanged() {
                    return IsChanged;
                }

                public void setIsChanged(boolean IsChanged) {
                    this.IsChanged = IsChanged;
                }

                public int getParentID() {
                    return ParentID;
                }

                public void setParentID(int ParentID) {
                    this.ParentID = ParentID;
                }

                public int getIsShow() {
                    return IsShow;
                }

                public void setIsShow(int IsShow) {
                    this.IsShow = IsShow;
                }

                public int getKindergartenId() {
                    return KindergartenId;
                }

                public void setKindergartenId(int KindergartenId) {
                    this.KindergartenId = KindergartenId;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }

                public int getDocumentTypeid() {
                    return DocumentTypeid;
                }

                public void setDocumentTypeid(int DocumentTypeid) {
                    this.DocumentTypeid = DocumentTypeid;
                }

                public int getDocumentCount() {
                    return DocumentCount;
                }

                public void setDocumentCount(int DocumentCount) {
                    // Sets only this item's count; the enclosing subcategory's DocumentCount is
                    // not adjusted.
                    this.DocumentCount = DocumentCount;
                }

                /**
                 * Returns the stored Object as is, so a cast is needed before treating it as a
                 * list.
                 */
                public Object getList() {
                    return List;
                }

                /**
                 * Accepts any object, including null.
                 */
                public void setList(Object List) {
                    this.List = List;
                }
            }
        }
    }
}
