/*
 * Holds one contact's fields as strings and JSON arrays, filled by ContactQuery from per-id
 * lookups. The constructor sets every field to an empty string or an empty JSONArray, so getters
 * return non-null values unless a setter was given null. ContactQuery calls most setters only when
 * its lookup returned non-null, which leaves these defaults otherwise. Setters store the given
 * reference as is, so later changes to a passed JSONArray show through the getter.
 */
package org.fenmevex.moml.core.framework;

import org.json.JSONArray;

public final class ContactInfo {
	private String contactId = null;
	private String displayName = null;
	private JSONArray phones = null;
	private JSONArray emails = null;
	private JSONArray addresses = null;
	private JSONArray ims = null;
	private String organization = null;
	private String nickname = null;
	private String note = null;
	private String photoUri = null;
	private JSONArray events = null;
	private JSONArray relations = null;
	private JSONArray tags = null;

	/**
	 * Overrides the null field initializers, so every field ends up empty rather than null.
	 */
	public ContactInfo() {
		this.contactId = "";
		this.displayName = "";
		this.phones = new JSONArray();
		this.note = "";
		this.emails = new JSONArray();
		this.organization = "";
		this.addresses = new JSONArray();
		this.ims = new JSONArray();
		this.events = new JSONArray();
		this.relations = new JSONArray();
		this.photoUri = "";
		this.nickname = "";
		this.tags = new JSONArray();
	}

	public final String getId() {
		return this.contactId;
	}

	/**
	 * ContactQuery sets the id before checking it, so a null id can reach here; such entries are
	 * not added to its list.
	 */
	public final void setId(String id) {
		this.contactId = id;
	}

	public final void setPhones(JSONArray phones) {
		this.phones = phones;
	}

	public final JSONArray getPhones() {
		return phones;
	}

	public final String getDisplayName() {
		return this.displayName;
	}

	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public final void setEmails(JSONArray jsonArray) {
		this.emails = jsonArray;
	}

	public final JSONArray getEmails() {
		return emails;
	}

	/**
	 * ContactQuery passes notes through nullToEmpty first, so notes it sets are never null.
	 */
	public final void setNote(String string) {
		this.note = string;
	}

	public final String getNote() {
		return note;
	}

	public final void setAddresses(JSONArray addresses) {
		this.addresses = addresses;
	}

	public final JSONArray getAddresses() {
		return addresses;
	}

	public final void setOrganization(String string) {
		this.organization = string;
	}

	public final String getOrganization() {
		return organization;
	}

	public final void setIms(JSONArray ims) {
		this.ims = ims;
	}

	public final JSONArray getIms() {
		return ims;
	}

	public final void setEvents(JSONArray events) {
		this.events = events;
	}

	/**
	 * Pairs with setEvents and returns the array as stored.
	 */
	public final JSONArray getEventList() {
		return events;
	}

	public final void setRelations(JSONArray relations) {
		this.relations = relations;
	}

	public final JSONArray getRelations() {
		return relations;
	}

	public final void setPhotoUri(String photoUri) {
		this.photoUri = photoUri;
	}

	public final String getPhotoUri() {
		return photoUri;
	}

	public final void setTags(JSONArray tags) {
		this.tags = tags;
	}

	public final JSONArray getTags() {
		return tags;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final String getNickname() {
		return nickname;
	}
}
