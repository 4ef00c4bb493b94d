/*
 * Turns queued animation events into calls on per-element AnimationControllers and starts them.
 * addAnimations looks up or creates one controller per event name and reuses it for later events
 * with that name. addAnimation resolves the named layout, scales coordinates by the layout's type
 * ratios and picks the controller method from the event kind. startAll then starts every
 * controller, which is when the queued animations are built and played.
 */
package org.fenmevex.moml.core.framework;

import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

public final class AnimationManager {
	/**
	 * Maps element handle to its AnimationController; this class only adds entries.
	 */
	private HashMap controllers = null;	
	private MOMLContext momlContext = null;
	private AnimationManager self= null;
	
	public AnimationManager(MOMLContext root) {
		momlContext = root;
		controllers = new HashMap();
		self = this;
	}
	
	public final void startAll() {
		// HashMap iteration order is unspecified, so controllers start in no fixed order.
		Iterator keys = controllers.entrySet().iterator();
		while (keys.hasNext()) {
			Map.Entry key = (Map.Entry)keys.next();
			((AnimationController)controllers.get(key.getKey())).start();
		}
	}
	
	public final boolean addAnimations(EventQueue queue) {
		String handle;
		AnimationController controller;
		
		// Only a null queue gives false; events whose layout cannot be found are skipped without
		// affecting the result.
		if (queue == null) return false;
		for (int i = 0; i < queue.getCount(); i++) {
			ActionEvent group = queue.getEvent(i);
			handle = group.getName();
			controller = (AnimationController)controllers.get(handle);

			if (controller == null) {
				controller = new AnimationController();
				controllers.put(handle, controller);
			}
			addAnimation(handle, controller, group.getKind(), group);
		}
		return true;
	}
	
	private void addAnimation(String elemid, AnimationController controller, int type,
										ActionEvent event) {
		MOMLUIFrameLayout layout = findLayout(event.getCallback(), elemid);
		if (layout == null) {
			return;
		}
		
		float x0 = 0, y0 = 0, 
		x1 = 0, y1 = 0;
		int shake = 0;
		// Kind 23 is a rotation: the repeat value becomes the angle and the scale values,
		// multiplied by the type ratios, become the pivot. Other kinds scale only the from point;
		// the to values pass through unscaled.
		if (type != 23) {
			x0 = event.getFromX() * layout.getTypeRatio(0);
			y0 = event.getFromY() * layout.getTypeRatio(1);
			x1 = event.getToX();
			y1 = event.getToY();
		} else {
			shake = event.getRepeat();
			x0 = event.getScaleX() * layout.getTypeRatio(0);
			y0 = event.getScaleY() * layout.getTypeRatio(1);
		}
		Interpolator ip = findInterpolator(event.getValue());
		
		switch (type) {
			case 1:
				controller.addFadeDefault(layout, type, 
									event.getState(), event.getDirectionValue(), 
									ip, event.getDelay(), event.getCallback()); 
				break;

			case 2:
				controller.addFade(layout, type, 
									event.getState(), event.getDirectionValue(), 
									ip, event.getDelay(), event.getCallback()); 
				break;
			
			case 11:
			case 13:
				// Visibility 4 is View.INVISIBLE; an invisible layout is made visible before it
				// animates.
				if (layout.getVisibility() == 4) {
					layout.setMomlVisibility("visible");
				}
				controller.addScaleTranslate(layout, type, x0, y0, x1, 
						y1, event.getState(), event.getDirectionValue(),	ip, event.getDelay(), event.getCallback());
				break;
				
			case 12:
			case 14:
				if (layout.getVisibility() == 4) {
					layout.setMomlVisibility("visible");
				}
				controller.addScaleTranslateDefault(layout, type, x0, y0, x1, 
						y1, event.getState(), event.getDirectionValue(),	ip, event.getDelay(), event.getCallback());
				break;

			case 15:
				controller.addScaleTranslate(layout, type, x0, y0, x1, 
						y1, event.getState(), event.getDirectionValue(),	ip, event.getDelay(), event.getCallback());
				break;

			case 16:
				controller.addScaleTranslateDefault(layout, type, x0, y0, x1, 
						y1, event.getState(), event.getDirectionValue(),	ip, event.getDelay(), event.getCallback());
				break;
			
			case 31:
			case 32:
				if (layout.getVisibility() == 4) {
					layout.setMomlVisibility("visible");
				}
				
				x0 = event.polyX0 * layout.getTypeRatio(0);
				y0 = event.polyY0 * layout.getTypeRatio(1);

				x1 = event.polyX1 * layout.getTypeRatio(0);
				y1 = event.polyY1 * layout.getTypeRatio(1);

				float x2 = event.polyX2 * layout.getTypeRatio(0);
				float y2 = event.polyY2 * layout.getTypeRatio(1);

				float x3 = event.polyX3 * layout.getTypeRatio(0);
				float y3 = event.polyY3 * layout.getTypeRatio(1);

				controller.addPoly(layout, type, event.subType,
						x0, y0,
						x1, y1, 
						x2, y2,
						x3, y3,
						event.getState(), event.getDirectionValue(), 
						ip, event.getDelay(), event.getCallback());
				break;	
			
			case 33:
			case 34:
				if (layout.getVisibility() == 4) {
					layout.setMomlVisibility("visible");
				}
				// Left and right slides scale both coordinates by the ratio at index 1, top and
				// bottom by index 0; any other subtype scales each axis by its own ratio. Only the
				// first point is passed on.
				if (event.subType.equals("left") || event.subType.equals("right")) {
					x0 = event.polyX0 * layout.getTypeRatio(1);
					y0 = event.polyY0 * layout.getTypeRatio(1);
				} else if (event.subType.equals("top") || event.subType.equals("bottom")) {
					x0 = event.polyX0 * layout.getTypeRatio(0);
					y0 = event.polyY0 * layout.getTypeRatio(0);
				} else {
					x0 = event.polyX0 * layout.getTypeRatio(0);
					y0 = event.polyY0 * layout.getTypeRatio(1);
				}

				controller.addPoly(layout, type, event.subType, 
					x0, y0,
					0, 0,
					0, 0,
					0, 0,
					event.getState(), event.getDirectionValue(), 
					ip, event.getDelay(), event.getCallback());
				break;
				
			case 23:
				controller.addRotate(layout, type, shake, x0, y0,
						event.getState(), event.getDirectionValue(), 
						ip, event.getDelay(), event.getCallback());
				break;

			default:
				break;
		}
	}
	
	private static Interpolator findInterpolator(String type) {
		return InterpolatorRegistry.getInstance().getInterpolator(type);
	}

	/**
	 * Returns null for a null or empty handle; otherwise resolves the view by handle through
	 * InputLayoutManager in the caller's context.
	 */
	private MOMLUIFrameLayout findLayout(CallContext cc, String handle) {
		MOMLUIFrameLayout v = null;
		if (handle == null || handle.equals("")) return null;
		momlContext.getUIManager();
		v = InputLayoutManager.resolveView(cc, handle, false); 
		return v;
	}
}
