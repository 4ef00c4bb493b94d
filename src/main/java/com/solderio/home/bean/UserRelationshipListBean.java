package com.solderio.home.bean;

import java.util.List;

/**
 * The relationships a guardian may have to a child.
 */
public class UserRelationshipListBean {

    private int ret;
    private String msg;
    private List<RelationShipListBean> RelationShipList;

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

    public List<RelationShipListBean> getRelationShipList() {
        return RelationShipList;
    }

    public void setRelationShipList(List<RelationShipListBean> RelationShipList) {
        this.RelationShipList = RelationShipList;
    }

    /**
     * A relationship (father, mother ...).
     */
    public static class RelationShipListBean {

        private int Id;
        private String Name;
        private boolean isSelector;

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

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean isSelector) {
            this.isSelector = isSelector;
        }
    }
}
