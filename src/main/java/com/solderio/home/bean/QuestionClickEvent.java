/*
 * Carries one public upData flag, set by its only constructor.
 */
package com.solderio.home.bean;

public class QuestionClickEvent {
    public QuestionClickEvent(boolean upData) {
        this.upData = upData;
    }

    public boolean upData = false;
}
