/*
 * Three string constants whose values repeat their names in camel case, so a sender and a receiver
 * can match the same key.
 */
package com.solderio.home.bean;

public class EventBusConstant {

    public final static  String PROGRESSDIALOGOFF ="progressDialogOff";

    public final static String POSTSUCCESSACTIVEDOCUMENT ="postSuccessActiveDocument";

    public final static String EXTRAMAP ="extraMap";

}
