/*
 * Holds one activity's data together with two selection flags. The data covers an id string, name,
 * description, start and end strings, status, type, habit category, a Kid int, a ret/msg pair and
 * a list of CommonUploadsBean uploads. Accessors only read and write their fields. The one
 * exception is CommonUploadsBean.getFilePath, which turns a null path into an empty string.
 */
package com.solderio.home.bean;

import java.util.List;

public class ActivityInfo {

    /**
     * The selection flags are separate from the activity fields: isSelector starts false and
     * canSelector starts true, and each changes only through its setter.
     */
    private boolean isSelector = false;
    private boolean canSelector = true;

    private int Kid = 0;

    /**
     * Some accessors come before the fields they use; Java allows this for instance fields.
     */
    public int getHabitCategory() {
        return HabitCategory;
    }

    public void setHabitCategory(int habitCategory) {
        HabitCategory = habitCategory;
    }

    private int HabitCategory = -1;//新增习惯养成活动中自主签到活动的分类 -1为正常活动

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

    private int ActivetyType;//艺术类型 5 为艺术活动

    public boolean getCanSelector() {
        return canSelector;
    }

    public void setCanSelector(boolean canSelector) {
        this.canSelector = canSelector;
    }

    private String Aid;

    public String getAid() {
        return Aid;
    }

    public void setAid(String aid) {
        Aid = aid;
    }

    /**
     * Bean naming: the boolean field isSelector is read by isSelector() and written by
     * setSelector, so bean tools see a property named selector, while canSelector uses
     * getCanSelector instead.
     */
    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    private String ActivetyName;
    private String Description;
    private String StartTime;
    private String EedTime;
    private int Status;
    /**
     * ret and msg sit on the same object as the activity fields, so one instance can carry both a
     * response status and the activity data.
     */
    private int ret;
    private String msg;
    private List<CommonUploadsBean> CommonUploads;

    public String getActivetyName() {
        return ActivetyName;
    }

    public void setActivetyName(String ActivetyName) {
        this.ActivetyName = ActivetyName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEedTime() {
        return EedTime;
    }

    public void setEedTime(String EedTime) {
        this.EedTime = EedTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public void setCommonUploads(List<CommonUploadsBean> CommonUploads) {
        this.CommonUploads = CommonUploads;
    }

    /**
     * One uploaded file of the activity: a path, an int type id, a string ID, a file name, an int
     * file type and a TrueName string.
     */
    public static class CommonUploadsBean {
        private String FilePath;

        /**
         * Null becomes an empty string, so callers can use the path without a null check, but an
         * unset path then cannot be told apart from an empty one.
         */
        public String getFilePath() {
            return FilePath == null ? "" : FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }

        /**
         * Only getFilePath has a null fallback; the other getters return null for unset strings
         * and 0 for unset ints.
         */
        private int TypeID;
        private String ID;
        private String FileName;
        private int FileType;
        private String TrueName;

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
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

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int FileType) {
            this.FileType = FileType;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }
    }
}
