package org.fenmevex.moml.framework.pub.datasource;

import java.util.HashMap;

import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

/**
 * Evaluates XPaths against the current data row of an engine. xpathSaveDataSource picks the row
 * (a view's data source and position); xpathEvaluate then reads from it. A path starting with
 * '/' reads from the row's whole document.
 */
public class XpathManager {
	private static final HashMap currentRows = new HashMap();

	/**
	 * Makes row pos of view data source id the current row of engine contextId.
	 */
	public void xpathSaveDataSource(String contextId, String id, int pos) {
		Node row = DataSourceManager.getRow(contextId, id, pos);
		synchronized (currentRows) {
			if (row == null) currentRows.remove(contextId);
			else currentRows.put(contextId, row);
		}
	}

	/**
	 * The text the XPath gives on the current row; "" without a row or on a bad path.
	 */
	public String xpathEvaluate(String contextId, String xpath) {
		if (xpath == null) return "";
		Node row;
		synchronized (currentRows) {
			row = (Node) currentRows.get(contextId);
		}
		if (row == null) return "";
		try {
			return XPathFactory.newInstance().newXPath().evaluate(xpath, row);
		} catch (Exception e) {
			return "";
		}
	}
}
