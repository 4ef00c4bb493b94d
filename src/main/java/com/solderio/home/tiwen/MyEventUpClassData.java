/*
 * Plain mutable holder for one user's id, temperature and normal flag; the fields read 0, 0.0 and
 * false until set.
 */
package com.solderio.home.tiwen;

public class MyEventUpClassData {
    private int userId;
    private double Temp;
    private boolean isNormal;

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getTemp() {
        return Temp;
    }

    public void setTemp(double temp) {
        Temp = temp;
    }
}
