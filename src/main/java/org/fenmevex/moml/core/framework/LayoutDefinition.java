package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

/**
 * The orientation layouts of one document. After prepare, getLayout gives the layout for an
 * orientation, falling back to the other orientation when the document has only one.
 */
public final class LayoutDefinition {
	private final ArrayList layouts = new ArrayList();
	private OrientationLayout portrait;
	private OrientationLayout landscape;

	public void addLayout(OrientationLayout layout) {
		if (layout != null) layouts.add(layout);
	}

	/**
	 * A named orientation wins over the tmp layout of a UILAYOUT that named none; the last one of
	 * each kind wins.
	 */
	public void prepare() {
		portrait = null;
		landscape = null;
		OrientationLayout tmpPortrait = null;
		OrientationLayout tmpLandscape = null;
		for (int i = 0; i < layouts.size(); i++) {
			OrientationLayout l = (OrientationLayout) layouts.get(i);
			String n = l.getName();
			if ("portrait".equals(n)) portrait = l;
			else if ("landscape".equals(n)) landscape = l;
			else if ("tmpportrait".equals(n)) tmpPortrait = l;
			else if ("tmplandscape".equals(n)) tmpLandscape = l;
		}
		if (portrait == null) portrait = tmpPortrait;
		if (landscape == null) landscape = tmpLandscape;
		if (portrait == null) portrait = landscape;
		if (landscape == null) landscape = portrait;
	}

	public OrientationLayout getLayout(boolean isLandscape) {
		if (portrait == null && landscape == null) prepare();
		return isLandscape ? landscape : portrait;
	}

	public int size() {
		return layouts.size();
	}
}
