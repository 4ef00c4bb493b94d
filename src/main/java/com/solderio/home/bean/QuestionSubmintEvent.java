/*
 * Wraps one SubmitionAssessBean; the constructor's argument replaces the instance the field
 * initializer builds first.
 */
package com.solderio.home.bean;

public class QuestionSubmintEvent {
    public SubmitionAssessBean mSubmitionAssessBean = new SubmitionAssessBean();

    public QuestionSubmintEvent(SubmitionAssessBean submitionAssessBean) {
        mSubmitionAssessBean = submitionAssessBean;
    }
}
