/*
 * Mutable holder for a name, three integer ids (furomId, kindergartenId, postTypeId) and
 * changed/deleted flags, built through one of three constructors and then read or updated through
 * plain getters and setters on top of Entity.
 */
package com.solderio.home.bean;

public class BBSType extends Entity{
	
	private String name;
	private int furomId;
	private int kindergartenId;
	private int postTypeId;
	private boolean isChanged;
	private boolean isDeleted;
	
	public BBSType(){};
	public BBSType(String name,int furomId,int kindergartenId,int postTypeId,boolean isChanged,boolean isDeleted){
		this.name = name;
		this.furomId = furomId;
		this.kindergartenId = kindergartenId;
		this.postTypeId =postTypeId;
		this.isChanged =isChanged;
		this.isDeleted =isDeleted;
	}
	
	/**
	 * Name-and-type constructor: furomId and kindergartenId stay 0 and both flags stay false,
	 * Java's field defaults, so callers needing those values must set them afterwards.
	 */
	public BBSType(String name, int postTypeId) {
		this.name = name;
		this.postTypeId = postTypeId;
	}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public int getFuromId() {
		return furomId;
	}

	public void setFuromId(int furomId) {
		this.furomId = furomId;
	}
	
	public int getKindergartenId() {
		return kindergartenId;
	}

	public void setKindergartenId(int kindergartenId) {
		this.kindergartenId = kindergartenId;
	}
	
	public int getPostTypeId() {
		return postTypeId;
	}

	public void setPostTypeId(int postTypeId) {
		this.postTypeId = postTypeId;
	}

	/**
	 * The boolean accessors are named isChanged/setChanged and isDeleted/setDeleted, so
	 * JavaBeans-style readers see properties called changed and deleted.
	 */
	public boolean isChanged() {
		return isChanged;
	}
	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}
	public boolean isDeleted() {
		return isDeleted;
	}
	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
	
}
