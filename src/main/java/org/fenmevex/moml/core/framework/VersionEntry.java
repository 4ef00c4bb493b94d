package org.fenmevex.moml.core.framework;

/**
 * One file of an update list: its path, version, date, whether it must be fetched again and
 * whether it was matched while comparing lists.
 */
public final class VersionEntry {
	private final String path;
	private String version;
	private String date;
	private boolean updateNeeded;
	private boolean matched;

	public VersionEntry(String path, String version, String date, boolean updateNeeded) {
		this.path = path;
		this.version = version;
		this.date = date;
		this.updateNeeded = updateNeeded;
	}

	public String getPath() {
		return path;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean isUpdateNeeded() {
		return updateNeeded;
	}

	public void setUpdateNeeded(boolean updateNeeded) {
		this.updateNeeded = updateNeeded;
	}

	public boolean isMatched() {
		return matched;
	}

	public void setMatched(boolean matched) {
		this.matched = matched;
	}
}
