package org.fenmevex.moml.core.framework;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.DownLoadNativeListener;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.util.MOMLMisc;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Loads MOML documents and theme files and runs scripts for a view. Work given to execute is
 * queued and done by runQueued, so a load started from inside a script begins after that script.
 *
 * A document load reads the file through the engine's ResourceManager ("embed:/x" is the app
 * asset x), parses it with MomlXmlParser into the target container and, once its data sources
 * are ready, lays the new UI out, fires onCreate, runs the document's SCRIPT items and tells
 * the LoadCallback.
 */
public final class ScriptRunner {

	private static final ArrayList queue = new ArrayList();
	private static boolean draining;

	private final MOMLContext momlContext;
	private final CallContext callContext;
	private final String target;

	public ScriptRunner(MOMLContext momlContext, CallContext callContext) {
		this(momlContext, callContext, null);
	}

	/**
	 * target is the id of the container documents load into; null means the caller's own
	 * document container.
	 */
	public ScriptRunner(MOMLContext momlContext, CallContext callContext, String target) {
		this.momlContext = momlContext;
		this.callContext = callContext;
		this.target = target;
	}

	/**
	 * Runs queued loads until none is left, including loads queued meanwhile. A nested call returns
	 * at once; the outer one finishes the queue.
	 */
	public static void runQueued() {
		if (draining) return;
		draining = true;
		try {
			while (true) {
				Runnable r;
				synchronized (queue) {
					if (queue.isEmpty()) break;
					r = (Runnable) queue.remove(0);
				}
				try {
					r.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		} finally {
			draining = false;
		}
	}

	/**
	 * Drops queued work that has not started.
	 */
	public static void reset() {
		synchronized (queue) {
			queue.clear();
		}
	}

	/**
	 * Runs script in context now and returns its value.
	 */
	public static String runScript(CallContext context, String script) {
		String result = ExpressionEvaluator.execute(context, script);
		runQueued();
		return result;
	}

	/**
	 * Puts args into script as in ExpressionEvaluator.formatCommand.
	 */
	public static String callScript(String script, String[] args) {
		return ExpressionEvaluator.formatCommand(script, args);
	}

	/**
	 * Queues command: "url:path" loads the MOML document at path (resolved against basePath) into
	 * the target container; anything else runs as a script. callback, if any, hears whether the
	 * document loaded.
	 */
	public void execute(final String basePath, final String command, final LoadCallback callback) {
		if (command == null) return;
		if (command.startsWith("url:")) {
			final String url = MOMLMisc.combinePath(basePath, command.substring(4).trim());
			synchronized (queue) {
				queue.add(new Runnable() {
					@Override
					public void run() {
						boolean ok = loadDocument(url, callback);
						if (!ok && callback != null) callback.onLoaded(false);
					}
				});
			}
		} else {
			synchronized (queue) {
				queue.add(new Runnable() {
					@Override
					public void run() {
						ExpressionEvaluator.execute(callContext, command);
						if (callback != null) callback.onLoaded(true);
					}
				});
			}
		}
	}

	/**
	 * The stream of a resource path, or null when it cannot be opened.
	 */
	public InputStream openStream(String path) {
		if (momlContext == null || momlContext.getResFileManager() == null) return null;
		return momlContext.getResFileManager().getResource(path);
	}

	private static XMLReader newReader() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newSAXParser().getXMLReader();
	}

	/**
	 * The target of a load: the given id, or else the document container of the caller, or else
	 * the root container.
	 */
	private String targetId() {
		if (MOMLMisc.isNotEmpty(target)) return target;
		if (callContext != null && callContext.getCaller() != null) {
			MOMLUIContainer doc = MOMLViewElement.findDocumentContainer(callContext.getCaller());
			if (doc != null) {
				String full = doc.getFullId();
				if (full != null) return full;
			}
		}
		return "root";
	}

	/**
	 * Parses the document and builds its UI; false when the file cannot be read or parsed or the
	 * target is no container. The callback is told on success.
	 */
	private boolean loadDocument(String url, LoadCallback callback) {
		InputStream in = openStream(url);
		if (in == null) {
			momlContext.setError("xml.fileNotFound", ErrorMessages.getSummary("xml.fileNotFound"), url, null);
			return false;
		}
		String targetId = targetId();
		CallContext ctx = callContext;
		if (ctx == null || "root".equals(targetId)) {
			ctx = null;
		}
		DocumentListener listener = new DocumentListener(momlContext, callback);
		MomlXmlParser parser = new MomlXmlParser(momlContext, ctx, targetId, url, listener);
		if (!parser.resolveTarget()) {
			closeQuietly(in);
			return false;
		}
		// a document whose data sources are still being read finishes later, through the listener
		final boolean[] parsed = new boolean[1];
		XMLFilterImpl watch = new XMLFilterImpl() {
			@Override
			public void endDocument() throws SAXException {
				super.endDocument();
				parsed[0] = true;
			}
		};
		watch.setContentHandler(parser);
		try {
			XMLReader reader = newReader();
			reader.setContentHandler(watch);
			new XmlParseTask(reader, in, momlContext, url).run();
		} catch (Exception e) {
			ErrorUtil.showError(momlContext, "xml.parse", url + " : " + e.getMessage());
		} finally {
			closeQuietly(in);
		}
		return listener.finished || parsed[0];
	}

	private static void closeQuietly(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
			// nothing to do
		}
	}

	/**
	 * Finishes a document once its data sources are ready.
	 */
	static final class DocumentListener implements DownLoadNativeListener {
		private final MOMLContext momlContext;
		private final LoadCallback callback;
		boolean finished;

		DocumentListener(MOMLContext momlContext, LoadCallback callback) {
			this.momlContext = momlContext;
			this.callback = callback;
		}

		@Override
		public void downloadedDataSourcesNative(MOMLUIContainer container, DataSourceManager manager) {
			if (container == null) return;
			container.onDocumentLoaded(manager);
			finished = true;
			if (callback != null) callback.onLoaded(true);
		}
	}

	/**
	 * Reads the THEME entries of a theme file; null when the file cannot be read.
	 */
	public ThemeSet loadThemeSet(String relativePath, String url) {
		if (!MOMLMisc.isNotEmpty(url)) return null;
		String path = MOMLMisc.combinePath(relativePath, url);
		InputStream in = openStream(path);
		if (in == null) return null;
		final ThemeSet set = new ThemeSet();
		try {
			XMLReader reader = newReader();
			reader.setContentHandler(new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes atts) {
					String n = localName == null || localName.length() == 0 ? qName : localName;
					if ("THEME".equals(n)) set.addTheme(atts);
				}
			});
			reader.parse(new InputSource(in));
		} catch (Exception e) {
			ErrorUtil.showError(momlContext, "xml.parse", path + " : " + e.getMessage());
			return null;
		} finally {
			closeQuietly(in);
		}
		return set;
	}

	/**
	 * Reads any XML file into a tree of elements; returns the top-level elements, or null when the
	 * file cannot be read or parsed.
	 */
	public ArrayList loadElements(String basePath, String url) {
		String path = MOMLMisc.combinePath(basePath, url);
		InputStream in = openStream(path);
		if (in == null) return null;
		final ArrayList roots = new ArrayList();
		final String src = path;
		try {
			XMLReader reader = newReader();
			reader.setContentHandler(new DefaultHandler() {
				private final Stack stack = new Stack();
				private Locator locator;

				@Override
				public void setDocumentLocator(Locator l) {
					locator = l;
				}

				@Override
				public void startElement(String uri, String localName, String qName, Attributes atts) {
					ElementNode e = new ElementNode();
					e.setName(localName == null || localName.length() == 0 ? qName : localName);
					if (locator != null) e.setSrcFileInfo(src, locator.getLineNumber(), locator.getColumnNumber());
					for (int i = 0; i < atts.getLength(); i++) {
						String n = atts.getLocalName(i);
						e.addAttr(n == null || n.length() == 0 ? atts.getQName(i) : n, atts.getValue(i));
					}
					if (stack.isEmpty()) roots.add(e);
					else ((ElementNode) stack.peek()).addElement(e);
					stack.push(e);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					if (!stack.isEmpty()) stack.pop();
				}
			});
			reader.parse(new InputSource(in));
		} catch (Exception e) {
			ErrorUtil.showError(momlContext, "xml.parse", path + " : " + e.getMessage());
			return null;
		} finally {
			closeQuietly(in);
		}
		return roots;
	}
}
