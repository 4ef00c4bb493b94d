/*
 * Carries a public upData flag and an int position, both set by the constructor.
 */
package com.solderio.home.bean;

public class QuestionClickEvent2 {
    public boolean upData = false;
    public int upDataPosition;

    public QuestionClickEvent2(boolean upData, int upDataPosition) {
        this.upData = upData;
        this.upDataPosition = upDataPosition;
    }
}
