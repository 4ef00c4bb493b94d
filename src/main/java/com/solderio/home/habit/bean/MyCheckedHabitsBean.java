/*
 * Holds check records across habits. Four summary ints (SignHabitCount, SignTotalCount,
 * SignTotalCountForKind and JoindHabitCount) sit next to a List of MyHabitCheckMsgsBean. Each of
 * those groups HabitCheckMsgsBean entries under one CheckDate string, giving a two-level tree of
 * dates, then habit entries. Nothing derives the summary counts from the tree: they are stored
 * exactly as set. Every class in the tree implements Serializable.
 */
package com.solderio.home.habit.bean;

import java.io.Serializable;
import java.util.List;

public class MyCheckedHabitsBean implements Serializable {

    private int ret;
    private String msg;
    /**
     * The summary counts are independent of MyHabitCheckMsgs. For example, SignTotalCount 10 with
     * an empty list is stored unchanged.
     */
    private int SignHabitCount;
    private int SignTotalCount;
    private int SignTotalCountForKind;
    /**
     * The accessors follow the field spelling JoindHabitCount, so any mapping by name must match
     * that spelling exactly.
     */
    private int JoindHabitCount;
    /**
     * Null until set. The getter returns the live list, so a caller sorting or filtering it
     * reorders this bean's own data.
     */
    private List<MyHabitCheckMsgsBean> MyHabitCheckMsgs;

    public int getSignHabitCount() {
        return SignHabitCount;
    }

    public void setSignHabitCount(int signHabitCount) {
        SignHabitCount = signHabitCount;
    }

    public int getSignTotalCount() {
        return SignTotalCount;
    }

    public void setSignTotalCount(int signTotalCount) {
        SignTotalCount = signTotalCount;
    }

    public int getSignTotalCountForKind() {
        return SignTotalCountForKind;
    }

    public void setSignTotalCountForKind(int signTotalCountForKind) {
        SignTotalCountForKind = signTotalCountForKind;
    }

    public int getJoindHabitCount() {
        return JoindHabitCount;
    }

    public void setJoindHabitCount(int joindHabitCount) {
        JoindHabitCount = joindHabitCount;
    }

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

    public List<MyHabitCheckMsgsBean> getMyHabitCheckMsgs() {
        return MyHabitCheckMsgs;
    }

    public void setMyHabitCheckMsgs(List<MyHabitCheckMsgsBean> MyHabitCheckMsgs) {
        this.MyHabitCheckMsgs = MyHabitCheckMsgs;
    }

    public static class MyHabitCheckMsgsBean implements Serializable {

        /**
         * CheckDate is a plain string that groups the entries below. Nothing here checks that
         * dates are unique across the outer list or that the list is sorted.
         */
        private String CheckDate;
        /**
         * May be null or empty independently of CheckDate, so a date group with no habit entries
         * is representable.
         */
        private List<HabitCheckMsgsBean> HabitCheckMsgs;

        public String getCheckDate() {
            return CheckDate;
        }

        public void setCheckDate(String CheckDate) {
            this.CheckDate = CheckDate;
        }

        public List<HabitCheckMsgsBean> getHabitCheckMsgs() {
            return HabitCheckMsgs;
        }

        public void setHabitCheckMsgs(List<HabitCheckMsgsBean> HabitCheckMsgs) {
            this.HabitCheckMsgs = HabitCheckMsgs;
        }

        public static class HabitCheckMsgsBean implements Serializable {

            /**
             * Hid is a String while BbsId, HabitType and HabitId are ints. These identifiers are
             * stored side by side with no cross-check.
             */
            private String Hid;
            private int BbsId;
            private int HabitType;
            private int HabitId;
            private String HabitName;
            private String HabitIco;
            /**
             * NowChecked and NowCheckedForKind are separate raw ints, and this class never sums
             * them into the outer SignTotalCount or SignTotalCountForKind.
             */
            private int NowChecked;
            private int NowCheckedForKind;
            /**
             * AddTime is an unparsed string kept apart from the enclosing group's CheckDate;
             * nothing checks that the two agree.
             */
            private String AddTime;

            public int getNowChecked() {
                return NowChecked;
            }

            public void setNowChecked(int nowChecked) {
                NowChecked = nowChecked;
            }

            public int getNowCheckedForKind() {
                return NowCheckedForKind;
            }

            public void setNowCheckedForKind(int nowCheckedForKind) {
                NowCheckedForKind = nowCheckedForKind;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getHid() {
                return Hid;
            }

            public void setHid(String Hid) {
                this.Hid = Hid;
            }

            public int getBbsId() {
                return BbsId;
            }

            public void setBbsId(int BbsId) {
                this.BbsId = BbsId;
            }

            public int getHabitType() {
                return HabitType;
            }

            public void setHabitType(int HabitType) {
                this.HabitType = HabitType;
            }

            public int getHabitId() {
                return HabitId;
            }

            public void setHabitId(int HabitId) {
                this.HabitId = HabitId;
            }

            public String getHabitName() {
                return HabitName;
            }

            public void setHabitName(String HabitName) {
                this.HabitName = HabitName;
            }

            public String getHabitIco() {
                return HabitIco;
            }

            public void setHabitIco(String HabitIco) {
                this.HabitIco = HabitIco;
            }
        }
    }
}
