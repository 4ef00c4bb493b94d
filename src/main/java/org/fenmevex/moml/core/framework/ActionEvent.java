/*
 * Carries the parameters of one queued action, such as a slide, scale or value change. Each of the
 * three public setters fills the five shared fields (name, kind, value, delay, callback) through
 * setBase, then fills one group of its own, and the getters read them back. Kind and name decide
 * which queued events a new one replaces in EventQueue.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.ScriptObject;

public final class ActionEvent {
	/**
	 * Package-private so EventQueue can read it directly; it selects which queued events with the
	 * same name a new event replaces.
	 */
	int kind;
	private String name;
	private String value;
	private int delay;
	private ScriptObject callback;
	private float scaleX;
	private float scaleY;
	String target;
	private int state;
	private float fromX;
	private float fromY;
	private float toX;
	private float toY;
	private int repeat;
	int firstValue;
	int secondValue;
	int thirdValue;
	int fourthValue;
	int fifthValue;
	int sixthValue;
	int seventhValue;
	int eighthValue;
	// corner points of a "poly" animation and its slide subtype
	public float polyX0, polyY0, polyX1, polyY1, polyX2, polyY2, polyX3, polyY3;
	public String subType;
	/**
	 * Starts at 1. setDirection sets it to 2 for a "reverse" slide and back to 1 for any other.
	 */
	private int direction = 1;

	private void setDirection(String mode) {
		// Null-safe: a null or unknown mode is a normal slide.
		if ("reverse".equals(mode)) {
			this.direction = 2;
		} else {
			this.direction = 1;
		}
	}

	/**
	 * Every public setter goes through here, so these five fields always reflect the latest call.
	 * Fields of the other groups keep whatever an earlier call on the same object left.
	 */
	private void setBase(String name, int kind, String value, int delay, ScriptObject callback) {
		this.name = name;
		this.kind = kind;
		this.value = value;
		this.delay = delay;
		this.callback = callback;
	}

	public final String getName() {
		return this.name;
	}

	/**
	 * The extra argument is not stored. State is reset to 0, and direction becomes 2 only for
	 * "reverse", so a null or any other direction gives 1.
	 */
	public final void setSlide(String name, int kind, float fromX, float fromY, float toX, float toY,
			int extra, String direction, String value, int delay, ScriptObject callback) {
		setBase(name, kind, value, delay, callback);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
		this.state = 0;
		setDirection(direction);
	}

	public final void setScale(String name, int kind, int repeat, float scaleX, float scaleY, String value, int delay,
			ScriptObject callback) {
		setBase(name, kind, value, delay, callback);
		this.repeat = repeat;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/**
	 * Stores target and eight integers whose meaning depends on kind; package code reads them
	 * through the fields, which have no getters here.
	 */
	public final void setValues(String name, int kind, String target, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue,
			int sixthValue, int seventhValue, int eighthValue, String value, int delay, ScriptObject callback) {
		setBase(name, kind, value, delay, callback);
		this.target = target;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.fourthValue = fourthValue;
		this.fifthValue = fifthValue;
		this.sixthValue = sixthValue;
		this.seventhValue = seventhValue;
		this.eighthValue = eighthValue;
	}

	public final int getKind() {
		return this.kind;
	}

	public final float getFromX() {
		return this.fromX;
	}

	public final float getFromY() {
		return this.fromY;
	}

	public final float getToX() {
		return this.toX;
	}

	public final float getToY() {
		return this.toY;
	}

	public final int getRepeat() {
		return this.repeat;
	}

	public final float getScaleX() {
		return this.scaleX;
	}

	public final float getScaleY() {
		return this.scaleY;
	}

	public final String getValue() {
		return this.value;
	}

	public final int getDelay() {
		return this.delay;
	}

	public final ScriptObject getCallback() {
		return this.callback;
	}

	public final int getState() {
		return this.state;
	}

	public final int getDirectionValue() {
		return this.direction;
	}
}
