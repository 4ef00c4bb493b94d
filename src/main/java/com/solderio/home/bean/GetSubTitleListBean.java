package com.solderio.home.bean;

import java.util.List;

/**
 * Sub titles of a custom table.
 */
public class GetSubTitleListBean {

    private int Status;
    private String Message;
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A category of sub titles.
     */
    public static class DataBean {

        private String Category;//分类
        private List<String> TitleNames;//该分类下的副标题

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public List<String> getTitleNames() {
            return TitleNames;
        }

        public void setTitleNames(List<String> TitleNames) {
            this.TitleNames = TitleNames;
        }
    }
}
