/*
 * X509 trust manager that delegates client and server certificate checks to the platform's default
 * trust manager, so a chain passes exactly when that trust manager accepts it.
 */
package org.fenmevex.moml.core.framework;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
	@Override
	public void checkClientTrusted(X509Certificate[] cert, String type) throws CertificateException {
		// The delegate is looked up again on every check and never cached.
		systemTrustManager().checkClientTrusted(cert, type);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] cert, String type) throws CertificateException {
		systemTrustManager().checkServerTrusted(cert, type);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// Trust manager backed by the platform's default trust store
	private static X509TrustManager systemTrustManager() throws CertificateException {
		// Initialising with a null KeyStore is what selects that store, and the first
		// X509TrustManager the factory offers is used.
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Factory errors are rethrown as CertificateException, so a failed lookup also fails
			// the check.
			throw new CertificateException(e);
		}
		throw new CertificateException("no default X509TrustManager");
	}
}
