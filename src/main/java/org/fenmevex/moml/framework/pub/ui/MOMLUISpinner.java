package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.SpinnerTextAdapter;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.datasource.XpathManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * SPINNER: a drop-down choice. Its texts come from "items" ("a|b|c") or, with a data source, from
 * the "itemPath" XPath evaluated on each row. "textColor" and "fontSize" (layout units, scaled)
 * style the texts; "selectedIndex" is the chosen position, and choosing another one fires
 * "onChange" with the index and the text.
 */
public class MOMLUISpinner extends BaseControlView {

	public static ObjectApiInfo objApiInfo;

	private Spinner spinner;
	private final ArrayList<String> texts = new ArrayList<String>();
	private int textColor = Color.BLACK;
	private float textSize = 16f;
	private boolean settingSelection;
	private int shownPosition = AdapterView.INVALID_POSITION;

	public MOMLUISpinner(MOMLContext context, MOMLUIFrameLayout parent, ElementNode element) {
		super(context, parent, element);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("SPINNER", "1.1.0", "1.1.0", "", MOMLUISpinner.class.getSuperclass());
			objApiInfo.registerProperty("selectedIndex", null, "1.1.0", "1.1.0", "");
			objApiInfo.registerProperty("items", null, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("selectedText", "getSelectedText", 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("itemCount", "getItemCount", 0, "1.1.0", "1.1.0", "");
		}
		return objApiInfo;
	}

	public static int getTextColor(MOMLUISpinner spinner) {
		return spinner.textColor;
	}

	public static float getTextSize(MOMLUISpinner spinner) {
		return spinner.textSize;
	}

	@Override
	public Spinner getCtrlView() {
		if (spinner == null) {
			spinner = new Spinner(getWindowContext());
			spinner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (settingSelection || position == shownPosition) return;
					shownPosition = position;
					String old = getAttrValue("selectedIndex");
					if (String.valueOf(position).equals(old)) return;
					setAttrValue("selectedIndex", String.valueOf(position));
					fireEvent("onChange", String.valueOf(position), position < texts.size() ? texts.get(position) : "");
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			ctrlView = spinner;
			getBaseGroupView().addView(spinner);
		}
		return spinner;
	}

	@Override
	public void setMOMLAttribute() {
		super.setMOMLAttribute();
		getCtrlView();
		String color = parseLayoutAttrScript("textColor");
		if (MOMLMisc.isNotEmpty(color)) {
			try {
				textColor = Color.parseColor(color);
			} catch (IllegalArgumentException e) {
				// keeps the colour
			}
		}
		String size = parseLayoutAttrScript("fontSize");
		if (MOMLMisc.isNotEmpty(size)) {
			try {
				textSize = Float.parseFloat(size) * getParentHeightRatio();
			} catch (NumberFormatException e) {
				// keeps the size
			}
		}
		String dataSource = getAttrValue("dataSource");
		if (MOMLMisc.isNotEmpty(dataSource)) {
			setDataSource(new CallContext(this), dataSource);
		} else {
			setItems(parseLayoutAttrScript("items"));
		}
		String selected = parseLayoutAttrScript("selectedIndex");
		if (MOMLMisc.isNotEmpty(selected)) setSelectedIndex(MOMLMisc.toInt(selected));
		setTouchListener(spinner);
	}

	@Override
	public void setDataSource(CallContext context, String dataSource) {
		super.setDataSource(context, dataSource);
		if (dataSourceId == null) return;
		ArrayList<String> list = new ArrayList<String>();
		int rows = DataSourceManager.getDataSourceNodeSize(getMomlContext().getId(), dataSourceId);
		XpathManager xpath = new XpathManager();
		String itemPath = getAttrValue("itemPath");
		for (int i = 0; i < rows; i++) {
			xpath.xpathSaveDataSource(getMomlContext().getId(), dataSourceId, i);
			String text = itemPath != null ? xpath.xpathEvaluate(getMomlContext().getId(), itemPath) : "";
			list.add(text != null ? text : "");
		}
		applyTexts(list);
	}

	/**
	 * "a|b|c"; null or "" empties the spinner.
	 */
	public void setItems(String items) {
		ArrayList<String> list = new ArrayList<String>();
		if (MOMLMisc.isNotEmpty(items)) {
			for (String s : items.split("\\|", -1)) list.add(s);
		}
		setAttrValue("items", items);
		applyTexts(list);
	}

	public String getItems() {
		return getAttrValue("items");
	}

	private void applyTexts(ArrayList<String> list) {
		texts.clear();
		texts.addAll(list);
		ArrayAdapter adapter = new SpinnerTextAdapter(this, getWindowContext(), new ArrayList<String>(texts));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		settingSelection = true;
		getCtrlView().setAdapter(adapter);
		settingSelection = false;
		shownPosition = getCtrlView().getSelectedItemPosition();
	}

	public int getSelectedIndex() {
		return spinner != null ? spinner.getSelectedItemPosition() : -1;
	}

	public void setSelectedIndex(int index) {
		if (index < 0 || index >= texts.size()) return;
		settingSelection = true;
		getCtrlView().setSelection(index);
		settingSelection = false;
		shownPosition = getCtrlView().getSelectedItemPosition();
		setAttrValue("selectedIndex", String.valueOf(index));
	}

	public String getSelectedText() {
		int i = getSelectedIndex();
		return i >= 0 && i < texts.size() ? texts.get(i) : "";
	}

	public int getItemCount() {
		return texts.size();
	}
}
