/*
 * Camera view for the UI framework that puts a CameraPreview beneath a full-size frame holding a
 * review image, a CameraOverlay and a clickable placeholder icon, and exposes open, close,
 * takePicture, save and read-only camera parameters to scripts through the ObjectApiInfo built in
 * getObjectApiInfo. A state field drives the flow: open() sets NEXT_OPEN, takePicture() sets
 * NEXT_TAKE_PICTURE, close() returns to NEXT_NONE, and isOpen() is true only in NEXT_OPEN. Picture
 * bytes, orientation and mirroring are held in fields set through static helpers, and
 * savePicture() writes those bytes to a timestamped file, rotating them and optionally cropping
 * them to the view's aspect ratio before firing onSavePicture. Back and front camera ids are
 * looked up on first use and cached in static fields shared by all instances.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.FileUtil;
import org.fenmevex.moml.core.framework.ActivityEventManager;
import org.fenmevex.moml.core.framework.RawPictureCallback;
import org.fenmevex.moml.core.framework.JpegPictureCallback;
import org.fenmevex.moml.core.framework.NoOpShutterCallback;
import org.fenmevex.moml.core.framework.PictureSaveCallback;
import org.fenmevex.moml.core.framework.PlaceholderClickListener;
import org.fenmevex.moml.core.framework.ReleaseCameraTask;
import org.fenmevex.moml.core.framework.CameraOverlay;
import org.fenmevex.moml.core.framework.CameraPreview;
import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.MarkSupportStream;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUICamera extends BaseControlView {
	/**
	 * Returned by parseGravity only when a scan finds cameras but none facing back or front, and
	 * the type is neither "front" nor "back".
	 */
	private static final int BACK_CAMERA = 0;
	/**
	 * Camera ids cached by parseGravity for all instances; -1 means no camera with that facing was
	 * found, and while both are -1 the scan repeats on every call.
	 */
	private static int backCameraId = -1;
	private static int frontCameraId = -1;
	private static final String DEVICE_DEFAULT = "";
	private static final String BACK = "back";
	private static final String FRONT = "front";
	
	private String cameraType;
	private CameraPreview preview = null;
	/**
	 * NEXT_NONE when closed, NEXT_OPEN after open(), NEXT_TAKE_PICTURE after takePicture();
	 * isOpen() and nextId() read it.
	 */
	private int state = NEXT_NONE;
	private static final int NEXT_OPEN = 0;
	private static final int NEXT_TAKE_PICTURE = 1;
	private static final int NEXT_NONE = 2;
	
	// Set while the camera is closing; open() and close() do nothing then.
	public boolean closing;
	
	/**
	 * True only in NEXT_NONE, so close() does nothing on a control that is already closed.
	 */
	private boolean nextId() {
		return state == NEXT_NONE;
	}
	/**
	 * Public, so code outside this class can change the state; no value is checked here.
	 */
	public final void setState(int state) {
		this.state = state;
	}
	
	public static ObjectApiInfo objApiInfo;
	/**
	 * Review bitmap shown in backgroundView; this control owns it and showLoadingBar() recycles it
	 * when it is replaced or cleared.
	 */
	private Bitmap capturedBitmap;
	/**
	 * Encoded picture bytes set through setPictureData(); savePicture() returns false while this
	 * is null.
	 */
	private byte[] pictureData;
	private Camera.PictureCallback rawCallback = new RawPictureCallback();
	private Camera.PictureCallback jpegCallback = new JpegPictureCallback();
	private Camera.ShutterCallback shutterCallback = new NoOpShutterCallback();
	private Camera.PictureCallback pictureCallback = new PictureSaveCallback(this);

	/**
	 * Set through the static helpers and read only by savePicture() to choose the rotation.
	 */
	private boolean mirrored;
	private int orientation;

	/**
	 * Only read and written through getPendingRotation and setPendingRotation; nothing else in
	 * this class uses it.
	 */
	private int pendingRotation = 0;

	/**
	 * Full-size frame stacking, from bottom to top, the review image, the overlay and the
	 * placeholder; open() inserts the preview just below it.
	 */
	private FrameLayout container = new FrameLayout(getContext());
	private ImageView backgroundView;
	private CameraOverlay overlay;
	private LinearLayout placeholder;
	private ImageView placeholderIcon;

	/**
	 * The static helpers below give other classes access to private state; each one forwards to a
	 * single field or private method.
	 */
	public static int readAutoReviewOf(MOMLUICamera momlCam) {
		return momlCam.clearImages();
	}

	public static void setOrientation(MOMLUICamera momlCam, int orientation) {
		momlCam.orientation = orientation;
	}

	public static void showBitmapOf(MOMLUICamera momlCam, Bitmap capturedPicture) {
		momlCam.showBitmap(capturedPicture);
	}

	public static void setMirrored(MOMLUICamera momlCam, boolean mirrored) {
		momlCam.mirrored = mirrored;
	}

	public static void setPictureData(MOMLUICamera momlCam, byte[] pictureData) {
		momlCam.pictureData = pictureData;
	}

	/**
	 * Detaches the review image and recycles its bitmap via showLoadingBar().
	 */
	public static void releaseBitmapOf(MOMLUICamera momlCam) {
		momlCam.showLoadingBar();
	}

	public static LinearLayout getPlaceholder(MOMLUICamera momlCam) {
		return momlCam.placeholder;
	}

    /**
     * Rotates the JPEG data and writes it to absPath, retrying with larger sample sizes on failure.
     */
    private static final boolean saveRotatedJpeg(byte[] jpeg, int rotationDegree, String absPath) {

    	final String stage = "MOMLUICamera";

    	boolean result = false;

    	// Parent directories are created once, before any attempt, so the FileOutputStream can
    	// open the path.
    	FileUtil.createParentDirs(absPath);

		// Up to ten attempts; each larger inSampleSize decodes a smaller bitmap, so a step that
		// ran out of memory can succeed at reduced resolution. Example: a 4000x3000 JPEG at
		// inSampleSize 2 decodes to about 2000x1500.
		for (int samplingRate = 1; samplingRate <= 10; samplingRate++) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = samplingRate;
			Bitmap sourceBitmap = null;
			Bitmap resultBitmap = null;
			int width = 0;
			int height = 0;
			try {
				sourceBitmap  = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
				width  = sourceBitmap.getWidth();
				height = sourceBitmap.getHeight();

				Matrix matrix = new Matrix();
				// Rotates about the centre with filtering; createBitmap sizes the result to the
				// rotated bounds, so a turn of 90 or 270 degrees swaps width and height.
				matrix.postRotate(rotationDegree, width / 2, height / 2);
				resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);

				File file = new File(absPath);
				FileOutputStream fileStream = new FileOutputStream(file);
				// Written at quality 100; a false result from compress also counts as a failure
				// and leads to the next, smaller attempt.
				result = resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
				fileStream.close();
			} catch (Exception |OutOfMemoryError e) {}
			finally {
				// Exceptions and OutOfMemoryError are swallowed so the loop can retry; both
				// bitmaps are recycled after every attempt because the file already holds the
				// output.
				if (sourceBitmap != null) { sourceBitmap.recycle(); }
				if (resultBitmap != null) { resultBitmap.recycle(); }
			}
			if (result) {
				// The logged size is the decoded, down-sampled size, not the size of the original
				// JPEG.
				if (samplingRate != 1) {
					ActivityEventManager.log(stage, "sampled bitmap rotation performed. size: " +
							width + "x" + height +  ", samplingRate:" + samplingRate);
				}
				return result;
			}
		}
		return result;
    }

    public MOMLUICamera(MOMLContext momlContext, MOMLUIFrameLayout momlParent,
    		ElementNode mDeclareElem) {
		super(momlContext, momlParent, mDeclareElem);
		
		// The container fills the control and stays its only child until open() inserts the
		// preview before it.
		container.setLayoutParams( new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) );
		addView(container);
		
		// Background
		if ( backgroundView == null ) {
			// backgroundView later shows the captured review bitmap beneath the overlay.
			backgroundView = new ImageView(momlContext.getMomlView().getContext());
			
			backgroundView.setLayoutParams( new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) );
			container.addView(backgroundView);
		}
		
		// Overlay
		overlay = new CameraOverlay(this, getContext());
		// Added after the background, so it draws over the review image.
		container.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		// Placeholder
		if ( placeholder == null ) {
			// The placeholder is added last, so it covers the frame and receives clicks until
			// open() hides it.
			placeholder = new LinearLayout(momlContext.getMomlView().getContext());
			placeholder.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) );
			placeholder.setGravity(Gravity.CENTER);
			
			placeholderIcon = new ImageView(momlContext.getMomlView().getContext());
			placeholderIcon.setLayoutParams(new FrameLayout.LayoutParams(100, 100));

			// The cache call passes "camera", and updateImage() puts the drawable on
			// placeholderIcon when called with that url.
			imgCache.loadImage(momlContext,	"embed:/org_fenmevex_moml_framework/camera/camera.png", "camera", 100, 100, "SHOW");
			placeholder.addView(placeholderIcon);
			placeholder.setOnClickListener( new PlaceholderClickListener(this) );
			container.addView(placeholder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
	}

	private static int parseGravity(String typeStr) {
		// Example: with camera 0 facing back and camera 1 facing front, "front" gives 1, "back"
		// gives 0, and any other string prefers back and gives 0.
		int cameraId = -1;
		// The scan keeps the first camera of each facing.
		if ((backCameraId == -1) && (frontCameraId == -1)) {
			int nr = Camera.getNumberOfCameras();
			if (nr > 0) {
				cameraId = BACK_CAMERA;
			} else {
				cameraId = -1;
			}
			Camera.CameraInfo info = new Camera.CameraInfo();
			for (int i = 0; i < nr; i++) {
				Camera.getCameraInfo(i, info);
				if ((backCameraId == -1) && (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)) {
					backCameraId = i;
				} else if ((frontCameraId == -1) && (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
					frontCameraId = i;
				}
			}
		}


		// For "front" or "back" the cached id is returned even when it is -1; callers treat a
		// negative id as no camera.
		if (typeStr.equals(FRONT)) {
			cameraId = frontCameraId;
		} else if (typeStr.equals(BACK)) {
			cameraId = backCameraId;
		} else {
			if (backCameraId != -1) {
				cameraId = backCameraId;
			} else if (frontCameraId != -1) {
				cameraId = frontCameraId;
			}
		}
		return cameraId;
	}

	/**
	 * Returns the container's child index, or the child count if the container is absent, so the
	 * preview can be inserted just beneath the container in drawing order.
	 */
	private int showLoadingImage() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);
			if (child == container) {
				return i;
			}
		}
		return count;
	}
	
	public void open() {
		if (closing) {
			return;
		}
		
		// Clears any review image first, even when the camera is already open.
		showLoadingBar();
		if (isOpen()) {
			return;
		}
		
		// On a negative id open() returns with the state unchanged and the placeholder still
		// visible.
		int cameraId = parseGravity(cameraType);
		if (cameraId < 0) {
			return;
		}
		// The state is set first, so a repeated open() stops at the isOpen() check.
		this.setState(NEXT_OPEN);
		showLoadingBar();
		placeholder.setVisibility(View.INVISIBLE);
		
		// The preview is created once and reused across open and close cycles unless
		// clearPreview() drops it.
		if ( preview == null ) {
			preview = new CameraPreview(getContext(), getMomlContext());
			int index = showLoadingImage();
			this.addView(preview, index);
		}
		// Attributes are applied again on every open, so changes made while closed take effect
		// here.
		preview.setScaleType(getAttrValue("scaleType"));
		preview.setMaxMegaPixels(updateLayoutAttr());
		preview.setCameraId(cameraId);
		overlay.open();
	}

	public static CameraPreview getPreview(MOMLUICamera momlCam) {
		return momlCam.preview;
	}

	public static int getPendingRotation(MOMLUICamera momlCam) {
		return momlCam.pendingRotation;
	}

	public static void setPendingRotation(MOMLUICamera momlCam, int rotation) {
		momlCam.pendingRotation = rotation;
	}

	/**
	 * Returns the autoReview attribute as a number, or -1 when it is empty.
	 */
	private int clearImages() {
		// Example: autoReview "3" gives 3; when the attribute is unset, getDefaultAttrValue()
		// supplies "-1".
		String autoReview = getAttrValue("autoReview");
		if (!MOMLMisc.isNotEmpty(autoReview)) {
			return -1;
		}
		return MOMLMisc.toInt(autoReview);
	}
	
	private void showLoadingBar() {
		if (backgroundView != null) {
			// The drawable is detached before the bitmap is recycled, so the view never draws a
			// recycled bitmap.
			backgroundView.setBackgroundDrawable(null);
		}

		if (capturedBitmap != null) {
			capturedBitmap.recycle();
			capturedBitmap = null;
			// Only a hint for the runtime to reclaim the bitmap's memory.
			System.gc();
		}
	}

	private void showBitmap(Bitmap bitmap) {
		// Recycles and detaches the previous review bitmap before taking ownership of the new one.
		showLoadingBar();
		capturedBitmap = bitmap;
		backgroundView.setBackgroundDrawable(new BitmapDrawable(capturedBitmap));
	}

	/**
	 * Closes the camera, and release resources taken by it.
	 */
	public void close() {
		// Nothing in this class sets closing back to false, so open() and close() stay ignored
		// until other code clears it.
		if ( closing ) {
            return;
        }
		// Acts in NEXT_OPEN or NEXT_TAKE_PICTURE; the state drops to NEXT_NONE at once, so
		// isOpen() is false while the overlay finishes closing.
		if ( !nextId() ) {
			closing = true;
			this.setState(NEXT_NONE);
			if ( preview != null && preview.getCamera() != null ) {
				// Preview frames stop at once; the ReleaseCameraTask passed to overlay.close()
				// handles the rest.
				preview.getCamera().stopPreview();
			}
			overlay.close(new ReleaseCameraTask(this));
		}
	}

	public static void clearPreview(MOMLUICamera momlCam) {
		momlCam.preview = null;
	}
	
	/**
	 * Saves the last taken picture into the savePath directory.
	 * The file is named by the system's current time.
	 */
	public boolean savePicture() {
		if ( pictureData == null ) {
			return false;
		}
		// A picture and a savePath attribute are both required; if either is missing the method
		// returns false without recording an error.
		String savePathPref = getAttrValue("savePath");
		if ( savePathPref == null || savePathPref.length() <= 0 ) {
			return false;
		}
		
		// Example: a savePath that resolves to /x, with a clock reading of 1000 ms, gives
		// /x/1000.jpg.
		String savePath	= 
		String.format(
			"%s/%d.jpg",
			getMomlContext().getResFileManager().convertStoragePathToAbolutePath(savePathPref),
			System.currentTimeMillis()
		);
		boolean saving = false;
		
		// Mirrored pictures turn the other way. Example: orientation 90 gives 90, or 270 when
		// mirrored; orientation 0 gives 0 either way, because (360 - 0) % 360 is 0.
		int rotationCW = mirrored ? (360 - orientation) % 360 : orientation;
        if ( rotationCW == 0 ) {
            // With no rotation the original bytes are written unchanged, without re-encoding.
            saving = FileUtil.writeBytes(savePath, pictureData);
        } else {
            saving = saveRotatedJpeg(pictureData, rotationCW, savePath);
        }

        String scaleType = getAttrValue("scaleType");
        // Clip cropping reads back the file just written, so it works on the rotated image; its
        // result replaces saving, so the return value reflects the crop step.
        if ( MOMLMisc.isEqual(scaleType, "clip") ) {
        	saving = resolveRelativePath(savePath);
        }
 
		if ( saving ) {
			// The event gets a name and value pair: "savePath" and the file's path in storage
			// form.
			ArrayList<String> eventParams = new ArrayList<String>();
			eventParams.add("savePath");
			eventParams.add(
				getMomlContext().getResFileManager().convertAbsolutePathToStoragePath(savePath)
			);

			dispatchEvent( "onSavePicture", eventParams );
		}
		else {
			// On failure an error is recorded under "camera.save" with the absolute path, and no
			// event fires.
			getMomlContext().setError(
					"camera.save",
					"Can't save picture file.",
					savePath
			);
		}

		return saving;
	}

	/**
	 * Crops the centre of the bitmap to the control's width-to-height ratio, comparing the ratios
	 * by integer cross-multiplication; the control needs a non-zero width and height. Example: a
	 * 4000x3000 bitmap in a 1000x1000 view gives xDiff 1000, so the result is 3000x3000 starting
	 * at x 500.
	 */
	public final Bitmap cropToAspect(Bitmap srcBitmap) {
		int dw = getWidth();
		int dh = getHeight();

		int xDiff = 0;
		int yDiff = 0;
		if (srcBitmap.getWidth() * dh > dw *  srcBitmap.getHeight()) {
			xDiff = srcBitmap.getWidth() - dw * srcBitmap.getHeight() / dh;
		} else {
			yDiff = srcBitmap.getHeight() - dh * srcBitmap.getWidth() / dw;
		}

		return Bitmap.createBitmap(srcBitmap, xDiff / 2, yDiff / 2,
				srcBitmap.getWidth() - xDiff, srcBitmap.getHeight() - yDiff);
	}

    // Crops the saved file to the view's aspect ratio, retrying with larger sample sizes on failure.
    private boolean resolveRelativePath(String savePath) {
		final String stage = "MOMLUICamera";

		boolean result = false;
		for (int samplingRate = 1; samplingRate <= 10; samplingRate++) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = samplingRate;
			Bitmap sourceBitmap = null;
			Bitmap resultBitmap = null;
			try {
				// The file is decoded again at each sample size and overwritten in place, so after
				// a retry the saved picture keeps the reduced resolution.
				sourceBitmap = BitmapFactory.decodeFile(savePath, options);
				resultBitmap = cropToAspect(sourceBitmap);

				File file = new File(savePath);
				FileOutputStream fileStream = new FileOutputStream(file);
				result = resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
				fileStream.close();
			} catch (Exception |OutOfMemoryError e) {}
			finally {
				if (sourceBitmap != null) { sourceBitmap.recycle(); }
				if (resultBitmap != null) { resultBitmap.recycle(); }
			}
			if (result) {
				if (samplingRate != 1) {
					ActivityEventManager.log(stage, "sampled bitmap clipping " +
							"performed. size: " + 0 + "x" + 0 + ", samplingRate:" +
							(samplingRate + 1));
				}
				return result;
			}
		}
        return result;
    }

	@Override
	public void setPreVisibility(BaseControlView component, int parent, int element, int lastParent) {
		super.setPreVisibility(component, parent, element, lastParent);
		if (preview == null) {
			return;
		}
		// Shows the preview only when parent, element and lastParent are all 0, the value of
		// View.VISIBLE; any other combination hides it.
		preview.setVisibility((parent == 0 && element == 0 && lastParent == 0) ?
		View.VISIBLE : View.INVISIBLE);
	}

	public void takePicture() {
		if ( !isOpen() ) { return; } // Preview may not be begin.
		if ( capturedBitmap != null ) { return; } // Cached picture exists.
		
		// Leaving NEXT_OPEN makes isOpen() false, so further takePicture() calls return early
		// until setState() sets NEXT_OPEN again.
		this.setState(NEXT_TAKE_PICTURE);

		preview.getCamera().getParameters();

		if ( preview != null ) {
			// The preview adjusts the current parameters, which are then sent to the camera before
			// each capture.
			preview.applyParameters(preview.getCameraParameters());
			preview.getCamera().setParameters( preview.getCameraParameters() );
			// In the four-callback form of Camera.takePicture the last callback receives the JPEG
			// data, so pictureCallback gets the compressed image while jpegCallback fills the
			// postview slot.
			preview.getCamera().takePicture( shutterCallback, rawCallback, jpegCallback, pictureCallback );
		}
	}
	
	public boolean isOpen() {
		return state == NEXT_OPEN;
	}

	/**
	 * These getters pass through to the preview and return "NONE" or 0 when no preview exists yet.
	 */
	public String getAntibanding() {
		return this.preview != null ? this.preview.getAntibanding() : "NONE";
	}
	public String getCameraType() { return this.cameraType; }
	public String getColorEffect() {
		return this.preview != null ? this.preview.getColorEffect() : "NONE";
	}
	
	@Override
	protected final String getDefaultAttrValue(String attrName) {
        // Gives autoReview a default of "-1", the same value clearImages() returns for an empty
        // attribute.
        if ( attrName.equals("autoReview") ) { return "-1"; }
		return super.getDefaultAttrValue(attrName);
	}
	
	public String getFlashMode() {
		return preview != null ? preview.getFlashMode() : "NONE";
	}
	public float getFocalLength() {
		return preview != null ? preview.getFocalLength() : 0.0f;
	}
	public String getFocusMode() {
		return preview != null ? preview.getFocusMode() : "NONE";
	}
	public float getHorizontalViewAngle() {
		return preview != null ? preview.getHorizontalViewAngle() : 0.0f;
	}

	public Bitmap getImageResource(String imgPath) {
		try {
			// The path is relative to the app's assets; the stream is closed even if decoding
			// throws, and any failure prints the stack trace and returns null.
			InputStream is = this.getWindowContext().getAssets().open(imgPath);
            if ( is != null ) {
                try {
                    return BitmapFactory.decodeStream( new MarkSupportStream(is) );
                } finally {
                    is.close();
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public int getJpegQuality() {
		return preview != null ? preview.getJpegQuality() : 0;
	}
	public int getMaxZoom() {
		return preview != null ? preview.getMaxZoom() : 0;
	}
	public int getPictureFormat() {
		return preview != null ? preview.getPictureFormat() : 0;
	}
	public int getPreviewFrameRate() {
		return preview != null ? preview.getPreviewFrameRate() : 0;
	}
	public String getSceneMode() {
		return preview != null ? preview.getSceneMode() : "NONE";
	}

	@Override
	public void remove() {
		// The preview is released first, then the base class removal runs.
		if (preview != null) {
			preview.release();
		}
		super.remove();
	}
	
	public static ObjectApiInfo getObjectApiInfo() {
		// Built on the first call and cached in the static field; it maps script names to Java
		// methods, for example "save" to savePicture() and "flashMode" to getFlashMode().
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo(
					"CAMERA",
					"1.1.6",
					"1.0.0",
					"",
					MOMLUICamera.class.getSuperclass()
			);
			objApiInfo.registerProperty("type", "CameraType", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("maxMegaPixels", null, "1.1.5", "1.1.5", "");
			objApiInfo.registerProperty("scaleType", null, "1.1.6", "1.1.5", "");

			objApiInfo.registerMethod("open", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("close", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("isOpen", null, 0, "1.1.6", "1.1.6", "");
			objApiInfo.registerMethod("takePicture", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("antibanding", "getAntibanding", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("colorEffect", "getColorEffect", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("flashMode", "getFlashMode", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("focalLength", "getFocalLength", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("focusMode", "getFocusMode", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("horizontalViewAngle", "getHorizontalViewAngle", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("jpegQuality", "getJpegQuality", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("maxZoom", "getMaxZoom", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("pictureFormat", "getPictureFormat", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("previewFrameRate", "getPreviewFrameRate", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("sceneMode", "getSceneMode", 0, "1.0.0.dev", "1.0.0", "");
			objApiInfo.registerMethod("save", "savePicture", 0, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	/**
	 * Reads the camera type, maxMegaPixels and the onSavePicture listener.
	 */
	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		// setCameraType() resolves an empty type to the device default before storing it.
		this.setCameraType(parseLayoutAttrScript("type"));
		// The parsed value is not kept here; updateLayoutAttr() reads the attribute again when the
		// camera opens.
		parseLayoutAttrScript("maxMegaPixels");
		// Registers the script handler that savePicture() fires as onSavePicture.
		addEventListener(new CallContext(this), "onSavePicture", getAttrValue("onSavePicture"));
	}

	public void setCameraType(String type) {
		if (type == null) {
			type = "";
		}
		// An empty type becomes "back" or "front" for the default camera. Example: a device with
		// only a front camera resolves to "front"; with no camera the type stays empty.
		if (!MOMLMisc.isNotEmpty(type)) {
			int cameraId = parseGravity(DEVICE_DEFAULT);
			if (cameraId >= 0) {
				if (cameraId == backCameraId) {
					type = BACK;
				} else if (cameraId == frontCameraId) {
					type = FRONT;
				}
			}
		}

		// Only a change is applied; while open, the preview switches camera, or the control closes
		// if the new type has no camera.
		if (!type.equals(this.cameraType)) {
			this.setAttrValue("type", type);

			this.cameraType = type;
			if (this.isOpen()) {
				int cameraId = parseGravity(this.cameraType);
				if (cameraId >= 0) {
					this.preview.setCameraId(cameraId);
				} else {
					this.close();
				}
			}
		}
	}

	public void setScaleType(String scaleType) {
		// Only "clip" and "fill" are accepted, and any other value is ignored without error; an
		// existing preview is laid out again at once.
		if ( scaleType.equals("clip") || scaleType.equals("fill") ) {
			this.setAttrValue("scaleType", scaleType);
			if (preview != null) {
				preview.setScaleType(scaleType);
				preview.refreshLayout();
			}
		}
	}

	private float updateLayoutAttr() {
		// "default" or an empty value gives -1, and negative numbers are clamped to 0. Example:
		// "2.5" gives 2.5 and "-3" gives 0.
		String widthAttr = getAttrValue("maxMegaPixels");
		if ( MOMLMisc.isEqual(widthAttr, "default") ) {
			return -1;
		}
		else if ( ! MOMLMisc.isNotEmpty(widthAttr) ) {
			return -1;
		}
		float maxMegaPixels = MOMLMisc.toFloat(widthAttr);
		if ( maxMegaPixels < 0 ) {
			maxMegaPixels = 0;
		}
		return maxMegaPixels;
	}

	public void setMaxMegaPixels(String widthAttr) {
		// The attribute is always stored; without a preview the value takes effect at the next
		// open().
		this.setAttrValue("maxMegaPixels", widthAttr);
		if (preview != null) {
			preview.setMaxMegaPixels(updateLayoutAttr());
		}
	}

	@Override
	public void updateImage(String url, Drawable drawable, String identifier) {
		super.updateImage(url, drawable, identifier);
		// Only the "camera" image updates the placeholder icon; every image still goes through the
		// base class first.
		if (url.equals("camera")) {
			if (placeholderIcon != null) {
				placeholderIcon.setBackgroundDrawable(drawable);
			}
		}
	}
}
