/*
 * A Runnable whose run method does nothing.
 */
package org.fenmevex.moml.core.framework;

final class EmptyRunnable implements Runnable {
	@Override
	public final void run() {
	}
}
