package org.fenmevex.moml.framework.pub.ui;

import android.content.res.Configuration;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.fenmevex.moml.core.framework.AlignConstants;
import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.FunctionSet;
import org.fenmevex.moml.core.framework.LayoutDefinition;
import org.fenmevex.moml.core.framework.LayoutElement;
import org.fenmevex.moml.core.framework.MOMLViewElement;
import org.fenmevex.moml.core.framework.OrientationLayout;
import org.fenmevex.moml.core.framework.ScriptRunner;
import org.fenmevex.moml.core.framework.UiFunctionManager;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * A view that holds a MOML document: the UI built from the document's UILAYOUT, its FUNCTIONs,
 * its SCRIPT items and its themes. Ids are scoped per container.
 *
 * A container with a "resolution" attribute ("480x800") scales its children so that the given
 * design size fills it; the root container takes the application's resolution. Other containers
 * use their parent's scale.
 */
public class MOMLUIContainer extends BaseControlView {

	public static ObjectApiInfo objApiInfo;

	/** How much the root grew beyond its original size, used by resize rules. */
	public float mGrowWidth;
	public float mGrowHeight;

	private FunctionSet functions;
	private UiFunctionManager uiFunctionManager;
	private LayoutDefinition layoutDefinition;
	private OrientationLayout currentLayout;
	private boolean loadingFile;

	public MOMLUIContainer(MOMLContext momlContext, MOMLUIFrameLayout superView, ElementNode uiElement) {
		super(momlContext, superView, uiElement);
	}

	public MOMLUIContainer(MOMLContext momlContext) {
		super(momlContext);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("CONTAINER", "1.0.0", "1.0.0", "", MOMLUIContainer.class.getSuperclass());
			objApiInfo.registerMethod("load", "loadDocument", true, 1, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	/**
	 * Script method load(url): replaces this container's document.
	 */
	public void loadDocument(CallContext context, String url) {
		if (!MOMLMisc.isNotEmpty(url)) return;
		String full = getFullId();
		ScriptRunner runner = new ScriptRunner(getMomlContext(), context, full == null ? id : full);
		String base = context != null && context.getCaller() != null && context.getCaller().uiElement != null
				? context.getCaller().uiElement.getRelativePath() : uiElement.getRelativePath();
		runner.execute(base, "url:" + url, null);
		ScriptRunner.runQueued();
	}

	// ------------------------------------------------------------ document

	public boolean isLoadingFile() {
		return loadingFile;
	}

	public void setLoadingFile(boolean loading) {
		loadingFile = loading;
	}

	public FunctionSet getFunctions() {
		return functions;
	}

	public void setFunctions(FunctionSet functions) {
		this.functions = functions;
	}

	public UiFunctionManager getUiFunctionCallManager() {
		return uiFunctionManager;
	}

	public void setUiFunctionCallManager(UiFunctionManager manager) {
		uiFunctionManager = manager;
	}

	public OrientationLayout getCurrentLayout() {
		return currentLayout;
	}

	private boolean isLandscape() {
		try {
			return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Replaces the children with the UI of the layout for the current orientation. Items of a
	 * layout with a source file are read from that file.
	 */
	public void setUI(LayoutDefinition definition) {
		layoutDefinition = definition;
		removeAllChild();
		removeAllViews();
		childViews.clear();
		setNextChildAddViewIndex(0);
		currentLayout = definition == null ? null : definition.getLayout(isLandscape());
		if (currentLayout == null) return;
		ArrayList items = currentLayout.getItems();
		if ((items == null || items.size() == 0) && MOMLMisc.isNotEmpty(currentLayout.getSource())) {
			ScriptRunner runner = new ScriptRunner(getMomlContext(), new CallContext(this));
			ArrayList roots = runner.loadElements(uiElement.getRelativePath(), currentLayout.getSource());
			items = new ArrayList();
			if (roots != null) {
				for (int i = 0; i < roots.size(); i++) {
					ElementNode r = (ElementNode) roots.get(i);
					if ("UILAYOUT".equals(r.getName()) || "MOML".equals(r.getName())) {
						for (int j = 0; j < r.getItemSize(); j++) items.add(r.getItem(j));
					} else {
						items.add(r);
					}
				}
			}
		}
		for (int i = 0; i < items.size(); i++) {
			makeUIFromElements(this, (ElementNode) items.get(i), parentDataSourceId, parentDataSourcePos);
		}
	}

	/**
	 * Builds the view of element and, recursively, of its children under parent, applying the
	 * element's attributes. Returns the new view, or null when the element names no known view.
	 */
	public MOMLUIFrameLayout makeUIFromElements(MOMLUIFrameLayout parent, ElementNode element, String dataSourceId, int pos) {
		if (element == null) return null;
		MOMLUIFrameLayout view = LayoutElement.createView(getMomlContext(), element, parent);
		if (view == null) return null;
		if (view instanceof MOMLViewElement) {
			((MOMLViewElement) view).setLayoutAttrs(element.getAttributes());
		}
		view.setParentDataSourceInfo(dataSourceId, pos);
		if (view instanceof MOMLViewElement) {
			((MOMLViewElement) view).updateLayoutMOMLAttribute();
		} else {
			view.setDefaultLayout(element.getAttrValue("layout"));
		}
		if (view instanceof MOMLViewElement) {
			// the view's own hook: builds the children, or reads them (CHART's data, ACCELHOLEIN's pieces)
			((MOMLViewElement) view).setChildElement(element, dataSourceId, pos);
			return view;
		}
		for (int i = 0; i < element.getItemSize(); i++) {
			makeUIFromElements(view, element.getItem(i), dataSourceId, pos);
		}
		return view;
	}

	public MOMLUIFrameLayout makeUIFromElements(MOMLViewElement parent, ElementNode element, String dataSourceId, int pos) {
		return makeUIFromElements((MOMLUIFrameLayout) parent, element, dataSourceId, pos);
	}

	/**
	 * Finishes a loaded document: lays the new UI out, fires onCreate, shows it, runs the
	 * document's SCRIPT items and fires onLoad.
	 */
	public void onDocumentLoaded(DataSourceManager manager) {
		MOMLContext ctx = getMomlContext();
		ctx.getUIManager().beginBatch();
		try {
			AlignConstants aligner = new AlignConstants(ctx);
			aligner.applyLayout(this);
			aligner.applyChildLayout(this);
			initialUpdate();
			// the UI was built before the data sources were read: bind them again now
			if (manager != null) {
				rebindDataSources(this);
			}
			setPreVisibility(this, getVisibility(), getVisibility(), getVisibility());
			if (uiFunctionManager != null) {
				uiFunctionManager.run(new CallContext(this));
			}
		} finally {
			ctx.getUIManager().endBatch();
		}
		setLoadingFile(false);
		fireEvent("onLoad");
	}

	private static void rebindDataSources(MOMLUIFrameLayout view) {
		for (int i = 0; i < view.childViews.size(); i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) view.childViews.get(i);
			String dataSource = child instanceof MOMLViewElement ? ((MOMLViewElement) child).getAttrValue("dataSource") : null;
			if (MOMLMisc.isNotEmpty(dataSource)) {
				((MOMLViewElement) child).setDataSource(new CallContext(child), dataSource);
			}
			rebindDataSources(child);
		}
	}

	/**
	 * Closes the document: children are removed and the functions dropped.
	 */
	public void close() {
		remove();
		childViews.clear();
		setNextChildAddViewIndex(0);
		functions = null;
		uiFunctionManager = null;
		layoutDefinition = null;
		currentLayout = null;
	}

	// ------------------------------------------------------------ containers of a subtree

	private static void collectContainers(MOMLUIFrameLayout view, ArrayList out) {
		if (view instanceof MOMLUIContainer) out.add(view);
		for (int i = 0; i < view.childViews.size(); i++) {
			collectContainers((MOMLUIFrameLayout) view.childViews.get(i), out);
		}
	}

	/**
	 * Re-reads the layout attributes of every view under root that has none yet, so a following
	 * measure sees current values.
	 */
	public void loadContainers(MOMLUIContainer root) {
		loadViews(root);
	}

	private static void loadViews(MOMLUIFrameLayout view) {
		if (view.layoutValues == null) {
			if (view instanceof MOMLViewElement) {
				((MOMLViewElement) view).updateLayoutMOMLAttribute();
			} else {
				view.setDefaultLayout(null);
			}
		}
		for (int i = 0; i < view.childViews.size(); i++) {
			loadViews((MOMLUIFrameLayout) view.childViews.get(i));
		}
	}

	/**
	 * Tears every view under root down, children first.
	 */
	public void initContainers(MOMLUIContainer root) {
		root.remove();
	}

	/**
	 * Fires eventName on every container under root, root included. includeHidden false skips
	 * containers that are not visible.
	 */
	public void notifyContainers(boolean includeHidden, MOMLUIContainer root, String eventName) {
		ArrayList list = new ArrayList();
		collectContainers(root, list);
		for (int i = 0; i < list.size(); i++) {
			MOMLUIContainer c = (MOMLUIContainer) list.get(i);
			if (includeHidden || c.getVisibility() == View.VISIBLE) {
				c.fireEvent(eventName);
			}
		}
	}

	/**
	 * Pixel left, top, width and height this container is laid out at.
	 */
	public int[] getAutoFitViewXYWH() {
		return getMomlUpdateLayoutValues();
	}

	// ------------------------------------------------------------ scale

	private float[] getResolution() {
		String res = null;
		try {
			res = getAttrValue("resolution");
		} catch (Exception e) {
			res = null;
		}
		if (!MOMLMisc.isNotEmpty(res) && "root".equals(id) && getMomlContext().getApplicationInfo() != null) {
			res = getMomlContext().getApplicationInfo().getResolution();
		}
		if (!MOMLMisc.isNotEmpty(res)) return null;
		String[] parts = res.split("[x,*X ]+");
		if (parts.length < 2) return null;
		float w = MOMLMisc.toFloat(parts[0]);
		float h = MOMLMisc.toFloat(parts[1]);
		if (w <= 0 || h <= 0) return null;
		return new float[] { w, h };
	}

	/**
	 * Pixels per design unit across for this container's children.
	 */
	public float getWidthRatio() {
		float[] res = getResolution();
		if (res != null && ctrlLayoutValues[2] > 0) return ctrlLayoutValues[2] / res[0];
		return "root".equals(id) ? 1f : getParentWidthRatio();
	}

	/**
	 * Pixels per design unit down for this container's children.
	 */
	public float getHeightRatio() {
		float[] res = getResolution();
		if (res != null && ctrlLayoutValues[3] > 0) return ctrlLayoutValues[3] / res[1];
		return "root".equals(id) ? 1f : getParentHeightRatio();
	}

	/**
	 * Theme values for an element of this document: the document's own theme layers first, then
	 * the enclosing container's, then the engine's.
	 */
	public HashMap getThemeItem(String themeId, String elementName) {
		HashMap result = null;
		if (currentLayout != null) {
			result = currentLayout.getThemeItem(themeId, elementName);
		}
		if (result == null) {
			MOMLUIContainer parent = getParentContainer();
			if (parent != null) {
				result = parent.getThemeItem(themeId, elementName);
			} else if (getMomlContext().getThemeManager() != null) {
				result = getMomlContext().getThemeManager().getThemeItem(themeId, elementName);
			}
		}
		return result;
	}
}
