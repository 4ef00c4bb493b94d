package org.fenmevex.moml.core.framework;

/**
 * Runs shortly after an error is queued: hands the queued errors to the error log and clears the
 * queue, so the next error can be reported.
 */
final class ClearErrorsRunnable implements Runnable {
	private final ErrorReporter reporter;

	ClearErrorsRunnable(ErrorReporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public void run() {
		for (int i = 0; i < reporter.errors.size(); i++) {
			ActivityEventManager.recordError((ErrorRecord) reporter.errors.get(i));
		}
		reporter.errors.clear();
	}
}
