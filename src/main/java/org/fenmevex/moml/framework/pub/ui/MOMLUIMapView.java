/*
 * Shows a Google Maps view inside a layout element, puts one image marker on it for each data
 * source row, and tracks the device position. setMOMLAttribute builds the map, controller,
 * position overlay and location manager, then calls setAttributSetting, which reads the script
 * attributes and loads the data source. setDataSource fills parallel arrays of coordinates, titles
 * and snippets and requests one marker image per row under the key "mapview_" plus the row index.
 * updateImage turns each delivered image into an overlay. The myLocationMarker flag decides
 * whether a delivered image is a data marker or the position icon that onLocationChanged later
 * redraws at each fix.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomButtonsController;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ZoomListener;
import org.fenmevex.moml.core.framework.MyPositionClickListener;
import org.fenmevex.moml.core.framework.MyPositionFirstFixTask;
import org.fenmevex.moml.core.framework.MyLocationFirstFixTask;
import org.fenmevex.moml.core.framework.ImageMarkerOverlay;
import org.fenmevex.moml.core.framework.MOMLViewElement;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLMapActivity;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.datasource.XpathManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * @brief Map view UI
 * @remard MapViewUI / map view UI를 처리한다.
 *         하나의 map view에서 데이터 수 만큼 marker를 생성한다.
 */

public class MOMLUIMapView extends MOMLViewElement implements LocationListener {

    /**
     * Type strings passed to imgCache.requestImage; every request in this class passes
     * IMG_CACHE_SHOW.
     */
    public static final String IMG_CACHE_HIDE = "HIDE";
    public static final String IMG_CACHE_SHOW = "SHOW";

    /**
     * Static, so it is shared by all instances; getObjectApiInfo creates it on first use.
     */
    public static ObjectApiInfo         objApiInfo;

    // 하나의 액티비티에서 여러개의 mapview를 생성할 수 없다.
    // 이 조건을 충족시키기 위해 싱글톤 형태의 mapview를 만들어주기 위해 추가되었다.
    private static HashMap              mapViews = new HashMap();

    /**
     * Maps an image cache key to the ImageMarkerOverlay placed for it, so setDataSource and
     * updateImage can take old overlays off the map before adding new ones.
     */
    private HashMap               	    overlaysByKey = new HashMap();

    private MapView                     mapView;

    private MapController               mapController;
    private ZoomButtonsController       zoomButtons;
    private MyLocationOverlay           myLocationOverlay;
    private LocationManager             locationManager;
    private MyItemizedOverlay           markerOverlay;
    private ImageMarkerOverlay          imageOverlay;

    /**
     * Read from the "mapkey" attribute and used only when createMapView has to build a new
     * MapView.
     */
    private String                      mapKey = null;
    private String                      mapType = null;
    private String                      myLocationMode = null;

    /**
     * Updated by onLocationChanged and read through getLatitude and getLongitude.
     */
    private double                      latitude = 0;
    private double                      longitude = 0;

    private boolean                     satellite = false;

    /**
     * Parallel arrays indexed by data source row and sized to the row count; coordinates stay
     * strings until they are parsed, and an empty value is stored as "0.0".
     */
    private String[]                    latitudes = null;
    private String[]                    longitudes = null;
    private String[]                    titles = null;
    private String[]                    snippets = null;
    /**
     * Filled only when the imagePath attribute is set.
     */
    private String[]                    imagePaths = null;

    /**
     * Row the map pans to after a load; 0 unless the moveIndex attribute sets it.
     */
    private int                         moveIndex = 0;

    private double                      imageLatitude = 0;
    private double                      imageLongitude = 0;
    /**
     * Null when no enabled provider meets the criteria; location updates and the last fix are then
     * skipped.
     */
    private String 					 	bestProvider;
    private Location                    lastKnownLocation = null;
    /**
     * The scaled custom position image. Once it is non-null, onLocationChanged draws it instead of
     * re-enabling the built-in overlay.
     */
    private Drawable                    myLocationIcon = null;
    private int                         currentIndex = 0;

    /**
     * True after setAttributSetting requests a custom position image, false after setDataSource
     * requests per-row images; updateImage branches on it.
     */
    private boolean                     myLocationMarker = false;

    public MOMLUIMapView(MOMLContext momlContext, MOMLUIFrameLayout parent, ElementNode elementNode ) {
        super(momlContext, parent, elementNode);
  }

    /**
     * Static accessors that return the given instance's fields; obj must be non-null.
     */
    public static boolean isSatellite(MOMLUIMapView obj) {
        return obj.satellite;
    }

    public static MapView getMapView(MOMLUIMapView obj)
    {
    	return obj.mapView;
    }

    public static MapController getMapController(MOMLUIMapView obj)
    {
    	return obj.mapController;
    }

    public static MyLocationOverlay getMyLocationOverlay(MOMLUIMapView obj)
    {
    	return obj.myLocationOverlay;
    }

    /**
     * Built on first call and reused, mapping the script method moveIndex to setMoveIndex with one
     * argument and MyLocationMove to getMyLocationMove with none.
     */
    public static ObjectApiInfo getObjectApiInfo()
    {
        if (objApiInfo == null)
        {
            objApiInfo = ObjectApiInfo.createObjectApiInfo("MAPVIEW", "1.0.0", "1.0.0", "", MOMLUIMapView.class.getSuperclass());

            objApiInfo.registerProperty("Longitude", null, "1.0.0", "1.0.0", "");
            objApiInfo.registerProperty("Latitude", null, "1.0.0", "1.0.0", "");
            objApiInfo.registerMethod("moveIndex", "setMoveIndex", 1, "1.0.0", "1.0.0", "");
            objApiInfo.registerMethod("MyLocationMove", "getMyLocationMove", 0, "1.0.0", "1.0.0", "");
        }

        return objApiInfo;
    }

    /**
     * Returns null unless the window context is a MOMLMapActivity; otherwise returns that
     * activity's MapView from the static cache, building it with mapKey on first request, so later
     * map elements in the same activity share one MapView.
     */
    public MapView createMapView() {
        Context windowContext = getWindowContext();

        if(windowContext instanceof MOMLMapActivity == true) {
        	MOMLMapActivity mapActivity = (MOMLMapActivity)windowContext;

            MapView mapView = (MapView)mapViews.get(mapActivity);

            if (mapView == null)
            {
                mapView = new MapView(this.getWindowContext(), mapKey);

                mapViews.put(mapActivity, mapView);
            }

       	 return mapView;
        }
        else {
       	 return null;
        }
   }

    /**
    * @brief 터치가 끝나면 줌 레벨을 최대값(일반 20, 위성 16)으로 제한한다.
    */
   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
       // The clamp runs only on ACTION_UP, so the level can pass the limit during a gesture; for
       // example, satellite level 17 becomes 16 on release. Needs mapView and mapController set by
       // setMOMLAttribute. The event is always passed on to super.
       if(ev.getAction() == MotionEvent.ACTION_UP) {
           if( !satellite ) {
               if( mapView.getZoomLevel() >= 20 ) {
                   mapController.setZoom(20);
               }
           } else {
               if( mapView.getZoomLevel() >= 16 ) {
                   mapController.setZoom(16);
               }
           }
       }

		return super.dispatchTouchEvent(ev);
   }

    @Override
    protected final String getDefaultAttrValue(String key) {
        // No attribute has a default here; every key yields null.
        return null;
    }

    public double getLatitude() {
            return latitude;
        }

    public double getLongitude() {
        return longitude;
        }

    /**
     * Enables position tracking and queues MyLocationFirstFixTask to run once the overlay gets its
     * first fix.
     */
    public void getMyLocationMove() {
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.runOnFirstFix( new MyLocationFirstFixTask(this));
        }

    public String makeAddress(Context baseContext, double lati, double longi) {
        Geocoder geocoder = new Geocoder(baseContext, Locale.getDefault());
        List<Address> address;
        String resultAddr = "Can't get address";
        try {
            address = geocoder.getFromLocation(lati, // latitude
                    longi, // longitude
                    5);

            if (address.size() > 0) {
                resultAddr = address.get(0).getAddressLine(0);
                return resultAddr.substring(4, resultAddr.length()); // 앞 4글자를 없애고 리턴.
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultAddr;
        }

    public void myPositionSerch() {
        // Removing before adding keeps the overlay in the list once and moves it to the end, so it
        // is drawn after the markers.
        mapView.getOverlays().remove(myLocationOverlay);
        myLocationOverlay.enableMyLocation();
        // MyPositionFirstFixTask runs once the first fix arrives after enabling.
        myLocationOverlay.runOnFirstFix(new MyPositionFirstFixTask(this));
        mapView.getOverlays().add(myLocationOverlay);
        mapView.invalidate();
    }

    public void onLocationChanged(Location location) {
        try {
            // GeoPoint takes microdegrees; the cast truncates, so 37.5665381 becomes 37566538.
            int lat = (int) (location.getLatitude() * 1E6);
            int lon = (int) (location.getLongitude() * 1E6);

            setLatitude( location.getLatitude() );
            setLongitude( location.getLongitude() );

            // With a custom position image, the single-item overlay is rebuilt at each fix with
            // the stored icon. Otherwise the built-in overlay is re-enabled.
            if(myLocationIcon != null) {
                // The previous position overlay is removed first so only one position marker is
                // shown.
                mapView.getOverlays().remove(markerOverlay);
            	markerOverlay = new MyItemizedOverlay(this, myLocationIcon, this.getWindowContext());
            	markerOverlay.addOverlay(new OverlayItem(new GeoPoint(lat, lon),	"",	""));
                mapView.getOverlays().add(markerOverlay);

                mapView.invalidate();
            } else {
                myLocationOverlay.enableMyLocation();
            }
        } catch (Exception e) {
            // 위치 갱신 중 오류는 무시한다.
        }
    }

    /**
     * Provider state callbacks required by LocationListener do nothing here.
     */
    public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
    }

	public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void remove() {
        super.remove();

		// The null checks matter because setMOMLAttribute returns early when no MapView can be
		// made, leaving these fields null.
		if( myLocationOverlay != null ) {
			myLocationOverlay.disableMyLocation();
		}
        if( locationManager != null ) {
            locationManager.removeUpdates(this);
        }

		if( mapView != null ) {
	        // Overlays are cleared because the same MapView may be handed to a later map element
	        // of this activity.
	        mapView.getOverlays().clear();

	        this.removeView( mapView );
        }

		// The map view stays cached for later map elements of the same activity, and is dropped
		// with the activity once it is destroyed.
		if( getWindowContext() instanceof MOMLMapActivity && ((MOMLMapActivity)getWindowContext()).isDestroyed() ) {
			mapViews.remove(getWindowContext());
		}
    }

    /**
     * Needs mapController and mapView, so it runs at the end of setMOMLAttribute. A zoomLevel that
     * is not an integer makes parseInt throw; an absent or empty one gives level 8.
     */
    public void setAttributSetting( CallContext cc ) {
        getLayoutParams();

        mapType = getAttrScriptResult("mapType");
        myLocationMode = getAttrScriptResult("myLocation");
        String movehelp = getAttrScriptResult("moveIndex");
        String zoomlevel = getAttrScriptResult("zoomLevel");

        if(zoomlevel != null && !zoomlevel.equals("")) {
	    	mapController.setZoom(Integer.parseInt(zoomlevel));
        } else {
            mapController.setZoom(8); // 기본값
        }

        // Only "satellite" changes the flag; any other value leaves the current setting as it is.
        if(mapType != null && !mapType.equals("")) {
            if(mapType.equals("satellite")) {
                satellite = true;
            }
        }

        // Set before setDataSource so the load below pans to this row.
        if(movehelp != null && !movehelp.equals("")) {
            moveIndex = Integer.parseInt(movehelp);
        }

        mapView.setSatellite(satellite);

        setDataSource(cc, getAttrValue("dataSource"));

        // "default" uses the built-in position overlay and "none" shows nothing. Any other value,
        // including null or empty, is taken as an image path relative to the element and requested
        // as the position icon under "mapview_" plus the path. myLocationMarker is set after the
        // data load, so images delivered later are treated as the position icon.
        if(myLocationMode != null && !myLocationMode.equals("") && myLocationMode.equals("default")) {
            this.myPositionSerch();
        } else if(myLocationMode == null || myLocationMode.equals("") || !myLocationMode.equals("none")) {
            String path = MOMLMisc.resolvePath(uiElement.getRelativePath(), getAttrValue("myLocation"));

            myLocationMarker = true;
            imgCache.requestImage(getMomlContext(), path, "mapview_" + path, getWidth(), getHeight(),
                            IMG_CACHE_SHOW);
        }
    }

    public void setBuiltInZoomControls(boolean flag) {
        mapView.setBuiltInZoomControls(flag);
    }
    
    /**
     * Convenience overload that builds a CallContext for this view.
     */
    public void setDataSource(String attr) {
        setDataSource(new CallContext(this), attr);
    }
    
    public void setDataSource(CallContext cc, String attr) {
    	// Markers from the previous load are removed before the data source is switched.
    	for (Object overlay : overlaysByKey.values()) {
    		mapView.getOverlays().remove(overlay);
    	}
    	overlaysByKey.clear();
    	
        super.setDataSource(cc, attr);

        int size = DataSourceManager.getDataSourceNodeSize(getMomlContext().getId(),
                dataSourceId);
        XpathManager dataSource = new XpathManager();

        // With no rows the arrays keep their previous contents and the map does not move.
        if (size > 0) {
            latitudes = new String[size];
            longitudes = new String[size];
            titles = new String[size];
            snippets = new String[size];
            imagePaths = new String[size];

            for (int i = 0; i < size; i++) {
                // 데이타 소스로 부터 자료를 가져온다.
                dataSource.xpathSaveDataSource(getMomlContext().getId(), dataSourceId, i);

                latitudes[i] = dataSource.xpathEvaluate(getMomlContext().getId(),
                        getAttrValue("latitudePath"));
                // Empty coordinates become "0.0" so the later parseDouble calls get a number,
                // which places the marker at latitude 0, longitude 0.
                if (latitudes[i].equalsIgnoreCase("")) {
                    latitudes[i] = "0.0";
                }

                longitudes[i] = dataSource.xpathEvaluate(getMomlContext().getId(),
                        getAttrValue("longitudePath"));
                if (longitudes[i].equalsIgnoreCase("")) {
                    longitudes[i] = "0.0";
                }

                titles[i] = dataSource.xpathEvaluate(getMomlContext().getId(),
                        getAttrValue("titlePath"));
                snippets[i] = dataSource.xpathEvaluate(getMomlContext().getId(),
                        getAttrValue("snippetPath"));

                String path = null;
                String accessPath = getAttrValue("imagePath");

                // Without an imagePath attribute, every row gets the embedded default marker at
                // 100 by 100. Otherwise each row's path is resolved and requested at the view's
                // size, and myLocationMarker is cleared so that updateImage treats the arrivals as
                // data markers.
                if (accessPath == null) {
					imgCache.requestImage(getMomlContext(), "embed:/org_fenmevex_moml_framework/mapview/img/marker.png", "mapview_" + i, 100,
											100, IMG_CACHE_SHOW);
				} else {
                    path = dataSource.xpathEvaluate(getMomlContext().getId(), accessPath);
                    imagePaths[i] = MOMLMisc.resolvePath(uiElement.getRelativePath(), path);

                    myLocationMarker = false;

					imgCache.requestImage(getMomlContext(), imagePaths[i], "mapview_" + i, getWidth(),
											getHeight(), IMG_CACHE_SHOW);
				}
            }

            // Pans to the chosen row; moveIndex must be below the row count.
            setMoveIndex(moveIndex);

            mapView.invalidate();
        }
    }

    public void setLatitude(double lati) {
            this.latitude = lati;
                }

    public void setLongitude(double loni) {
            this.longitude = loni;
                }

    @Override
    protected void setMOMLAttribute() {
        super.setMOMLAttribute();

        // Must be read before createMapView, which passes it to the MapView constructor.
        mapKey = getAttrValue("mapkey");

        mapView = createMapView();

        // The error is recorded and setup stops, so every map field after this point stays null.
        if(mapView == null)
        {
        	this.getMomlContext().setError("mapview.create", "map view create error"
        			, "activity is not a kind of MapActivity class");
        	return;
        }

        addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

        mapController = mapView.getController();
        mapView.setClickable(true);
        myLocationOverlay = new MyLocationOverlay(getWindowContext(), mapView);

        // 구글에서 제공하는 기본 확대축소 버튼 사용 여부
        this.setBuiltInZoomControls(false);
       
        zoomButtons = mapView.getZoomButtonsController();
        zoomButtons.setOnZoomListener(zoomListener);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE); // 정확도
        criteria.setPowerRequirement(Criteria.POWER_HIGH); // 전원 소비량
        criteria.setAltitudeRequired(true); // 고도, 높이 값을 얻어올지 설정
        criteria.setBearingRequired(true); // provider의 방향 요구를 나타냄
        criteria.setSpeedRequired(true); // 속도
        criteria.setCostAllowed(true); // 금전적 비용 발생 허용

        locationManager = (LocationManager) getWindowContext().getSystemService(
                Context.LOCATION_SERVICE); // 위치 관련 정보 얻어오기

        // With enabledOnly set to true, only providers that are turned on are considered.
        bestProvider = locationManager.getBestProvider(criteria, true);

        if(bestProvider != null) {
            lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
        }

        // Updates are requested only when a provider is available and no last known fix exists,
        // at most every 1000 ms or every 5 m of movement.
        if(lastKnownLocation == null && bestProvider != null) {
            locationManager.requestLocationUpdates(
                    bestProvider, 1000, 5, this
                    );
        }

        addEventListener( new CallContext(this), "onAnnTouched",getAttrValue( "onAnnTouched" ) );
        
        // Runs last because it needs the controller, the map and the location overlay built above.
        setAttributSetting(new CallContext(this));
        }

    /**
     * Parses the stored strings and converts them to microdegrees, so "37.5" becomes 37500000,
     * then pans smoothly with animateTo. idx must index loaded rows.
     */
    public void setMoveIndex(int idx) {
        double latitude = Double.parseDouble( latitudes[idx].toString() ) ;
        double longitude = Double.parseDouble( longitudes[idx].toString() ) ;
            mapController.animateTo( new GeoPoint( (int)(latitude*1E6) , (int)(longitude*1E6)) );
        }

    /**
     * Keeping the flag in sync lets dispatchTouchEvent use the right zoom limit: 16 for satellite,
     * 20 otherwise.
     */
    public void setSatellite(boolean flag) {
                    satellite = flag;
                    mapView.setSatellite(flag);
        }

    public void setZoom(int zoomval) {
        mapController.setZoom(zoomval);
        }

    public void updateImage(String key, Drawable image, String type) {
    	// Any overlay already placed for this key is removed first, so a repeated delivery
    	// replaces the marker instead of stacking one on top. A null image only removes it.
    	ImageMarkerOverlay mapImageMarkerHolder = (ImageMarkerOverlay)overlaysByKey.get(key);
    	
    	if (mapImageMarkerHolder != null)
    	{
    		mapView.getOverlays().remove(mapImageMarkerHolder);
    		
    		overlaysByKey.remove(key);
    	}

        if(image != null) { 
    		// The drawable must be a BitmapDrawable; it is scaled to 50 by 50 pixels.
    		Bitmap bm = ((BitmapDrawable)image).getBitmap();
    		
    		image = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bm, 50, 50, true));

            if(myLocationMarker == false) {
                // Recovers the row from the key, so "mapview_3" gives row 3.
                currentIndex = Integer.parseInt(key.substring("mapview_".length(), key.length()));

                imageOverlay = new ImageMarkerOverlay(
                        this,
                        image, this.getWindowContext());

                imageLatitude = Double.parseDouble( latitudes[currentIndex].toString() );
                imageLongitude = Double.parseDouble( longitudes[currentIndex].toString() );

                imageOverlay.addItem(new OverlayItem(new GeoPoint((int)(imageLatitude*1E6), (int)(imageLongitude*1E6)), titles[currentIndex], snippets[currentIndex]));

                mapView.getOverlays().add(imageOverlay);

                overlaysByKey.put(key, imageOverlay);

                // Pans only for the marker of the row chosen by moveIndex.
                if(currentIndex == moveIndex)
                {
                    mapController.animateTo(new GeoPoint((int)(imageLatitude*1E6), (int)(imageLongitude*1E6)));
                }
            } else {
                // Stored so each later fix in onLocationChanged redraws this icon. If a last known
                // fix exists, the icon is placed there at once and the map pans to it.
                myLocationIcon = image;

                if(lastKnownLocation != null) {
                markerOverlay = new MyItemizedOverlay(this, image, this.getWindowContext());
                markerOverlay.addOverlay( new OverlayItem(  new GeoPoint( (int)(lastKnownLocation.getLatitude()*1E6),
                	    																 (int)(lastKnownLocation.getLongitude()*1E6))
                												,	""	,	"" ));
                mapView.getOverlays().add(markerOverlay);
                mapController.animateTo( new GeoPoint( (int)(lastKnownLocation.getLatitude()*1E6), (int)(lastKnownLocation.getLongitude()*1E6)) );
                }

            }
        }
	}

    /**
     * Attached to the map's zoom buttons in setMOMLAttribute.
     */
    private ZoomButtonsController.OnZoomListener zoomListener = new ZoomListener(this);
    
    /**
     * Public click listener bound to this view.
     */
    public View.OnClickListener mMyPostionListener = new MyPositionClickListener(this);
}
