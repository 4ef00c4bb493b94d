package org.fenmevex.moml.framework.pub.datasource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.fenmevex.moml.core.framework.DataSourceItem;
import org.fenmevex.moml.core.framework.DataSourceLoader;
import org.fenmevex.moml.core.framework.ExpressionEvaluator;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.DownLoadNativeListener;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.util.MOMLMisc;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XML data of a page. A document's DATASOURCE entries (id, src) are read by a DataSourceLoader
 * off the UI thread before the document's UI is finished; each becomes a named XML document.
 * A view's dataSource attribute names such a document (or an XML file) and its dataList an
 * XPath that selects the rows the view shows; XpathManager then evaluates XPaths against one
 * row.
 *
 * All data is kept per engine id.
 */
public class DataSourceManager {

	/** Documents by engine id, then data source name. */
	private static final HashMap documents = new HashMap();
	/** Row lists by engine id, then view data source id. */
	private static final HashMap rowLists = new HashMap();
	private static int managerCounter = 0;

	private final MOMLContext momlContext;
	public String managerId;
	public ArrayList<DataSourceItem> dataSources = new ArrayList<DataSourceItem>();
	public DownLoadNativeListener downloadListener;

	public DataSourceManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	public static MOMLContext getContext(DataSourceManager manager) {
		return manager.momlContext;
	}

	/**
	 * Gives this manager its id; every manager of the process gets its own.
	 */
	public void addDataSourceManager() {
		synchronized (DataSourceManager.class) {
			managerId = "ds" + (++managerCounter);
		}
	}

	/**
	 * Adds a DATASOURCE: name, the directory of its document and the resolved path of its data.
	 */
	public void addDataSourceItem(String managerId, String name, String directory, String path) {
		// declared now, stored once read: a view bound before then is bound again when it is
		HashMap m = mapOf(documents, momlContext.getId());
		synchronized (m) {
			if (!m.containsKey(name)) m.put(name, null);
		}
		dataSources.add(new DataSourceItem(name, directory, "readText(" + quote(path) + ")"));
	}

	private static String quote(String s) {
		return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	/**
	 * Reads every data source on a worker thread; the listener hears on the UI thread when all are
	 * stored.
	 */
	public void loadAllDataSource(MOMLUIContainer container, DownLoadNativeListener listener) {
		downloadListener = listener;
		if (momlContext.getApplicationInfo() != null) {
			momlContext.getApplicationInfo().showProgressLockScreen("dataSource");
		}
		new Thread(new DataSourceLoader(this).withContainer(container), "moml-datasource").start();
	}

	private static HashMap mapOf(HashMap outer, String contextId) {
		synchronized (outer) {
			HashMap m = (HashMap) outer.get(contextId);
			if (m == null) {
				m = new HashMap();
				outer.put(contextId, m);
			}
			return m;
		}
	}

	static Document parse(String xml) {
		if (!MOMLMisc.isNotEmpty(xml)) return null;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			disableFeature(f, "http://xml.org/sax/features/external-general-entities");
			disableFeature(f, "http://xml.org/sax/features/external-parameter-entities");
			disableFeature(f, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
			return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			return null;
		}
	}

	private static void disableFeature(DocumentBuilderFactory f, String feature) {
		try {
			f.setFeature(feature, false);
		} catch (Exception e) {
			// parser without this feature
		}
	}

	/**
	 * Stores the XML text read for data source name.
	 */
	public static void setDataValue(DataSourceManager manager, String contextId, MOMLContext context, String managerId,
			String name, String xml) {
		Document doc = parse(xml);
		if (doc == null) {
			context.setError("dataSource.parse", "data source is not XML", name, null);
			return;
		}
		HashMap m = mapOf(documents, contextId);
		synchronized (m) {
			m.put(name, doc);
		}
	}

	private static boolean isDeclared(String contextId, String name) {
		HashMap m = mapOf(documents, contextId);
		synchronized (m) {
			return m.containsKey(name);
		}
	}

	static Document getDocument(String contextId, String name) {
		HashMap m = mapOf(documents, contextId);
		synchronized (m) {
			return (Document) m.get(name);
		}
	}

	/**
	 * Binds view data source id to the rows dataList selects in dataSource: the name of a
	 * DATASOURCE (no rows until it is read), or the path of an XML file (resolved against
	 * relativePath). Without dataList the document element is the only row.
	 */
	public static void addDataSource(MOMLContext context, CallContext callContext, String id, String relativePath,
			String dataSource, String dataList) {
		Document doc = getDocument(context.getId(), dataSource);
		if (doc == null && !isDeclared(context.getId(), dataSource)) {
			String path = MOMLMisc.combinePath(relativePath, dataSource);
			ExpressionEvaluator ev = new ExpressionEvaluator(context, callContext);
			doc = parse(ev.evaluate(relativePath, "readText(" + quote(path) + ")"));
		}
		ArrayList rows = new ArrayList();
		if (doc != null) {
			if (MOMLMisc.isNotEmpty(dataList)) {
				try {
					NodeList nl = (NodeList) XPathFactory.newInstance().newXPath().evaluate(dataList, doc, XPathConstants.NODESET);
					for (int i = 0; i < nl.getLength(); i++) rows.add(nl.item(i));
				} catch (Exception e) {
					context.setError("dataSource.xpath", "bad dataList XPath", dataList, null);
				}
			} else {
				rows.add(doc.getDocumentElement());
			}
		}
		HashMap m = mapOf(rowLists, context.getId());
		synchronized (m) {
			m.put(id, rows);
		}
	}

	public static void removeDataSource(String contextId, String id) {
		HashMap m = mapOf(rowLists, contextId);
		synchronized (m) {
			m.remove(id);
		}
	}

	/**
	 * Rows bound to view data source id; 0 when none.
	 */
	public static int getDataSourceNodeSize(String contextId, String id) {
		ArrayList rows = getRows(contextId, id);
		return rows == null ? 0 : rows.size();
	}

	static ArrayList getRows(String contextId, String id) {
		HashMap m = mapOf(rowLists, contextId);
		synchronized (m) {
			return (ArrayList) m.get(id);
		}
	}

	static Node getRow(String contextId, String id, int pos) {
		ArrayList rows = getRows(contextId, id);
		if (rows == null || pos < 0 || pos >= rows.size()) return null;
		return (Node) rows.get(pos);
	}
}
