package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * Wraps TelephonyManager for script. Every getter calls initTelephony first, and only the first
 * call does work.
 */
public final class TelephonyInfo {

	private MOMLContext momlContext = null;
	private TelephonyManager telephonyManager;
	private GsmCellLocation cellLocation;

	public TelephonyInfo(MOMLContext context) {
		this.momlContext = context;
	}

	/**
	 * Telephony Service 초기화
	 */
	private void initTelephony() {
		Context context = momlContext.getMomlView().getContext();
		// The service and the cell location are fetched once. Later calls reuse both, so getCellId
		// and getLac report the cell seen at first use.
		if ( telephonyManager == null ) {
			Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
			// If the service is not a TelephonyManager, telephonyManager stays null.
			if ( service instanceof TelephonyManager) {
				telephonyManager = (TelephonyManager) service;
				CellLocation location = telephonyManager.getCellLocation();
				// Any location that is not a GsmCellLocation, such as a CDMA one, leaves
				// cellLocation null, so the cell getters return -1.
				if ( location instanceof GsmCellLocation ) {
					cellLocation = (GsmCellLocation) location;
				}
			}
		}
	}

	/**
	 * SIM 카드 사업자 이름 리턴
	 */
	public final String getSimOperatorName() {
		initTelephony();
		// Passed through unchanged. It may be empty when there is no SIM.
		return telephonyManager.getSimOperatorName();
	}

	/**
	 * SIM 카드 사업자의 국가 코드 리턴
	 */
	public final String getSimCountryIso() {
		initTelephony();
		return telephonyManager.getSimCountryIso();
	}

	/**
	 * SIM 카드 사업자 코드 리턴
	 */
	public final String getSimOperator() {
		initTelephony();
		// MCC followed by MNC, five or six digits in total.
		return telephonyManager.getSimOperator();
	}

	/**
	 * SIM 카드의 일련번호 리턴
	 */
	public final String getSimSerialNumber() {
		initTelephony();
		// Passed through unchanged and may be null.
		return telephonyManager.getSimSerialNumber();
	}

	/**
	 * SIM 카드 상태
	 */
	public final String getSimState() {
		// Any state not listed returns "". Note that only READY and UNKNOWN carry the "SIM_STATE_"
		// prefix, so script must compare the exact strings.
		String simState = "";
		initTelephony();
		switch (telephonyManager.getSimState() ) {
		case (TelephonyManager.SIM_STATE_ABSENT) :
			simState = "ABSENT";
			break;
		case (TelephonyManager.SIM_STATE_NETWORK_LOCKED) :
			simState = "NETWORK_LOCKED";
			break;
		case (TelephonyManager.SIM_STATE_PIN_REQUIRED) :
			simState = "PIN_REQUIRED";
			break;
		case (TelephonyManager.SIM_STATE_PUK_REQUIRED) :
			simState = "PUK_REQUIRED";
			break;
		case (TelephonyManager.SIM_STATE_READY) :
			simState = "SIM_STATE_READY";
			break;
		case (TelephonyManager.SIM_STATE_UNKNOWN) :
			simState = "SIM_STATE_UNKNOWN";
			break;
		}
		return simState;
	}
	/**
	 * Telephony의 서브 스크라이버 고객회선 고유서비스 번호
	 */
	public final String getSubscriberId() {
		initTelephony();
		// Passed through unchanged and may be null.
		return telephonyManager.getSubscriberId();
	}

	/**
	 * getNetworkOperatorName 현재 등록된 네트워크 Operator의 이름을 리턴
	 */
	public final String getNetworkOperatorName() {
		initTelephony();
		return telephonyManager.getNetworkOperatorName();
	}

	/**
	 * getNetworkCountryIso 현재 등록한 네트워크의 국가 식별 코드
	 */
	public final String getNetworkCountryIso() {
		initTelephony();
		return telephonyManager.getNetworkCountryIso();
	}

	/**
	 * getNetworkOperator 현재 등록된 네트워크 Operator ID로만 사용
	 */
	public final String getNetworkOperator() {
		initTelephony();
		// Same MCC+MNC format as getSimOperator, but for the registered network.
		return telephonyManager.getNetworkOperator();
	}

	/**
	 * isNetworkRoaming True if the device is considered roaming on the current network; if not roaming or unknown, returns false.
	 */
	public final String isNetworkRoaming() {
		initTelephony();
		// Returned as the text "true" or "false".
		return String.valueOf(telephonyManager.isNetworkRoaming());
	}

	/**
	 * getNetworkType Returns a constant indicating the radio technology (network type) currently in use on the device for data transmission. NETWORK_TYPE_UNKNOWN = 0; NETWORK_TYPE_GPRS = 1; NETWORK_TYPE_EDGE = 2; NETWORK_TYPE_UMTS = 3;
	 * NETWORK_TYPE_CDMA = 4; NETWORK_TYPE_EVDO_0 = 5; NETWORK_TYPE_EVDO_A = 6; NETWORK_TYPE_1xRTT = 7; NETWORK_TYPE_HSDPA = 8; NETWORK_TYPE_HSUPA = 9; NETWORK_TYPE_HSPA = 10; NETWORK_TYPE_IDEN = 11;
	 */
	public final String getNetworkType() {
		// Any network type constant not listed here returns "".
		String networkType = "";
		initTelephony();
		
		switch (telephonyManager.getNetworkType() ) {
		case (TelephonyManager.NETWORK_TYPE_UNKNOWN):
			networkType = "unknown";
			break;
		case (TelephonyManager.NETWORK_TYPE_GPRS):
			networkType = "gprs";
			break;
		case (TelephonyManager.NETWORK_TYPE_EDGE):
			networkType = "edge";
			break;
		case (TelephonyManager.NETWORK_TYPE_UMTS):
			networkType = "umts";
			break;
		case (TelephonyManager.NETWORK_TYPE_CDMA):
			networkType = "cdma";
			break;
		case (TelephonyManager.NETWORK_TYPE_EVDO_0):
			networkType = "evdo_0";
			break;
		case (TelephonyManager.NETWORK_TYPE_EVDO_A):
			networkType = "evdo_a";
			break;
		case (TelephonyManager.NETWORK_TYPE_1xRTT):
			networkType = "1xrtt";
			break;
		case (TelephonyManager.NETWORK_TYPE_HSDPA):
			networkType = "hsdpa";
			break;
		case (TelephonyManager.NETWORK_TYPE_HSUPA):
			networkType = "hsupa";
			break;
		case (TelephonyManager.NETWORK_TYPE_HSPA):
			networkType = "hspa";
			break;
		case (TelephonyManager.NETWORK_TYPE_IDEN):
			networkType = "iden";
			break;
		}
		
		return networkType;
	}

	/**
	 * getPhoneType 회선 유형
	 */
	public final String getPhoneType() {
		initTelephony();
		// A phone type not listed returns "".
		String phoneType = "";
		switch (telephonyManager.getPhoneType() ) {
		case (TelephonyManager.PHONE_TYPE_NONE):
			phoneType = "none";
			break;
		case (TelephonyManager.PHONE_TYPE_GSM):
			phoneType = "gsm";
			break;
		case (TelephonyManager.PHONE_TYPE_CDMA):
			phoneType = "cdma";
			break;
		}
		return phoneType;
	}

	/**
	 * getVoiceMailAlphaTag 음성 사서함 번호의 알파 태그 식별자를 반환함.
	 */
	public final String getVoiceMailAlphaTag() {
		initTelephony();
		return telephonyManager.getVoiceMailAlphaTag();
	}

	/**
	 * getVoiceMailNumber : 전화국의 음성 사서함 중앙 번호 리턴
	 */
	public final String getVoiceMailNumber() {
		initTelephony();
		return telephonyManager.getVoiceMailNumber();
	}

	/**
	 * Returns a constant indicating the state of the device call CALL_STATE_IDLE = 0; Device call state: No activity. CALL_STATE_OFFHOOK = 2; Device call state: Off-hook. At least one call exists that is
	 * dialing, active, or on hold, and no calls are ringing or waiting. CALL_STATE_RINGING = 1; Device call state: Ringing. A new call arrived and is ringing or waiting. In the latter case, another call is
	 * already active.
	 */
	public final String getCallState() {
		// A call state not listed returns "".
		String callState = "";
		initTelephony();
		switch (telephonyManager.getCallState() ) {
		case (TelephonyManager.CALL_STATE_IDLE):
			callState = "idle";
			break;
		case (TelephonyManager.CALL_STATE_RINGING):
			callState = "ringing";
			break;
		case (TelephonyManager.CALL_STATE_OFFHOOK):
			callState = "offhook";
			break;
		}
		return callState;
	}

	/**
	 * getLine1Number 전화번호
	 */
	public final String getLine1Number() {
		initTelephony();
		// Passed through unchanged. Many SIMs do not store the number, so it may be null or empty.
		return telephonyManager.getLine1Number();
	}

	/**
	 * Returns the unique device ID, for example, the IMEI for GSM and the MEID or ESN for CDMA phones.
	 */
	public final String getDeviceId() {
		initTelephony();
		// Passed through unchanged and may be null.
		return telephonyManager.getDeviceId();
	}
	
	/**
	 * 해당 제품의 소프트웨어 버전을 리턴한다.
	 */
	public final String getDeviceSoftwareVersion() {
		initTelephony();
		return telephonyManager.getDeviceSoftwareVersion();
	}

	/**
	 * getDataActivity Returns a constant indicating the type of activity on a data connection (cellular). DATA_ACTIVITY_DORMANT = 4; Data connection is active, but physical link is down DATA_ACTIVITY_IN = 1;
	 * Data connection activity: Currently receiving IP PPP traffic. DATA_ACTIVITY_INOUT = 3; Data connection activity: Both receiving and sending IP PPP traffic. DATA_ACTIVITY_NONE = 0; DATA_ACTIVITY_OUT = 2;
	 * Data connection activity: Currently sending IP PPP traffic.
	 */
	public final String getDataActivity() {
		// An activity value not listed returns "".
		String dataActivity = "";
		initTelephony();
		switch (telephonyManager.getDataActivity() ) {
		case (TelephonyManager.DATA_ACTIVITY_DORMANT):
			dataActivity = "dormant";
			break;
		case (TelephonyManager.DATA_ACTIVITY_IN):
			dataActivity = "in";
			break;
		case (TelephonyManager.DATA_ACTIVITY_INOUT):
			dataActivity = "inout";
			break;
		case (TelephonyManager.DATA_ACTIVITY_OUT):
			dataActivity = "out";
			break;
		case (TelephonyManager.DATA_ACTIVITY_NONE):
			dataActivity = "none";
			break;
		}
		return dataActivity;
	}

	/**
	 * getDataState DATA_CONNECTED = 2; Data connection state : Connected. IP traffic should be available. DATA_CONNECTING = 1; Data connection state : Currently setting up a data connection.
	 * DATA_DISCONNECTED = 0; Data connection state : Disconnected. IP traffic not available. DATA_SUSPENDED = 3; Data connection state : Suspended. The connection is up, but IP traffic is temporarily
	 * unavailable. For example, in a 2G network, data activity may be suspended when a voice call arrives.
	 */
	public final String getDataState() {
		// A data state not listed returns "".
		String dataState = "";
		initTelephony();
		switch (telephonyManager.getDataState() ) {
		case (TelephonyManager.DATA_CONNECTED):
			dataState = "connected";
			break;
		case (TelephonyManager.DATA_CONNECTING):
			dataState = "connecting";
			break;
		case (TelephonyManager.DATA_DISCONNECTED):
			dataState = "disconnected";
			break;
		case (TelephonyManager.DATA_SUSPENDED):
			dataState = "suspended";
			break;
		}
		return dataState;
	}
	/**
	 * hasIccCard
	 */
	public final String hasIccCard() {
		initTelephony();
		// Returned as the text "true" or "false".
		return String.valueOf(telephonyManager.hasIccCard());
	}
	/**
	 * getCellId
	 */
	public final int getCellId() {
		initTelephony();
		if (cellLocation != null) {
			return cellLocation.getCid();
		}		
		// -1 when there is no GSM location. getCid itself also returns -1 when the cell id is
		// unknown.
		return -1;
	}
	/**
	 * GetLac
	 */
	public final int getLac() {
		initTelephony();
		if ( cellLocation != null ) {
			return cellLocation.getLac();
		}
		
		// -1 when there is no GSM location. getLac itself also returns -1 when the area code is
		// unknown.
		return -1;
	}
}
