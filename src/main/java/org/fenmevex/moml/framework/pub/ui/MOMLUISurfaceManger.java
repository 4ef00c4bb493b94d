package org.fenmevex.moml.framework.pub.ui;

import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * Keeps track of the SurfaceViews of one engine (camera preview, video, GL layer). A surface
 * punches a hole through the window and is drawn above ordinary views, so while something must
 * cover it (a popup, a page transition) the surfaces are hidden and afterwards shown again as they
 * were. The engine makes one per MOML view.
 */
public class MOMLUISurfaceManger {
	private final MOMLContext momlContext;
	private final ArrayList<SurfaceView> surfaces = new ArrayList<SurfaceView>();
	private final ArrayList<SurfaceView> hidden = new ArrayList<SurfaceView>();
	private int coverCount;

	public MOMLUISurfaceManger(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	public MOMLContext getMomlContext() {
		return momlContext;
	}

	public synchronized void register(SurfaceView surface) {
		if (surface != null && !surfaces.contains(surface)) surfaces.add(surface);
		if (coverCount > 0 && surface != null && surface.getVisibility() == View.VISIBLE) {
			surface.setVisibility(View.INVISIBLE);
			hidden.add(surface);
		}
	}

	public synchronized void unregister(SurfaceView surface) {
		surfaces.remove(surface);
		hidden.remove(surface);
	}

	public synchronized int getSurfaceCount() {
		return surfaces.size();
	}

	/**
	 * Hides every visible surface; calls nest, each needs its uncover.
	 */
	public synchronized void cover() {
		if (coverCount++ > 0) return;
		for (SurfaceView s : surfaces) {
			if (s.getVisibility() == View.VISIBLE) {
				s.setVisibility(View.INVISIBLE);
				hidden.add(s);
			}
		}
	}

	/**
	 * Shows again the surfaces the first cover hid, once the last cover is undone.
	 */
	public synchronized void uncover() {
		if (coverCount == 0 || --coverCount > 0) return;
		Iterator<SurfaceView> it = hidden.iterator();
		while (it.hasNext()) {
			SurfaceView s = it.next();
			if (surfaces.contains(s)) s.setVisibility(View.VISIBLE);
			it.remove();
		}
	}

	public synchronized boolean isCovered() {
		return coverCount > 0;
	}

	/**
	 * Forgets all surfaces, e.g. when the view is torn down.
	 */
	public synchronized void clear() {
		surfaces.clear();
		hidden.clear();
		coverCount = 0;
	}
}
