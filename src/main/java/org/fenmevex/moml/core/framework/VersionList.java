package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

/**
 * An update list: the application's own version and date, the list's version and date, and the
 * files it covers.
 */
public final class VersionList {
	private final ArrayList entries = new ArrayList();
	private String appVersion;
	private String appDate;
	private boolean appUpdateNeeded;
	private String updateListVersion;
	private String updateListDate;
	private boolean updateListUpdateNeeded;

	public void add(VersionEntry entry) {
		entries.add(entry);
	}

	public void addEntry(String path, String version, String date, boolean updateNeeded) {
		entries.add(new VersionEntry(path, version, date, updateNeeded));
	}

	public VersionEntry get(int index) {
		return (VersionEntry) entries.get(index);
	}

	public int size() {
		return entries.size();
	}

	/**
	 * Drops the files and the version data.
	 */
	public void clear() {
		entries.clear();
		appVersion = null;
		appDate = null;
		appUpdateNeeded = false;
		updateListVersion = null;
		updateListDate = null;
		updateListUpdateNeeded = false;
	}

	public boolean contains(String path) {
		for (int i = 0; i < entries.size(); i++) {
			if (get(i).getPath().equals(path)) return true;
		}
		return false;
	}

	public ArrayList getEntries() {
		return entries;
	}

	public void setApplicationInfo(String version, String date, boolean updateNeeded) {
		appVersion = version;
		appDate = date;
		appUpdateNeeded = updateNeeded;
	}

	public void setUpdateListInfo(String version, String date, boolean updateNeeded) {
		updateListVersion = version;
		updateListDate = date;
		updateListUpdateNeeded = updateNeeded;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getAppDate() {
		return appDate;
	}

	public boolean isAppUpdateNeeded() {
		return appUpdateNeeded;
	}

	public void setAppUpdateNeeded(boolean needed) {
		appUpdateNeeded = needed;
	}

	public String getUpdateListVersion() {
		return updateListVersion;
	}

	public String getUpdateListDate() {
		return updateListDate;
	}

	public boolean isUpdateListUpdateNeeded() {
		return updateListUpdateNeeded;
	}
}
