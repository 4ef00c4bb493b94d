package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * The live picture of the camera control: a SurfaceView showing one device camera. setCameraId
 * opens that camera (closing another one first) and starts the preview once the surface exists.
 * The picture size is the largest the camera offers within maxMegaPixels (-1 no limit), the
 * preview size the one closest to the picture's aspect. scaleType "fill" stretches the preview
 * over the control; "clip" keeps the aspect and lets the overflow be clipped.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private final MOMLContext momlContext;
	private Camera camera;
	private Camera.Parameters parameters;
	private int cameraId = -1;
	private String scaleType = "fill";
	private float maxMegaPixels = -1;
	private boolean surfaceReady;
	private Camera.Size previewSize;

	public CameraPreview(Context context, MOMLContext momlContext) {
		super(context);
		this.momlContext = momlContext;
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public Camera getCamera() {
		return camera;
	}

	public int getCameraId() {
		return cameraId;
	}

	public Camera.Parameters getCameraParameters() {
		if (parameters == null && camera != null) parameters = camera.getParameters();
		return parameters;
	}

	public void setScaleType(String scaleType) {
		if ("clip".equals(scaleType) || "fill".equals(scaleType)) this.scaleType = scaleType;
	}

	public void setMaxMegaPixels(float maxMegaPixels) {
		this.maxMegaPixels = maxMegaPixels;
		if (camera != null) {
			try {
				camera.stopPreview();
			} catch (Exception e) {
			}
			applyParameters(getCameraParameters());
			try {
				camera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (surfaceReady) startPreview(getHolder());
			refreshLayout();
		}
	}

	/**
	 * Opens the camera with this id. The same id keeps the open camera.
	 */
	public void setCameraId(int id) {
		if (id == cameraId && camera != null) return;
		release();
		cameraId = id;
		try {
			camera = Camera.open(id);
		} catch (Exception e) {
			camera = null;
			if (momlContext != null) momlContext.setError("camera.open", "Can't open camera.", String.valueOf(id));
			return;
		}
		parameters = camera.getParameters();
		applyParameters(parameters);
		try {
			camera.setParameters(parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (surfaceReady) startPreview(getHolder());
		refreshLayout();
	}

	/**
	 * Chooses picture and preview sizes and a continuous focus mode when there is one.
	 */
	public void applyParameters(Camera.Parameters params) {
		if (params == null) return;
		Camera.Size picture = choosePictureSize(params.getSupportedPictureSizes());
		if (picture != null) params.setPictureSize(picture.width, picture.height);
		Camera.Size preview = choosePreviewSize(params.getSupportedPreviewSizes(), picture);
		if (preview != null) {
			params.setPreviewSize(preview.width, preview.height);
			previewSize = preview;
		}
		List<String> focusModes = params.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		}
	}

	private Camera.Size choosePictureSize(List<Camera.Size> sizes) {
		if (sizes == null || sizes.isEmpty()) return null;
		Camera.Size best = null;
		long limit = maxMegaPixels < 0 ? Long.MAX_VALUE : (long) (maxMegaPixels * 1000000f);
		Camera.Size smallest = sizes.get(0);
		for (Camera.Size s : sizes) {
			long px = (long) s.width * s.height;
			if ((long) smallest.width * smallest.height > px) smallest = s;
			if (px <= limit && (best == null || (long) best.width * best.height < px)) best = s;
		}
		return best != null ? best : smallest;
	}

	private Camera.Size choosePreviewSize(List<Camera.Size> sizes, Camera.Size picture) {
		if (sizes == null || sizes.isEmpty()) return null;
		double aspect = picture != null && picture.height > 0 ? (double) picture.width / picture.height : 4.0 / 3.0;
		Camera.Size best = null;
		double bestDiff = Double.MAX_VALUE;
		for (Camera.Size s : sizes) {
			double diff = Math.abs((double) s.width / s.height - aspect);
			if (best == null || diff < bestDiff - 0.01 || (Math.abs(diff - bestDiff) <= 0.01 && s.width > best.width)) {
				best = s;
				bestDiff = diff;
			}
		}
		return best;
	}

	/**
	 * "fill" takes the whole control; "clip" sizes the surface to the preview aspect so that it
	 * covers the control, centred.
	 */
	public void refreshLayout() {
		View parent = (View) getParent();
		int w = parent != null ? parent.getWidth() : 0;
		int h = parent != null ? parent.getHeight() : 0;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if ("clip".equals(scaleType) && previewSize != null && w > 0 && h > 0) {
			// Camera sizes are landscape; the control is usually portrait.
			float pw = previewSize.height;
			float ph = previewSize.width;
			if (w > h) {
				pw = previewSize.width;
				ph = previewSize.height;
			}
			float scale = Math.max(w / pw, h / ph);
			lp.width = (int) (pw * scale);
			lp.height = (int) (ph * scale);
			lp.leftMargin = (w - lp.width) / 2;
			lp.topMargin = (h - lp.height) / 2;
		}
		setLayoutParams(lp);
		requestLayout();
	}

	private void startPreview(SurfaceHolder holder) {
		if (camera == null) return;
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void release() {
		if (camera != null) {
			try {
				camera.stopPreview();
			} catch (Exception e) {
			}
			camera.release();
			camera = null;
		}
		parameters = null;
		cameraId = -1;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		startPreview(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (camera == null) return;
		try {
			camera.stopPreview();
		} catch (Exception e) {
		}
		startPreview(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		if (camera != null) {
			try {
				camera.stopPreview();
			} catch (Exception e) {
			}
		}
	}

	public String getAntibanding() {
		Camera.Parameters p = getCameraParameters();
		return p != null && p.getAntibanding() != null ? p.getAntibanding() : "NONE";
	}

	public String getColorEffect() {
		Camera.Parameters p = getCameraParameters();
		return p != null && p.getColorEffect() != null ? p.getColorEffect() : "NONE";
	}

	public String getFlashMode() {
		Camera.Parameters p = getCameraParameters();
		return p != null && p.getFlashMode() != null ? p.getFlashMode() : "NONE";
	}

	public float getFocalLength() {
		Camera.Parameters p = getCameraParameters();
		return p != null ? p.getFocalLength() : 0f;
	}

	public String getFocusMode() {
		Camera.Parameters p = getCameraParameters();
		return p != null && p.getFocusMode() != null ? p.getFocusMode() : "NONE";
	}

	public float getHorizontalViewAngle() {
		Camera.Parameters p = getCameraParameters();
		return p != null ? p.getHorizontalViewAngle() : 0f;
	}

	public int getJpegQuality() {
		Camera.Parameters p = getCameraParameters();
		return p != null ? p.getJpegQuality() : 0;
	}

	public int getMaxZoom() {
		Camera.Parameters p = getCameraParameters();
		return p != null ? p.getMaxZoom() : 0;
	}

	public int getPictureFormat() {
		Camera.Parameters p = getCameraParameters();
		return p != null ? p.getPictureFormat() : 0;
	}

	public int getPreviewFrameRate() {
		Camera.Parameters p = getCameraParameters();
		return p != null ? p.getPreviewFrameRate() : 0;
	}

	public String getSceneMode() {
		Camera.Parameters p = getCameraParameters();
		return p != null && p.getSceneMode() != null ? p.getSceneMode() : "NONE";
	}
}
