/*
 * Serializable data holder for an attendance result: a status code, a message and a DataBean that
 * nests student and teacher summaries. StudentsBean carries totals plus a list of ClassListBean
 * entries. Each ClassListBean holds per-class counts alongside four lists of StudentItemBean
 * people. Every type is plain fields with getters and setters, so values arrive as set, with no
 * checks and no state shared between instances.
 */
package com.solderio.home.attendance;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: Status is 0, and Message and Data are null until their setters
 * run, so callers reading Data must handle null.
 */
public class AttendanceBean implements Serializable {

    private int Status;
    private String Message;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the given reference without copying, so later changes to that DataBean show through
     * getData.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be created without an AttendanceBean instance; its own nested
     * types hang off it the same way.
     */
    public static class DataBean {

        private String Now;
        /**
         * flag is a bare int with no range enforced here; it reads 0 until set.
         */
        private int flag;
        private String theDay;
        private StudentsBean Students;
        private TeachersBean Teachers;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getNow() {
            return Now;
        }

        public void setNow(String Now) {
            this.Now = Now;
        }

        public String getTheDay() {
            return theDay;
        }

        public void setTheDay(String theDay) {
            this.theDay = theDay;
        }

        public StudentsBean getStudents() {
            return Students;
        }

        public void setStudents(StudentsBean Students) {
            this.Students = Students;
        }

        public TeachersBean getTeachers() {
            return Teachers;
        }

        public void setTeachers(TeachersBean Teachers) {
            this.Teachers = Teachers;
        }

        public static class TeachersBean {
            private int PeopleCount;
            /**
             * TeacherNames is one String rather than a list, and PeopleCount is kept separately;
             * nothing here ties the count to the names in the string.
             */
            private String TeacherNames;

            public int getPeopleCount() {
                return PeopleCount;
            }

            public void setPeopleCount(int PeopleCount) {
                this.PeopleCount = PeopleCount;
            }

            public String getTeacherNames() {
                return TeacherNames;
            }

            public void setTeacherNames(String TeacherNames) {
                this.TeacherNames = TeacherNames;
            }
        }

        /**
         * StudentItemBean is declared in DataBean but is the element type of the four per-class
         * lists in ClassListBean; it pairs an int UserId with a TrueName string.
         */
        public static class StudentItemBean {
            private int UserId;
            private String TrueName;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }
        }

        public static class StudentsBean {

            /**
             * The class-level counters are independent ints, and nothing checks that they equal
             * sums over ClassList, so a total is only as consistent as whatever sets it.
             */
            private int ChuQinCount;
            private int PeopleCount;
            private int totalYingDaoCount;
            private int totalQingJiaCount;
            private int totalYiRuYuanCount;
            private int totalYiLiYuanCount;
            private List<ClassListBean> ClassList;
            /**
             * AbsenceTypeInfo holds Integer objects, so entries may be null, and unboxing a null
             * entry into an int throws NullPointerException.
             */
            private List<Integer> AbsenceTypeInfo;

            public int getChuQinCount() {
                return ChuQinCount;
            }

            public void setChuQinCount(int ChuQinCount) {
                this.ChuQinCount = ChuQinCount;
            }

            public int getPeopleCount() {
                return PeopleCount;
            }

            public void setPeopleCount(int PeopleCount) {
                this.PeopleCount = PeopleCount;
            }

            public int getTotalYingDaoCount() {
                return totalYingDaoCount;
            }

            public void setTotalYingDaoCount(int totalYingDaoCount) {
                this.totalYingDaoCount = totalYingDaoCount;
            }

            public int getTotalQingJiaCount() {
                return totalQingJiaCount;
            }

            public void setTotalQingJiaCount(int totalQingJiaCount) {
                this.totalQingJiaCount = totalQingJiaCount;
            }

            public int getTotalYiRuYuanCount() {
                return totalYiRuYuanCount;
            }

            public void setTotalYiRuYuanCount(int totalYiRuYuanCount) {
                this.totalYiRuYuanCount = totalYiRuYuanCount;
            }

            public int getTotalYiLiYuanCount() {
                return totalYiLiYuanCount;
            }

            public void setTotalYiLiYuanCount(int totalYiLiYuanCount) {
                this.totalYiLiYuanCount = totalYiLiYuanCount;
            }

            public List<ClassListBean> getClassList() {
                return ClassList;
            }

            /**
             * Like every list setter here, this keeps the caller's list itself, so adding to or
             * clearing that list afterwards changes what getClassList returns.
             */
            public void setClassList(List<ClassListBean> ClassList) {
                this.ClassList = ClassList;
            }

            public List<Integer> getAbsenceTypeInfo() {
                return AbsenceTypeInfo;
            }

            public void setAbsenceTypeInfo(List<Integer> AbsenceTypeInfo) {
                this.AbsenceTypeInfo = AbsenceTypeInfo;
            }

            public static class ClassListBean {

                /**
                 * The explicit 0 matches the int default, so a ClassListBean whose id was never
                 * set reads as 0.
                 */
                private int ClassId=0;
                private String ClassName;
                /**
                 * UserNames is a single String kept beside the StudentItemBean lists; the class
                 * does not derive one from the other.
                 */
                private String UserNames;
                private int YingDaoCount;
                private int QueQinCount;
                private int YiRuYuanCount;
                private int WeiRuYuanCount;
                private int ChuQinCount;
                private int YiLiYuanCount;
                private int WeiLiYuanCount;
                /**
                 * The four lists are null until set, and each count field is stored apart from its
                 * list, so YiRuYuanCount may differ from the size of YiRuYuanList when the two are
                 * set from different values.
                 */
                private List<StudentItemBean> YiRuYuanList;
                private List<StudentItemBean> WeiRuYuanList;
                private List<StudentItemBean> YiLiYuanList;
                private List<StudentItemBean> WeiLiYuanList;

                public int getClassId() {
                    return ClassId;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }

                public String getClassName() {
                    return ClassName;
                }

                public void setClassName(String ClassName) {
                    this.ClassName = ClassName;
                }

                public String getUserNames() {
                    return UserNames;
                }

                public void setUserNames(String UserNames) {
                    this.UserNames = UserNames;
                }

                public int getYingDaoCount() {
                    return YingDaoCount;
                }

                public void setYingDaoCount(int YingDaoCount) {
                    this.YingDaoCount = YingDaoCount;
                }

                public int getQueQinCount() {
                    return QueQinCount;
                }

                public void setQueQinCount(int QueQinCount) {
                    this.QueQinCount = QueQinCount;
                }

                public int getYiRuYuanCount() {
                    return YiRuYuanCount;
                }

                public void setYiRuYuanCount(int YiRuYuanCount) {
                    this.YiRuYuanCount = YiRuYuanCount;
                }

                public int getWeiRuYuanCount() {
                    return WeiRuYuanCount;
                }

                public void setWeiRuYuanCount(int WeiRuYuanCount) {
                    this.WeiRuYuanCount = WeiRuYuanCount;
                }

                public int getChuQinCount() {
                    return ChuQinCount;
                }

                public void setChuQinCount(int ChuQinCount) {
                    this.ChuQinCount = ChuQinCount;
                }

                public int getYiLiYuanCount() {
                    return YiLiYuanCount;
                }

                public void setYiLiYuanCount(int YiLiYuanCount) {
                    this.YiLiYuanCount = YiLiYuanCount;
                }

                public int getWeiLiYuanCount() {
                    return WeiLiYuanCount;
                }

                public void setWeiLiYuanCount(int WeiLiYuanCount) {
                    this.WeiLiYuanCount = WeiLiYuanCount;
                }

                /**
                 * List getters return the stored list or null; they never create an empty list on
                 * demand.
                 */
                public List<StudentItemBean> getYiRuYuanList() {
                    return YiRuYuanList;
                }

                public void setYiRuYuanList(List<StudentItemBean> YiRuYuanList) {
                    this.YiRuYuanList = YiRuYuanList;
                }

                public List<StudentItemBean> getWeiRuYuanList() {
                    return WeiRuYuanList;
                }

                public void setWeiRuYuanList(List<StudentItemBean> WeiRuYuanList) {
                    this.WeiRuYuanList = WeiRuYuanList;
                }

                public List<StudentItemBean> getYiLiYuanList() {
                    return YiLiYuanList;
                }

                public void setYiLiYuanList(List<StudentItemBean> YiLiYuanList) {
                    this.YiLiYuanList = YiLiYuanList;
                }

                public List<StudentItemBean> getWeiLiYuanList() {
                    return WeiLiYuanList;
                }

                public void setWeiLiYuanList(List<StudentItemBean> WeiLiYuanList) {
                    this.WeiLiYuanList = WeiLiYuanList;
                }
            }
        }

    }
}
