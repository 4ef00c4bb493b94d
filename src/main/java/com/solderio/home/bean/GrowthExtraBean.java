package com.solderio.home.bean;

import com.solderio.home.contactgroup.ContactGroupStuBean;

import java.io.Serializable;

/**
 * Reply of the growth-record extra call: whether the class has students to add, and the students
 * already observed, grouped by class.
 */
public class GrowthExtraBean implements Serializable {

    public DataBean data;
    public Integer ret;
    public String msg;

    public static class DataBean implements Serializable {
        public boolean studentExists;
        public ObservedUsersBean observedUsers;
    }

    public static class ObservedUsersBean implements Serializable {
        public ContactGroupStuBean.DataBean Students;
    }
}
