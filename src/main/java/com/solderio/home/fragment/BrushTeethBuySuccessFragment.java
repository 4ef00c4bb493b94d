/*
 * Dialog announcing a completed purchase: it shows the animal's name and loads its image from a
 * url. setData supplies the name, url and app context before show. onCreateView binds the views,
 * fills in the name and image, and falls back to the activity's application context when none was
 * given. name and url are written to the saved state and read back in onCreate, so a dialog
 * rebuilt by the system still has them.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BrushTeethBuySuccessFragment extends DialogFragment {

	public RoundImageView iv_animal;
	public TextView tv_name;
	/**
	 * Source of the image display options. It is null after recreation until onCreateView fills it
	 * in.
	 */
	private AppContext mAppContext;
	private String url;
	private String name;

    public static BrushTeethBuySuccessFragment newInstance(String name) {
    	BrushTeethBuySuccessFragment f = new BrushTeethBuySuccessFragment();
        return f;
    }

	/**
	 * Must run before show. A dialog the system recreates takes the application from its activity.
	 */
	public void setData(AppContext appContext, String name, String url) {
		this.mAppContext = appContext;
		this.name = name;
		this.url = url;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_brush_teeth_buy_success , container);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();   
        getDialog().getWindow().setAttributes(lp);
        ButterKnife.inject(this, view);
		tv_name.setText(name);
		if (mAppContext == null) {
			mAppContext = (AppContext) getActivity().getApplicationContext();
		}
		// Uses display options 0 from AppContext, the same set BrushTeethAnimationFragment uses
		// for its iv_animal.
		ImageLoader.getInstance().displayImage(url, iv_animal, mAppContext.getOptions(0));
        
        return view;
    }

    @Override
	public void onStart() {
		super.onStart();
		getDialog().getWindow().setLayout(DensityUtils.getWidth(getActivity()), getDialog().getWindow().getAttributes().height);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
        // The restore happens before onCreateView reads name and url. On a first creation the
        // bundle is null and the values from setData stand.
        if (savedInstanceState != null) {
        	name = savedInstanceState.getString("name");
        	url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putString("name", name);
    	outState.putString("url", url);
    }

    public void close() {
    	dismiss();
    }
    
}
