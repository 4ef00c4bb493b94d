package org.fenmevex.moml.core.framework;

import android.graphics.Color;

/**
 * Metrics of a month calendar in pixels: header, control bar, cell sizes and the offsets of the
 * day grid. Scales are the control width over the 320-pixel design width.
 */
public final class LayoutCalculator {
	private float horizontalScale = 1f;
	private float verticalScale = 1f;
	private float textScale = 1f;
	private float headerHeight;
	private float controlBarHeight;
	private int controlBarState = LayoutConstants.controlBarState;
	private float cellWidth;
	private float padding;
	private float spacing;
	private float offsetX;
	private float offsetY;
	private float totalWidth;
	private int lineCount;

	public void setHorizontalScale(float s) {
		horizontalScale = s;
	}

	public void setVerticalScale(float s) {
		verticalScale = s;
	}

	public void setTextScale(float s) {
		textScale = s;
	}

	public float getTextScale() {
		return textScale;
	}

	public void setHeaderHeight(float h) {
		headerHeight = h;
	}

	public float getHeaderHeight() {
		return headerHeight;
	}

	public void setControlBarHeight(float h) {
		controlBarHeight = h;
	}

	public float getControlBarHeight() {
		return controlBarState == 0 ? 0 : controlBarHeight;
	}

	public void setControlBarState(int state) {
		controlBarState = state;
	}

	public void setCellWidth(float w) {
		cellWidth = w;
	}

	public float getCellWidth() {
		return cellWidth;
	}

	/**
	 * Cells are 4:3, 40 design pixels high at most scaled rows.
	 */
	public float getCellHeight() {
		return Math.min(cellWidth * 0.75f, 40 * verticalScale);
	}

	public void setPadding(float p) {
		padding = p;
	}

	public float getPadding() {
		return padding;
	}

	public void setSpacing(float s) {
		spacing = s;
	}

	public float getSpacing() {
		return spacing;
	}

	public void setOffsetX(float x) {
		offsetX = x;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public void setOffsetY(float y) {
		offsetY = y;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setTotalWidth(float w) {
		totalWidth = w;
	}

	public float getTotalWidth() {
		return totalWidth;
	}

	/**
	 * Records the number of week rows and returns where the day grid starts: below the control
	 * bar (when shown), the title header and the weekday row.
	 */
	public float computeRowHeight(int lineCount) {
		this.lineCount = lineCount;
		float weekdayRow = 20 * verticalScale;
		return getControlBarHeight() + headerHeight + weekdayRow + spacing;
	}

	/**
	 * Height the whole calendar needs.
	 */
	public float getTotalHeight() {
		return offsetY + lineCount * (getCellHeight() + spacing) + padding * 2;
	}

	/**
	 * Text of a cell outside the month.
	 */
	public String getBlankText() {
		return "";
	}

	public int getHolidayColor() {
		return Color.rgb(220, 40, 40);
	}

	public float getHorizontalScale() {
		return horizontalScale;
	}
}
