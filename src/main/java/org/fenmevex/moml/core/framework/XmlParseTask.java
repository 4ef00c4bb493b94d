package org.fenmevex.moml.core.framework;

import java.io.IOException;
import java.io.InputStream;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses on whichever thread runs it. Errors are reported through ErrorUtil rather than thrown.
 */
public final class XmlParseTask implements Runnable {
	private final String		sourceName;
	private final XMLReader			reader;
	private final InputStream		stream;
	private final MOMLContext		context;

	public XmlParseTask(XMLReader reader, InputStream stream, MOMLContext context, String sourceName) {
		this.reader = reader;
		this.stream = stream;
		this.context = context;
		this.sourceName = sourceName;
	}

	@Override
	public final void run() {
		try {
			reader.parse(new InputSource(stream));
		}
		catch (SAXException e) {
			ErrorUtil.showError(this.context, "xml.parse", this.sourceName + " : " + e.getMessage());
			e.printStackTrace();
		}
		catch (IOException e) {
			ErrorUtil.showError(this.context, "xml.fileNotFound", e.getMessage());
			e.printStackTrace();
		}
		catch (Exception e) {
			ErrorUtil.showError(this.context, "xml.parse", this.sourceName + " : " + e.getMessage());
			e.printStackTrace();
		}

	}
}
