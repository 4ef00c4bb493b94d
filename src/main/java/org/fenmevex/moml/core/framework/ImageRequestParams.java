package org.fenmevex.moml.core.framework;

/**
 * What a view asks of an image request: to be shown ("SHOW") or hidden ("HIDE"), at which size.
 * A hidden view keeps its place in the request but stops counting as showing, so the image can be
 * released when no view shows it.
 */
public class ImageRequestParams {
	public static final String SHOW = "SHOW";
	public static final String HIDE = "HIDE";

	private String state;
	private int width;
	private int height;

	public ImageRequestParams(String state) {
		this(state, 0, 0);
	}

	public ImageRequestParams(String state, int width, int height) {
		this.state = state == null ? SHOW : state;
		this.width = width;
		this.height = height;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state == null ? SHOW : state;
	}

	public boolean isShow() {
		return SHOW.equals(state);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ImageRequestParams)) return false;
		ImageRequestParams p = (ImageRequestParams) o;
		return state.equals(p.state) && width == p.width && height == p.height;
	}

	@Override
	public int hashCode() {
		return state.hashCode() * 31 * 31 + width * 31 + height;
	}
}
