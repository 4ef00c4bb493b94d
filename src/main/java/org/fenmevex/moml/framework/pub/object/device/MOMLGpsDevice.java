/*
 * Provides the script object "device.gps": readyGPS starts location updates, removeGPS stops them,
 * and latitude, longitude, speed and accuracy are read from the stored Location. Updates come
 * either through a location client loaded by reflection in the constructor or, when that lookup
 * fails, through the platform LocationManager, and both paths use one shared GpsLocationListener.
 * Fallback tasks posted on the UI handler and the listener work on the device's private state
 * through the static accessors at the end. The address family reverse-geocodes the coordinates it
 * is given and does not use the tracked fix.
 */
package org.fenmevex.moml.framework.pub.object.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.fenmevex.moml.core.framework.ActivityEventManager;
import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.GpsLastKnownFallbackTask;
import org.fenmevex.moml.core.framework.GpsLocationListener;
import org.fenmevex.moml.core.framework.GpsNetworkFallbackTask;
import org.fenmevex.moml.core.framework.ReflectiveLifecycle;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

public class MOMLGpsDevice extends BaseObject {
	public static final String CLASS_NAME = MOMLGpsDevice.class.getName();

	/**
	 * Together with funcName, this is set only by saveFuncName and read back through
	 * getCallContext and getFuncName; both stay null until a script makes that call.
	 */
	private CallContext callContext;
	private LocationManager locationManager = null;
	/**
	 * Most recent fix. It is filled from the provider's last known location only while it is null,
	 * and otherwise replaced through setLastLocation; every reading method returns 0 while it is
	 * null.
	 */
	private Location lastLocation = null;
	/**
	 * Best enabled provider picked in requestUpdates; it stays null when none was enabled, which
	 * also keeps updateLastKnownLocation from querying.
	 */
	private String provider = null;
	private String funcName = null;
	/**
	 * Guards requestUpdates so repeated readyGPS calls do not register a second time; removeGPS
	 * clears it.
	 */
	private boolean started = false;

	/**
	 * One listener instance is handed to both the reflective client and the LocationManager path,
	 * so removeUpdates in removeGPS unregisters the same object that was registered.
	 */
	public LocationListener locationListener = new GpsLocationListener(MOMLGpsDevice.this);
	/**
	 * Set only after the LocationManager path registers for updates; the reflective-client path
	 * never sets it.
	 */
	private boolean updatesRequested;
	/**
	 * Null unless the reflective lookup in the constructor succeeded; whether it is set decides
	 * which start and stop path is used.
	 */
	private ReflectiveLifecycle locationClient;
	
	public MOMLGpsDevice(MOMLContext context) {
		super(context);
		try {
			// Any failure in this lookup, such as the class, constructor or a method being absent,
			// lands in the empty catch, leaves locationClient null and skips the log line, so the
			// device uses LocationManager instead.
			Class locationClientImpl = Class.forName("org.fenmevex.moml.component.locationclient.MOMLLocationClient");
			Constructor ct = locationClientImpl.getConstructor(new Class[]{Context.class, LocationListener.class});
			// The client gets the view's Android Context and the shared listener, so its fixes
			// reach the same listener as the platform path.
			Object obj = ct.newInstance(context.getMomlView().getContext(), locationListener);
			Method startMethod = locationClientImpl.getMethod("startPeriodicUpdates", new Class[]{});
			Method stopMethod = locationClientImpl.getMethod("stopPeriodicUpdates", new Class[]{});
			if (locationClientImpl != null && obj != null && startMethod != null && stopMethod != null) {
				locationClient = new ReflectiveLifecycle();
				locationClient.target = obj;
				locationClient.startMethod = startMethod;
				locationClient.stopMethod = stopMethod;
			}
			ActivityEventManager.log("MOML", "MOMLLocationClient gps initialized.");
		} catch (Exception e) {
		}
	}

	/** object info*/
	public static ObjectApiInfo objApiInfo;
	/**
	 * Built once on first call and cached in the static field; the second argument pairs a script
	 * name with an existing method, as start with readyGPS and stop with removeGPS.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("device.gps", "1.1.0","1.1.0","",
					MOMLGpsDevice.class.getSuperclass());
			objApiInfo.registerMethod("saveFuncName", null, true, 1, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("status", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("enabled", null, 0, "1.1.5.dev","1.1.5","");
			objApiInfo.registerMethod("readyGPS", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("start", "readyGPS", 0, "1.1.5","1.1.5","");
			objApiInfo.registerMethod("updateSpeed", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("longitude", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("latitude", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("removeGPS", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("stop", "removeGPS", 0, "1.1.5","1.1.5","");
			objApiInfo.registerMethod("address", null, 2, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("country", null, 2, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("locality", null, 2, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("subLocality", null, 2, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("thoroughFare", null, 2, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("subThoroughFare", null, 2, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("adminArea", null, 2, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("accuracy", null, 0, "1.1.0.dev","1.1.0","");
		}
		return objApiInfo;
	}

	/** function */
	public void saveFuncName(CallContext context, String funcName) {
		this.callContext = context;
		this.funcName = funcName;
	}
	
	private void initLocationManager() {
		// Looked up lazily: readyGPS and enabled create it first, and requestUpdates needs it to
		// be non-null.
		locationManager = (LocationManager) getMomlContext().getMomlView().getContext().getSystemService(Context.LOCATION_SERVICE);
	}
	
	private void requestUpdates() {
		// Only the first call after construction or after removeGPS selects a provider; later
		// calls skip straight to posting another last-known fallback.
		if (!started) {
			// An empty Criteria with the enabled-only flag set picks the best provider among those
			// currently enabled.
			Criteria criteria = new Criteria();
			provider = locationManager.getBestProvider(criteria, true);
			if (provider != null) {
				started = true;
				if (locationClient != null) {
					locationClient.invokeStart();
				} else {
					// Asks for updates at most every 3000 ms or every 10 m of movement.
					locationManager.requestLocationUpdates(provider, 3000L, 10.0f, locationListener);
					updatesRequested = true;
					
					// When a provider other than the network one was chosen,
					// GpsNetworkFallbackTask runs 3 s later on the UI handler with this device.
					if (!provider.equals(LocationManager.NETWORK_PROVIDER)) {
						getMomlContext().mainUIHandler.postDelayed(new GpsNetworkFallbackTask(this), 3000);
					}
				}
			} else {
				try {
					// With no enabled provider, a settings error is reported only if the GPS
					// provider itself is off.
					if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) != true) {
						getMomlContext().setError("gps.userPermission", "user permission error", "check gps setting.");
					}
				} catch (SecurityException e) {
					// The message names the fine-location permission when it is not granted, and
					// otherwise points to the manifest.
					getMomlContext().setError("gps.permission", "permission error", 
							getMomlContext().getMomlView().getContext().checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED ? 
									"\"android.permission.ACCESS_FINE_LOCATION\"" : "check permissions in AndroidManifest.xml");
				}
			}
		}
		
		// Posted on every call, whether or not updates were started here, so each readyGPS
		// schedules one GpsLastKnownFallbackTask 5 s later.
		getMomlContext().mainUIHandler.postDelayed(new GpsLastKnownFallbackTask(this), 5000);
	}
	
	private void updateLastKnownLocation() {
		// Queries only when no fix is stored and a provider was chosen, so it never replaces a fix
		// that is already held.
		if (lastLocation == null && locationManager != null && provider != null) {
			lastLocation = locationManager.getLastKnownLocation(provider);
		}
	}
	
	public float accuracy() {
		float accuracy = 0 ;
		// Unlike latitude and longitude, this does not fetch the last known location first, so it
		// reads 0 until a fix is stored; it also reads 0 while GPS is off, because status() checks
		// the GPS provider.
		if (lastLocation != null && status().equals("enable")) {
			accuracy = lastLocation.getAccuracy();			
		}
		return accuracy;
	}

	public String address(Double latitude,Double longitude) {
	    // Uses code 0, the joined address lines.
	    return address(latitude,longitude,0);
	}
	
	public String address(Double latitude,Double longitude,int fullAddress) {
	    String retVal =new String();
	    Address loc = null;
	    Geocoder gcd = new Geocoder(getMomlContext().getMomlView().getContext(), Locale.getDefault());
	    List<Address> addresses;
	    try {
	        // Asks for up to five matches but uses only the first.
	        addresses = gcd.getFromLocation(latitude,longitude, 5);
	        if (addresses.isEmpty() == false) {
	            loc = addresses.get(0);
	            
	        // Code 0 joins address lines from index 0 until getAddressLine returns null, each
	        // followed by a space: the lines "1 Main St" and "Springfield" give "1 Main St
	        // Springfield " with a trailing space.
	        if (fullAddress==0) {
	            StringBuffer buffer = new StringBuffer();
	            int i=0;
	            String str="";
	            while (str != null) {
	                str=loc.getAddressLine(i);
	                if(str!=null){
	                    buffer.append(str + " ");
	                    i++;
	                }
	            }
	            retVal=buffer.toString();
	        }
	        else if (fullAddress==1)
	            retVal=loc.getCountryName();
	        else if (fullAddress==2)
	            retVal=loc.getLocality();
	        else if (fullAddress==3)
	            retVal=loc.getSubLocality();
	        else if (fullAddress==4)
	            retVal=loc.getThoroughfare();
	        else if (fullAddress==5)
	            retVal=loc.getSubThoroughfare();
	        else if (fullAddress==6)
                retVal=loc.getAdminArea();
	        else
	            retVal="No address found";
	        }
	        else
	            retVal="No address found";
	    } catch (Exception e) {
	        retVal="No address found";
	    }
	    // A field the Geocoder left null comes back as an empty string; an unknown code, no
	    // matches or any exception give "No address found".
	    return retVal==null?"":retVal;
	}

	public String adminArea(Double latitude,Double longitude) {
	    return address(latitude,longitude,6);
	}
	
	public String country(Double latitude, Double longitude) {
	    return address(latitude,longitude,1);
	}

	public boolean enabled() {
		if (locationManager == null) {
			initLocationManager();
		}
		
		// Reports only the GPS provider, and a SecurityException counts as disabled.
		boolean enabled = false;
		try {
			enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (SecurityException e) {
		}
		return enabled;
	}
	
	@Override
	public String getDefaultName() {
		return "device.gps";
	}
	
	public float latitude() {
		// Fetches a last known fix first if none is stored; returns 0 with no fix or while GPS is
		// off, and narrows the double coordinate to float.
		updateLastKnownLocation();
		
		float retValue = 0 ;
		if (lastLocation != null && status().equals("enable")) {
			retValue = (float)lastLocation.getLatitude();
		}
		return retValue;
	}

	public String locality(Double latitude, Double longitude){
		return address(latitude,longitude,2);
	}
	
	public float longitude() {
		// Same rules as latitude.
		updateLastKnownLocation();
		
		float retValue = 0 ;
		if (lastLocation != null && status().equals("enable")) {
			retValue = (float)lastLocation.getLongitude();
		}
		return retValue;
	}
	
	public void readyGPS() {
		if (locationManager == null) {
			initLocationManager();
		}
		
		// readyGPS creates the LocationManager first because requestUpdates uses it without
		// checking.
		requestUpdates();
	}
	
	public void removeGPS() {
		// Nothing is stopped if neither readyGPS nor enabled was ever called.
		if (locationManager != null) {
        	try {
				// The flags are cleared before stopping, so a later readyGPS starts over even if
				// the stop call throws.
				started = false;
				updatesRequested = false;
				// Stops through the same path that requestUpdates used to start.
				if (locationClient != null) {
					locationClient.invokeStop();
				} else {
					locationManager.removeUpdates(locationListener);
				}
			} catch (Exception e) {
			}
		}
	}
	
	public String status() {
		// The reading methods compare against "enable", so a disabled GPS provider makes them
		// return 0.
		return !enabled()? "not enable" : "enable";		
	}

	public String subLocality(Double latitude, Double longitude) {
		return address(latitude,longitude,3);
	}

	public String subThoroughFare(Double latitude, Double longitude) {
		return address(latitude,longitude,5);
	}

	public String thoroughFare( Double latitude,Double longitude) {
		return address(latitude,longitude,4);
	}

	public float updateSpeed() {
		float retValue = 0 ;
		// Reads the stored fix as it is; 0 without one or while GPS is off.
		if (lastLocation != null && status().equals("enable")) {
			retValue = lastLocation.getSpeed();
		}
		return retValue;
	}

	// accessors used by the location listener and the fallback tasks
	public static void setLastLocation(MOMLGpsDevice gpsDevice, Location lastLocation) {
		// Each accessor takes the device as an argument and reads or writes one private field
		// directly, with no checks.
		gpsDevice.lastLocation = lastLocation;
	}
	
	public static void setProvider(MOMLGpsDevice gpsDevice, String provider) {
		gpsDevice.provider = provider;
	}
	
	public static boolean isStarted(MOMLGpsDevice gpsDevice) {
		return gpsDevice.started;
	}
	
	public static CallContext getCallContext(MOMLGpsDevice gpsDevice) {
		return gpsDevice.callContext;
	}
	
	public static String getFuncName(MOMLGpsDevice gpsDevice) {
		return gpsDevice.funcName;
	}
	
	public static Location getLastLocation(MOMLGpsDevice gpsDevice) {
		return gpsDevice.lastLocation;
	}

	public static void clearUpdatesRequested(MOMLGpsDevice gpsDevice) {
		// Clears only the flag; it does not unregister the listener.
		gpsDevice.updatesRequested = false;
	}
	
	public static boolean isUpdatesRequested(MOMLGpsDevice gpsDevice) {
		return gpsDevice.updatesRequested;
	}
	
	public static LocationManager getLocationManager(MOMLGpsDevice gpsDevice) {
		return gpsDevice.locationManager;
	}

	public static String getProvider(MOMLGpsDevice gpsDevice) {
		return gpsDevice.provider;
	}
}
