/*
 * Wraps a list of AssetCartListBean items, created empty so getItems returns a list unless
 * setItems is given null.
 */
package com.solderio.home.zicaiguanli;

import java.util.ArrayList;
import java.util.List;

public class SubCarBachBean {
    private List<AssetCartListBean> Items = new ArrayList<>();

    public List<AssetCartListBean> getItems() {
        return Items;
    }

    public void setItems(List<AssetCartListBean> items) {
        Items = items;
    }
}
