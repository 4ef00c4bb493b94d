/*
 * SAX handler that turns an overlay layout document into ElementNode children of a given parent
 * node. Elements named moml are skipped; every other element becomes a node with its name
 * upper-cased, its attributes, isWebViewOverlay set to true, and the parent's document id and
 * source position. A stack of open nodes tracks nesting, and each top-level element is wrapped in
 * a new LAYOUT node that carries the class name and is appended to the parent.
 */
package org.fenmevex.moml.core.framework;

import java.util.Locale;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class LayoutXmlHandler extends DefaultHandler {
	private ElementNode root;
	/**
	 * Open nodes with the innermost on top; its size moves in step with depth.
	 */
	private Stack< ElementNode > stack;
	
	private int depth;
	private ElementNode parent;
	private String className;
		
	public LayoutXmlHandler(final String className, ElementNode parent){
		super();
		stack = new Stack< ElementNode >();
		depth = 0;
		this.parent = parent;
		this.className = className;
	}
	
	/**
	 * Replaces root with a new wrapper each time, so getRoot returns the wrapper of the last
	 * top-level element, or null before any element.
	 */
	private void addRootLayout(){
		root = new ElementNode();
		root.setName("LAYOUT");
		root.setDocumentId(parent.getDocumentId());
		root.setSrcFileInfo(parent.getFilePath(), parent.getLineNumber(), parent.getColumnNumber());
		root.addAttr("class", this.className);
		parent.addElement(this.root);
	}

	public final ElementNode getRoot(){
		return root;
	}
	
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// The closing tag of an outer moml element arrives when depth is already 0, so this guard
		// keeps it from popping a node.
		if(depth > 0){
			depth--;
			stack.pop();
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes)
			throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
        if (localName.equals("moml")){
      	  return;
        }
               
        depth++;
                
        ElementNode elementNode = new ElementNode();
        elementNode.setName(localName.toUpperCase(Locale.US));
        elementNode.setDocumentId(parent.getDocumentId());
        elementNode.setSrcFileInfo(parent.getFilePath(), parent.getLineNumber(), parent.getColumnNumber());
                
        for(int i = 0; i < attributes.getLength(); i++){
        	String name = attributes.getLocalName(i);
        	String value = attributes.getValue(i);
        	elementNode.addAttr(name, value);
        }
         	
      	elementNode.addAttr("isWebViewOverlay", "true");
      	
      	ElementNode parentElement;
      	if(1 == depth){
      		addRootLayout();
      		parentElement = root;
      	}
      	else{
      		parentElement = stack.peek();
      	}
      	parentElement.addElement(elementNode);
      	stack.push(elementNode);  
	}
}
