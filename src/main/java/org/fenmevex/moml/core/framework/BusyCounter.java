package org.fenmevex.moml.core.framework;

/**
 * Counts work in flight for one engine, e.g. image loads; isBusy while any is running.
 */
public final class BusyCounter {
	private int count;

	public synchronized void increase() {
		count++;
	}

	/**
	 * Never goes below zero.
	 */
	public synchronized void decrease() {
		if (count > 0) count--;
	}

	public synchronized int getCount() {
		return count;
	}

	public synchronized boolean isBusy() {
		return count > 0;
	}
}
