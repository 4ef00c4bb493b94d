/*
 * Mutable holder carrying input text, empty by default, and the shuaxin flag, false by default.
 * Both fields are public, so the setters are optional.
 */
package com.solderio.home.bean;

public class EventBusSerchConstant {
    public String input="";

    public boolean shuaxin=false;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public boolean isShuaxin() {
        return shuaxin;
    }

    public void setShuaxin(boolean shuaxin) {
        this.shuaxin = shuaxin;
    }
}
