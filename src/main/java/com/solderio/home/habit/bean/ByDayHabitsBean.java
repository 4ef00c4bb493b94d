/*
 * Holds a response with an integer status and a list of per-day habit entries, each carrying an
 * id, a name, two time strings and two image paths; HabitDayAdapter reads the name and HabitTime
 * of each entry to build a row label. All accessors are plain get and set with no checks.
 */
package com.solderio.home.habit.bean;

import java.util.List;

public class ByDayHabitsBean {

    /**
     * Defaults to 0 until set; nothing in this class gives particular values a meaning.
     */
    private int Status;
    /**
     * Null until setData is called, so callers that iterate it must check first.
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

    public static class DataBean {

        private int CustomId;
        private String Hname;
        /**
         * HabitDayAdapter treats null and the empty string alike, showing only the name in either
         * case.
         */
        private String HabitTime;
        private String AddTime;
        private String LogoUrl;
        private String BackImgUrl;

        public int getCustomId() {
            return CustomId;
        }

        public void setCustomId(int CustomId) {
            this.CustomId = CustomId;
        }

        public String getHname() {
            return Hname;
        }

        public void setHname(String Hname) {
            this.Hname = Hname;
        }

        public String getHabitTime() {
            return HabitTime;
        }

        public void setHabitTime(String HabitTime) {
            this.HabitTime = HabitTime;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getBackImgUrl() {
            return BackImgUrl;
        }

        public void setBackImgUrl(String BackImgUrl) {
            this.BackImgUrl = BackImgUrl;
        }
    }
}
