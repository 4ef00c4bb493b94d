/*
 * Response envelope whose ret and msg sit beside a DataBean payload that holds a total count, a
 * digital-trace flag and a list of TimeRecordsBean entries. Each record carries a column type and
 * id, two titles, a creation time string, a summary, image strings and AudioUrlPathsBean entries
 * with a file name, path, play seconds and file type. No reference field has a default, so data,
 * TimeRecords, Imgs and AudioUrlPaths stay null until a setter or deserializer fills them, and
 * callers must null-check them. Unlike the neighbouring beans, none of these classes implements
 * Serializable.
 */
package com.solderio.home.shiguangguiji.bean;

import java.util.List;

public class TimeRecordBean {

    /**
     * Null until set; calling getData().getTimeRecords() on an envelope without a payload throws a
     * NullPointerException.
     */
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
         * Independent of TimeRecords.size(); for example a total of 40 with 10 records in the list
         * can be held, as nothing links the two.
         */
        private int TotalCount;
        private boolean IsDigitalTraceSet;
        private List<TimeRecordsBean> TimeRecords;

        /**
         * The doubled prefix means JavaBeans introspection reports this property as
         * isDigitalTraceSet, not digitalTraceSet.
         */
        public boolean isIsDigitalTraceSet() {
            return IsDigitalTraceSet;
        }

        public void setIsDigitalTraceSet(boolean digitalTraceSet) {
            IsDigitalTraceSet = digitalTraceSet;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public List<TimeRecordsBean> getTimeRecords() {
            return TimeRecords;
        }

        public void setTimeRecords(List<TimeRecordsBean> timeRecords) {
            TimeRecords = timeRecords;
        }

        public static class TimeRecordsBean {

            private int ColumnType;
            private int ColumnId;
            private String Title;
            private String ModuleTitle;
            /**
             * Kept as an unparsed string, so any comparison of these values is textual unless the
             * caller parses them first.
             */
            private String CreateTime;
            private String Summary;
            /**
             * Null until set; a null list and an empty list are separate states that callers must
             * tell apart.
             */
            private List<String> Imgs;
            private List<AudioUrlPathsBean> AudioUrlPaths;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getModuleTitle() {
                return ModuleTitle;
            }

            public void setModuleTitle(String moduleTitle) {
                ModuleTitle = moduleTitle;
            }

            public String getSummary() {
                return Summary;
            }

            public void setSummary(String summary) {
                Summary = summary;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getColumnType() {
                return ColumnType;
            }

            public void setColumnType(int columnType) {
                ColumnType = columnType;
            }

            public int getColumnId() {
                return ColumnId;
            }

            public void setColumnId(int columnId) {
                ColumnId = columnId;
            }

            public List<String> getImgs() {
                return Imgs;
            }

            public void setImgs(List<String> imgs) {
                Imgs = imgs;
            }

            public List<AudioUrlPathsBean> getAudioUrlPaths() {
                return AudioUrlPaths;
            }

            public void setAudioUrlPaths(List<AudioUrlPathsBean> audioUrlPaths) {
                AudioUrlPaths = audioUrlPaths;
            }

            public static class AudioUrlPathsBean {

                private String FileName;
                private String FilePath;
                /**
                 * Whole seconds only, e.g. 75 for a clip of one minute fifteen; fractions cannot
                 * be held.
                 */
                private int PlaySecond;
                /**
                 * Int code with no meaning assigned in this class.
                 */
                private int FileType;

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String fileName) {
                    FileName = fileName;
                }

                public String getFilePath() {
                    return FilePath;
                }

                public void setFilePath(String filePath) {
                    FilePath = filePath;
                }

                public int getPlaySecond() {
                    return PlaySecond;
                }

                public void setPlaySecond(int playSecond) {
                    PlaySecond = playSecond;
                }

                public int getFileType() {
                    return FileType;
                }

                public void setFileType(int fileType) {
                    FileType = fileType;
                }
            }
        }
    }
}
