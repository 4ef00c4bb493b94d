/*
 * Exposes the default Bluetooth adapter to scripts: on/off state, own name, one paired device, and
 * discovery. The adapter is fetched lazily and may stay null, which each method checks. The first
 * successful startDiscovery registers a BluetoothDiscoveryReceiver and installs a back-key
 * listener. The receiver writes foundDevice and runs the callback. Pressing back unregisters it
 * and clears discovering, so a later startDiscovery registers again.
 */
package org.fenmevex.moml.core.framework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;

import java.util.Set;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

public final class BluetoothInfo {
	
	MOMLContext momlContext = null;
	CallContext callContext;
	
	BluetoothAdapter adapter = null;
	/**
	 * True while discoveryReceiver is registered; set by startDiscovery and cleared only by the
	 * back-key listener.
	 */
	boolean discovering = false;
	String foundDevice = null;
	BroadcastReceiver discoveryReceiver = new BluetoothDiscoveryReceiver(this);
	String callbackFunction = null;
	
	private void initAdapter() {
		// getDefaultAdapter returns null when the device has no Bluetooth.
		adapter = BluetoothAdapter.getDefaultAdapter();
	}

	public BluetoothInfo(MOMLContext context) {
		this.momlContext = context;
	}

	/**
	 * 블루투스 on/off 확인
	 */
	public final String getState() {
		if (adapter == null) {
			initAdapter();
		}
		if (adapter != null && adapter.isEnabled()) {
			return "enable";
		}
		return "not enable";
	}
	
	/**
	 * 기기 검색 이벤트에 call back function 등록
	 * @param callbackFunction
	 */
	public final void setCallback(CallContext context, String callbackFunction) {
		this.callContext = context;
		this.callbackFunction = callbackFunction;
	}

	/**
	 * 사용 가능한(가까운) 기기 검색을 시작한다. <br>
	 * 발견된 기기는 getFoundDevice()로 값을 가져온다.
	 */
	public final void startDiscovery() {
		if (adapter == null) {
			initAdapter();
		}
		// Short-circuit order means startDiscovery is only asked of an enabled adapter, and it is
		// asked on every call even when the receiver is already registered.
		if (adapter != null && adapter.isEnabled() && adapter.startDiscovery()) {
			if (! discovering) {
				discovering = true;
				
				// A view holds one OnKeyListener, so this replaces any listener set earlier on the
				// MOML view.
				momlContext.getMomlView().setOnKeyListener(keyListener);
				
				IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
				momlContext.getMomlView().getContext().registerReceiver(discoveryReceiver,filter);
			}
		}
	}
	
	
	/**
	 * 스캔된 기기 정보를 가져온다.
	 * @return 기기명
	 */
	public final String getFoundDevice() {
		return foundDevice;
	}


	/**
	 * 뒤로 가기 키를 누르면 검색 수신기를 해제한다.
	 */
	private View.OnKeyListener keyListener = new BluetoothKeyListener(this);
	
	/**
	 * 자신의 이름을 리턴
	 */
	public final String getName() {
		if (adapter == null) {
			initAdapter();	
		}
		if (adapter == null) {
			return "Not Exist";
		}
		return adapter.getName();
	}

	/**
	 * 페어되었던 기기들의 정보 리턴
	 */
	public final String getPairedDevice() {
		if (adapter == null) {
			initAdapter();
		}
		if (adapter != null ) {
			Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
			if (pairedDevices.size() > 0) {
				for(BluetoothDevice device : pairedDevices){
					// Returns only the first device the bonded set iterates to; an empty set falls
					// through to not pairing.
					return device.getName() + "\n" + device.getAddress();
				}
			}

		}
		return "not pairing";
	}
}
