/*
 * Holds an asset's id, its available count and an over-amount flag, with one getter and one setter
 * per field; the flag's accessors are isOverAmount and setOverAmount.
 */
package com.solderio.home.zicaiguanli;

public class AssetAvailableCountBean {
    private int Id;
    private int AvailableCount;
    private boolean IsOverAmount;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getAvailableCount() {
        return AvailableCount;
    }

    public void setAvailableCount(int availableCount) {
        AvailableCount = availableCount;
    }

    public boolean isOverAmount() {
        return IsOverAmount;
    }

    public void setOverAmount(boolean overAmount) {
        IsOverAmount = overAmount;
    }

}
