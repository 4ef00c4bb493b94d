/*
 * Wraps a reply with an int status and one DataBean whose three string fields hold class, teacher
 * and student data.
 */
package com.solderio.home.bean;

public class MessageChoosePeopleBean {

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

    /**
     * All three fields stay raw strings, and any splitting into lists or ids is left to the
     * caller; Data itself may be null when unset.
     */
    public static class DataBean {

        private String classTag;
        private String teacher;
        private String student;

        public String getClassTag() {
            return classTag;
        }

        public void setClassTag(String classTag) {
            this.classTag = classTag;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getStudent() {
            return student;
        }

        public void setStudent(String student) {
            this.student = student;
        }
    }
}
