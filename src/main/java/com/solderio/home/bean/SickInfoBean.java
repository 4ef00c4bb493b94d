/*
 * Serializable record of one illness entry: its type and name as both ids and text, the time,
 * notes, symptoms, hospital stay, temperature and antibiotic use. Yes/no facts are stored as ints
 * and lists as comma-joined strings, and this class neither checks nor converts any value.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class SickInfoBean implements Serializable {

    /**
     * The ids are ints, so an unset id reads 0.
     */
    private int IllnessTypeId;//疾病类型Id
    private int IllnessNameId;//疾病名字Id
    private String IllnessType;//疾病类型
    private String IllnessName;//疾病名字
    private String SickTime;//患病时间
    private String IllnessNotes;//疾病备注
    //体征详情:SymptomId 精神(1默认值)不好,厌食(2) 轻度腹泻(3) 轻微咳嗽(4)轻微咳嗽流鼻涕(5)剧烈咳嗽流涕(6)其他症状(7"为后续扩展预留"),目前用户只有5和6
    private String SymptomId;
    /**
     * SymptomNames is text kept beside the SymptomId codes, and nothing here keeps the two in
     * step. SymptomId is a String even though its codes are numbers, so comparing it with a code
     * needs a string such as "5" or a parse first.
     */
    private String SymptomNames;//症状名称
    /**
     * Hospitalize and IsUseAntibiotic are ints, not booleans, so a value other than 0 or 1 is
     * stored as given.
     */
    private int Hospitalize;//是否住院:0 没有  1 住院
    /**
     * Temp is a double with no range check; when unset it reads 0.0.
     */
    private double Temp;//温度:体温
    private int IsUseAntibiotic;//是否使用抗生素:0 没有  1使用
    /**
     * To get the ids, split on commas: "3,5" gives 3 and 5. Setting IsUseAntibiotic to 0 does not
     * clear this string.
     */
    private String AntibioticIds;//如果使用了抗生素,抗生素Ids,用逗号隔开

    public int getIllnessTypeId() {
        return IllnessTypeId;
    }

    public void setIllnessTypeId(int illnessTypeId) {
        IllnessTypeId = illnessTypeId;
    }

    public int getIllnessNameId() {
        return IllnessNameId;
    }

    public void setIllnessNameId(int illnessNameId) {
        IllnessNameId = illnessNameId;
    }

    public String getSickTime() {
        return SickTime;
    }

    public void setSickTime(String sickTime) {
        SickTime = sickTime;
    }

    public String getIllnessNotes() {
        return IllnessNotes;
    }

    public void setIllnessNotes(String illnessNotes) {
        IllnessNotes = illnessNotes;
    }

    public String getSymptomId() {
        return SymptomId;
    }

    public void setSymptomId(String symptomId) {
        SymptomId = symptomId;
    }

    public int getHospitalize() {
        return Hospitalize;
    }

    public void setHospitalize(int hospitalize) {
        Hospitalize = hospitalize;
    }

    public double getTemp() {
        return Temp;
    }

    public void setTemp(double temp) {
        Temp = temp;
    }

    public int getIsUseAntibiotic() {
        return IsUseAntibiotic;
    }

    public void setIsUseAntibiotic(int isUseAntibiotic) {
        IsUseAntibiotic = isUseAntibiotic;
    }

    public String getAntibioticIds() {
        return AntibioticIds;
    }

    public void setAntibioticIds(String antibioticIds) {
        AntibioticIds = antibioticIds;
    }

    public String getIllnessType() {
        return IllnessType;
    }

    public void setIllnessType(String illnessType) {
        IllnessType = illnessType;
    }

    public String getIllnessName() {
        return IllnessName;
    }

    public void setIllnessName(String illnessName) {
        IllnessName = illnessName;
    }

    public String getSymptomNames() {
        return SymptomNames;
    }

    public void setSymptomNames(String symptomNames) {
        SymptomNames = symptomNames;
    }
}
