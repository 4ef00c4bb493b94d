// Stand-in for the camera module (com.shuncamera.cameralibrary, a JCameraView): JCameraView, a camera screen over Android's camera API.
package com.shuncamera.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuncamera.cameralibrary.listener.ClickListener;
import com.shuncamera.cameralibrary.listener.ErrorListener;
import com.shuncamera.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * A full-screen camera over Android's camera (android.hardware.Camera) and MediaRecorder: the
 * preview, a tip line, a round shutter button, and a left and a right button whose taps go to
 * their ClickListeners. The features say what the shutter does: BUTTON_STATE_ONLY_CAPTURE a tap
 * takes a photo, BUTTON_STATE_ONLY_RECORDER a tap starts a video and a second tap stops it,
 * BUTTON_STATE_BOTH a tap takes a photo and holding records while held. Videos go to the save
 * folder as MPEG-4 (H.264 at the media quality's bit rate, AAC sound) and stop by themselves after
 * the longest duration. Results go to the JCameraListener; failures to the ErrorListener.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    public static final int MEDIA_QUALITY_HIGH = 20 * 100000;
    public static final int MEDIA_QUALITY_MIDDLE = 16 * 100000;
    public static final int MEDIA_QUALITY_LOW = 12 * 100000;

    /** The longest video, in milliseconds. */
    public static final int MAX_DURATION_MS = 60 * 1000;
    /** Videos shorter than this are dropped (MediaRecorder cannot finish them). */
    private static final long MIN_DURATION_MS = 1500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private final TextView tipView;
    private final ShutterButton shutter;
    private final TextView leftButton;
    private final TextView rightButton;

    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;
    private long recordStart;
    private boolean surfaceReady;
    private boolean wanted;
    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality = MEDIA_QUALITY_MIDDLE;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    /** True while the recording started by holding the shutter runs. */
    private boolean heldRecording;

    private final Runnable startHeldRecording = new Runnable() {
        @Override
        public void run() {
            heldRecording = true;
            startRecording();
        }
    };

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                shutter.setProgress((SystemClock.uptimeMillis() - recordStart) / (float) MAX_DURATION_MS);
                main.postDelayed(this, 50);
            }
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = (int) (72 * density);
        int bottom = (int) (40 * density);
        shutter = new ShutterButton(context);
        LayoutParams sp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        sp.bottomMargin = bottom;
        addView(shutter, sp);

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tp.bottomMargin = bottom + size + (int) (12 * density);
        addView(tipView, tp);

        leftButton = sideButton(context, "\u2715", Gravity.BOTTOM | Gravity.LEFT, bottom, size);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        rightButton = sideButton(context, "\u25A6", Gravity.BOTTOM | Gravity.RIGHT, bottom, size);
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });
    }

    private TextView sideButton(Context context, String label, int gravity, int bottom, int size) {
        TextView b = new TextView(context);
        b.setText(label);
        b.setTextColor(Color.WHITE);
        b.setTextSize(24);
        b.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.bottomMargin = bottom;
        lp.leftMargin = size / 2;
        lp.rightMargin = size / 2;
        addView(b, lp);
        return b;
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void setFeatures(int state) {
        this.features = state;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /** The video bit rate in bits per second. */
    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListener clickListener) {
        this.rightClickListener = clickListener;
    }

    /** Opens the camera and shows the preview (once the surface is ready). */
    public void startCamera() {
        wanted = true;
        openCamera();
    }

    public void onResume() {
        wanted = true;
        openCamera();
    }

    /** Drops a video being recorded and lets go of the camera. */
    public void onPause() {
        wanted = false;
        stopVideo();
        closeCamera();
    }

    /** Stops a video being recorded without keeping it. */
    public void stopVideo() {
        main.removeCallbacks(startHeldRecording);
        if (recorder != null) {
            finishRecording(false);
        }
    }

    /** After a failure: drops any video, lets go of the camera, and resets the buttons. */
    public void onError() {
        stopVideo();
        closeCamera();
        shutter.setProgress(0);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopVideo();
        closeCamera();
    }

    private void openCamera() {
        if (camera != null || !surfaceReady || !wanted) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                camera.setParameters(p);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            closeCamera();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void closeCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // not previewing
            }
            camera.release();
            camera = null;
        }
    }

    private void onShutterTap() {
        if (features == BUTTON_STATE_ONLY_RECORDER) {
            if (recorder == null) {
                startRecording();
            } else {
                finishRecording(true);
            }
        } else {
            takePicture();
        }
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    onPicture(data);
                    try {
                        cam.startPreview();
                    } catch (RuntimeException ignored) {
                        // released meanwhile
                    }
                }
            });
        } catch (RuntimeException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void onPicture(byte[] jpeg) {
        Bitmap raw = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (raw == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(90); // the back camera's picture lies on its side in portrait
        Bitmap bitmap = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), m, true);
        if (jCameraListener == null) {
            return;
        }
        jCameraListener.captureSuccess(bitmap);
        File dir = saveVideoPath == null ? null : new File(saveVideoPath);
        if (dir != null && (dir.exists() || dir.mkdirs())) {
            File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                out.close();
                out = null;
                jCameraListener.captureSuccess(bitmap, file);
            } catch (IOException ignored) {
                // only the bitmap is given
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                        // nothing more to do
                    }
                }
            }
        }
    }

    private void startRecording() {
        if (camera == null || recorder != null) {
            return;
        }
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath());
        if (!dir.exists() && !dir.mkdirs()) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        MediaRecorder r = new MediaRecorder();
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.unlock();
            r.setCamera(camera);
            r.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            r.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (size != null) {
                r.setVideoSize(size.width, size.height);
            }
            r.setVideoEncodingBitRate(mediaQuality);
            r.setOrientationHint(90);
            r.setMaxDuration(MAX_DURATION_MS);
            r.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        finishRecording(true);
                    }
                }
            });
            r.setOutputFile(videoFile.getPath());
            r.setPreviewDisplay(surfaceView.getHolder().getSurface());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
                // camera lost
            }
            videoFile.delete();
            videoFile = null;
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        recorder = r;
        recordStart = SystemClock.uptimeMillis();
        main.post(progress);
    }

    private void finishRecording(boolean keep) {
        MediaRecorder r = recorder;
        recorder = null;
        main.removeCallbacks(progress);
        shutter.setProgress(0);
        if (r == null) {
            return;
        }
        boolean ok = SystemClock.uptimeMillis() - recordStart >= MIN_DURATION_MS;
        try {
            r.stop();
        } catch (RuntimeException e) {
            ok = false; // nothing was recorded
        }
        r.release();
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
                // camera lost
            }
        }
        File file = videoFile;
        videoFile = null;
        if (!keep || !ok) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        if (jCameraListener != null && file != null) {
            jCameraListener.recordSuccess(file.getPath(), firstFrame(file));
        }
    }

    private static Bitmap firstFrame(File file) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(file.getPath());
            return mmr.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                mmr.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to do
            }
        }
    }

    /** The round shutter: a tap or a hold, with a ring that fills while recording. */
    private final class ShutterButton extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float progress;

        ShutterButton(Context context) {
            super(context);
        }

        void setProgress(float p) {
            progress = Math.max(0, Math.min(1, p));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = Math.min(cx, cy);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xCCDDDDDD);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(recorder != null ? 0xFFFF4040 : Color.WHITE);
            canvas.drawCircle(cx, cy, r * 0.7f, paint);
            if (progress > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r * 0.12f);
                paint.setColor(0xFF2ECC71);
                float in = r * 0.06f;
                canvas.drawArc(in, in, getWidth() - in, getHeight() - in, -90, 360 * progress, false, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    heldRecording = false;
                    if (features == BUTTON_STATE_BOTH) {
                        main.postDelayed(startHeldRecording, android.view.ViewConfiguration.getLongPressTimeout());
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    main.removeCallbacks(startHeldRecording);
                    if (heldRecording) {
                        heldRecording = false;
                        finishRecording(true);
                    } else {
                        onShutterTap();
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    main.removeCallbacks(startHeldRecording);
                    if (heldRecording) {
                        heldRecording = false;
                        finishRecording(false);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
