package org.fenmevex.moml.core.framework;

import android.graphics.Paint;

/**
 * The shared paints of a chart: axis lines, highlight, value text with its outline halo, legend
 * text, and the x and y axis labels with their halos. GraphView sets them up.
 */
public class PaintSet {
	public Paint axisPaint;
	public Paint highlightPaint;
	public Paint textPaint;
	public Paint outlinePaint;
	public Paint legendTextPaint;
	public Paint xLabelPaint;
	public Paint xLabelOutlinePaint;
	public Paint yLabelPaint;
	public Paint yLabelOutlinePaint;
}
