/*
 * Gson-mapped response for student groups: a ret and msg envelope around a DataBean whose list,
 * read from the JSON key Data, holds SubGroupsBean entries. Both classes have value equality over
 * all their fields, using the canEqual pattern for symmetric equals with subclasses, and hashCode
 * uses the same fields.
 */
package com.solderio.home.contactgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactGroupStuBean implements Serializable {

    public DataBean data;
    public Integer ret;
    public String msg;

    public ContactGroupStuBean() {

    }

    /**
     * Lets a subclass refuse equality with plain instances; equals checks it on the other object
     * so both directions agree.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ContactGroupStuBean;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ContactGroupStuBean)) return false;
        final ContactGroupStuBean other = (ContactGroupStuBean) o;
        if (!other.canEqual((Object) this)) return false;
        // Compares ret, data and msg in turn, treating two nulls as equal and a null against a
        // non-null as unequal.
        final Object this$ret = this.getRet();
        final Object other$ret = other.getRet();
        if (this$ret == null ? other$ret != null : !this$ret.equals(other$ret))
            return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data
                .equals(other$data))
            return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds ret, data and msg into result*59 plus each hash, or 43 for a null field, matching
        // the fields that equals compares.
        final int PRIME = 59;
        int result = 1;
        final Object $ret = this.getRet();
        result = result * PRIME + ($ret == null ? 43 : $ret.hashCode());
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        return result;
    }

    public void setData(final DataBean data) {
        this.data = data;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setRet(final Integer ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        return "ContactGroupStuBean(data=" + this.getData() + ", ret="
                + this.getRet() + ", msg=" + this.getMsg() + ")";
    }

    public DataBean getData() {
        return this.data;
    }

    public Integer getRet() {
        return this.ret;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Payload of the student-group response; the list starts empty, so a response missing the Data
     * key still gives a non-null list after Gson uses the no-arg constructor.
     */
    public static class DataBean implements Serializable {
        /**
         * The JSON key is Data even though the field is named groups.
         */
        @SerializedName("Data")
        public List<SubGroupsBean> groups = new ArrayList<SubGroupsBean>();

        public DataBean() {

        }

        protected boolean canEqual(final Object other) {
            return other instanceof DataBean;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$groups = this.getGroups();
            final Object other$groups = other.getGroups();
            if (this$groups == null ? other$groups != null : !this$groups
                    .equals(other$groups))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $groups = this.getGroups();
            // An empty list hashes to 1, so the result is 1*59+1 = 60; a null list gives 1*59+43 =
            // 102.
            result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
            return result;
        }

        public void setGroups(final List<SubGroupsBean> groups) {
            this.groups = groups;
        }

        @Override
        public String toString() {
            // Prints the list through its own toString, so every SubGroupsBean is included.
            return "ContactGroupStuBean.DataBean(groups=" + this.getGroups() + ")";
        }

        public List<SubGroupsBean> getGroups() {
            return this.groups;
        }

    }
}
