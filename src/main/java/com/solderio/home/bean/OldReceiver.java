/*
 * Models a response made of an integer Status and a Data section. Data carries year, class,
 * virtual and post group lists, a list of user groups with their members, and a ShownamesBean of
 * label strings. All types here are plain getter and setter holders with no checks, so any list
 * the payload lacks stays null and callers must test for that before iterating. The nested beans
 * are static, so they can be created without an enclosing OldReceiver instance.
 */
package com.solderio.home.bean;

import java.util.List;

public class OldReceiver {


    /**
     * Status : 1
     */

    private int Status;

    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    /**
     * Setter parameters reuse the capitalized field names, so "this." is needed to reach the
     * field; without it, the assignment would only overwrite the parameter.
     */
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
     * Groups the five lists of the payload with a ShownamesBean whose five string fields carry the
     * same names as those lists. Each getter returns the stored list reference, so any change a
     * caller makes to it is seen by every other holder of this bean.
     */
    public static class DataBean {
        /**
         * yearlist : 年级
         * classlist : 班级
         * virtuallist : 虚拟分组
         * postlist : 职位分组
         * users : 老师
         */

        private ShownamesBean shownames;
        /**
         * Id : 1
         * Name : 大班
         */

        private List<YearlistBean> yearlist;
        /**
         * Id : 797
         * Name : 大一班
         * GradeId : 1
         * GradeName : 幼儿园
         */

        private List<ClasslistBean> classlist;
        /**
         * Id : 46
         * Name : 爸妈帮运营
         */

        private List<VirtuallistBean> virtuallist;
        /**
         * Id : 147
         * Name : aaaaaaaaaarrrrrrr
         */

        private List<PostlistBean> postlist;
        /**
         * Name : 老师
         */

        private List<UsersBean> users;

        public ShownamesBean getShownames() {
            return shownames;
        }

        public void setShownames(ShownamesBean shownames) {
            this.shownames = shownames;
        }

        public List<YearlistBean> getYearlist() {
            return yearlist;
        }

        public void setYearlist(List<YearlistBean> yearlist) {
            this.yearlist = yearlist;
        }

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public void setClasslist(List<ClasslistBean> classlist) {
            this.classlist = classlist;
        }

        public List<VirtuallistBean> getVirtuallist() {
            return virtuallist;
        }

        public void setVirtuallist(List<VirtuallistBean> virtuallist) {
            this.virtuallist = virtuallist;
        }

        public List<PostlistBean> getPostlist() {
            return postlist;
        }

        public void setPostlist(List<PostlistBean> postlist) {
            this.postlist = postlist;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * Holds one string for each DataBean list, under the same field name; nothing links a
         * string to its list beyond that shared name.
         */
        public static class ShownamesBean {
            private String yearlist;
            private String classlist;
            private String virtuallist;
            private String postlist;
            private String users;

            public String getYearlist() {
                return yearlist;
            }

            public void setYearlist(String yearlist) {
                this.yearlist = yearlist;
            }

            public String getClasslist() {
                return classlist;
            }

            public void setClasslist(String classlist) {
                this.classlist = classlist;
            }

            public String getVirtuallist() {
                return virtuallist;
            }

            public void setVirtuallist(String virtuallist) {
                this.virtuallist = virtuallist;
            }

            public String getPostlist() {
                return postlist;
            }

            public void setPostlist(String postlist) {
                this.postlist = postlist;
            }

            public String getUsers() {
                return users;
            }

            public void setUsers(String users) {
                this.users = users;
            }
        }

        /**
         * YearlistBean, VirtuallistBean and PostlistBean share the same Id and Name shape but are
         * separate types, so a list of one cannot be assigned to a field typed for another.
         */
        public static class YearlistBean {
            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Adds GradeId and GradeName to the Id and Name pair; GradeId is a plain int and is not
         * checked against any YearlistBean Id.
         */
        public static class ClasslistBean {
            private int Id;
            private String Name;
            private int GradeId;
            private String GradeName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getGradeId() {
                return GradeId;
            }

            public void setGradeId(int GradeId) {
                this.GradeId = GradeId;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }
        }

        public static class VirtuallistBean {
            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        public static class PostlistBean {
            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * A named group whose members are held in the field called List.
         */
        public static class UsersBean {
            private String Name;
            /**
             * Id : 26638
             * RoleId : 5
             * RoleName : 类型管理员
             */

            private List<ListBean> List;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * The field, this getter's result and the setter's parameter are all named List, while
             * their type is java.util.List. Java keeps type names and variable names apart in
             * declarations. Inside these members, however, a bare List in an expression means the
             * field or parameter, so a static call such as List.of would not reach the type.
             */
            public List<ListBean> getList() {
                return List;
            }

            public void setList(List<ListBean> List) {
                this.List = List;
            }

            /**
             * One member of a group, with Id, Name, RoleId and RoleName; RoleId and RoleName are
             * stored independently, and nothing here keeps them consistent.
             */
            public static class ListBean {
                private int Id;
                private String Name;
                private int RoleId;
                private String RoleName;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getRoleId() {
                    return RoleId;
                }

                public void setRoleId(int RoleId) {
                    this.RoleId = RoleId;
                }

                public String getRoleName() {
                    return RoleName;
                }

                public void setRoleName(String RoleName) {
                    this.RoleName = RoleName;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }
    }
}
