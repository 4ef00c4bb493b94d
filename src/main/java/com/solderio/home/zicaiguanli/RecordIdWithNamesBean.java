/*
 * Pairs an integer key with a text value in a mutable holder that, unlike the asset classes beside
 * it, is not Serializable.
 */
package com.solderio.home.zicaiguanli;

//物管借用，领用
public class RecordIdWithNamesBean {
    private int Key;//借用记录Id
    private String Value;//申请人，资产名称+借用数量集合

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
