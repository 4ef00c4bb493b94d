/*
 * Delegates contact lookups to a ContactQuery built once from the given Android context.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;

public final class ContactManager {
	private ContactQuery contactQuery = null;

	public ContactManager(Context context) {
		new EmptyRunnable();
		initQuery(context);
	}

	private void initQuery(Context parent) {
		if (this.contactQuery != null) {
			this.contactQuery = null;
		}
		this.contactQuery = new ContactQuery(parent);
	}

	/**
	 * Returns a JSON string of contacts whose display name equals name exactly, or of all contacts
	 * for an empty or null name. Returns null when the provider yields no cursor.
	 */
	public final String findContacts(String name) {
		return this.contactQuery.findContactsJson(name);
	}

	public final ContactList getAllContacts() {
		return this.contactQuery.queryAllContacts();
	}

	public final int countContacts() {
		return this.contactQuery.countContacts();
	}
}
