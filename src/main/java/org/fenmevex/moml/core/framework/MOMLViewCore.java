/*
 * Drives one MOMLView from attachment to teardown. attach builds the context, a root container and
 * a one-pixel GL layer. startApp then reads the app info, resolves the start URL, and either waits
 * for a resource update or loads at once, so attach must come first. A load needs the view to have
 * a non-zero size; without one, needsRelayout defers it to the PostLayoutRunnable that
 * onLayoutChanged posts. Loading applies themes, then runs the start script with a
 * StartUrlCallback that sets startLoaded, after which later layout changes re-measure and arrange
 * the container.
 */
package org.fenmevex.moml.core.framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.LicenseManager.LicenseInfo;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLObject;
import org.fenmevex.moml.framework.pub.core.MOMLUIObject;
import org.fenmevex.moml.framework.pub.core.MOMLUIObjectHandler;
import org.fenmevex.moml.framework.pub.core.MOMLView;
import org.fenmevex.moml.framework.pub.object.MOMLBackgroundSoundManager;
import org.fenmevex.moml.framework.pub.object.MOMLSound;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class MOMLViewCore {

	private static String TAG = "MOMLViewInternal";
	
	private String startPath;
	String loadedUrl;
	
	MOMLView view;
	MOMLContext momlContext;
	
	private MOMLUIContainer container;
	private MOMLBackgroundSoundManager backgroundSound;
	
	OrientationHandler viewHelper;
	
	public MOMLViewCore(MOMLView view) {
		
		this.view = view;
		viewHelper = new OrientationHandler(this);
		setWindowFlags(this.view);
	}
	
	private static void addGlLayer(Context context, FrameLayout layout) {

		GLSurfaceView glView = new GLSurfaceView(context);
		// new Handler() binds to the calling thread's looper, so the renderer's delayed task runs
		// on that thread and not on the GL thread.
		glView.setRenderer(new SurfaceRenderer(new Handler(), layout, glView));
		glView.setZOrderOnTop(true);
		// The GL view is appended at 1x1 pixels and kept on top; the container, added at index 0,
		// stays below it.
		layout.addView(glView, 1, 1);
	}
	
	private static void setWindowFlags(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			try {
				// The cast needs the view's context to be an Activity; if it is not, the exception
				// is printed and no flag is set.
				Activity activity = (Activity) view.getContext();
				activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
	}
	
	boolean startLoaded = false;
	boolean needsRelayout = false;
	
	public static void startLoad(MOMLViewCore viewInternal) {
		
		viewInternal.initializeView();
	}
	
	private void loadEmbedUrl(String url) {
		
		// No script runs unless the license check passes; after the first call the answer comes
		// from the cached result.
		if (!this.checkLicense()) return;
		
		ScriptRunner scriptRunner = new ScriptRunner(this.momlContext, new CallContext(this.getContainer()), "root");
		
		String embedPath = "embed:/";
		String url2load = MOMLMisc.combinePath(embedPath, url);
		// If combining still yields a path starting with '/', it is given the 'embed:' scheme, the
		// same rule loadAppInfoFile uses.
		if (url2load.startsWith("/"))
			url2load = "embed:" + url2load;
		
		// StartUrlCallback sets startLoaded on success or records an error on failure; runQueued
		// is called straight after, as in loadThemeFile.
		scriptRunner.execute("embed:/", "url:" + url2load, new StartUrlCallback(this));  
		
		ScriptRunner.runQueued();
	}

	private ThemeLayer loadThemeFile(String url) {

		CallContext callContext = new CallContext(this.container);
		ScriptRunner scriptRunner = new ScriptRunner(this.momlContext, callContext);
		
		ThemeSet set = scriptRunner.loadThemeSet(this.momlContext.getApplicationInfo().getRelativePath(), url);
		ScriptRunner.runQueued();
		
		return new ThemeLayer(null, set, this.momlContext);
	}
	
	private static String detectEdition() {
		
		// Marker classes are probed in a fixed order and the method returns on the first one
		// found, so "dev" wins when several are present; with none found the result is "citrine".
		boolean classAvailable = false;

		try {
			Class.forName("org.fenmevex.moml.framework.pub.object.sns.MOMLTwitter");
			classAvailable = true;
		} catch (Exception e1) {
			classAvailable = false;
		}
		
		if (classAvailable) return "dev";
		
		try {
			Class.forName("org.fenmevex.moml.core.framework.uf");
			classAvailable = true;
		} catch (Exception e1) {
			classAvailable = false;
		}
		
		if (classAvailable) return "agate";
		
		try {
			Class.forName("org.fenmevex.moml.core.framework.pu");
			classAvailable = true;
		} catch (Exception e1) {
			classAvailable = false;
		}
		
		if (classAvailable) return "appform";
		
		return "citrine";
	}
	
	/**
	 * licensed starts true, so every edition except dev and appform passes without asking the
	 * license manager, and only those two can set trialEdition.
	 */
	private boolean licenseChecked = false, licensed = true, trialEdition = false;
	private boolean checkLicense() {
		
		// The check runs once per instance, so a license change after the first call is not seen.
		if (this.licenseChecked == false) {
			this.licenseChecked = true;
			String detectedEdition = detectEdition();
			
			if (MOMLMisc.isEqual(detectedEdition, "dev")) {
				LicenseInfo info = this.momlContext.getLicenseManager().getLicenseInfo("org.fenmevex.moml.framework.dev", Integer.MAX_VALUE);
				// A trial counts as licensed; trialEdition then makes attach show the banner.
				this.licensed = info.isValid() || info.isTrial();
				this.trialEdition = info.isTrial();
			}
			
			if (MOMLMisc.isEqual(detectedEdition, "appform")) {
				LicenseInfo info = this.momlContext.getLicenseManager().getLicenseInfo("org.fenmevex.moml.framework.dev", Integer.MAX_VALUE);
				this.licensed = info.isValid() || info.isTrial();
				this.trialEdition = info.isTrial();
			}
		}
		
		return this.licensed;
	}
	
	private void showTrialBanner() {
		
		ActivityEventManager.sendEvent("", "trial");
		
		LinearLayout linear = new LinearLayout(this.view.getContext());
				
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The banner sits bottom-right, 2 pixels above the edge, and is added after the container
		// and GL layer, so it is drawn over them.
		fp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		fp.bottomMargin = 2;
		
		// str and colors pair by index, so each edition must supply as many colors as text pieces;
		// dev and agate add a fourth of each.
		String[] str = { "ven", "dor", ".example"};
		int[] colors = {	Color.argb(255, 200, 230, 255),
							Color.argb(255, 250, 230, 230),
							Color.argb(255, 230, 250, 230)
		};
		
		String detectedEdition = detectEdition();
		
		if (MOMLMisc.isEqual(detectedEdition, "appform"))
		{
			str = new String[] { "part", "ner", ".example" };
		}
		
		if (MOMLMisc.isEqual(detectedEdition, "agate"))
		{
			str = new String[] { "part", "ner", ".example", "/agate" };
			colors = new int[] {	Color.argb(255, 200, 230, 255),
									Color.argb(255, 250, 230, 230),
									Color.argb(255, 230, 250, 230),
									Color.argb(255, 255, 250, 150),
			};
		}
		
		if (MOMLMisc.isEqual(detectedEdition, "dev"))
		{
			str = new String[] { "ven", "dor", ".example", "/dev" };
			colors = new int[] {	Color.argb(255, 200, 230, 255),
									Color.argb(255, 250, 230, 230),
									Color.argb(255, 230, 250, 230),
									Color.argb(255, 255, 250, 150),
			};
		}
		
		for (int it = 0; it < str.length; it++) {
			TextView textView = new TextView(this.view.getContext());
			textView.setText(str[it]);
			textView.setTextColor(colors[it]);
			textView.setTextSize(8.0f);
			textView.setShadowLayer(2.0f, 0.0f, 0.0f, android.graphics.Color.GRAY);
			
			linear.addView(textView);
		}
		
		view.addView(linear, fp);
	}
	
	private void loadThemes() {

		ThemeManager themeManager = this.momlContext.getThemeManager();
		// The default theme always loads as the "default" layer; the app's theme URL, when set and
		// not empty, adds a "root" layer.
		ThemeLayer defaultTheme = this.loadThemeFile(ThemeManager.getThemePath(this.momlContext.getApplicationInfo().getThemeName()));
		themeManager.addLayer("default", defaultTheme);
		
		String themeUrl = this.momlContext.getApplicationInfo().getThemeUrl();
		if (themeUrl != null && !themeUrl.equals("")) {
			themeManager.addLayer("root", loadThemeFile(themeUrl));
		}
	}
	
	private void checkUpdates() {
		
		String updateInfoUrl = momlContext.getApplicationInfo().getUpdateInfoUrl();
		
		FrameworkCore framework = momlContext.getResFileManager();
		
		framework.setIsAppInfoReady(true);
		framework.setIsUpdating(false);
		
		// With an update info URL, loading waits for UpdateCompleteListener.onUpdateFinished.
		// Without one, the temp folder is removed and the view loads now, or on a later layout
		// pass if it has no size yet.
		if (updateInfoUrl != null && updateInfoUrl.length() > 0) {
			
			framework.setListener(new UpdateCompleteListener(this));
			framework.startMOMLResFileManager();
			
		} else {
			framework.deleteTempFolder();
			if(view.getWidth() == 0 || view.getHeight() == 0){
				
				needsRelayout = true;
			}else{
				
				initializeView();
			}
		}
	}
	
	private void loadAppInfoFile() {
		
		String url2load = MOMLMisc.combinePath("embed:/", this.startPath);
		
		if (url2load.startsWith("/"))
			url2load = "embed:" + url2load;
		
		this.momlContext.getApplicationInfo().loadAppInfos(url2load);
	}
	
	private void createContainer() {
		
		// Closes and detaches any old container first, so startApp can rebuild it on an already
		// attached view.
		if (this.container != null) {
			this.container.close();
			this.view.removeView(this.container);
		}
		
		LayoutElement layout = new LayoutElement();
		layout.setName("CONTAINER");
		layout.addAttr("id", "root");
		layout.addAttr("align", LayoutTypeNames.names[LayoutType.RELATIVE.ordinal()] + ":");
		this.container = (MOMLUIContainer) layout.createView(this.momlContext, null);
		this.container.setLayoutAttrs(layout.getAttributes());
		
		// Index 0 keeps the container beneath the GL layer and the trial banner.
		this.view.addView(this.container, 0);
	}
	
	private void initializeView() {

		// Steps run in order: themes, start URL, background sound. An exception in one is printed
		// and the later steps are skipped.
		try {
			this.loadThemes();
			this.loadUrl(this.loadedUrl);
			this.initBackgroundSound();

		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	private void initBackgroundSound() {
		
		if (this.backgroundSound == null) {
			this.backgroundSound = new MOMLBackgroundSoundManager(this.momlContext);
		}
	}
	
	public final String getLicenseType(String featureCode, int level){
		LicenseInfo info = this.momlContext.getLicenseManager().getLicenseInfo(featureCode, level);
		return info.type;
	}
	
	public final MOMLUIObject findUIObject(String tagId) {
		
		MOMLUIObject container = this.ensureUiObject();
		return container.findWindow(tagId);
	}
	
	public final MOMLView getView() {
		return this.view;
	}
	
	public final void attach(Context context) {
		
		
		this.momlContext = new MOMLContext(context, this);
		this.createContainer();
		addGlLayer(context, this.view);
		
		if (this.checkLicense() && this.trialEdition) {
			this.showTrialBanner();	
		}
	}
	
	private HashMap handlers = new HashMap();
	
	public final void registerHandler(String name, MOMLUIObjectHandler handler) {
		
		this.handlers.put(name, handler);
	}
	
	public final void onLayoutChanged(boolean changed) {
		if(this.container == null)return;
		
		boolean keyboardShown = false;
		Rect r = new Rect();
		view.getRootView().getWindowVisibleDisplayFrame(r);
		
		// a visible frame much smaller than the root view means the soft keyboard is open
		if(view.getRootView().getHeight() - r.height() > 100){
			keyboardShown = true;
		}
		
		if(keyboardShown){
			momlContext.getUIManager().onKeyboardShown();
		}else{
			momlContext.getUIManager().onKeyboardHidden();
		}
		
		// After the start page loads, and while an orientation animation runs, a changed layout
		// only schedules the orientation strategy, and only once the container has had its initial
		// update. Otherwise a changed layout posts PostLayoutRunnable.
		if(startLoaded && viewHelper.isAnimating()){
			
			if(changed && container.getIsInitialUpdated()){
				WidthCheckRunnable runnable = new WidthCheckRunnable(this);
				// A zero delay still queues the work behind the current layout pass instead of
				// running it inline.
				new Handler().postDelayed(runnable.asRunnable(), 0);
			}
		}else{
			
			if(changed)
				new Handler().postDelayed(new PostLayoutRunnable(this), 0);
		}
	}
	
	public final boolean onBackKey(int keyCode, KeyEvent keyEvent) {
		
		// Only the back key's down action goes to the history manager, whose answer is returned;
		// every other key and action returns false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
			return this.momlContext.getActionHistoryManager().goBack();
		}
		
		return false;
	}
	
	public final boolean invokeComponent(String callFunction, String componentId, String componentName, Object data) {
		
		return this.momlContext.getComponentManager().invokeComponent(callFunction, componentId, componentName, data);
	}
	
	public final MOMLObject findObject(String path) {
		
		Object object = momlContext.objectManager.findObject(path);
		
		return (object == null) ? null : new MOMLObject(momlContext, object);
	}
	
	public final MOMLUIContainer getContainer() {
		return container;
	}
	
	public final void setSoundPaused(boolean pause) {
		
		if (this.backgroundSound != null) {
			if (pause) {
				this.backgroundSound.pause();
			} else {
			    this.backgroundSound.play(null);
			}
		}
	}

	public final boolean removeComponent(String callFunction, String id, String contents, Object data) {
		
		return this.momlContext.getComponentManager().removeComponent(callFunction, id, contents, data);
	}
	
	public final MOMLUIObject ensureUiObject() {
		// Creates the container's MOMLUIObject on first use; the container must already exist,
		// which attach ensures.
		if (this.container.uiObject == null) {
			this.container.uiObject = new MOMLUIObject(this.container);
		}
		return this.container.uiObject;
	}
	
	public final void loadUrl(String url) {
		
		// The URL is stored and startLoaded cleared even when the load is deferred, so the
		// deferred load uses the latest URL.
		startLoaded = false;
		loadedUrl = url;
		
		// A load is already waiting. PostLayoutRunnable clears the flag and calls startLoad, which
		// comes back here with loadedUrl.
		if(needsRelayout)return;

		int rootWidth = this.view.getWidth();
		int rootHeight = this.view.getHeight();
		
		// A view not yet measured reports 0, for example in a load right after attach, so the load
		// is put off until onLayoutChanged posts PostLayoutRunnable.
		if(rootWidth == 0 || rootHeight == 0){
			
			needsRelayout = true;
		}else{
			String layout = String.format("0,0,%d,%d", rootWidth, rootHeight);
			new StringBuilder(">>>").append(loadedUrl).append(" loadUrl layoutStr : ").append(layout);
			
			container.setDefaultLayout(container.uiElement.getAttrValue("layout"));
			this.loadEmbedUrl(loadedUrl);
		}
	}
	
	public final void onActivityState(boolean active) {
		
		// Before attach there is no context, so state changes are ignored.
		if (this.momlContext == null) return;
		
		if (!active) this.momlContext.objectManager.saveVariable.save();
		
		this.momlContext.getActivityEventManager().onActivate(active);
		// Only a "sound" object in the object manager is told, and it must be a MOMLSound for the
		// cast to hold.
		Object sound = this.momlContext.objectManager.findObject("sound");
		if (sound == null) return;
		((MOMLSound) sound).onActivate(active);
	}
	
	public final String getStartPath() {
		return this.startPath;
	}
	
	public final void startApp(String startPath) {
		    
		// Themes are cleared and the container rebuilt before the app info is read, so calling
		// startApp again begins from a fresh state.
		this.momlContext.getThemeManager().clear();
		this.createContainer();
		this.startLoaded = false;
		this.startPath = startPath;
		
		this.loadAppInfoFile();
		// The start URL is joined to the app's relative path and then mapped by the resource file
		// manager; loadAppInfoFile must have run first.
		this.loadedUrl = MOMLMisc.combinePath(this.momlContext.getApplicationInfo().getRelativePath(), this.momlContext.getApplicationInfo().getStartUrl());
		this.loadedUrl = this.momlContext.getResFileManager().calculateResPath(this.loadedUrl);
		
		this.momlContext.getApplicationInfo().getDataPath();
		
		checkUpdates();
	}
	
	/**
	 * Entries are visited in HashMap order, so when several keys match, the winner is not fixed. A
	 * key containing '*' becomes a regex with each '*' replaced by ".*", e.g. "item*" matches
	 * "item1" and "item".
	 */
	public final MOMLUIObjectHandler findHandler(String name) {
		Iterator it = this.handlers.entrySet().iterator();
		MOMLUIObjectHandler handler = null;
		
		while (it.hasNext()) {
		    Map.Entry pairs = (Map.Entry)it.next();
		    
		    // replace converts only '*', so other regex characters in a key keep their meaning;
		    // for example, '.' matches any character. name must be non-null once a wildcard key is
		    // reached, which getUIObjectHandler ensures.
		    if (((String) pairs.getKey()).equals(name) || ((String) pairs.getKey()).indexOf('*') >= 0 && name.matches(((String) pairs.getKey()).replace("*", ".*"))) {
		    	handler = (MOMLUIObjectHandler) pairs.getValue();
		        break;
		    }
		}
		return handler;
	}
	
	public final MOMLBackgroundSoundManager getBackgroundSound() {
		return this.backgroundSound;
	}
	
	public final void updateOrientation(){
			
		@SuppressWarnings("deprecation")
		int orientation = ((WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
		String effect = momlContext.getApplicationInfo().getOrientationChangeEffect();
		
		viewHelper.onOrientationChanged(effect, orientation);
	}

	public final void applyLayout() {
		
		// Child containers load before AlignConstants measures and then arranges the tree; the
		// initial update and the visibility pass follow the arrangement.
		this.container.loadContainers(this.container);
		AlignConstants layoutManager = new AlignConstants(this.container.getMomlContext());
		layoutManager.measure(this.container);
		layoutManager.arrange(this.container);
		this.container.initialUpdate();
		this.container.setPreVisibility(this.container, this.container.getVisibility(), this.container.getVisibility(), this.container.getVisibility());
	}
	
	public final void destroy() {
		
		// momlContext is used below without a null check, so destroy expects attach to have run.
		MOMLUIContainer container = this.getContainer();
		if (container != null) {
			container.initContainers(container);	
		}
		
		ImageTaskPool.getInstance().stopThreads();
		
		this.momlContext.funcManager.onDestroy();
		this.momlContext.objectManager.onDestroyObjects();
		
		if (backgroundSound != null) backgroundSound.destroyObject();
	}
	
	public final boolean isPendingAction() {
		
		this.momlContext.getComponentManager();
		return false;
	}
	
	public final boolean isSecondaryPending() {
		
		this.momlContext.getComponentManager();
		return false;
	}

	public final MOMLUIContainer getRootContainer() {
		return container;
	}

	/**
	 * The handler registered for a view's full id, or null.
	 */
	public final MOMLUIObjectHandler getUIObjectHandler(String fullId) {
		return fullId == null ? null : findHandler(fullId);
	}
}
