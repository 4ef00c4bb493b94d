/*
 * Styling shared by chart groups and legend entries: label, colour and three paints.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Paint;

class SeriesStyle {
	public String label;
	public int color;
	
	public boolean enabled;
	
	public Paint fillPaint;
	public Paint strokePaint;
	public Paint highlightPaint;
}
