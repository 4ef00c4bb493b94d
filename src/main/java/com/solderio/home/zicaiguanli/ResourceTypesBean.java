/*
 * Models one resource type as a two-level tree node. The outer class carries an id, a name, a
 * parent id, a mark, a sort value and changed, deleted and delete-forbidden flags, plus a List of
 * child ListBean entries. ListBean repeats the same fields but has no nested list, so nesting
 * stops at one level of children. In the sample, the top-level type has ParentId 0 and its child's
 * ParentId 1 equals the parent's TypeId 1.
 */
package com.solderio.home.zicaiguanli;

import java.util.List;

public class ResourceTypesBean {
    /**
     * IsForbidDelete : true
     * TypeId : 1
     * TypeName : 教育用品
     * ParentId : 0
     * TypeMark : 0
     * Sort : 0
     * IsChanged : false
     * IsDeleted : false
     * List : [{"IsForbidDelete":true,"TypeId":2,"TypeName":"书籍","ParentId":1,"TypeMark":0,"Sort":0,"IsChanged":false,"IsDeleted":false}]
     */

    private boolean IsForbidDelete;
    private int TypeId;
    private String TypeName;
    private int ParentId;
    private int TypeMark;
    /**
     * A plain int; nothing in this class orders entries by it.
     */
    private int Sort;
    private boolean IsChanged;
    private boolean IsDeleted;
    /**
     * Has no initializer, so getList returns null when the parsed data carries no List key. The
     * field shares its name with its type, which Java allows because variable names and type names
     * are resolved separately.
     */
    private List<ListBean> List;

    public boolean isIsForbidDelete() {
        return IsForbidDelete;
    }

    public void setIsForbidDelete(boolean IsForbidDelete) {
        this.IsForbidDelete = IsForbidDelete;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getTypeMark() {
        return TypeMark;
    }

    public void setTypeMark(int TypeMark) {
        this.TypeMark = TypeMark;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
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
     * Returns the stored reference itself, so callers that modify it change this bean's children.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * The child entry type; it keeps the same flags and ids as the parent but cannot hold further
     * children.
     */
    public static class ListBean {
        /**
         * IsForbidDelete : true
         * TypeId : 2
         * TypeName : 书籍
         * ParentId : 1
         * TypeMark : 0
         * Sort : 0
         * IsChanged : false
         * IsDeleted : false
         */

        private boolean IsForbidDelete;
        private int TypeId;
        private String TypeName;
        /**
         * Per the sample, this holds the TypeId of the enclosing outer entry.
         */
        private int ParentId;
        private int TypeMark;
        private int Sort;
        private boolean IsChanged;
        private boolean IsDeleted;

        public boolean isIsForbidDelete() {
            return IsForbidDelete;
        }

        public void setIsForbidDelete(boolean IsForbidDelete) {
            this.IsForbidDelete = IsForbidDelete;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getTypeMark() {
            return TypeMark;
        }

        public void setTypeMark(int TypeMark) {
            this.TypeMark = TypeMark;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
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
