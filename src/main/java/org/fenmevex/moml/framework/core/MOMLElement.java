package org.fenmevex.moml.framework.core;

import java.util.ArrayList;
import java.util.HashMap;

import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * One element of a parsed MOML document: its name, attributes, children and the place in the
 * source file it came from. Layout elements (ElementNode) and script nodes (MomlNode) both build
 * on it.
 */
public class MOMLElement {
	private String name;
	private HashMap<String, String> attributes = new HashMap<String, String>();
	private ArrayList childs = new ArrayList();
	private MOMLElement parentElement;
	private int elementIndex;
	private int documentId;
	private String filePath;
	private int lineNumber;
	private int columnNumber;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * A later value for the same name replaces the earlier one.
	 */
	public void addAttr(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * Returns the live map, so callers can add attributes directly.
	 */
	public HashMap<String, String> getAttributes() {
		return attributes;
	}

	public String getAttrValue(String name) {
		if (name == null) return null;
		return attributes.get(name);
	}

	public ArrayList getChilds() {
		return childs;
	}

	public void setChilds(ArrayList childs) {
		this.childs = childs == null ? new ArrayList() : childs;
	}

	protected void addChild(MOMLElement child) {
		childs.add(child);
		child.parentElement = this;
	}

	public MOMLElement getItem(int index) {
		return (MOMLElement) childs.get(index);
	}

	public int getItemSize() {
		return childs.size();
	}

	public MOMLElement getParentElement() {
		return parentElement;
	}

	public void setParentElement(MOMLElement parentElement) {
		this.parentElement = parentElement;
	}

	public int getElementIndex() {
		return elementIndex;
	}

	public void setElementIndex(int elementIndex) {
		this.elementIndex = elementIndex;
	}

	public int getDocumentId() {
		return documentId;
	}

	public void setDocumentId(int documentId) {
		this.documentId = documentId;
	}

	/**
	 * Records the source file and position, used in error messages as "file(line:column)".
	 */
	public void setSrcFileInfo(String filePath, int lineNumber, int columnNumber) {
		this.filePath = filePath;
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
	}

	/**
	 * Falls back to the parent's file for elements made in code.
	 */
	public String getFilePath() {
		if (filePath == null && parentElement != null) return parentElement.getFilePath();
		return filePath;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getColumnNumber() {
		return columnNumber;
	}

	/**
	 * Paths in attributes resolve against the directory of the source file.
	 */
	public String getRelativePath() {
		return MOMLMisc.getDirectoryPath(getFilePath());
	}

	public String getSrcFileInfo() {
		String path = getFilePath();
		if (path == null) return "";
		return path + "(" + lineNumber + ":" + columnNumber + ")";
	}
}
