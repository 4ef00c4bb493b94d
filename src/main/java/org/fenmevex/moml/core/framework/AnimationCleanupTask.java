package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.MOMLAnimation;

/**
 * Running again after the clear does nothing, because the pending list is then gone.
 */
public final class AnimationCleanupTask implements Runnable {
	private MOMLAnimation	animation;

	public AnimationCleanupTask(MOMLAnimation animation) {
		this.animation = animation;
	}

	@Override
	public final void run() {
		// start the queued animations, then clear the queue
		if (MOMLAnimation.getPendingAnimations(this.animation) != null) {
			final AnimationManager ma = new AnimationManager(animation.getMomlContext());
			if (ma.addAnimations(MOMLAnimation.getPendingAnimations(animation))) {
				ma.startAll();
			}
			// Cleared even when addAnimations returns false, so a rejected batch is not retried.
			MOMLAnimation.clearPendingAnimations(animation);
		}
	}
}
