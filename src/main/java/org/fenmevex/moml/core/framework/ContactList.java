/*
 * Holds ContactInfo entries in insertion order in a raw ArrayList.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

public final class ContactList {
	private ArrayList items = null;

	public ContactList() {
		this.items = new ArrayList();
	}

	public final int getCount() {
		return this.items.size();
	}

	/**
	 * The index must be in 0 to getCount()-1; otherwise ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public final ContactInfo getItem(int i) {
		return (ContactInfo) this.items.get(i);
	}

	public final void addItem(ContactInfo info) {
		this.items.add(info);
	}
}
