/*
 * Gson-mapped response for the organisation contact list: ret and msg form the envelope around a
 * DataBean holding the groups, a selected-people count and a list of selected-people strings. Both
 * classes have value equality over every field, using the canEqual pattern so that equals stays
 * symmetric with subclasses, and hashCode is built from the same fields so equal objects hash
 * alike.
 */
package com.solderio.home.contactgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//组织通讯录实体类
public class ContactGroupKindergarten implements Serializable {

    public DataBean data;
    public Integer ret;
    public String msg;

    public ContactGroupKindergarten() {

    }

    /**
     * A subclass can override this to refuse equality with plain instances; equals asks the other
     * object, so both directions must agree.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ContactGroupKindergarten;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ContactGroupKindergarten)) return false;
        final ContactGroupKindergarten other = (ContactGroupKindergarten) o;
        if (!other.canEqual((Object) this)) return false;
        // Each field pair is equal only when both values are null or equals holds, so a null ret
        // matches only another null ret.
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
        // Starts at 1 and folds in ret, data and msg as result*59 plus the field's hash, or 43
        // when the field is null; with all three null this gives ((1*59+43)*59+43)*59+43 = 357642.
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
        // Nested values are printed with their own toString, so the data part shows the whole
        // DataBean contents.
        return "ContactGroupKindergarten(data=" + this.getData() + ", ret="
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

    public static class DataBean implements Serializable {
        @SerializedName("Groups")
        public List<GroupsBean> groups = new ArrayList<GroupsBean>();
        /**
         * Stored apart from selectorPeople; nothing in this class keeps the count equal to the
         * list's size.
         */
        @SerializedName("SelectorPeopleNum")
        public Integer selectorPeopleNum = 0;
        @SerializedName("SelectorPeople")
        public List<String> selectorPeople = new ArrayList<String>();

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
            // Compares the count, then groups, then selectorPeople, using the same null rule as
            // the outer equals.
            final Object this$selectorPeopleNum = this.getSelectorPeopleNum();
            final Object other$selectorPeopleNum = other.getSelectorPeopleNum();
            if (this$selectorPeopleNum == null ? other$selectorPeopleNum != null
                    : !this$selectorPeopleNum.equals(other$selectorPeopleNum))
                return false;
            final Object this$groups = this.getGroups();
            final Object other$groups = other.getGroups();
            if (this$groups == null ? other$groups != null : !this$groups
                    .equals(other$groups))
                return false;
            final Object this$selectorPeople = this.getSelectorPeople();
            final Object other$selectorPeople = other.getSelectorPeople();
            if (this$selectorPeople == null ? other$selectorPeople != null : !this$selectorPeople
                    .equals(other$selectorPeople))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $selectorPeopleNum = this.getSelectorPeopleNum();
            // Same 59-and-43 scheme as the outer class over the count, groups and selectorPeople;
            // the List hashes depend on every element, so changing one group changes the result.
            result = result * PRIME + ($selectorPeopleNum == null ? 43 : $selectorPeopleNum.hashCode());
            final Object $groups = this.getGroups();
            result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
            final Object $selectorPeople = this.getSelectorPeople();
            result = result * PRIME + ($selectorPeople == null ? 43 : $selectorPeople.hashCode());
            return result;
        }

        public void setGroups(final List<GroupsBean> groups) {
            this.groups = groups;
        }

        public void setSelectorPeople(final List<String> selectorPeople) {
            this.selectorPeople = selectorPeople;
        }

        public void setSelectorPeopleNum(final Integer selectorPeopleNum) {
            this.selectorPeopleNum = selectorPeopleNum;
        }

        @Override
        public String toString() {
            return "ContactGroupKindergarten.DataBean(groups=" + this.getGroups() + ", selectorPeople=" + this.getSelectorPeople() + ", selectorPeopleNum=" + this.getSelectorPeopleNum() + ")";
        }

        public List<GroupsBean> getGroups() {
            return this.groups;
        }

        public List<String> getSelectorPeople() {
            return this.selectorPeople;
        }

        public Integer getSelectorPeopleNum() {
            return this.selectorPeopleNum;
        }

    }
}
