/*
 * Dialog shown when a purchase cannot go ahead: it displays the user's crystal balance and offers
 * to buy more. setData stores the balance before show, and onCreateView writes it into
 * tv_my_crystal_num. yes opens ResourceShowActivity with a url built from URLs.BUYCRYSTAL plus the
 * user's token and a title, then dismisses; no only dismisses.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.DensityUtils;

public class BrushTeethCantBuyFragment extends DialogFragment {

	public TextView tv_my_crystal_num;
	private int crystalNum;
	private Context mContext;

    public static BrushTeethCantBuyFragment newInstance(String name) {
    	BrushTeethCantBuyFragment f = new BrushTeethCantBuyFragment();
        return f;
    }
    
	/**
	 * The parameter is stored in crystalNum, which this dialog shows as the user's balance.
	 */
	public void setData(int myCrystalNum) {
		this.crystalNum = myCrystalNum;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_brush_teeth_cant_buy , container);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();   
        getDialog().getWindow().setAttributes(lp);
        ButterKnife.inject(this, view);
        // Kept for the Intent built in yes, so yes needs the view to have been created first.
        mContext = getActivity();
        
        tv_my_crystal_num.setText(""+crystalNum);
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
    }

    public void yes() {
		Intent i = new Intent(mContext, ResourceShowActivity.class);
		// The token comes from the static AppContext.appContext, not from mContext.
		i.putExtra("url", URLs.BUYCRYSTAL+ApiClient.getToken(AppContext.appContext));
		i.putExtra("title", "购买水晶");
		startActivity(i);
    	// dismiss runs after startActivity, so the dialog closes as the purchase page opens.
    	dismiss();
    }
    public void no() {
    	dismiss();
    }
}
