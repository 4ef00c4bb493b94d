package org.fenmevex.moml.core.framework;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.HashMap;
import java.util.Locale;

/**
 * Maps the easing names of animation markup to interpolators, case-insensitively: "linear",
 * "easeIn"/"accelerate", "easeOut"/"decelerate", "easeInOut", "bounce", "overshoot",
 * "anticipate", "anticipateOvershoot", "cycle". A missing or unknown name gives linear motion.
 * Interpolators keep no state, so one instance per name is shared.
 */
public final class InterpolatorRegistry {
	private static InterpolatorRegistry instance;

	private final HashMap<String, Interpolator> interpolators = new HashMap<String, Interpolator>();
	private final Interpolator fallback = new LinearInterpolator();

	private InterpolatorRegistry() {
		interpolators.put("linear", fallback);
		interpolators.put("easein", new AccelerateInterpolator());
		interpolators.put("accelerate", interpolators.get("easein"));
		interpolators.put("easeout", new DecelerateInterpolator());
		interpolators.put("decelerate", interpolators.get("easeout"));
		interpolators.put("easeinout", new AccelerateDecelerateInterpolator());
		interpolators.put("acceleratedecelerate", interpolators.get("easeinout"));
		interpolators.put("bounce", new BounceInterpolator());
		interpolators.put("overshoot", new OvershootInterpolator());
		interpolators.put("anticipate", new AnticipateInterpolator());
		interpolators.put("anticipateovershoot", new AnticipateOvershootInterpolator());
		interpolators.put("cycle", new CycleInterpolator(1f));
	}

	public static synchronized InterpolatorRegistry getInstance() {
		if (instance == null) instance = new InterpolatorRegistry();
		return instance;
	}

	public Interpolator getInterpolator(String type) {
		if (type == null) return fallback;
		Interpolator ip = interpolators.get(type.trim().toLowerCase(Locale.US));
		return ip != null ? ip : fallback;
	}

	public void register(String type, Interpolator interpolator) {
		if (type != null && interpolator != null) interpolators.put(type.trim().toLowerCase(Locale.US), interpolator);
	}
}
