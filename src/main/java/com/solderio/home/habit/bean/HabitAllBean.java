/*
 * Holds a status and a list of habits that can be added, each with id, name, image and audio
 * paths, a time string, a type and three flags. HabitAddAdapter uses the name, AddTime, LogoUrl
 * and both add flags to draw each row and decide whether it can be clicked.
 */
package com.solderio.home.habit.bean;

import java.util.List;

public class HabitAllBean {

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

    public static class DataBean {

        private int HabitId;
        private String Hname;
        private String LogoUrl;
        private String BackImgUrl;
        private String AudioUrl;
        private String AddTime;
        /**
         * Initialised to false; its getter is named IsCheck() rather than following the is/get
         * pattern.
         */
        private boolean IsCheck = false;
        /**
         * A local boolean kept apart from IsAdd: isAdd() and setAdd read and write this field,
         * while getIsAdd and setIsAdd touch the int. HabitAddAdapter consults it only when IsAdd
         * is not 1.
         */
        private boolean isAddHabit = false;
        /**
         * Per the adapter's own comment, 1 means the backend has already marked the habit as
         * added, which leaves the add button without a click listener.
         */
        private int IsAdd;
        private int Htype;

        public int getIsAdd() {
            return IsAdd;
        }

        public void setIsAdd(int isAdd) {
            IsAdd = isAdd;
        }

        public boolean isAdd() {
            return isAddHabit;
        }

        public void setAdd(boolean add) {
            isAddHabit = add;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public boolean IsCheck() {
            return IsCheck;
        }

        public void setIsCheck(boolean isCheck) {
            IsCheck = isCheck;
        }

        public int getHabitId() {
            return HabitId;
        }

        public void setHabitId(int HabitId) {
            this.HabitId = HabitId;
        }

        public String getHname() {
            return Hname;
        }

        public void setHname(String Hname) {
            this.Hname = Hname;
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

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

        public int getHtype() {
            return Htype;
        }

        public void setHtype(int htype) {
            Htype = htype;
        }
    }
}
