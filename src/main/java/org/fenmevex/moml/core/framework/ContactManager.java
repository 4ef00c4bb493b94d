package org.fenmevex.moml.core.framework;

import android.content.Context;

/**
 * Thin wrapper that forwards every call to the one ContactQuery made in the constructor.
 */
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

	public final String findContacts(String name) {

		ContactQuery contactQuery2 = this.contactQuery;
		String findJson = contactQuery2.findContactsJson(name);

		return findJson;
	}

	public final ContactList getAllContacts() {
		ContactQuery query = this.contactQuery;
		ContactList contacts = query.queryAllContacts();
		return contacts;
	}

	public final int countContacts() {
		ContactQuery query = this.contactQuery;
		int i = query.countContacts();

		return i;
	}
}
