/*
 * Holds one parsed server response: a numeric ret code, a message string and a DataBean payload.
 * The payload carries the recommended asset list, a total count, a count of items in the cart, a
 * RuleBean text block and flags for the empty states. Every accessor only reads or writes its
 * field, with no checks or copying.
 */
package com.solderio.home.zicaiguanli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResCommListBean implements Serializable {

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
         * Both flags start as true, so a DataBean built without setting them reports both empty
         * states until a setter or the parser writes false.
         */
        private boolean NoRecord = true;  //没推荐资产时，显示
        private boolean NoCart = true;     //没资产时，显示
        private int TotalCount;
        private RuleBean Rule;
        private boolean HasRecord;
        /**
         * Starts as an empty ArrayList, so getRecommendedList returns a usable list unless
         * setRecommendedList is later given null.
         */
        private List<RecommendedListBean> RecommendedList = new ArrayList<>();

        public RuleBean getRule() {
            return Rule;
        }

        public void setRule(RuleBean rule) {
            Rule = rule;
        }

        public boolean isNoRecord() {
            return NoRecord;
        }

        public void setNoRecord(boolean NoRecord) {
            this.NoRecord = NoRecord;
        }

        public boolean isNoCart() {
            return NoCart;
        }

        public void setNoCart(boolean NoCart) {
            this.NoCart = NoCart;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getItemCountInCart() {
            return ItemCountInCart;
        }

        public void setItemCountInCart(int itemCountInCart) {
            ItemCountInCart = itemCountInCart;
        }

        private int ItemCountInCart;

        public boolean isHasRecord() {
            return HasRecord;
        }

        public void setHasRecord(boolean HasRecord) {
            this.HasRecord = HasRecord;
        }

        public List<RecommendedListBean> getRecommendedList() {
            return RecommendedList;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getRecommendedList.
         */
        public void setRecommendedList(List<RecommendedListBean> RecommendedList) {
            this.RecommendedList = RecommendedList;
        }
    }

}
