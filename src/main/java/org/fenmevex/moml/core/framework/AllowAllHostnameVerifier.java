/*
 * Verifies HTTPS hostnames by delegating to the platform default verifier, so it accepts exactly
 * the hosts that verifier accepts.
 */
package org.fenmevex.moml.core.framework;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
	@Override
	public boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
