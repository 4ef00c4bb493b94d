/*
 * Plain mutable holder for one cart entry's two ids and two date strings; getters return what
 * setters stored, the dates are never parsed or checked, and the ints start at 0 and the strings
 * at null.
 */
package com.solderio.home.zicaiguanli;

public class AssetCarTimeListBean {

    private int CartId;
    private int AssetId;
    private String MinDate;
    private String MaxReturnDate;

    public int getCartId() {
        return CartId;
    }

    public void setCartId(int CartId) {
        this.CartId = CartId;
    }

    public int getAssetId() {
        return AssetId;
    }

    public void setAssetId(int AssetId) {
        this.AssetId = AssetId;
    }

    public String getMinDate() {
        return MinDate;
    }

    public void setMinDate(String MinDate) {
        this.MinDate = MinDate;
    }

    public String getMaxReturnDate() {
        return MaxReturnDate;
    }

    public void setMaxReturnDate(String MaxReturnDate) {
        this.MaxReturnDate = MaxReturnDate;
    }
}
