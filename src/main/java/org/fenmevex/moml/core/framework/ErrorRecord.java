package org.fenmevex.moml.core.framework;

/**
 * One reported error: its code (e.g. "xml.fileNotFound"), a one-line description and the detail
 * (file, position, what failed).
 */
public final class ErrorRecord {
	private final String code;
	private String description;
	private final String detail;

	/**
	 * The description is filled in from ErrorMessages when the error is reported.
	 */
	public ErrorRecord(String code, String detail) {
		this(code, null, detail);
	}

	public ErrorRecord(String code, String description, String detail) {
		this.code = code;
		this.description = description;
		this.detail = detail;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDetail() {
		return detail;
	}

	@Override
	public String toString() {
		return code + ": " + description + " (" + detail + ")";
	}
}
