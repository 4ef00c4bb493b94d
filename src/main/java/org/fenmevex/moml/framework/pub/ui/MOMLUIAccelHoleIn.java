/*
 * An image control that hosts a tilt-driven play field. Each HOLE, GOAL or OBJECT child element
 * becomes an AccelHoleView with its own hidden ImageView added to this control, and an
 * AccelSensorListener built around this instance receives the accelerometer events.
 * onInitialUpdate fetches the sensor manager and accelerometer and then calls start. The listening
 * flag lets setPreVisibility unregister the listener while the control is hidden and register it
 * again when it is shown. Images are requested and matched back by component names built from list
 * indices, and static accessors expose the lists, flag and sensor manager to other classes.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.AccelHoleView;
import org.fenmevex.moml.core.framework.AccelSensorListener;
import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ImageCache;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUIAccelHoleIn extends MOMLUIImage 
{

	/**
	 * Sampling rate passed to each registerListener call in this class; it is fixed at the game
	 * rate.
	 */
	private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;

	/**
	 * Start position copied from the OBJECT element's layout; start moves the object back here
	 * each time it runs.
	 */
	private float startX;
	private float startY;
	/**
	 * Set by start and cleared by stop or deactivate; setPreVisibility acts only while it is set,
	 * so hiding and showing a stopped control leaves it stopped.
	 */
	private boolean listening;
	
	private SensorManager sensorManager;
	private Sensor accelSensor;
	private SensorEventListener accelListener;
	/**
	 * A hole's position in this list is also the suffix of its "holeImg" component name, so
	 * requestImageLoading and updateImage depend on the same order.
	 */
	private ArrayList holes;
	private ArrayList goals;
	private AccelHoleView objectHole;

	public static ObjectApiInfo objApiInfo;
	
	public MOMLUIAccelHoleIn(MOMLContext momlContext, MOMLUIFrameLayout layout, ElementNode uiElement) 
	{
		super(momlContext, layout, uiElement);
		accelListener = new AccelSensorListener(this);
		holes = new ArrayList();
		goals = new ArrayList();
		// Placeholder so objectHole is non-null before any OBJECT child is parsed; an OBJECT
		// element replaces it in setChildElement.
		objectHole = new AccelHoleView(this, 10, 10, 10, 10, "#FF0000");
	}
	
	protected final void onInitialUpdate()
	{
		// Fetched here rather than in the constructor; start uses sensorManager without a null
		// check, so it depends on this method having run.
		sensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
		accelSensor =  sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		start();
	}

	/**
	 * Auto width (2) and auto height (3) come from the image view's measured size; other size
	 * types keep the superclass value.
	 */
	public float getMOMLAutoSize(int sizeType) 
	{
		float size = super.getMOMLAutoSize(sizeType);
		// 2: auto width, 3: auto height
		switch(sizeType)
		{
		case 2:
			size = getImgView().getMeasuredWidth();
			break;
		case 3:
			size = getImgView().getMeasuredHeight();
			break;
		}
		
		return size;
	}
	
	/**
	 * Each hole and goal asks for its image under an index-suffixed name, e.g. the third hole
	 * loads as "holeImg2", which updateImage uses to route the drawable back.
	 */
	protected final void requestImageLoading()
	{
		super.requestImageLoading();
		for(int i=0; i<holes.size(); i++)
			(((AccelHoleView)holes.get(i))).loadImage("holeImg" + i);
		
		for(int i=0; i<goals.size(); i++)
			(((AccelHoleView)goals.get(i))).loadImage("goalImg" + i);		
		
		objectHole.loadImage("objectImg");		
	}
	
	protected void setMOMLAttribute()
	{
		super.setMOMLAttribute();
	}


	public void setChildElement(ElementNode element, String itemName, int index)
	{
		// Container-level handlers, used when a HOLE or GOAL child has no handler of its own.
		String onHoleIn = element.getAttrValue("onHoleIn");
		String onGoalIn = element.getAttrValue("onGoalIn");
		for (int i= 0; i<element.getItemSize(); i++)
		{
			ElementNode node = element.getItem(i);

			// The layout attribute must hold four comma-separated floats such as "10,20,30,40";
			// fewer parts throw ArrayIndexOutOfBoundsException and non-numbers throw
			// NumberFormatException.
			String layouts[] = node.getAttrValue("layout").split(",");
			node.getAttrValue("defaultImg");

			AccelHoleView accelHole = new AccelHoleView(this, Float.parseFloat(layouts[0]),
							  Float.parseFloat(layouts[1]),
							  Float.parseFloat(layouts[2]),
							  Float.parseFloat(layouts[3]),
							  parseGravity(node.getAttrValue("defaultImg")));

			String strTolerance = node.getAttrValue("tolerance");
			// Tolerance is 3.0 unless MOMLMisc.isNotEmpty accepts the attribute.
			accelHole.tolerance = (MOMLMisc.isNotEmpty(strTolerance) ? Float.parseFloat(strTolerance) : 3.0f);
			
			// Name matching is case-sensitive; an element with any other name is still built but
			// skipped by the continue, so it gets no list entry and no view.
			if (node.getName().equals("HOLE"))
			{
				holes.add(accelHole);
				accelHole.inScript = node.getAttrValue("onHoleIn");
				// The child's own handler wins; when isNotEmpty rejects it, the container handler
				// is used instead.
				if(!MOMLMisc.isNotEmpty(accelHole.inScript))
					accelHole.inScript = onHoleIn;
			}
			else if(node.getName().equals("GOAL"))
			{
				goals.add(accelHole);
				accelHole.inScript = node.getAttrValue("onGoalIn");
				if(!MOMLMisc.isNotEmpty(accelHole.inScript))
					accelHole.inScript = onGoalIn;
			}
			else if(node.getName().equals("OBJECT"))
			{
				// A later OBJECT element replaces an earlier one, and the start position follows
				// the newest object.
				objectHole = accelHole;
				startX = objectHole.xPos;
				startY = objectHole.yPos;
			}
			else
			{
				continue;
			}
			
			// Each accepted child gets a new ImageView that starts invisible and is added to this
			// control.
			AccelHoleView.setImageView(accelHole, new ImageView(getContext()));
			AccelHoleView.getImageView(accelHole).setVisibility(View.INVISIBLE);
			addView(AccelHoleView.getImageView(accelHole));
		}
		
		
	}
	
	public void setPreVisibility(BaseControlView view, int seq, int parentStyle, int groupStyle)
	{
		super.setPreVisibility(view, seq, parentStyle, groupStyle);
		// Before onInitialUpdate the sensor manager is still null, so the method returns early.
		if(isInitialUpdated == false)
			return;

		// Any level that is not VISIBLE pauses sensing, e.g. seq VISIBLE but parentStyle GONE
		// unregisters the listener.
		if(parentStyle != View.VISIBLE || groupStyle != View.VISIBLE || seq != View.VISIBLE)
		{
			if(listening)
				sensorManager.unregisterListener(accelListener);

		}
		else
		{
			if(listening)
				sensorManager.registerListener(accelListener, accelSensor, sensorDelay);
			
		}
		
	}
	
	public	void start()
	{
		listening = true;
		// The object goes back to its start position on every start, so start also acts as a
		// restart.
		objectHole.xPos = startX;
		objectHole.yPos = startY;
		
		// Unregistering first keeps a second start from registering the same listener twice.
		sensorManager.unregisterListener(accelListener);
		sensorManager.registerListener(accelListener, accelSensor, sensorDelay);
	}
	
	public	void stop()
	{
		listening = false;
		// stop can run through remove before onInitialUpdate, when there is no sensor manager yet.
		if(sensorManager != null)
			sensorManager.unregisterListener(accelListener);		
	}
	
	public void remove()
	{
		stop();
		super.remove();
	}
	
	/**
	 * The superclass handles its own names first; a name such as "goalImg1" then matches only the
	 * goal at index 1.
	 */
	public void updateImage(String componentName, Drawable d, String src)
	{
		super.updateImage(componentName, d, src);
		for(int i=0; i<holes.size(); i++)
		{
			if(componentName.equals("holeImg" + i))
			{
				AccelHoleView.getImageView((AccelHoleView)holes.get(i)).setBackgroundDrawable(d);
			}
		}
		
		for(int i=0; i<goals.size(); i++)
		{
			if(componentName.equals("goalImg" + i))
			{
				AccelHoleView.getImageView((AccelHoleView)goals.get(i)).setBackgroundDrawable(d);
			}
		}
		
		if(componentName.equals("objectImg"))
		{
			AccelHoleView.getImageView(objectHole).setBackgroundDrawable(d);
		}
		
	}
	
	/**
	 * Returns "" for a value that isNotEmpty rejects, otherwise the value combined with the
	 * element's relative path.
	 */
	private String parseGravity(String value)
	{
		if(!MOMLMisc.isNotEmpty(value))
			return "";

		return MOMLMisc.combinePath(uiElement.getRelativePath(), value);
	}

	public static AccelHoleView getObjectHole(MOMLUIAccelHoleIn holeIn) {
		return holeIn.objectHole;
	}

	public static ArrayList getHoles(MOMLUIAccelHoleIn holeIn) {
		return holeIn.holes;
	}

	public static ArrayList getGoals(MOMLUIAccelHoleIn holeIn) {
		return holeIn.goals;
	}

	public static boolean isListening(MOMLUIAccelHoleIn holeIn) {
		return holeIn.listening;
	}

	public static SensorManager getSensorManager(MOMLUIAccelHoleIn holeIn) 
	{
		return holeIn.sensorManager;
	}

	/**
	 * Clears only the flag and leaves the listener registered; with the flag cleared,
	 * setPreVisibility neither unregisters nor re-registers it.
	 */
	public static void deactivate(MOMLUIAccelHoleIn holeIn) 
	{
		holeIn.listening = false;
	}

	public static ImageCache getImageCache(MOMLUIAccelHoleIn holeIn) 
	{
		return holeIn.imgCache;
	}
	
	/**
	 * Built lazily on first call and then shared; start and stop are registered as script-callable
	 * methods.
	 */
	public static ObjectApiInfo getObjectApiInfo()
	{
		if(objApiInfo == null)
		{
			objApiInfo = ObjectApiInfo.createObjectApiInfo("ACCELHOLEIN",	"1.1.0.dev", "1.1.0", "", MOMLUIAccelHoleIn.class.getSuperclass());
			objApiInfo.registerMethod("start", null, 0, "1.1.0.dev", "1.1.0", "");
			objApiInfo.registerMethod("stop", null, 0,  "1.1.0.dev", "1.1.0", "");			
		}
		
		return objApiInfo;
	}
	
}
