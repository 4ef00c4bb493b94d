/*
 * Keeps ActionEvents in insertion order. On each add, it removes earlier events with the same name
 * whose kind conflicts with the new one. Kinds fall into families: 1–2, 11–16, 23, and the group
 * kinds 31–34; other kinds never replace anything.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventQueue {
	private ArrayList events;

	public EventQueue() {
		this.events = null;
		initEvents();
	}

	/**
	 * Not symmetric: a new kind 12 matches a queued 33, but a new kind 33 does not match a queued
	 * 12.
	 */
	private static boolean matchesType(int kind, int otherKind) {
		boolean matches = false;
		boolean flag = false;
		switch (kind) {
		case 23:
			if (23 == otherKind || isGroupType(otherKind))
				flag = true;
			return flag;
		case 11:
		case 12:
		case 15:
		case 16:
		case 13:
		case 14:
			if ((11 == otherKind) || (12 == otherKind) || (15 == otherKind) || (16 == otherKind) || (13 == otherKind) || (14 == otherKind)
					|| (isGroupType(otherKind)))
				matches = true;
			return matches;
		case 31:
		case 32:
		case 33:
		case 34:
			if ((31 == otherKind) || (32 == otherKind) || (33 == otherKind) || (34 == otherKind))
				matches = true;
			return matches;
		case 1:
		case 2:
			if ((1 == otherKind) || (2 == otherKind))
				matches = true;
			return matches;
		}
		return false;
	}

	private void initEvents() {
		this.events = new ArrayList();
	}

	// Removes the first queued event with the same name and a compatible kind.
	private void removeMatching(ActionEvent event) {
		int kind = event.getKind();
		String name = event.getName();
		int size = this.events.size();
		// Stops after the first match, so at most one earlier event is removed.
		for (int j = 0; j < size; j++) {
			ActionEvent queued = (ActionEvent) this.events.get(j);
			int queuedKind = queued.getKind();
			String queuedName = queued.getName();
			if ((queuedName.equals(name)) && (matchesType(kind, queuedKind))) {
				removeEvent(queued);
				return;
			}
		}
	}

	private static boolean isGroupType(int kind) {
		if ((31 == kind) || (32 == kind) || (33 == kind) || (34 == kind))
			return true;
		return false;
	}

	// For group kinds, drops every queued event with the same name except kinds 1 and 2.
	private void clearGroup(ActionEvent event) {
		int kind = event.getKind();
		String name = event.getName();
		if ((kind < 31) || (kind > 34))
			return;

		// Uses the iterator's remove so entries can be dropped while walking the list.
		Iterator iterator = this.events.iterator();
		while (iterator.hasNext()) {
			ActionEvent queued = (ActionEvent) iterator.next();
			if (queued.getName().equals(name)) {
				if ((2 == queued.kind) || (1 == queued.kind))
					continue;
				iterator.remove();
			}
		}
	}

	private void removeEvent(ActionEvent event) {
		this.events.remove(event);
	}

	public final int getCount() {
		return this.events.size();
	}

	public final ActionEvent getEvent(int index) {
		return (ActionEvent) this.events.get(index);
	}

	/**
	 * clearGroup runs first. For a group kind it leaves only kinds 1 and 2 under that name, which
	 * group kinds never match, so removeMatching then removes nothing.
	 */
	public final void addEvent(ActionEvent event) {
		clearGroup(event);
		removeMatching(event);
		this.events.add(event);
	}
}
