/*
 * Carries a habit-list reply made of an int result code, a message and a list of habit groups.
 * Each group holds a type name and its own habit list, and each habit carries an id, a name, a
 * category and two flags. The outer object owns the group list and each group owns its habits. All
 * lists are stored and returned exactly as given, so any of them may be null.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class HabitsListAboutTaskBean implements Serializable{

    private int ret;
    private String msg;
    private List<HabitTypeDatasBean> HabitTypeDatas;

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

    public List<HabitTypeDatasBean> getHabitTypeDatas() {
        return HabitTypeDatas;
    }

    public void setHabitTypeDatas(List<HabitTypeDatasBean> HabitTypeDatas) {
        this.HabitTypeDatas = HabitTypeDatas;
    }

    public static class HabitTypeDatasBean {

        private String TypeName;
        private List<HabitsBean> Habits;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public List<HabitsBean> getHabits() {
            return Habits;
        }

        public void setHabits(List<HabitsBean> Habits) {
            this.Habits = Habits;
        }

        /**
         * One habit entry; IsCheck is read and written through isCheck/setCheck, so bean tools see
         * the property as check rather than IsCheck.
         */
        public static class HabitsBean {

            private int HabitId;
            private String HabitName;
            private boolean IsCheck;
            private int HabitCategory;

            /**
             * A lower-case flag kept apart from the capitalized fields above; the shown code only
             * stores and returns it through isAddHabit/setAddHabit.
             */
            private boolean isAddHabit;

            public int getHabitCategory() {
                return HabitCategory;
            }

            public void setHabitCategory(int HabitCategory) {
                this.HabitCategory = HabitCategory;
            }

            public boolean isCheck() {
                return IsCheck;
            }

            public void setCheck(boolean check) {
                IsCheck = check;
            }

            public boolean isAddHabit() {
                return isAddHabit;
            }

            public void setAddHabit(boolean addHabit) {
                isAddHabit = addHabit;
            }

            public int getHabitId() {
                return HabitId;
            }

            public void setHabitId(int HabitId) {
                this.HabitId = HabitId;
            }

            public String getHabitName() {
                return HabitName;
            }

            public void setHabitName(String HabitName) {
                this.HabitName = HabitName;
            }
        }
    }
}
