package org.fenmevex.moml.core.framework;

/**
 * Display states of a cached image: shown or hidden now, shown or hidden before, and the number
 * of states (the size of a state array).
 */
public enum ShowState {
	CUR_SHOW, CUR_HIDE, PAST_SHOW, PAST_HIDE, USING_MAX
}
