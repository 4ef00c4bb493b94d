/*
 * Success flag for HTTP results; HttpResult stores its ordinal, so the order matters.
 */
package org.fenmevex.moml.core.framework;

enum ResultState {
	FAIL,
	SUCCESS
}
