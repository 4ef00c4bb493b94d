/*
 * Builds a UI container's content from a MOML document through SAX callbacks. resolveTarget picks
 * the target container from targetId, and startElement routes each element by its nesting level
 * and the open section flags. Function definitions become MomlNode trees, data sources are
 * registered, THEMES blocks go into themeMap, and elements under a UILAYOUT become ElementNode
 * trees. Closing a UILAYOUT turns the collected trees and themes into orientation layouts.
 * endDocument then installs the layout and functions on targetView, which must already be set, and
 * loads the data sources.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.StringTokenizer;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.DownLoadNativeListener;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLFuncManager;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class MomlXmlParser extends DefaultHandler {
	private MOMLContext momlContext;
	private MOMLUIFrameLayout targetView;
	private String targetId;
	private String sourcePath;
	private UiFunctionManager functionManager;
	private CallContext callContext;
	private boolean inFunction;
	private boolean inFunctionList;
	private boolean inDataSourceList;
	private FunctionSet functionList;
	private Locator locator;
	private DownLoadNativeListener downloadListener;
	/**
	 * Depth within the tree being collected under a UILAYOUT; depth 1 elements are the tree roots
	 * stored in uiItems.
	 */
	private int elementDepth = 0;
	/**
	 * Nesting level of every element in the document, with MOML at level 1; section tags are
	 * matched at level 2 and their items at level 3.
	 */
	private int elementLevel = 0;
	private Stack elementStack = new Stack();
	/**
	 * Open MomlNode elements inside a function section; the top is the parent of the next node.
	 */
	private Stack nodeStack = new Stack();
	private ArrayList uiItems = null;
	/**
	 * Running count of all start elements, stamped on each node as its index.
	 */
	private int elementIndex = 0;
	private int documentId = 0;
	private FunctionSignature currentFunction;
	private String functionId;
	/**
	 * Shared across parsers, so each parse gets a distinct documentId starting at 1.
	 */
	private static int documentCounter = 0;
	private boolean collectingLayouts = false;
	private String osName = null;
	private String portraitSource = null;
	private String landscapeSource = null;
	private String orientationChangeHandler = null;
	private LayoutDefinition uiLayout = null;
	private boolean active = true;
	private DataSourceManager dataSourceManager = null;
	private String themeName;
	private HashMap themeMap;
	private ThemeSet themeSet;
	private boolean inThemes;
	private String themeId;

	/**
	 * The relative path is set on the function manager at construction, before any parsing.
	 */
	public MomlXmlParser(MOMLContext momlContext, CallContext callContext, String targetId, String sourcePath, DownLoadNativeListener listener) {
		this.momlContext = momlContext;
		this.targetId = targetId;
		this.sourcePath = sourcePath;
		this.documentId = ++documentCounter;
		this.momlContext.getFuncManager().setRelativePath(sourcePath);
		this.callContext = callContext;
		downloadListener = listener;
	}

	/**
	 * Loads a theme file from the source file's directory. Returns null when no name is given or
	 * the file fails to load, and the caller then skips that layer.
	 */
	private ThemeLayer loadThemeFile(ArrayList themeLayer, String themeName) {
		ThemeLayer differences = null;
		if (themeName != null) {
			String path = MOMLMisc.getDirectoryPath(sourcePath);
			ExpressionEvaluator exprEval = new ExpressionEvaluator(momlContext, callContext);
			ThemeSet result = exprEval.loadTheme(path, themeName);
			if (result == null) {
				return null;
			}

			differences = new ThemeLayer(themeLayer, result, momlContext);
		}

		return differences;
	}

	/**
	 * Acts only at the end of a collecting UILAYOUT, so iOS layouts add nothing. With neither
	 * portrait nor landscape, it adds tmpportrait and tmplandscape with null sources. Every layout
	 * shares the same uiItems and themes. The UILAYOUT's onOrientationChanged, or none, is given to
	 * the target container.
	 */
	private void flushOrientationLayouts(String name) {
		if (name.equals("UILAYOUT") && collectingLayouts) {
			OrientationLayout portrait;
			if (uiLayout != null) {
				ArrayList orientation = buildThemes();
				if (portraitSource == null && landscapeSource == null) {
					portrait = new OrientationLayout("tmpportrait", portraitSource, uiItems, orientation);
					uiLayout.addLayout(portrait);
					portrait = new OrientationLayout("tmplandscape", landscapeSource, uiItems, orientation);
					uiLayout.addLayout(portrait);
				}

				OrientationLayout layout;
				if (portraitSource != null) {
					layout = new OrientationLayout("portrait", portraitSource, uiItems, orientation);
					uiLayout.addLayout(layout);
				}

				if (landscapeSource != null) {
					layout = new OrientationLayout("landscape", landscapeSource, uiItems, orientation);
					uiLayout.addLayout(layout);
				}
				// The container fires its onOrientationChanged when it is laid out again after a turn.
				((MOMLUIContainer) targetView).setAttrValue("onOrientationChanged", orientationChangeHandler);
			}

			collectingLayouts = false;
		}

	}

	/**
	 * Attaches the new element to the element on top of the stack, or to uiItems when it is a
	 * root, then pushes it so its own children attach to it.
	 */
	private void pushElement(String name, Attributes addAttrs) {
		++elementDepth;
		ElementNode element = new ElementNode();
		element.setName(name);
		element.setElementIndex(elementIndex);
		element.setDocumentId(documentId);
		element.setSrcFileInfo(sourcePath, locator.getLineNumber(), locator.getColumnNumber());
		int i;
		for (i = 0; i < addAttrs.getLength(); ++i) {
			element.addAttr(addAttrs.getLocalName(i), addAttrs.getValue(i));
		}

		if (1 == elementDepth) {
			uiItems.add(element);
		} else {
			ElementNode topElement = (ElementNode) elementStack.peek();
			topElement.addElement(element);
		}

		elementStack.push(element);
	}

	/**
	 * Without a data source manager, the listener is still called, with null for the data sources.
	 */
	private void loadDataSources(MOMLUIContainer root) {
		if (root == null) {
			return;
		}

		if (dataSourceManager != null) {
			dataSourceManager.loadAllDataSource(root, downloadListener);
		} else {
			downloadListener.downloadedDataSourcesNative(root, null);
		}

	}

	/**
	 * Marks the root as loading before installing the layout, then stamps the root element with
	 * this document's id and the parser's position at the end of the document.
	 */
	private void finishUi() {
		MOMLUIContainer root = (MOMLUIContainer) targetView;
		root.setLoadingFile(true);
		if (uiLayout != null) {
			uiLayout.prepare();
			root.setUI(uiLayout);
		}

		root.uiElement.setDocumentId(documentId);
		root.uiElement.setSrcFileInfo(sourcePath, locator.getLineNumber(), locator.getColumnNumber());
		root.setUiFunctionCallManager(functionManager);
		root.setFunctions(functionList);
		loadDataSources(root);
	}

	/**
	 * Builds the theme layers in order: __default_theme first, then each name in the UILAYOUT's
	 * theme attribute split on |. Names containing .xml load from a file, other names look up
	 * themeMap, and missing ones are skipped; each new layer gets the list of earlier ones. For
	 * theme dark|extra.xml the tokens are __default_theme, dark and extra.xml. Returns null when
	 * there is no theme attribute and no THEMES block.
	 */
	private ArrayList buildThemes() {
		if (themeName == null && (themeMap == null || themeMap.size() == 0)) {
			return null;
		}

		String theme = "__default_theme";
		if (themeName != null) {
			theme = theme +"|" + themeName;
		}

		StringTokenizer st = new StringTokenizer(theme, "|");
		ArrayList themeLayer = new ArrayList();

		while (st.hasMoreTokens()) {
			String differences = st.nextToken();
			ThemeLayer currentLayer = null;
			if (differences.contains(".xml")) {
				currentLayer = loadThemeFile(themeLayer, differences);
			} else if (themeMap != null) {
				ThemeSet layerData = (ThemeSet) themeMap.get(differences);
				if (layerData != null) {
					currentLayer = new ThemeLayer(themeLayer, layerData, momlContext);
				}
			}

			if (currentLayer != null) {
				themeLayer.add(currentLayer);
			}
		}

		return themeLayer;
	}

	/**
	 * An empty or null id is reported as ui.invalidTarget. With a call context, the id is resolved
	 * relative to the call with childOnly true and replaces the root, so a failed lookup is
	 * reported as well; the target must be a MOMLUIContainer.
	 */
	public final boolean resolveTarget() {
		if (targetId == null || targetId.equals("")) {
			ErrorRecord error = new ErrorRecord("ui.invalidTarget", targetId);
			momlContext.getErrorManager().reportError(error);
			return false;
		}

		targetView = momlContext.getMomlViewInternal().getRootContainer();
		if (callContext != null) {
			momlContext.getUIManager();
			targetView = InputLayoutManager.resolveView(callContext, targetId, true);
		}

		if (targetView instanceof MOMLUIContainer) {
			return true;
		} else {
			ErrorRecord invalidTarget = new ErrorRecord("ui.invalidTarget", targetId);
			momlContext.getErrorManager().reportError(invalidTarget);
			return false;
		}
	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();
		if (!active) {
			return;
		}

		finishUi();
	}

	@Override
	public final void endElement(String namespaceURI, String localName, String qName) {
		if (!active) {
			return;
		}

		// A FUNCTION closing at the level where it opened is stored only if it has a name.
		// Clearing it before the pop check means its own end pops nothing, since it was never
		// pushed.
		if (currentFunction != null && (elementLevel == 2 || inFunctionList && elementLevel == 3)
				&& localName.equals("FUNCTION")) {
			if (MOMLMisc.isNotEmpty(currentFunction.getName())) {
				functionList.addSignature(currentFunction);
			}

			currentFunction = null;
		}

		// Pops before the level 2 flags are cleared below, so the own node of a top-level function
		// item is popped too.
		if ((currentFunction != null || inFunction)
				&& nodeStack.size() > 0) {
			nodeStack.pop();
		}

		if (!localName.equals("MOML")) {
			if (elementLevel == 2 && inFunctionList) {
				inFunctionList = false;
			} else if (elementLevel == 2 && inFunction) {
				inFunction = false;
			} else if (elementLevel == 2 && inDataSourceList) {
				inDataSourceList = false;
			}
		}

		// A THEMES block is stored under its id when it closes; a later block with the same id
		// replaces the earlier one.
		if (inThemes && localName.equals("THEMES")) {
			inThemes = false;
			if (themeId != null) {
				if (themeMap == null) {
					themeMap = new HashMap();
				}

				themeMap.put(themeId, themeSet);
			}
		}

		flushOrientationLayouts(localName);
		--elementLevel;
		// The element stack is popped only while a collected tree is open.
		if (elementDepth > 0) {
			--elementDepth;
			elementStack.pop();
		}

	}

	@Override
	public final void setDocumentLocator(Locator document) {
		locator = document;
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		if (!active) {
			return;
		}

		functionManager = new UiFunctionManager(momlContext);
	}

	@Override
	public final void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		if (!active) {
			return;
		}

		++elementLevel;
		++elementIndex;
		if (localName.equals("MOML")) {
			atts.getValue("version");
		} else if (elementLevel == 2 && localName.equals("DATASOURCELIST")) {
			inDataSourceList = true;
		} else if (elementLevel == 2 && localName.equals("FUNCTIONLIST")) {
			inFunctionList = true;
		} else {
			// A level 2 element with a valid function item name opens a function section, whose
			// descendants become MomlNode trees.
			if (elementLevel == 2
					&& MOMLFuncManager.isValidFunctionItemName(localName)) {
				inFunction = true;
			}

			// The first FUNCTION creates functionList and gives it its own name and source
			// position; each FUNCTION starts a new signature from its id.
			if ((inFunctionList && elementLevel == 3 || elementLevel == 2)
					&& localName.equals("FUNCTION")) {
				if (functionList == null) {
					functionList = new FunctionSet();
					functionList.setName(localName);
					functionList.setElementIndex(elementIndex);
					functionList.setDocumentId(documentId);
					functionList.setSrcFileInfo(sourcePath, locator.getLineNumber(), locator.getColumnNumber());
				}
				this.functionId = atts.getValue("id");
				this.currentFunction = new FunctionSignature(functionId);
			} else if (!inFunction && currentFunction == null) {
				// The manager is created on the first DATASOURCE, and a data source is added only
				// when its id and resolved src are both non-empty.
				if ((inDataSourceList && elementLevel == 3 || elementLevel == 2)
						&& localName.equals("DATASOURCE")) {
					if (dataSourceManager == null) {
						dataSourceManager = new DataSourceManager(momlContext);
						dataSourceManager.addDataSourceManager();
					}
					String itemId = atts.getValue("id");
					String itemUrl = atts.getValue("src");
					String itemBaseFilePath = (new ExpressionEvaluator(momlContext, callContext)).resolvePath(itemUrl);
					if (itemId != null && itemId.length() != 0 && itemBaseFilePath != null && itemBaseFilePath.length() != 0) {
						dataSourceManager.addDataSourceItem(dataSourceManager.managerId, itemId, MOMLMisc.getDirectoryPath(sourcePath), itemBaseFilePath);
					}
				} else if (localName.equals("UI")) {
					;
				} else if (elementLevel == 2 && localName.equals("THEMES")) {
					themeId = atts.getValue("id");
					if (themeId == null) {
						themeId = "__default_theme";
					}

					themeSet = new ThemeSet();
					inThemes = true;
				} else if (inThemes && localName.equals("THEME")) {
					themeSet.addTheme(atts);
				} else if (localName.equals("UILAYOUT")) {
					if (uiLayout == null) {
						uiLayout = new LayoutDefinition();
					}

					uiItems = new ArrayList();
					collectingLayouts = true;
					osName = null;
					this.portraitSource = null;
					landscapeSource = null;
					orientationChangeHandler = null;
					if (atts.getValue("os") == null) {
						osName = "DEFAULT";
					} else {
						osName = atts.getValue("os");
						if (osName.equals("iOS")) {
							collectingLayouts = false;
						}
					}

					if (atts.getValue("portrait") != null) {
						this.portraitSource = atts.getValue("portrait");
					}

					if (atts.getValue("landscape") != null) {
						landscapeSource = atts.getValue("landscape");
					}
					themeName = atts.getValue("theme");
					if (atts.getValue("onOrientationChanged") != null) {
						orientationChangeHandler = atts.getValue("onOrientationChanged");
					}

				} else if (collectingLayouts) {
					pushElement(localName, atts);
				}
			} else {
				// Inside a function section, the node goes under the open node, or else to the
				// current function's listeners, or else to the function manager as a top-level
				// item.
				MomlNode node = new MomlNode();
				node.setName(localName);
				node.setElementIndex(elementIndex);
				node.setDocumentId(documentId);
				node.setSrcFileInfo(sourcePath, locator.getLineNumber(), locator.getColumnNumber());

				int i;
				for (i = 0; i < atts.getLength(); ++i) {
					node.addAttr(atts.getLocalName(i), atts.getValue(i));
				}

				if (nodeStack.size() > 0) {
					MomlNode childList = (MomlNode) nodeStack.lastElement();
					childList.addElement(node);
				} else if (currentFunction != null) {
					currentFunction.addListener(node);
				} else if (inFunction) {
					functionManager.addFunctionItem(node);
				}

				nodeStack.push(node);
			}
		}

	}
}
