package com.solderio.home.zicaiguanli;

/**
 * A usage type of assets (a tab of the asset list); check marks the chosen one.
 */
public class AssetUsageTypesBean {

    private int Key;
    private String Value;
    private boolean check;//是否选中

    public int getKey() {
        return Key;
    }

    public void setKey(int Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
