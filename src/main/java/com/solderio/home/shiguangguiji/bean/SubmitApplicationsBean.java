/*
 * Serializable container pairing a list of ParaBean entries with a list of OrderXueQiBean entries.
 * Each ParaBean carries an application id, a term name and its ClassCollectionsBean list, and each
 * ClassCollectionsBean groups integer student ids under one class id and two display strings.
 * Lists start empty and strings start as empty text, so a fresh object can be filled by appending
 * without null checks. Setters store the given references unchanged.
 */
package com.solderio.home.shiguangguiji.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitApplicationsBean implements Serializable {


    /**
     * Both lists start empty; a setter can replace either with null, after which callers must
     * check before iterating.
     */
    private List<ParaBean> Para=new ArrayList<>();
    private List<OrderXueQiBean> Applications=new ArrayList<>();

    public List<ParaBean> getPara() {
        return Para;
    }

    public void setPara(List<ParaBean> para) {
        Para = para;
    }

    public List<OrderXueQiBean> getApplications() {
        return Applications;
    }

    public void setApplications(List<OrderXueQiBean> applications) {
        Applications = applications;
    }

    /**
     * One entry of Para; ClassCollections starts empty so an entry built in code can receive
     * classes at once.
     */
    public static class ParaBean implements Serializable {
        private String ApplicationId;
        private String termName;
        private List<ClassCollectionsBean> ClassCollections=new ArrayList<>();

        public String getTermName() {
            return termName;
        }

        public void setTermName(String termName) {
            this.termName = termName;
        }

        public String getApplicationId() {
            return ApplicationId;
        }

        public void setApplicationId(String applicationId) {
            ApplicationId = applicationId;
        }

        public List<ClassCollectionsBean> getClassCollections() {
            return ClassCollections;
        }

        public void setClassCollections(List<ClassCollectionsBean> classCollections) {
            ClassCollections = classCollections;
        }
    }

    /**
     * ClassName and StulistName default to empty strings, so joining or showing them needs no null
     * check until a setter stores null.
     */
    public static class ClassCollectionsBean  implements Serializable {

        private String ClassName = "";

        private String StulistName = "";
        /**
         * Stays 0 until setClassId is called.
         */
        private int ClassId;
        /**
         * Boxed Integer list; unboxing a null element into an int would throw a
         * NullPointerException.
         */
        private List<Integer> StudentIds=new ArrayList<>();

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getStulistName() {
            return StulistName;
        }

        public void setStulistName(String stulistName) {
            StulistName = stulistName;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        public List<Integer> getStudentIds() {
            return StudentIds;
        }

        public void setStudentIds(List<Integer> studentIds) {
            StudentIds = studentIds;
        }
    }
}
