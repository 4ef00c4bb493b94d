/*
 * Holds a status and one page of sign-in records: DataBean gives the page count and the list, and
 * each ListBean carries a remark, a sign time, a sign count and a prize string. HabitRecordAdapter
 * shows the time, prize and remark of each entry.
 */
package com.solderio.home.habit.bean;

import java.util.List;

public class HabitRecordsBean {

    private int Status;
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

    public static class DataBean {

        private int PageCount;
        /**
         * The field name List does not clash with the java.util.List type, since Java keeps field
         * and type names apart; it stays null until setList is called.
         */
        private List<ListBean> List;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private String Remark;
            private String SignTime;
            private int SignCount;
            /**
             * Held as a String, not a number; the adapter displays it as text.
             */
            private String Prize;

            public String getSignTime() {
                return SignTime;
            }

            public void setSignTime(String signTime) {
                SignTime = signTime;
            }

            public int getSignCount() {
                return SignCount;
            }

            public void setSignCount(int signCount) {
                SignCount = signCount;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getPrize() {
                return Prize;
            }

            public void setPrize(String prize) {
                Prize = prize;
            }
        }
    }
}
