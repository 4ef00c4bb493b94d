/*
 * Gson-mapped server reply: ret, msg and msg_en wrap a data payload. The payload holds existence
 * flags plus the observed users and shared viewers, stored as the DataBean types of the
 * contact-group classes so the same parsing serves both.
 */
package com.solderio.home.bean;

import com.solderio.home.contactgroup.ContactGroupKindergarten;
import com.solderio.home.contactgroup.ContactGroupStuBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class DraftExtraBean implements Serializable {

    public DataBean data;
    public Integer ret;
    public String msg;
    public String msg_en;
    @Data
    public static class DataBean {

        @SerializedName("ObserverExists")
        public Boolean observerExists;
        @SerializedName("StaffExists")
        public Boolean staffExists;
        @SerializedName("StudentExists")
        public Boolean studentExists;
        /**
         * Nests two groups under "ObservedUsers": staff in the kindergarten contact-group shape
         * and students in the student contact-group shape.
         */
        @SerializedName("ObservedUsers")
        public ObservedUsersBean observedUsers;
        /**
         * Uses the same kindergarten DataBean shape as the observed staff list.
         */
        @SerializedName("SharedViewers")
        public ContactGroupKindergarten.DataBean sharedViewers;
        @SerializedName("SharedViewerExists")
        public Boolean sharedViewerExists;

        @Data
        public static class ObservedUsersBean {

            @SerializedName("Staffs")
            public ContactGroupKindergarten.DataBean staffs;
            @SerializedName("Students")
            public ContactGroupStuBean.DataBean students;

        }
    }
}
