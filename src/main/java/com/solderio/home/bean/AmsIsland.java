package com.solderio.home.bean;

import java.util.List;
import java.util.Map;

/**
 * An island of the statistics with the number who joined it and its modes.
 */
public class AmsIsland {

    private String islandName;
    private int islandNum;//加入人数
    private List<Item> list;

    public String getIslandName() {
        return islandName;
    }

    public void setIslandName(String islandName) {
        this.islandName = islandName;
    }

    public int getIslandNum() {
        return islandNum;
    }

    public void setIslandNum(int islandNum) {
        this.islandNum = islandNum;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One mode of an island with its key/value rows.
     */
    public class Item {

        private String itemName;
        private List<Map<String, String>> list;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public List<Map<String, String>> getList() {
            return list;
        }

        public void setList(List<Map<String, String>> list) {
            this.list = list;
        }
    }
}
