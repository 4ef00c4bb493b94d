/*
 * Renders the one-pixel GL layer. Each frame sets the clear color to opaque black. On the first
 * frame it posts a GlLayerTask for the GL view and layout through the handler with a 100 ms delay,
 * and the rendered flag stops it from posting again. onDrawFrame runs on the GL thread, so the
 * handler moves the task onto its own thread.
 */
package org.fenmevex.moml.core.framework;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.widget.FrameLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class SurfaceRenderer implements GLSurfaceView.Renderer {
	
	private Handler handler;
	private FrameLayout layout;
	private GLSurfaceView glView;

	private boolean rendered;

	public SurfaceRenderer(Handler handler, FrameLayout layout, GLSurfaceView glView) {
		
		this.handler = handler;
		this.layout = layout;
		this.glView = glView;
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
	}
	
	@Override
	public final void onDrawFrame(GL10 gl) {
		
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

		if (this.rendered) return;

		this.handler.postDelayed(new GlLayerTask().create(this.glView, layout), 100);
		this.rendered = true;
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		
	}
}
