/*
 * Shows a CHART element as a bar, pie or line graph view inside the element's base group, and
 * fills it with data groups and legends read from child elements or from a data source. The graph
 * view is created lazily by getCtrlView, so getChart, setMin, setMax and setChildElement all build
 * it on first use. setMOMLAttribute binds the data source and the fixed bounds, and
 * onInitialUpdate starts the effects. setChildElement rebuilds groups and legend, and
 * setDataSource repeats that once the initial update has happened. Missing or non-numeric values
 * become Float.NaN throughout.
 */
package org.fenmevex.moml.framework.pub.ui.chart;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.BarGraphView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.GraphView;
import org.fenmevex.moml.core.framework.LineGraphView;
import org.fenmevex.moml.core.framework.MOMLViewElement;
import org.fenmevex.moml.core.framework.PieGraphView;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.datasource.XpathManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * &lt;CHART&gt; UI element.
 */
public class MOMLUIChart extends MOMLViewElement {
	/**
	 * Cached API description, built on the first getObjectApiInfo call and shared by every CHART
	 * instance.
	 */
	public static ObjectApiInfo objApiInfo;
	
	/**
	 * Current graph; it stays null until the first getCtrlView call and is replaced each time
	 * nextId runs.
	 */
	private GraphView chartView = null;
	
	public MOMLUIChart(MOMLContext ctx, MOMLUIFrameLayout parentUI, ElementNode uiElement) {
		super(ctx, parentUI, uiElement);
	}

	/** 파라매터를 유동형 실수형으로 변환한다. (null, 미설정 및 오류인 경우 ‘Float.NaN’으로 설정한다.) */
	private static Float parseGravity(String gravityStr) {
		// Example: "2.5" gives 2.5, while null, an empty string or "abc" leave NaN, because the
		// parse is skipped or its exception is swallowed.
		Float value = Float.NaN;
		if (MOMLMisc.isNotEmpty(gravityStr)) {
			try {
				value = Float.parseFloat(gravityStr);
			} catch (Exception e) {
			}
		}
		return value;
	}
	
	/** 레이아웃을 재설정한다. */
	private void nextId() {
		// Removing the previous graph first keeps a single graph view inside the base group when
		// the chart is rebuilt.
		if (chartView != null) removeView(chartView);
		chartView = null;
		
		String typeStr = getAttrValue("type");
		if (typeStr == null) typeStr = "";
		String legendAlignStr = getAttrValue("legendAlign");
		
		// The type picks the graph class and data set mode, and legendAlign "auto" then sets a
		// per-type layout mode: bar3d gives mode 0 and every other type gives mode 1. Unknown or
		// empty types get the same setup as bar3dGroup.
		if (typeStr.equals("bar3d")) {
			chartView = new BarGraphView(getContext());
			chartView.setDataSetMode(1);
	        if (legendAlignStr.equals("auto")) chartView.setLayoutMode(0);
		} else if (typeStr.equals("bar3dGroup")) {
        	chartView = new BarGraphView(getContext());
        	chartView.setDataSetMode(1);
	        if (legendAlignStr.equals("auto")) chartView.setLayoutMode(1);
		} else if (typeStr.equals("pie3d")) {
            chartView = new PieGraphView(getContext());
        	chartView.setDataSetMode(1);
	        if (legendAlignStr.equals("auto")) chartView.setLayoutMode(1);
		} else if (typeStr.equals("line")) {
        	chartView = new LineGraphView(getContext());
            chartView.setDataSetMode(0);
	        if (legendAlignStr.equals("auto")) chartView.setLayoutMode(1);
        } else {
        	chartView = new BarGraphView(getContext());
        	chartView.setDataSetMode(1);
	        if (legendAlignStr.equals("auto")) chartView.setLayoutMode(1);
        }
		
		if (MOMLMisc.stringEquals(getAttrValue("axis"), "false")) chartView.hideAxis();
		// Explicit legendAlign values override the type-based choice: "right" forces mode 1 and
		// "none" forces mode 0, while other values keep the mode set above.
		if (legendAlignStr.equals("right")) chartView.setLayoutMode(1);
		else if (legendAlignStr.equals("none")) chartView.setLayoutMode(0);
		getBaseGroupView().addView(chartView);
		chartView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        chartView.setFocusable(false);
	}

	/**
	 * Stores value at index i, first growing the list with filler if it is too short.
	 * Example: size 2, i 4 adds filler at 2 and 3, then value at 4.
	 */
	@SuppressWarnings("unchecked")
	private static void setWithPadding(ArrayList arr, int i, Object value, Object filler) {
		if (arr.size() > i) {
			arr.set(i, value);
		} else {
			// When i equals the current size, the loop adds nothing and the value is simply
			// appended.
			for (int idx = arr.size(); idx < i; idx++) arr.add(filler);
			arr.add(value);
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////////

    /** ObjectApiInfo 객체를 반환한다. */
	public static ObjectApiInfo getObjectApiInfo() {
		// Built only on the first call; later calls return the same object with the eight
		// registered properties.
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("CHART", "1.1.0.dev", "1.1.0", "", MOMLUIChart.class.getSuperclass());
			
			objApiInfo.registerProperty("type", null, "1.1.0.dev", "1.1.0", "");
			objApiInfo.registerProperty("effect", null, "1.1.0.dev", "1.1.0", "");
			objApiInfo.registerProperty("axis", null, "1.1.0.dev", "1.1.0", "");
			objApiInfo.registerProperty("legendAlign", null, "1.1.0.dev", "1.1.0", "");
			objApiInfo.registerProperty("min", null, "1.1.0.dev", "1.1.0", "");
			objApiInfo.registerProperty("max", null, "1.1.0.dev", "1.1.0", "");
			objApiInfo.registerProperty("dataSource", null, "1.1.0.dev", "1.1.0", "");			
			objApiInfo.registerProperty("dataList", null, "1.1.0.dev", "1.1.0", "");
		}
		return objApiInfo;
	}
	
    ////////////////////////////////////////////////////////////////////////////////////////////////
    
    /** 차트 객체를 반환한다. */
	public GraphView getChart() {
		return (GraphView)getCtrlView();
	}

	@Override
	public View getCtrlView() { if (chartView == null) nextId(); return chartView; }
	
    ////////////////////////////////////////////////////////////////////////////////////////////////
    
	@Override
	protected final String getDefaultAttrValue(String name) {
		// Defaults for these five names only, and other names have none. With max "auto", setMax
		// parses nothing and the fixed maximum stays NaN; effect "all" turns on every effect in
		// onInitialUpdate.
		if (name.equals("effect")) return "all";
		else if (name.equals("min")) return "0";
		else if (name.equals("max")) return "auto";
		else if (name.equals("legendAlign")) return "auto";
		else if (name.equals("axis")) return "true";
		return null;
	}
	
    ////////////////////////////////////////////////////////////////////////////////////////////////
    
	public String getMax() {
		Float value = getChart().getFixedMax();
		// NaN means no fixed maximum and is reported as "auto"; a fixed 100 comes back as "100.0".
		if (Float.isNaN(value)) return "auto";
		else return value.toString();
	}
	
	public String getMin() {
		Float value = getChart().getFixedMin();
		if (Float.isNaN(value)) return "auto";
		else return value.toString();
	}
	
    ////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	protected final void onInitialUpdate() {
		super.onInitialUpdate();
		String effectStr = getAttrValue("effect");
		// "all" is expanded by appending each flag, so all three checks below match. For example,
		// "start|redraw" starts the animation and the idle timer but not the pulse.
		if (MOMLMisc.containsFlag(effectStr, "all")) effectStr += "|start|ambient|redraw";
        if (MOMLMisc.containsFlag(effectStr, "start")) getChart().startAnimation();
        if (MOMLMisc.containsFlag(effectStr, "ambient")) getChart().startPulse();
        if (MOMLMisc.containsFlag(effectStr, "redraw")) getChart().startIdleTimer();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void setChildElement(ElementNode childElement, String itemPath, int itemIndex) {
    	// Reset runs before any group or legend is added, so each call starts again from the
    	// chart's reset state.
    	getChart().reset();
    	
    	// Legend texts and colours are collected across all LEGENDLIST children and applied in one
    	// setLegend call at the end. Index k of both lists belongs to the same legend entry.
    	ArrayList<String> legendTexts = new ArrayList<String>();
    	ArrayList<Integer> legendColors = new ArrayList<Integer>();
		for (int mi = 0; mi < childElement.getItemSize(); mi++) {
	    	ElementNode momlElement = childElement.getItem(mi);
	    	String tagStr = momlElement.getName();
	    	if (tagStr.equals("DATAGROUPLIST")) {
	    		int groupCnt = momlElement.getItemSize();
	    		for (int mi2 = 0; mi2 < groupCnt; mi2++) {
	    			ElementNode groupList = momlElement.getItem(mi2);
	    			ArrayList<Float> buff = new ArrayList<Float>();
	    			if (groupList.getName().equals("DATAGROUP")) {
	    				String title = groupList.getAttrValue("title");
	    				String color = groupList.getAttrValue("color");
	    				int colorv = -1;
	    				// A missing or empty colour becomes -1; a string that Color.parseColor
	    				// does not recognise throws IllegalArgumentException.
	    				if (color != null && !color.equals("")) colorv = Color.parseColor(color);
	    				int dataCnt = groupList.getItemSize();
	    				for (int mi3 = 0; mi3 < dataCnt; mi3++) {
	    					ElementNode data = groupList.getItem(mi3);
	    					buff.add(parseGravity(data.getAttrValue("value")));
	    				}
		    			String valuePathStr = groupList.getAttrValue("valuePath");
		    			// With a valuePath, one value per data source node overwrites or extends
		    			// the static values. For example, 3 DATA items and 5 nodes replace indexes
		    			// 0 to 2 and append indexes 3 and 4. Unparseable results and any padding
		    			// are NaN.
		    			if (MOMLMisc.isNotEmpty(valuePathStr)) {
		    				int nodeCnt = DataSourceManager.getDataSourceNodeSize(getMomlContext().getId(), dataSourceId);
		    				XpathManager xm = new XpathManager();
		    				for (int ni = 0; ni < nodeCnt; ni++) {
		    		        	xm.xpathSaveDataSource(getMomlContext().getId(), dataSourceId, ni);
		    					setWithPadding(buff, ni, parseGravity(xm.xpathEvaluate(getMomlContext().getId(), valuePathStr)), Float.NaN);
		    				}
		    			}
	    				getChart().addGroup(title, colorv, buff.toArray(new Float[buff.size()]));
	    			}
				}
	    	} else if (tagStr.equals("LEGENDLIST")) {
	    		int length = momlElement.getItemSize();
	    		if (length > 0) {
	    			for (int mi2 = 0; mi2 < length; mi2++) {
	    				String text = "", color = null;
	    				ElementNode legendList = momlElement.getItem(mi2);
	    				// Children other than LEGEND still add an empty text and colour -1, which
	    				// keeps texts and colours at the same indexes.
	    				if (legendList.getName().equals("LEGEND")) {
	    					text = legendList.getAttrValue("title");
	    					color = legendList.getAttrValue("color");
	    				}
	    				if (text != null) legendTexts.add(text);
	    				else legendTexts.add("");
	    				if (color != null && !color.equals("")) {
	    					int colorv = Color.parseColor(color);
	    					legendColors.add(Integer.valueOf(colorv));
	    				} else {
	    					legendColors.add(-1);
	    				}
	    			}
	    		}
				String titlePathStr = momlElement.getAttrValue("titlePath");
				// titlePath replaces or extends only the texts, one per data source node, padding
				// with empty strings. Colours keep the count taken from LEGEND items, so the two
				// lists can end up with different lengths.
				if (MOMLMisc.isNotEmpty(titlePathStr)) {
					int nodeCnt = DataSourceManager.getDataSourceNodeSize(getMomlContext().getId(), dataSourceId);
					XpathManager xm = new XpathManager();
					for (int ni = 0; ni < nodeCnt; ni++) {
			        	xm.xpathSaveDataSource(getMomlContext().getId(), dataSourceId, ni);
						setWithPadding(legendTexts, ni, xm.xpathEvaluate(getMomlContext().getId(), titlePathStr), "");
					}
				}
	    	}
		}
     	getChart().setLegend(legendTexts, legendColors);
	}
	
	@Override
	public void setDataSource(CallContext cc, String dataSourceStr) {
		super.setDataSource(cc, dataSourceStr);
		
        // 초기 업데이트 이후라면 차트 데이터를 다시 설정한다.
        if (isInitialUpdated) setChildElement(uiElement, null, 0);
	}
	
	@Override
    public void setMOMLAttribute() {
		super.setMOMLAttribute();
        // The data source is bound before min and max are applied. Both bounds go through
        // getChart, which creates the graph if it does not exist yet.
        setDataSource(new CallContext(this), getAttrValue("dataSource"));
		setMin(getAttrScriptResult("min"));
		setMax(getAttrScriptResult("max"));
    }

	public void setMax(String maxAttrValue) {
		// Non-numeric text such as "auto" leaves NaN as the fixed maximum, which getMax reports as
		// "auto".
		Float value = Float.NaN;
		try {
			value = Float.parseFloat(maxAttrValue);
		} catch (NumberFormatException nfe) {
		}
		getChart().setFixedMax(value);
	}
	
	public void setMin(String minAttrValue) {
		// Same parsing as setMax: "0" gives a fixed minimum of 0.0, and non-numeric text gives
		// NaN, which getMin reports as "auto".
		Float value = Float.NaN;
		try {
			value = Float.parseFloat(minAttrValue);
		} catch (NumberFormatException nfe) {
		}
		getChart().setFixedMin(value);
	}

}
