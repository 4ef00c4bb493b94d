package org.fenmevex.moml.core.framework;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * A layout element made in code, and the factory that turns element names into views.
 *
 * An element name maps to a class registered with InputLayoutManager.registerElementClass, or
 * else to org.fenmevex.moml.framework.pub.ui.MOMLUI + its name in the class's spelling (LABEL gives
 * MOMLUILabel, SCROLLVIEW gives MOMLUIScrollView). The class needs a constructor (MOMLContext,
 * MOMLUIFrameLayout, ElementNode).
 */
public class LayoutElement extends ElementNode {

	private static final String UI_PACKAGE = "org.fenmevex.moml.framework.pub.ui.";
	private static final HashMap spelling = new HashMap();

	static {
		String[] names = { "ScrollView", "WebView", "SeekBar", "ProgressBar", "MapView", "ShapeButton", "ShapeLabel",
				"ShapeImage", "GroupList", "PaintView", "AccelHoleIn", "Base64Image", "ParallaxWindow", "RadioButton",
				"ComponentWindow", "BaseGallery", "SurfaceManger" };
		for (int i = 0; i < names.length; i++) {
			spelling.put(names[i].toUpperCase(Locale.US), names[i]);
		}
		spelling.put("LIST2", "List");
		spelling.put("SLIDER", "SeekBar");
		spelling.put("NAVIGATIONCONTAINER", "Container");
		spelling.put("CHART", "chart.MOMLUIChart");
		spelling.put("AGATEWEBVIEW", "org.fenmevex.moml.webkit.pub.ui.MOMLUIAgateWebView");
	}

	/**
	 * The class for an element name, or null when none loads.
	 */
	public static Class classForElement(MOMLContext momlContext, String elementName) {
		if (elementName == null) return null;
		if (momlContext != null && momlContext.getUIManager() != null) {
			Class registered = momlContext.getUIManager().getElementClass(elementName);
			if (registered != null) return registered;
		}
		String upper = elementName.toUpperCase(Locale.US);
		String spelled = (String) spelling.get(upper);
		String className;
		if (spelled == null) {
			className = UI_PACKAGE + "MOMLUI" + upper.charAt(0) + upper.substring(1).toLowerCase(Locale.US);
		} else if (spelled.indexOf('.') > 0 && spelled.startsWith("org.")) {
			className = spelled;
		} else if (spelled.indexOf('.') > 0) {
			className = UI_PACKAGE + spelled;
		} else {
			className = UI_PACKAGE + "MOMLUI" + spelled;
		}
		try {
			return Class.forName(className);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Builds the view for element under parent (which adds it to its children); null with a
	 * "ui.unknownElement" error when no class fits.
	 */
	public static MOMLUIFrameLayout createView(MOMLContext momlContext, ElementNode element, MOMLUIFrameLayout parent) {
		Class cls = classForElement(momlContext, element.getName());
		if (cls == null || !MOMLUIFrameLayout.class.isAssignableFrom(cls)) {
			momlContext.setError("ui.unknownElement", ErrorMessages.getSummary("ui.unknownElement"), element.getName(),
					element.getSrcFileInfo());
			return null;
		}
		try {
			Constructor c = cls.getConstructor(MOMLContext.class, MOMLUIFrameLayout.class, ElementNode.class);
			return (MOMLUIFrameLayout) c.newInstance(momlContext, parent, element);
		} catch (Exception e) {
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			cause.printStackTrace();
			momlContext.setError("ui.createFailed", ErrorMessages.getSummary("ui.createFailed"),
					element.getName() + ": " + cause, element.getSrcFileInfo());
			return null;
		}
	}

	/**
	 * Builds this element's view under parent.
	 */
	public MOMLUIFrameLayout createView(MOMLContext momlContext, MOMLUIFrameLayout parent) {
		return createView(momlContext, this, parent);
	}
}
