/*
 * Full-screen dialog that shows an animal image and, on the first tap anywhere, plays a two-GIF
 * animation with a sound before revealing a confirm button. Callers create it, call setUrl with
 * the app context and image url, then show it. onCreateView sizes the window to the screen, binds
 * the views and loads the image if both values were set. A tap runs magic, which hides the magic
 * image, starts play and attaches listeners; when the second GIF completes, the close, head and
 * add views are hidden, yes is shown and the image is loaded again. Both yes and close only
 * dismiss.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BrushTeethAnimationFragment extends DialogFragment {

	public GifImageView gif1;
	public GifImageView gif2;
	public Button btn_yes;
	public ImageView iv_close;
	public CircularImage img_headpic;
	public ImageView iv_add;
	public RoundImageView iv_animal;
	public ImageView iv_magic;
	/**
	 * Root of the inflated layout, kept so the tap listener can switch off its own clickability.
	 */
	private View view;
	private AppContext mAppContext;
	/**
	 * Image url for iv_animal. It is loaded when the view is created and again after the animation
	 * ends, and it stays null if setUrl is never called.
	 */
	private String url;
	
    /**
     * name is ignored and a plain instance is returned, so the data must come through setUrl
     * before the view is created.
     */
    public static BrushTeethAnimationFragment newInstance(String name) {
    	BrushTeethAnimationFragment f = new BrushTeethAnimationFragment();
        return f;
    }
    
	/**
	 * Only stores the values; nothing loads until onCreateView or the end of the animation, so use
	 * update for an immediate load once the view exists.
	 */
	public void setUrl(AppContext appContext, String url) {
		this.mAppContext = appContext;
		this.url = url;
	}
    
    /**
     * iv_animal is null until ButterKnife.inject runs, so this needs the view bound first. The
     * display options come from appContext.getOptions(0).
     */
    public void update(AppContext appContext, String url) {
		ImageLoader.getInstance().displayImage(url, iv_animal, appContext.getOptions(0));
	}

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	getDialog().setCanceledOnTouchOutside(false);
        // Inflated into the dialog's container, then the window is stretched to the pixel width
        // and height that DensityUtils reports for the activity.
        view = inflater.inflate(R.layout.fragment_brush_teeth_animation , container);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();   
        lp.height = DensityUtils.getHeight(getActivity());
        lp.width = DensityUtils.getWidth(getActivity());
        getDialog().getWindow().setAttributes(lp);
        // Binding has to come before update, which writes into iv_animal.
        ButterKnife.inject(this, view);
		if (url != null && mAppContext != null) {
			update(mAppContext, url);
		}
        // Tapping anywhere starts the animation once
        view.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		magic();
        		// setClickable(false) is what limits the animation to one run; without it every
        		// tap would restart both GIFs and create another MediaPlayer.
        		BrushTeethAnimationFragment.this.view.setClickable(false);
        	}
		});
        return view;
    }

    @Override
	public void onStart() {
		super.onStart();
		// Applies the full-screen size to the started dialog's window, on top of the attributes
		// already set in onCreateView.
		getDialog().getWindow().setLayout(DensityUtils.getWidth(getActivity()), DensityUtils.getHeight(getActivity())); 
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // No frame, with the MyDialog2 theme; setStyle has to be called here in onCreate, before
        // the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog2);
        
    }

    public void close() {
    	dismiss();
    }
    public void yes() {
    	dismiss();
    }

	/**
	 * The static image is hidden and both GIF views are shown before the drawables are attached.
	 * If either raw resource cannot be loaded, the exception is only printed and the remaining
	 * steps, including both completion listeners, are skipped, while the sound started by play
	 * still runs.
	 */
	private void magic() {
		iv_magic.setVisibility(View.GONE);
		gif1.setVisibility(View.VISIBLE);
		gif2.setVisibility(View.VISIBLE);
		play();
		try {
			final GifDrawable gifDrawable1 = new GifDrawable(getResources(), R.raw.brush_teeth_animation_1);
			final GifDrawable gifDrawable2 = new GifDrawable(getResources(), R.raw.brush_teeth_animation_2);
			gif1.setImageDrawable(gifDrawable1);
	        gif2.setImageDrawable(gifDrawable2);
	        gifDrawable1.addAnimationListener(new AnimationListener() {
				
				@Override
				public void onAnimationCompleted(int loopNumber) {
					// The first GIF only hides itself; the rest of the flow waits on gif2.
					gif1.setVisibility(View.INVISIBLE);
				}
			});
	        gifDrawable2.addAnimationListener(new AnimationListener() {
				
				@Override
				public void onAnimationCompleted(int loopNumber) {
					// With iv_close hidden, btn_yes becomes the only way to leave. The animal
					// image is then reloaded from url.
					btn_yes.setVisibility(View.VISIBLE);
					iv_close.setVisibility(View.GONE);
					img_headpic.setVisibility(View.GONE);
					iv_add.setVisibility(View.GONE);
					gif2.setVisibility(View.INVISIBLE);
					if (mAppContext != null) {
						update(mAppContext, url);
					}
				}
			});
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Each call uses a fresh MediaPlayer. The asset descriptor may be closed right after
	 * setDataSource returns. The player releases itself on completion, and on any setup error it
	 * is released at once.
	 */
	private void play() {
		AssetManager am = getActivity().getAssets();
		MediaPlayer mPlayer = new MediaPlayer();
        try {  
            AssetFileDescriptor fp = am.openFd("animal_sound.mp3");
            try {
                mPlayer.setDataSource(fp.getFileDescriptor(), fp.getStartOffset(), fp.getLength());  
            } finally {
                fp.close();
            }
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // prepare is synchronous, so the file is loaded on the calling thread (the tap
            // handler's) before start.
            mPlayer.prepare();  
            mPlayer.start();  
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            mPlayer.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
            mPlayer.release();
        }  
	}
}
