/*
 * Holds a habit check-in summary as a three-level tree. The top-level object carries two day
 * counters, a ret/msg pair and a list of per-date groups, and each group holds a date string and
 * its list of single check entries. Each class only stores what its setters receive; the one
 * getter that changes a value is getBbsId, which gives "0" in place of null. All three types
 * implement Serializable, so the whole tree can go through Java serialization only while each
 * nested type keeps that interface.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class MyCheckedHabitsBean implements Serializable {

    /**
     * Unrelated to the TotalDayCount of MyhabitIndexMsgBean.StuIndexModelBean; setting one never
     * updates the other.
     */
    private int TotalDayCount;
    private int SignTotalCount;
    /**
     * ret and msg are stored as received, and no code here reads or checks them.
     */
    private int ret;
    private String msg;
    /**
     * Null until setMyHabitCheckMsgs is called, because the getter does not create an empty list,
     * so callers that iterate it must check for null first.
     */
    private List<MyHabitCheckMsgsBean> MyHabitCheckMsgs;

    public int getTotalDayCount() {
        return TotalDayCount;
    }

    public void setTotalDayCount(int TotalDayCount) {
        this.TotalDayCount = TotalDayCount;
    }

    public int getSignTotalCount() {
        return SignTotalCount;
    }

    public void setSignTotalCount(int SignTotalCount) {
        this.SignTotalCount = SignTotalCount;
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

    /**
     * Static nested, so it holds no reference to an enclosing MyCheckedHabitsBean and can be built
     * and serialized on its own.
     */
    public static class MyHabitCheckMsgsBean implements Serializable {

        /**
         * A plain String; no parsing or ordering of dates happens here, so groups keep whatever
         * order the list was given in.
         */
        private String CheckDate;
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

            private String BbsId;
            private String AddTime;
            private String Hid;
            private int HabitId;
            private String HabitName;
            private String HabitIco;

            /**
             * Never returns null. When BbsId is unset or set to null the getter returns "0", and
             * any other value comes back unchanged; for example, after setBbsId(null), getBbsId()
             * gives "0". The field itself stays null, so only reads through this getter see the
             * substitute.
             */
            public String getBbsId() {
            	String rmsgId = "0";
            	if(BbsId==null){
            		return rmsgId;
            	}
                return BbsId;
            }

            public void setBbsId(String BbsId) {
                this.BbsId = BbsId;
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
