package org.fenmevex.moml.framework.pub.object;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.widget.EditText;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.BatteryInfo;
import org.fenmevex.moml.core.framework.BluetoothInfo;
import org.fenmevex.moml.core.framework.CompassSensor;
import org.fenmevex.moml.core.framework.ContactManager;
import org.fenmevex.moml.core.framework.DeviceDialogClickListener;
import org.fenmevex.moml.core.framework.DeviceDialogClickListener2;
import org.fenmevex.moml.core.framework.DeviceDialogClickListener3;
import org.fenmevex.moml.core.framework.DeviceDialogClickListener4;
import org.fenmevex.moml.core.framework.DeviceDialogClickListener5;
import org.fenmevex.moml.core.framework.DeviceDialogClickListener6;
import org.fenmevex.moml.core.framework.DisplayInfo;
import org.fenmevex.moml.core.framework.UsbStorageInfo;
import org.fenmevex.moml.core.framework.WifiHelper;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.ScriptContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "device": facts about the phone (model, OS, screen), its battery, compass, Wi-Fi,
 * Bluetooth, USB storage and contacts through the helper objects (a compass change also fires
 * "compass" with ["azimuth", degrees]), vibration, and dialogs whose
 * buttons call back into the script. Every device reading goes through Android's own services.
 * A dialog callback is a script function name; the dialog's args hold it at index 1.
 */
public class MOMLDevice extends BaseObject {

	public static ObjectApiInfo objApiInfo;

	private BatteryInfo battery;
	private CompassSensor compass;
	private WifiHelper wifi;
	private BluetoothInfo bluetooth;
	private UsbStorageInfo usbStorage;
	private DisplayInfo display;
	private ContactManager contacts;
	private String lastInput = "";

	public MOMLDevice(MOMLContext context) {
		super(context);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("device", "1.1.0", "1.0.0", "", MOMLDevice.class.getSuperclass());
			objApiInfo.registerMethod("model", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("manufacturer", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("osVersion", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("sdkVersion", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("screenWidth", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("screenHeight", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("density", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("vibrate", null, 1, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("batteryLevel", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("batteryScale", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("batteryStatus", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("batteryPlugged", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("batteryHealth", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("batteryTemperature", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("batteryVoltage", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("setBatteryCallback", null, true, 1, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("compassAzimuth", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("compassPitch", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("compassRoll", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("setCompassCallback", null, true, 1, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("wifiState", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("wifiSsid", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("wifiIpAddress", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("setWifiCallback", null, true, 1, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("bluetoothState", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("bluetoothName", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("bluetoothPairedDevices", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("bluetoothFoundDevices", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("startBluetoothDiscovery", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("setBluetoothCallback", null, true, 1, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("usbStorageState", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("setUsbStorageCallback", null, true, 1, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("findContacts", null, 1, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("contactCount", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("alert", null, true, 2, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("alert", "alertWithTitle", true, 3, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("confirm", null, true, 3, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("choice", null, true, 4, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("prompt", null, true, 3, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("inputText", null, 0, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	@Override
	public String getDefaultName() {
		return "device";
	}

	/**
	 * Runs the named script function in the saved context, bracketed as one layout batch. An empty
	 * name does nothing.
	 */
	public static void executeCallback(MOMLDevice device, ScriptContext context, String function) {
		if (function == null || function.length() == 0 || context == null) return;
		context.begin();
		try {
			device.getMomlContext().getFuncManager().functionExecute(context, function);
		} finally {
			context.end();
		}
	}

	/* phone */

	public String model() {
		return Build.MODEL;
	}

	public String manufacturer() {
		return Build.MANUFACTURER;
	}

	public String osVersion() {
		return Build.VERSION.RELEASE;
	}

	public int sdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	private DisplayInfo display() {
		if (display == null) display = new DisplayInfo(getWindowContext());
		return display;
	}

	public int screenWidth() {
		return display().getWidthPixels();
	}

	public int screenHeight() {
		return display().getHeightPixels();
	}

	public float density() {
		return display().getDensity();
	}

	/**
	 * Vibrates for the given milliseconds; false without a vibrator.
	 */
	public boolean vibrate(int milliseconds) {
		Vibrator vibrator = (Vibrator) getWindowContext().getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator == null || milliseconds <= 0) return false;
		vibrator.vibrate(milliseconds);
		return true;
	}

	/* battery */

	private BatteryInfo battery() {
		if (battery == null) battery = new BatteryInfo(getMomlContext());
		return battery;
	}

	public int batteryLevel() {
		return battery().getLevel();
	}

	public int batteryScale() {
		return battery().getScale();
	}

	public String batteryStatus() {
		return battery().getStatus();
	}

	public String batteryPlugged() {
		return battery().getPlugged();
	}

	public String batteryHealth() {
		return battery().getHealth();
	}

	public int batteryTemperature() {
		return battery().getTemperature();
	}

	public int batteryVoltage() {
		return battery().getVoltage();
	}

	public void setBatteryCallback(CallContext context, String function) {
		battery().setCallback(context, function);
		battery().getLevel();
	}

	/* compass: degrees; 0 until the orientation sensor first reports */

	private CompassSensor compass() {
		if (compass == null) compass = new CompassSensor(getMomlContext(), this);
		return compass;
	}

	public float compassAzimuth() {
		return compass().getAzimuth();
	}

	public float compassPitch() {
		return compass().getPitch();
	}

	public float compassRoll() {
		return compass().getRoll();
	}

	public void setCompassCallback(CallContext context, String function) {
		compass().setCallback(context, function);
	}

	/* Wi-Fi */

	private WifiHelper wifi() {
		if (wifi == null) wifi = new WifiHelper(getMomlContext());
		return wifi;
	}

	public String wifiState() {
		return wifi().getWifiState();
	}

	public String wifiSsid() {
		return wifi().getSsid();
	}

	public String wifiIpAddress() {
		return wifi().getIpAddress2();
	}

	public void setWifiCallback(CallContext context, String function) {
		wifi().setCallback(context, function);
	}

	/* Bluetooth */

	private BluetoothInfo bluetooth() {
		if (bluetooth == null) bluetooth = new BluetoothInfo(getMomlContext());
		return bluetooth;
	}

	public String bluetoothState() {
		return bluetooth().getState();
	}

	public String bluetoothName() {
		return bluetooth().getName();
	}

	public String bluetoothPairedDevices() {
		return bluetooth().getPairedDevice();
	}

	public String bluetoothFoundDevices() {
		return bluetooth().getFoundDevice();
	}

	public void startBluetoothDiscovery() {
		bluetooth().startDiscovery();
	}

	public void setBluetoothCallback(CallContext context, String function) {
		bluetooth().setCallback(context, function);
	}

	/* USB storage */

	private UsbStorageInfo usbStorage() {
		if (usbStorage == null) usbStorage = new UsbStorageInfo(getWindowContext(), getMomlContext());
		return usbStorage;
	}

	public String usbStorageState() {
		return usbStorage().getState();
	}

	public void setUsbStorageCallback(CallContext context, String function) {
		usbStorage().setCallback(context, function);
	}

	/* contacts */

	private ContactManager contacts() {
		if (contacts == null) contacts = new ContactManager(getWindowContext());
		return contacts;
	}

	public String findContacts(String name) {
		return contacts().findContacts(name);
	}

	public int contactCount() {
		return contacts().countContacts();
	}

	/* dialogs */

	private AlertDialog.Builder builder(String title, String message) {
		AlertDialog.Builder b = new AlertDialog.Builder(getWindowContext());
		if (title != null && title.length() > 0) b.setTitle(title);
		if (message != null) b.setMessage(message);
		b.setCancelable(false);
		return b;
	}

	/**
	 * A message with an OK button that calls the callback.
	 */
	public void alert(CallContext context, String message, String callback) {
		builder(null, message)
				.setPositiveButton("OK", new DeviceDialogClickListener(this, new ScriptContext(context), new String[] { message, callback }))
				.show();
	}

	public void alertWithTitle(CallContext context, String title, String message, String callback) {
		builder(title, message)
				.setPositiveButton("OK", new DeviceDialogClickListener4(this, new ScriptContext(context), new String[] { message, callback, title }))
				.show();
	}

	/**
	 * OK calls okCallback, Cancel calls cancelCallback.
	 */
	public void confirm(CallContext context, String message, String okCallback, String cancelCallback) {
		ScriptContext sc = new ScriptContext(context);
		builder(null, message)
				.setPositiveButton("OK", new DeviceDialogClickListener2(this, sc, new String[] { message, okCallback }))
				.setNegativeButton("Cancel", new DeviceDialogClickListener3(this, sc, new String[] { message, cancelCallback }))
				.show();
	}

	/**
	 * Two buttons named by the script; each calls its own callback. names is "first|second",
	 * callbacks "firstFunction|secondFunction".
	 */
	public void choice(CallContext context, String title, String message, String names, String callbacks) {
		String[] n = (names != null ? names : "OK|Cancel").split("\\|", -1);
		String[] c = (callbacks != null ? callbacks : "").split("\\|", -1);
		ScriptContext sc = new ScriptContext(context);
		AlertDialog.Builder b = builder(title, message);
		b.setPositiveButton(n.length > 0 ? n[0] : "OK", new DeviceDialogClickListener5(this, sc, new String[] { message, c.length > 0 ? c[0] : "" }));
		if (n.length > 1) {
			b.setNegativeButton(n[1], new DeviceDialogClickListener6(this, sc, new String[] { message, c.length > 1 ? c[1] : "" }));
		}
		b.show();
	}

	public void choice(CallContext context, String message, String names, String callbacks) {
		choice(context, null, message, names, callbacks);
	}

	/**
	 * A text field with OK; the text is kept for inputText() before the callback runs.
	 */
	public void prompt(CallContext context, String message, String defaultText, String callback) {
		final EditText input = new EditText(getWindowContext());
		if (defaultText != null) input.setText(defaultText);
		final ScriptContext sc = new ScriptContext(context);
		final String[] args = new String[] { message, callback };
		final DeviceDialogClickListener done = new DeviceDialogClickListener(this, sc, args);
		builder(null, message).setView(input)
				.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						lastInput = input.getText().toString();
						done.onClick(dialog, which);
					}
				}).show();
	}

	public String inputText() {
		return lastInput;
	}

	@Override
	public void onDestroyObject() {
		if (compass != null) compass.stopListening();
	}
}
