/*
 * Serializable response holding ret, msg, a holiday flag and a list of ClassTempListBean rows,
 * each giving counts for one class on one date: total, checked, normal and abnormal. The counts
 * are separate ints with no derived fields or checks, so figures such as the unchecked count are
 * left to callers, e.g. TotalCount 30 minus CheckCount 27 gives 3.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class GetClassTempListBean implements Serializable {

    private int ret;
    private String msg;
    /**
     * Accessors are isHoliday and setHoliday, so the JavaBeans property is holiday while the field
     * is IsHoliday.
     */
    private boolean IsHoliday;
    private List<ClassTempListBean> ClassTempList;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ClassTempListBean> getClassTempList() {
        return ClassTempList;
    }

    public void setClassTempList(List<ClassTempListBean> ClassTempList) {
        this.ClassTempList = ClassTempList;
    }

    public boolean isHoliday() {
        return IsHoliday;
    }

    public void setHoliday(boolean holiday) {
        IsHoliday = holiday;
    }

    public static class ClassTempListBean implements Serializable {
        /**
         * Kept as an unparsed string, with no date type or format applied.
         */
        private String Date;
        private int ClassId;
        private String ClassName;
        private int TotalCount;
        /**
         * Nothing checks that NormalCount plus AbNormalCount equals CheckCount; 27 checks could be
         * stored as 25 normal and 1 abnormal.
         */
        private int CheckCount;
        private int NormalCount;
        private int AbNormalCount;

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getCheckCount() {
            return CheckCount;
        }

        public void setCheckCount(int CheckCount) {
            this.CheckCount = CheckCount;
        }

        public int getNormalCount() {
            return NormalCount;
        }

        public void setNormalCount(int NormalCount) {
            this.NormalCount = NormalCount;
        }

        public int getAbNormalCount() {
            return AbNormalCount;
        }

        public void setAbNormalCount(int AbNormalCount) {
            this.AbNormalCount = AbNormalCount;
        }
    }
}
