/*
 * Reads contacts from the Android contacts provider and turns each row into a ContactInfo.
 * queryContacts walks the provider cursor and, for every row with an id, fetches phones, note,
 * emails and other details through ActionHistoryManager keyed by that id, filling a ContactList.
 * findContactsJson and queryAllContacts are thin entry points over it, and countContacts counts
 * provider rows separately.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import org.json.JSONArray;

public final class ContactQuery {
	private Context context;

	public ContactQuery(Context context) {
		this.context = context;
	}

	private static String nullToEmpty(String value) {
		if (value == null) {
			value = "";
		}
		return value;
	}

	/**
	 * A null or empty name leaves selection and arguments null, which queries every contact.
	 * Otherwise it filters on an exact display name, passed as a bound argument rather than
	 * spliced into the SQL. Returns null only when the resolver gives no cursor.
	 */
	private ContactList queryContacts(String name) {
		Uri uri = ContactsContract.Contacts.CONTENT_URI;
		String selection = null;
		String[] selectionArgs = null;
		if (!TextUtils.isEmpty(name)) {
			selection = "display_name = ?";
			selectionArgs = new String[] { name };
		}
		Cursor contactCursor = this.context.getContentResolver().query(uri, null, selection, selectionArgs, null);
		if (contactCursor == null) {
			return null;
		}
		ContactList contacts = new ContactList();
		// An empty result skips the loop and returns an empty list.
		if (contactCursor.moveToFirst()) {
			int idColumn = contactCursor.getColumnIndexOrThrow("_id");
			int nameColumn = contactCursor.getColumnIndexOrThrow("display_name");
			try {
				do {
					ContactInfo info = new ContactInfo();
					String id = contactCursor.getString(idColumn);
					info.setId(id);
					// Rows with a null id are dropped.
					if (id != null) {
						info.setDisplayName(contactCursor.getString(nameColumn));
						JSONArray array = ActionHistoryManager.getPhones(this.context, id);
						if (array != null) {
							info.setPhones(array);
						}
						String value = ActionHistoryManager.getNote(this.context, id);
						value = nullToEmpty(value);
						info.setNote(value);
						array = ActionHistoryManager.getEmails(this.context, id);
						if (array != null) {
							info.setEmails(array);
						}
						value = ActionHistoryManager.getOrganization(this.context, id);
						if (value != null) {
							info.setOrganization(value);
						}
						array = ActionHistoryManager.getAddresses(this.context, id);
						if (array != null) {
							info.setAddresses(array);
						}
						array = ActionHistoryManager.getIms(this.context, id);
						if (array != null) {
							info.setIms(array);
						}
						array = ActionHistoryManager.getEvents(this.context, id);
						if (array != null) {
							info.setEvents(array);
						}
						array = ActionHistoryManager.getRelations(this.context, id);
						if (array != null) {
							info.setRelations(array);
						}
						value = ActionHistoryManager.getPhotoUri(this.context, id);
						if (value != null) {
							info.setPhotoUri(value);
						}
						value = ActionHistoryManager.getNickname(this.context, id);
						if (value != null) {
							info.setNickname(value);
						}
						array = ActionHistoryManager.getTags(this.context, id);
						if (array != null) {
							info.setTags(array);
						}
						contacts.addItem(info);
					}
				} while (contactCursor.moveToNext());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		contactCursor.close();
		return contacts;
	}

	public final String findContactsJson(String name) {
		ContactList contacts = queryContacts(name);
		if ((contacts != null) && (!contacts.equals(""))) {
			return ActionHistoryManager.contactsToString(contacts);
		}
		return null;
	}

	public final ContactList queryAllContacts() {
		// The empty string takes the no-filter branch of queryContacts.
		return queryContacts("");
	}

	public final int countContacts() {
		Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
		// Counts all provider rows, so it can exceed queryAllContacts().getCount() when rows are
		// dropped for a null id or the walk stops early.
		Cursor contactCursor = this.context.getContentResolver().query(contactsUri, null, null, null, null);
		int count = contactCursor.getCount();
		contactCursor.close();
		return count;
	}
}
