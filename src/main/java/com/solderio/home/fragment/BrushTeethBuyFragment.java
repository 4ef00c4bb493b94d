/*
 * Confirmation dialog for buying an animal with crystals: it shows the price and the user's
 * balance, and on yes asks the server to make the purchase. Callers pass data through setData and
 * a callback through setUpdate before showing it. yes shows a loading dialog and hands handler to
 * ApiClient.buyAnimal. The handler closes that loading dialog, then on success opens
 * BrushTeethBuySuccessFragment with the returned url, dismisses this dialog and calls update; on
 * failure it shows the returned text as a toast and stays open.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.ToastUtils;

public class BrushTeethBuyFragment extends DialogFragment {

	/**
	 * Replaced by each onCreateView. buyAnimal replies go to the handler this dialog created last.
	 */
	private Handler handler;
	public TextView tv_crystal_num;
	public TextView tv_my_crystal_num;
	private int crystalNum;
	private int myCrystalNum;
	private Context mContext;
	private DialogFragment progressDialog;
	private String message;
	private String animalUrl;
	private String animalName;
	private String animalId;
	/**
	 * Callback run after a successful purchase. The success branch calls it without a null check,
	 * so setUpdate must run before a purchase.
	 */
	private Update update;

    /**
     * name is ignored; the values come from setData.
     */
    public static BrushTeethBuyFragment newInstance(String name) {
    	BrushTeethBuyFragment f = new BrushTeethBuyFragment();
        return f;
    }
    
	public void setData(int crystalNum, int myCrystalNum, String animalId, String name) {
		this.crystalNum = crystalNum;
		this.myCrystalNum = myCrystalNum;
		this.animalId = animalId;
		this.animalName = name;
	}
	
	public void setUpdate(Update update) {
		this.update = update;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_brush_teeth_buy , container);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();   
        getDialog().getWindow().setAttributes(lp);
        ButterKnife.inject(this, view);
        mContext = getActivity();
        initHandler();
        
        // Concatenating with an empty string turns the int into text, because setText with a bare
        // int would be read as a resource id.
        tv_crystal_num.setText(""+crystalNum);
        tv_my_crystal_num.setText(""+myCrystalNum);
        return view;
    }

    @Override
	public void onStart() {
		super.onStart();
		// Width is stretched to the screen, while the height keeps whatever the window attributes
		// already hold.
		getDialog().getWindow().setLayout(DensityUtils.getWidth(getActivity()), getDialog().getWindow().getAttributes().height); 
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
    }

    public void yes() {
    	// progressDialog is stored so the reply handler can close it. yes needs onCreateView to
    	// have run, since mContext and handler are set there.
    	progressDialog = DialogFragmentManager.showDialog(getActivity(), DialogFragmentManager.progressDialogTag, R.string.loading);
    	ApiClient.buyAnimal(mContext, animalId, handler);
    }
    public void no() {
    	dismiss();
    }
    
    private void initHandler() {
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				// Closed before the switch, so the loading dialog goes away for every reply,
				// including codes the switch does not handle.
				progressDialog.dismiss();
				message = (String)msg.obj;
				switch (msg.what) {
				case 269484032: // purchase succeeded, obj holds the animal image url
					animalUrl = message;
					BrushTeethBuySuccessFragment animalSuccessFragment = new BrushTeethBuySuccessFragment();
					// Data is handed over before show, as the success dialog expects, and the
					// application context is cast to AppContext.
					animalSuccessFragment.setData((AppContext)mContext.getApplicationContext(), animalName, animalUrl);
					animalSuccessFragment.show(getFragmentManager(), "");
					// This dialog is dismissed only after the success dialog is shown; then update
					// notifies the caller.
					dismiss();
					update.update();
					break;
				case 269484033: // purchase failed, obj holds the error text
					ToastUtils.show(getActivity(), message);
					break;
				}
				// Passing to super keeps normal delivery, which ends in handleMessage, and that
				// only defers to the base class.
				super.dispatchMessage(msg);
			}
		};
    }
    
    public interface Update {
		public void update();
	}
    
}
