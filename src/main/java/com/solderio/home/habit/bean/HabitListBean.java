/*
 * Holds a status and the list of a user's habits, each with id, name, time strings, image paths, a
 * signed flag, a delete-visibility flag, a category, a task value and an id string.
 * HabitMainAdapter reads HabitTime, Hname, LogoUrl, IsShowDetele and IsSigned to draw each row and
 * its delete and sign buttons.
 */
package com.solderio.home.habit.bean;

import java.util.List;

public class HabitListBean {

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

        private int CustomId;
        private String Hname;
        /**
         * HabitMainAdapter passes this through TimeUtils to get both the displayed time and the
         * integer hour and minute, so its format must suit those helpers.
         */
        private String HabitTime;
        private String AddTime;
        private String LogoUrl;
        private String BackImgUrl;
        /**
         * Drives the sign button's text and background in HabitMainAdapter.
         */
        private boolean IsSigned;
        /**
         * A local flag, false by default; when true HabitMainAdapter makes the row's delete button
         * visible, otherwise the button is hidden.
         */
        private boolean IsShowDetele = false;
        /**
         * The field itself is named getIsBelongTask, so its accessors read getGetIsBelongTask and
         * setGetIsBelongTask.
         */
        private int getIsBelongTask;
        private int HabitCategory ;
        private String Hids;

        public int getHabitCategory() {
            return HabitCategory;
        }

        public void setHabitCategory(int habitCategory) {
            HabitCategory = habitCategory;
        }

        public String getHids() {
            return Hids;
        }

        public void setHids(String hids) {
            Hids = hids;
        }

        public int getGetIsBelongTask() {
            return getIsBelongTask;
        }

        public void setGetIsBelongTask(int getIsBelongTask) {
            this.getIsBelongTask = getIsBelongTask;
        }

        public boolean isShowDetele() {
            return IsShowDetele;
        }

        public void setShowDetele(boolean showDetele) {
            IsShowDetele = showDetele;
        }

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

        public boolean isIsSigned() {
            return IsSigned;
        }

        public void setIsSigned(boolean IsSigned) {
            this.IsSigned = IsSigned;
        }
    }
}
