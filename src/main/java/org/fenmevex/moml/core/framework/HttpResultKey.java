/*
 * Five keys naming the parts of an HTTP request outcome.
 */
package org.fenmevex.moml.core.framework;

public enum HttpResultKey {
	REQ_ID			,
	REQ_RESULT		,
	RESPONSE_CODE	,
	RESPONSE_VALUE	,
	ERRMSG			
}
