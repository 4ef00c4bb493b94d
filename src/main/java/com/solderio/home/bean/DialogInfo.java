/*
 * Holds one activity entry together with two boolean selection flags, a response ret code and
 * message, and a list of uploaded files. Each field has a plain getter and setter that store and
 * return it unchanged, except the nested file path getter. The nested CommonUploadsBean describes
 * one upload. Strings and the upload list start out null, while the ints and booleans take the
 * defaults shown on their fields.
 */
package com.solderio.home.bean;

import java.util.List;

public class DialogInfo {

    private String ActivetyName;
    private String StartTime;
    private String EedTime;
    private int Status;
    /**
     * Kid defaults to 0, so an entry never given one reports 0.
     */
    private int Kid = 0;
    private int ActivetyType;
    /**
     * The two flags start opposite: isSelector is false and canSelector is true on a fresh
     * instance until a setter changes them.
     */
    private boolean isSelector = false;
    private String Description;
    private boolean canSelector = true;
    private int ret;
    private String msg;
    private String Aid;
    private String dayCount;

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public int getKid() {
        return Kid;
    }

    public void setKid(int kid) {
        Kid = kid;
    }

    public int getActivetyType() {
        return ActivetyType;
    }

    public void setActivetyType(int activetyType) {
        ActivetyType = activetyType;
    }

    /**
     * Returns canSelector unchanged; note the get prefix here versus the is prefix used for the
     * other flag.
     */
    public boolean getCanSelector() {
        return canSelector;
    }

    public void setCanSelector(boolean canSelector) {
        this.canSelector = canSelector;
    }

    public String getAid() {
        return Aid;
    }

    public void setAid(String aid) {
        Aid = aid;
    }

    /**
     * The pair is isSelector and setSelector, so under JavaBeans naming this property is called
     * selector, not isSelector.
     */
    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public String getActivetyName() {
        return ActivetyName;
    }

    public void setActivetyName(String activetyName) {
        ActivetyName = activetyName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEedTime() {
        return EedTime;
    }

    public void setEedTime(String eedTime) {
        EedTime = eedTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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

    public List<CommonUploadsBean> getCommonUploads() {
        return CommonUploads;
    }

    public void setCommonUploads(List<CommonUploadsBean> commonUploads) {
        CommonUploads = commonUploads;
    }

    /**
     * Left null until set, so getCommonUploads returns null for an entry that was never given an
     * upload list.
     */
    private List<CommonUploadsBean> CommonUploads;

    /**
     * One uploaded file: its path, two integer type codes, an id, a file name and a separate
     * display name.
     */
    public static class CommonUploadsBean {

        private String FilePath;
        private int TypeID;
        private String ID;
        private String FileName;
        private int FileType;
        private String TrueName;

        /**
         * Returns an empty string in place of a null path, so callers can use the result without a
         * null check; every other getter in this class returns its field as stored, null included.
         */
        public String getFilePath() {
            return FilePath == null ? "" : FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int typeID) {
            TypeID = typeID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            FileType = fileType;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String trueName) {
            TrueName = trueName;
        }
    }

}
