/*
 * Holds a status and a single habit record, unlike the list-based response classes beside it. The
 * record adds an audio path, a signed flag and an integer category to the fields found in the
 * per-day entries. Accessors are plain pass-through with no validation.
 */
package com.solderio.home.habit.bean;

public class HabitDetailBean {

    private int Status;
    /**
     * A single object rather than a list; null until setData is called.
     */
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

        private int CustomId;
        private String Hname;
        /**
         * Kept as a raw string; HabitMainAdapter passes the matching list field through TimeUtils
         * helpers before display.
         */
        private String HabitTime;
        private String AddTime;
        private String LogoUrl;
        private String BackImgUrl;
        private String AudioUrl;
        /**
         * Defaults to false; its getter is named isIsSigned, matching HabitListBean.
         */
        private boolean IsSigned;
        /**
         * Defaults to 0 until set; the same field exists in HabitListBean.DataBean.
         */
        private int HabitCategory;

        public int getHabitCategory() {
            return HabitCategory;
        }

        public void setHabitCategory(int habitCategory) {
            HabitCategory = habitCategory;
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

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

        public boolean isIsSigned() {
            return IsSigned;
        }

        public void setIsSigned(boolean IsSigned) {
            this.IsSigned = IsSigned;
        }
    }
}
