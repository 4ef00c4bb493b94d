package com.solderio.home.bean;

import java.io.Serializable;

/**
 * One nutrient of a day's cookbook.
 */
public class NutrientBean implements Serializable {

    private String name;//营养素
    private String dirs;//说明
    private String value;//含量
    private String food;//食物

    public NutrientBean() {
    }

    public NutrientBean(String name, String dirs, String value, String food) {
        this.name = name;
        this.dirs = dirs;
        this.value = value;
        this.food = food;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirs() {
        return dirs;
    }

    public void setDirs(String dirs) {
        this.dirs = dirs;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
    }
}
