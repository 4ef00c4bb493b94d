package org.fenmevex.moml.framework.pub.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.fenmevex.moml.core.framework.AlignConstants;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.MOMLViewElement;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.datasource.XpathManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * LIST: a vertically scrolling list bound to a data source. The element's child elements are the
 * item template: for every row of the data source one item is built from them, with the row as
 * the XPath context of their attributes, and stacked under the previous one. An item is as high
 * as "itemHeight" (layout units) or, without it, as the template reaches down. A tap on an item
 * sets "selectedIndex" and fires "onItemClick" with the row index. Script code reaches the views
 * of an item as id[index].
 */
public class MOMLUIList extends MOMLViewElement {

	public static ObjectApiInfo objApiInfo;

	private ScrollView scrollView;
	private LinearLayout itemLayout;
	/** The built items; items.get(i) holds the views of row i. */
	private final ArrayList items = new ArrayList();
	/** True while items are being built, so their views are kept as this list's children. */
	private boolean buildingItem;

	public MOMLUIList(MOMLContext context, MOMLUIFrameLayout parent, ElementNode node) {
		super(context, parent, node);
		scrollView = new ScrollView(getWindowContext());
		scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		itemLayout = new LinearLayout(getWindowContext());
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(itemLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		super.addView(scrollView);
		ctrlView = scrollView;
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("LIST", "1.1.0", "1.0.0", "", MOMLUIList.class.getSuperclass());
			objApiInfo.registerProperty("selectedIndex", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("itemCount", "getItemCount", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("reload", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("scrollToIndex", null, 1, "1.1.0", "1.1.0", "");
		}
		return objApiInfo;
	}

	/**
	 * The template's views (built by the document right after this list) are not shown; items
	 * are built from the template elements instead. Item views become children while building.
	 */
	@Override
	public void addView(MOMLUIFrameLayout child) {
		if (buildingItem) {
			childViews.add(child);
			child.superView = this;
			return;
		}
		child.superView = this;
	}

	@Override
	public void setMOMLAttribute() {
		super.setMOMLAttribute();
		if (isUpdateNeedAttr("dataSource")) {
			setDataSource(new CallContext(this), getAttrValue("dataSource"));
		}
	}

	@Override
	public void setDataSource(CallContext context, String dataSource) {
		super.setDataSource(context, dataSource);
		reload();
	}

	public int getItemCount() {
		return items.size();
	}

	public int getSelectedIndex() {
		String v = getAttrValue("selectedIndex");
		return MOMLMisc.isNotEmpty(v) ? MOMLMisc.toInt(v) : -1;
	}

	public void setSelectedIndex(int index) {
		setAttrValue("selectedIndex", String.valueOf(index));
	}

	/**
	 * Drops the items; the data is read again by reload.
	 */
	protected void reset() {
		for (int i = 0; i < items.size(); i++) {
			MOMLUIFrameLayout item = (MOMLUIFrameLayout) items.get(i);
			item.remove();
			childViews.remove(item);
		}
		items.clear();
		itemLayout.removeAllViews();
	}

	/**
	 * Builds one item per data source row.
	 */
	public void reload() {
		reset();
		if (dataSourceId == null) return;
		int rows = DataSourceManager.getDataSourceNodeSize(getMomlContext().getId(), dataSourceId);
		for (int i = 0; i < rows; i++) {
			buildItem(i);
		}
		requestLayout();
	}

	private float templateHeight() {
		String h = getAttrValue("itemHeight");
		if (MOMLMisc.isNotEmpty(h)) {
			try {
				return Float.parseFloat(h.trim());
			} catch (NumberFormatException e) {
				// falls back to the template's extent
			}
		}
		float bottom = 0;
		for (int i = 0; i < uiElement.getItemSize(); i++) {
			ElementNode item = uiElement.getItem(i);
			String layout = item.getAttrValue("layout");
			if (layout == null) continue;
			String[] v = layout.split(",");
			try {
				if (v.length >= 4) bottom = Math.max(bottom, Float.parseFloat(v[1].trim()) + Float.parseFloat(v[3].trim()));
				else if (v.length == 2) bottom = Math.max(bottom, Float.parseFloat(v[1].trim()));
			} catch (NumberFormatException e) {
				// "auto" and scripts give no extent
			}
		}
		return bottom > 0 ? bottom : 40f;
	}

	private void buildItem(final int index) {
		MOMLUIContainer document = getDocumentContainer();
		if (document == null) return;
		ElementNode itemNode = new ElementNode();
		itemNode.setName("LISTITEM");
		itemNode.setParentElement(uiElement);
		itemNode.setDocumentId(uiElement.getDocumentId());
		itemNode.setChilds(new ArrayList());
		String width = getLayoutValueStr(2);
		if (width == null || width.equalsIgnoreCase("auto")) width = String.valueOf(getOrgWidth());
		itemNode.getAttributes().put("layout", String.format(Locale.US, "0,0,%s,%f", width, templateHeight()));
		itemNode.getAttributes().put("id", id + "_item" + index);

		buildingItem = true;
		MOMLUIFrameLayout item;
		// The item's attribute scripts (xpath(...)) read from this row while they are built.
		new XpathManager().xpathSaveDataSource(getMomlContext().getId(), dataSourceId, index);
		try {
			item = new MOMLUIFrameLayout(getMomlContext(), this, itemNode);
			item.setParentDataSourceInfo(dataSourceId, index);
			item.setDefaultLayout(itemNode.getAttrValue("layout"));
			for (int i = 0; i < uiElement.getItemSize(); i++) {
				document.makeUIFromElements(item, uiElement.getItem(i), dataSourceId, index);
			}
		} finally {
			buildingItem = false;
		}
		AlignConstants aligner = new AlignConstants(getMomlContext());
		aligner.applyLayout(item);
		aligner.applyChildLayout(item);
		item.initialUpdate();

		ViewGroup.LayoutParams lp = item.getLayoutParams();
		int h = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
		if (item.getParent() instanceof ViewGroup) ((ViewGroup) item.getParent()).removeView(item);
		itemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
		item.setClickable(true);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedIndex(index);
				fireEvent("onItemClick", String.valueOf(index));
			}
		});
		items.add(item);
	}

	public void scrollToIndex(int index) {
		if (index < 0 || index >= items.size()) return;
		final View item = (View) items.get(index);
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.smoothScrollTo(0, item.getTop());
			}
		});
	}

	/**
	 * id[index]: the view with that id inside item index.
	 */
	@Override
	public MOMLUIFrameLayout getArrayUIView(String viewId, List indices) {
		if (indices == null || indices.isEmpty()) return null;
		int index = ((Integer) indices.get(0)).intValue();
		if (index < 0 || index >= items.size()) return null;
		MOMLUIFrameLayout item = (MOMLUIFrameLayout) items.get(index);
		return item.findUIViewById(viewId, false);
	}

	@Override
	public void remove() {
		reset();
		super.remove();
	}
}
