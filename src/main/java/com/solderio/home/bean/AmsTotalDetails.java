/*
 * Holds the statistics details for one class as a tree of plain holders. At the top are the class
 * with its counts and a list of students who have not joined. Below that, each StudentLand holds
 * an island's charter list and per-student charter results, which in turn hold StudentStaticData
 * card counts. Every nested type is a non-static inner class, so creating one needs an enclosing
 * instance, for example details.new NotJoinStudent(), and each inner object keeps a reference to
 * its outer one. All lists stay null until set, and no count is checked against another.
 */
package com.solderio.home.bean;

import java.util.List;

/**
 * 领导 主任统计数据详情
 */
public class AmsTotalDetails {

    /**
     * classId and the counts are ints, while the student ids in the nested types are Strings, so
     * comparing ids across levels needs a conversion.
     */
    private int classId;
    private String className;
    /**
     * Nothing keeps joinedNum or buyNum within totalNum; the values are stored exactly as set.
     */
    private int totalNum;//int
    private int joinedNum;//int
    private int buyNum;//int
    private List<NotJoinStudent> notJoinStudentList;//1.未参加的学生
    private List<StudentLand> studentLandList;//2.学生数据集合

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getJoinedNum() {
        return joinedNum;
    }

    public void setJoinedNum(int joinedNum) {
        this.joinedNum = joinedNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public List<NotJoinStudent> getNotJoinStudentList() {
        return notJoinStudentList;
    }

    public void setNotJoinStudentList(List<NotJoinStudent> notJoinStudentList) {
        this.notJoinStudentList = notJoinStudentList;
    }

    public List<StudentLand> getStudentLandList() {
        return studentLandList;
    }

    public void setStudentLandList(List<StudentLand> studentLandList) {
        this.studentLandList = studentLandList;
    }


    /**
     * Holds only a name and a String id; it can only be created from an existing AmsTotalDetails
     * instance.
     */
    public class NotJoinStudent {
        private String trueName;
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }
    }

    /**
     * One island's slice of the class data: its joined count, a rate held as text, the island's
     * charters and each student's progress on them.
     */
    public class StudentLand {

        private String islandName;
        private int joinedNum;
        /**
         * Held as a String, so it is shown as given and must be parsed before any arithmetic.
         */
        private String rateText;
        private List<CharterInfo> charterInfoList;
        private List<StudentCharterInfo> studentCharterInfoList;

        public String getIslandName() {
            return islandName;
        }

        public void setIslandName(String islandName) {
            this.islandName = islandName;
        }

        public int getJoinedNum() {
            return joinedNum;
        }

        public void setJoinedNum(int joinedNum) {
            this.joinedNum = joinedNum;
        }

        public String getRateText() {
            return rateText;
        }

        public void setRateText(String rateText) {
            this.rateText = rateText;
        }

        public List<CharterInfo> getCharterInfoList() {
            return charterInfoList;
        }

        public void setCharterInfoList(List<CharterInfo> charterInfoList) {
            this.charterInfoList = charterInfoList;
        }

        public List<StudentCharterInfo> getStudentCharterInfoList() {
            return studentCharterInfoList;
        }

        public void setStudentCharterInfoList(List<StudentCharterInfo> studentCharterInfoList) {
            this.studentCharterInfoList = studentCharterInfoList;
        }

        /**
         * Needs a StudentLand instance to create, as land.new CharterInfo(), because it is an
         * inner class of an inner class.
         */
        public class CharterInfo {
            private String charterId;
            private String charterName;

            public String getCharterId() {
                return charterId;
            }

            public void setCharterId(String charterId) {
                this.charterId = charterId;
            }

            public String getCharterName() {
                return charterName;
            }

            public void setCharterName(String charterName) {
                this.charterName = charterName;
            }
        }


        /**
         * Per-student results within one island: a success rate held as text and a list of
         * StudentStaticData entries.
         */
        public class StudentCharterInfo {

            private String userId;
            private String trueName;
            private String successRate;
            private List<StudentStaticData> studentStaticDataList;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public String getSuccessRate() {
                return successRate;
            }

            public void setSuccessRate(String successRate) {
                this.successRate = successRate;
            }

            public List<StudentStaticData> getStudentStaticDataList() {
                return studentStaticDataList;
            }

            public void setStudentStaticDataList(List<StudentStaticData> studentStaticDataList) {
                this.studentStaticDataList = studentStaticDataList;
            }

            /**
             * Three levels deep, so creating one needs a StudentCharterInfo instance, which itself
             * hangs off a StudentLand and an AmsTotalDetails.
             */
            public class StudentStaticData {

                private String chartId;
                /**
                 * cardNum and doneCardNum are stored independently, and nothing keeps doneCardNum
                 * at or below cardNum. An integer ratio computed from them throws
                 * ArithmeticException when cardNum is 0.
                 */
                private int cardNum;
                private int doneCardNum;

                public String getChartId() {
                    return chartId;
                }

                public void setChartId(String chartId) {
                    this.chartId = chartId;
                }

                public int getCardNum() {
                    return cardNum;
                }

                public void setCardNum(int cardNum) {
                    this.cardNum = cardNum;
                }

                public int getDoneCardNum() {
                    return doneCardNum;
                }

                public void setDoneCardNum(int doneCardNum) {
                    this.doneCardNum = doneCardNum;
                }
            }

        }


    }


}
