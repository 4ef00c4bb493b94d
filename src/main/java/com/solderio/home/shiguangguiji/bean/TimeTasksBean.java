/*
 * Response envelope with ret, msg and a DataBean payload describing task state: a brief-view flag,
 * a records-exist flag, a digital-trace flag, an open flag, a prompt message, a
 * ShiGuanGuiJiItemBean and three TasksBean lists. TasksBean has the same task fields as
 * ShiGuanRenWuItemBean (id, name, link, unique key, completion and reminder flags, frequency and
 * text) but no Type, Tips or child list, so moving data between the two means copying field by
 * field. Only ViewBrief has an explicit initializer; the list and object fields stay null until
 * set.
 */
package com.solderio.home.shiguangguiji.bean;

import java.util.List;

public class TimeTasksBean {

    private DataBean data;
    private int ret;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean {
        /**
         * Explicit false equals the field default; it is the only DataBean field with an
         * initializer.
         */
        private boolean ViewBrief=false;
        private boolean RecordsExist;
        private boolean IsDigitalTraceSet;

        private String MessageToPrompt;
        private boolean IsOpen;
        /**
         * Stored by reference as given and null when not supplied.
         */
        private ShiGuanGuiJiItemBean ApplicationInfo;
        /**
         * Three separate lists; nothing here keeps Tasks, TasksOne and TasksTwo consistent or
         * disjoint, and each may be null.
         */
        private List<TasksBean> Tasks;
        private List<TasksBean> TasksOne;
        private List<TasksBean> TasksTwo;


        public boolean isViewBrief() {
            return ViewBrief;
        }

        public void setViewBrief(boolean viewBrief) {
            ViewBrief = viewBrief;
        }

        public ShiGuanGuiJiItemBean getApplicationInfo() {
            return ApplicationInfo;
        }

        public void setApplicationInfo(ShiGuanGuiJiItemBean applicationInfo) {
            ApplicationInfo = applicationInfo;
        }

        public boolean isRecordsExist() {
            return RecordsExist;
        }

        public void setRecordsExist(boolean recordsExist) {
            RecordsExist = recordsExist;
        }

        /**
         * The doubled Is prefix means JavaBeans introspection names this property
         * isDigitalTraceSet.
         */
        public boolean isIsDigitalTraceSet() {
            return IsDigitalTraceSet;
        }

        public void setIsDigitalTraceSet(boolean digitalTraceSet) {
            IsDigitalTraceSet = digitalTraceSet;
        }

        /**
         * Same pattern: introspection names this property isOpen, not open.
         */
        public boolean isIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(boolean open) {
            IsOpen = open;
        }

        public String getMessageToPrompt() {
            return MessageToPrompt;
        }

        public void setMessageToPrompt(String messageToPrompt) {
            MessageToPrompt = messageToPrompt;
        }

        public List<TasksBean> getTasks() {
            return Tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            Tasks = tasks;
        }

        public List<TasksBean> getTasksOne() {
            return TasksOne;
        }

        public void setTasksOne(List<TasksBean> tasksOne) {
            TasksOne = tasksOne;
        }

        public List<TasksBean> getTasksTwo() {
            return TasksTwo;
        }

        public void setTasksTwo(List<TasksBean> tasksTwo) {
            TasksTwo = tasksTwo;
        }

        /**
         * Not Serializable, unlike ShiGuanRenWuItemBean; its fields are declared on both sides of
         * the first accessors, which has no effect at runtime.
         */
        public static class TasksBean {

            private String Id;
            private String Name;
            private String LinkToTask;
            private String UniqueKey;

            public String getUniqueKey() {
                return UniqueKey;
            }

            public void setUniqueKey(String uniqueKey) {
                UniqueKey = uniqueKey;
            }

            public String getLinkToTask() {
                return LinkToTask;
            }

            public void setLinkToTask(String linkToTask) {
                LinkToTask = linkToTask;
            }

            private boolean IsCompleted;
            private boolean IsRemindMet;
            /**
             * Int, 0 until set; this class assigns it no unit.
             */
            private int RemindFrequencyToTask;
            private String RemindText;


            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            /**
             * Accessors here are isIsCompleted and isIsRemindMet, while ShiGuanRenWuItemBean uses
             * isCompleted and isRemindMet, so code copying between them must use the differing
             * names.
             */
            public boolean isIsCompleted() {
                return IsCompleted;
            }

            public void setIsCompleted(boolean completed) {
                IsCompleted = completed;
            }

            public boolean isIsRemindMet() {
                return IsRemindMet;
            }

            public void setIsRemindMet(boolean remindMet) {
                IsRemindMet = remindMet;
            }

            public int getRemindFrequencyToTask() {
                return RemindFrequencyToTask;
            }

            public void setRemindFrequencyToTask(int remindFrequencyToTask) {
                RemindFrequencyToTask = remindFrequencyToTask;
            }

            public String getRemindText() {
                return RemindText;
            }

            public void setRemindText(String remindText) {
                RemindText = remindText;
            }
        }

    }
}
