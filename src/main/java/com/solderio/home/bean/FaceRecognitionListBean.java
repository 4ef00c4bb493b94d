/*
 * Models a face-recognition list response: a return code, a message, delete-alert text, a list of
 * guardians and a list of teacher collect record strings. Both it and the nested guardian class
 * implement Serializable, so a whole instance can be serialized provided the list objects it holds
 * are serializable too.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class FaceRecognitionListBean implements Serializable{

    /**
     * Ret : 0
     * Msg : null
     * TeacherCollectRecordList : ["123456","1233"]
     */

    private int ret;
    private String msg;
    private String DeleteAlertInfo;
    /**
     * Null until set; no empty list is supplied, so iterate only after a null check.
     */
    private List<GuardianListBean> GuardianList;
    /**
     * Holds plain strings; the sample in the class comment shows values such as "1233".
     */
    private List<String> TeacherCollectRecordList;

    public String getDeleteAlertInfo() {
        return DeleteAlertInfo;
    }

    public void setDeleteAlertInfo(String deleteAlertInfo) {
        DeleteAlertInfo = deleteAlertInfo;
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

    public List<GuardianListBean> getGuardianList() {
        return GuardianList;
    }

    public List<String> getTeacherCollectRecordList() {
        return TeacherCollectRecordList;
    }

    public void setTeacherCollectRecordList(List<String> teacherCollectRecordList) {
        TeacherCollectRecordList = teacherCollectRecordList;
    }

    public void setGuardianList(List<GuardianListBean> guardianList) {
        GuardianList = guardianList;
    }

    /**
     * Implements Serializable, like the enclosing class.
     */
    public static class GuardianListBean implements Serializable {
        /**
         * RelationshipId : 1
         */

        private String GuardianId;
        private String GuardianName;
        /**
         * Kept as an int; the sample shows 1, and no range is enforced here.
         */
        private int RelationshipId;
        /**
         * Exposed through getAvaterImgUrl and setAvaterImgUrl under this same spelling.
         */
        private String AvaterImgUrl;
        public String getGuardianId() {
            return GuardianId;
        }

        public void setGuardianId(String guardianId) {
            GuardianId = guardianId;
        }

        public String getGuardianName() {
            return GuardianName;
        }

        public void setGuardianName(String guardianName) {
            GuardianName = guardianName;
        }

        public int getRelationshipId() {
            return RelationshipId;
        }

        public void setRelationshipId(int relationshipId) {
            RelationshipId = relationshipId;
        }

        public String getAvaterImgUrl() {
            return AvaterImgUrl;
        }

        public void setAvaterImgUrl(String avaterImgUrl) {
            AvaterImgUrl = avaterImgUrl;
        }
    }
}
