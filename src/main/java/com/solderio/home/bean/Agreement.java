/*
 * Carries one agreement record on top of the shared Entity base: a title, body text and attached
 * files, with toString giving a one-line dump of all four fields.
 */
package com.solderio.home.bean;

import java.util.List;

public class Agreement extends Entity{
	private int AgreementId;
	private String Title;
	private String Substance;
	private List<Files> Files;
	public int getAgreementId() {
		return AgreementId;
	}
	public void setAgreementId(int agreementId) {
		AgreementId = agreementId;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getSubstance() {
		return Substance;
	}
	public void setSubstance(String substance) {
		Substance = substance;
	}
	public List<Files> getFiles() {
		return Files;
	}
	public void setFiles(List<Files> files) {
		Files = files;
	}
	/**
	 * Files is printed through the List's own toString, so each Files element appears as its own
	 * toString output, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "Agreement [AgreementId=" + AgreementId + ", Title=" + Title
				+ ", Substance=" + Substance + ", Files=" + Files + "]";
	}
}
