/*
 * Reports battery health, level, scale, plug type, presence, status, technology, temperature and
 * voltage, each read from one stored battery-changed Intent. Every getter first calls
 * registerBatteryReceiver. On the first call it takes the current sticky broadcast into
 * batteryIntent and registers a BatteryStateReceiver. setCallback only stores a call context and
 * function name in package fields, which BatteryCallbackTask reads through that receiver. Within
 * this class batteryIntent is assigned only on that first registration.
 */
package org.fenmevex.moml.core.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

public final class BatteryInfo {

	MOMLContext momlContext = null;
	Intent batteryIntent;
	private BroadcastReceiver batteryReceiver;
	/**
	 * Package fields read through the receiver by BatteryCallbackTask; callContext stays null
	 * until setCallback, and while it is null no callback runs.
	 */
	CallContext callContext;
	String callbackFunction;

	public BatteryInfo (MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	private void registerBatteryReceiver() {
		// batteryReceiver doubles as the once-only flag, so repeated getter calls register a
		// single receiver.
		if (batteryReceiver == null) {
			Context context = momlContext.getMomlView().getContext();
			// Passing a null receiver registers nothing and just returns the current sticky
			// battery-changed Intent, which gives the getters values before any change broadcast
			// arrives.
			batteryIntent = context.registerReceiver(null,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

			// 상태 변화 EventListener 등록
			batteryReceiver = new BatteryStateReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			context.registerReceiver(batteryReceiver, intentFilter);
		}
	}

	/**
	 * 배터리 상태 변화 시 호출될 콜백함수 등록
	 */
	public final void setCallback( CallContext context, String callbackFunction) {
		this.callContext = context;
		this.callbackFunction = callbackFunction;
	}
	/**
	 * 배터리 상태 리턴
	 * BATTERY_HEALTH_DEAD : 고장, BATTERY_HEALTH_GOOD : 좋음, BATTERY_HEALTH_OVERHEAT : 과열, BATTERY_HEALTH_OVER_VOLTAGE : 과전압, BATTERY_HEALTH_UNKNOWN : 알수없음, BATTERY_HEALTH_UNSPECIFIED_FAILURE : 미지정의 실패
	 */
	public final String getHealth() {
		registerBatteryReceiver();

		String health = "";
		// Any value not listed below leaves the empty string.
		switch(batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
		case BatteryManager.BATTERY_HEALTH_DEAD : // 고장
			health = "dead";
			break;
		case BatteryManager.BATTERY_HEALTH_GOOD : // 좋음
			health = "good";
			break;
		case BatteryManager.BATTERY_HEALTH_OVERHEAT : // 과열
			health = "overheat";
			break;
		case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE : // 과전압
			health = "over voltage";
			break;
		case BatteryManager.BATTERY_HEALTH_UNKNOWN : // 알수없음
			health = "unknown";
			break;
		case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE : // 미지정의 실패
			health = "unspecified failure";
			break;
		}
		return health;
	}

	/**
	 * 배터리 잔량 %(0~100)
	 */
	public final int getLevel() {
		registerBatteryReceiver();
		
		// Raw level, a percentage only against getScale: level 45 of scale 100 is 45%, while 45 of
		// scale 200 would be 22.5%. Returns 0 if the extra is absent.
		return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
	}


	/**
	 * 충전 플러그 타입을 리턴
	 * BATTERY_PLUGGED_AC : "AC", BATTERY_PLUGGED_USB : "USB", 그 외 : "not plugged"
	 */
	public final String getPlugged() {
		registerBatteryReceiver();
		String status;
		int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		// Only AC and USB are named; any other value, including 0 when the extra is absent, falls
		// to default and gives not plugged.
		switch (plugged) {
		case BatteryManager.BATTERY_PLUGGED_AC:
			status = "AC";
			break;
		case BatteryManager.BATTERY_PLUGGED_USB:
			status = "USB";
			break;
		default:
			status = "not plugged";
		}
		return status;
	}

	/**
	 * 배터리 존재 유뮤 리턴
	 */
	public final String isPresent() {
		registerBatteryReceiver();
		// Returns the text true or false, false when the extra is absent.
		return String.valueOf(batteryIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false));
	}
	
	/**
	 * 배터리 최대값 리턴 (scale)
	 */
	public final int getScale() {
		registerBatteryReceiver();
		
		return batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
	}

	/**
	 * 배터리 상태 리턴(BATTERY_STATUS_CHARGING : 충전중, BATTERY_STATUS_DISCHARGING : 충전되진 않지만 방전중, BATTERY_STATUS_FULL :충전완료, BATTERY_STATUS_NOT_CHARGING : 충전중이 아님, BATTERY_STATUS_UNKNOWN : 알수없음)
	 */
	public final String getStatus() {
		registerBatteryReceiver();
		String status = "";
		// Any value not matched below returns the empty string.
		int value = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		switch (value) {
		case BatteryManager.BATTERY_STATUS_CHARGING:
			status = "charging";
			break;
		case BatteryManager.BATTERY_STATUS_DISCHARGING:
			status = "discharging";
			break;
		case BatteryManager.BATTERY_STATUS_FULL:
			status = "full";
			break;
		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			status = "not charging";
			break;
		case BatteryManager.BATTERY_STATUS_UNKNOWN:
			status = "unknown";
			break;
		}
		return status;
	}

	/**
	 * 배터리 기술방식 리턴
	 */
	public final String getTechnology() {
		registerBatteryReceiver();

		// getStringExtra yields null when the extra is absent, so callers may get null.
		return batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
	}

	/**
	 * 배터리 온도 리턴
	 */
	public final int getTemperature() {
		registerBatteryReceiver();

		// The extra is in tenths of a degree Celsius; integer division truncates, so 287 becomes
		// 28.
		return batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)/10;
	}

	/**
	 * 배터리 전압 리턴
	 */
	public final int getVoltage() {
		registerBatteryReceiver();

		// Raw millivolt value, 0 when the extra is absent.
		return batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
	}
}
