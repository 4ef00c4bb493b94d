/*
 * Base class for MOML UI elements built on a frame layout. It resolves attribute values through
 * layers in this order: user overrides, evaluated script cache, deprecated-name copies, layout
 * attributes, theme item, then a subclass default. setMOMLAttribute applies those values to the
 * view, with the functionCallType bit flags temporarily set around it to decide which attributes
 * are reapplied and whether writes are kept as user values. A three-part visibility state fires
 * onShow and onHide, starts or hides image loading through imgCache, and is passed down to child
 * elements. Event handlers and scripts run through ExpressionEvaluator inside a local symbol table
 * scope, and setLayoutAttrs must run before any attribute can be resolved.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.EventObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLScriptManager;
import org.fenmevex.moml.framework.pub.core.MOMLUIObjectHandler;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.datasource.XpathManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

public abstract class MOMLViewElement extends MOMLUIFrameLayout {
	
	/**
	 * Static, so one registry is shared by every element; it is built lazily by getObjectApiInfo.
	 */
	public static ObjectApiInfo objApiInfo;
	
	/**
	 * Bit flags OR-ed into functionCallType. SCRIPT, or LAYOUT being absent, lets setAttrValue
	 * keep values. LAYOUT_REUSE makes isUpdateNeedAttr pass only script-valued layout attributes.
	 * LAYOUT_REUSE_RELOADING stops loadImage from showing a loading indicator.
	 */
	public static final int	FUNCTION_CALLTYPE_SCRIPT			= 0x00000001;
	public static final int	FUNCTION_CALLTYPE_LAYOUT			= 0x00000002;
	public static final int FUNCTION_CALLTYPE_LAYOUT_REUSE    	= 0x00000004;
	public static final int FUNCTION_CALLTYPE_LAYOUT_REUSE_RELOADING    = 0x00000008;
	
	private static int idCounter = 0;		// 데이터소스 id 생성을 위한 카운터
	
	/**
	 * Uses the id attribute when it is non-empty, otherwise an id generated by the context from
	 * the element name.
	 */
	public MOMLViewElement(MOMLContext momlContext, MOMLUIFrameLayout superView,	ElementNode uiElement) {
		super(momlContext, superView, uiElement);
		
		helper = new LayoutHelper(this, (byte) 0);
		
		String id = uiElement.getAttrValue("id");
		setId(MOMLMisc.isEmpty(id) ?  momlContext.getGeneratedId(uiElement.getName()) : id);		
		
		// Created after setId so the event object receives the resolved id rather than an unset
		// field.
		eventObject = new EventObject(momlContext, this.id);
	}

	/**
	 * Leaves helper and eventObject unset; the listener and dispatch methods check eventObject for
	 * null and do nothing in that case.
	 */
	public MOMLViewElement(MOMLContext momlContext) {
		super(momlContext);
	}
	
	public View ctrlView;				// 설정된 view element를 담아둘 변수
	/**
	 * Set to true by setScrollView.
	 */
	public boolean scrollable = false;
	/**
	 * Set by setTouchListener once a click listener is installed.
	 */
	boolean hasClickHandler = false;	
	public String dataSourceId = null;
	private HashMap userAttrs = new HashMap();	// 재설정된 attribute들.
	private ImageLoadCallback imgCallback = new ImageLoadCallback(this);
	/**
	 * Each element has its own cache, wired to a callback bound to this element.
	 */
	public ImageCache imgCache = new ImageCache().setCallback(imgCallback);
	/**
	 * Makes queuePopupEffect run only on the first transition into the fully visible state.
	 */
	private boolean firstShow = true; 
	/**
	 * Null until setLayoutAttrs runs; getAttrValue, isUpdateNeedAttr and the clear methods all
	 * read it.
	 */
	private HashMap layoutAttrs;				
	private HashMap deprecatedAttrs;	// deprecated된 속성 및 캐싱된 속성값들
	/**
	 * Maps each layout attribute map to its script cache. HashMap keys compare by content, so a
	 * map equal to one seen before gets that earlier cache back.
	 */
	private HashMap layoutAttrCache = new HashMap();
	private HashMap scriptCache;		// 사용자 attribute로 설정되지 않은 스크립트들이지만, 계산이 된 값들을 캐싱해두기 위한 공간.
	private int functionCallType;
	private LinearLayout loadingLayout = null;
	private ProgressBar loadingBar = null;
	/**
	 * True between startLoading and stopLoading; postUpdateImage reads it to decide on the
	 * fade-in.
	 */
	private boolean loadingVisible;	
	/**
	 * The last three states given to preVisibility. They start at -1, so the first all-VISIBLE
	 * call fires onShow and no call can fire onHide until then.
	 */
	private int visibilityState1 = -1;
	private int visibilityState2 = -1;
	private int visibilityState3 = -1;
	/**
	 * Created lazily by getImgView.
	 */
	private View imgView;

	/**
	 * Paths of the images currently shown, recorded by postUpdateImage. loadImage compares against
	 * defaultImgPath, and hideImages only touches the non-null ones.
	 */
	private String defaultImgPath;
	private String pressedImgPath;
	private String checkedImgPath;
	private String pressedCheckedImgPath;
	private String loadingImgPath;
	public Drawable defaultDw;
	public Drawable pressedDw;
	public Drawable checkedDw;
	public Drawable pressedCheckedDw;
	
	private EventObject eventObject;
	
	private static String TAG = "MOMLControl";
	
	/**
	 * Static list shared by all elements; queuePopupEffect appends to it.
	 */
	public static ArrayList popupEffectTargets = new ArrayList();
	
	/**
	 * Post-increment, so the ids handed out are 0, 1, 2 and so on.
	 */
	private static int nextId()
	{
		return idCounter++;
	}
	
	LayoutHelper helper;
	
	/**
	 * Splits on "|" and ORs the matching Gravity constants together; unknown tokens are ignored,
	 * so "left|vCenter|foo" gives LEFT | CENTER_VERTICAL and an empty string gives 0.
	 */
	private int parseGravity(String align){
		int ret = 0;

		align = addTextAlignDefault(align);
		StringTokenizer t = new StringTokenizer(align,"|");
		
		while(t.hasMoreTokens()){
			String token = t.nextToken();
			
			if(token.equals("left")){
				ret = ret | Gravity.LEFT;			
			}
			else if(token.equals("right")) {
				ret = ret | Gravity.RIGHT;
			}
			else if(token.equals("top")){
				ret = ret | Gravity.TOP;			
			}
			else if(token.equals("bottom")) {
				ret = ret | Gravity.BOTTOM;
			}
			else if(token.equals("center")){
				ret = ret | Gravity.CENTER;			
			}			
			else if(token.equals("vCenter")) {
				ret = ret | Gravity.CENTER_VERTICAL;
			}
			else if(token.equals("hCenter")) {
				ret = ret | Gravity.CENTER_HORIZONTAL;
			}
		}
				
		return ret;
	}
	
	/**
	 * Hook that lets subclasses add a default to the alignment before parsing; this base class
	 * returns it unchanged.
	 */
	protected String addTextAlignDefault(String align) {
		return align; 
	}
	
	/**
	 * When showing, the pre-visibility state and the visible attribute are updated before the
	 * effect starts, so onShow fires and image loading begins first. When hiding, nothing is
	 * changed here; the change goes only to the animator that is prepared with show false.
	 */
	private void applyVisibility(int visibility, String moml_visibility) {
		boolean show = (visibility == View.VISIBLE);
		
		if (show) {
			setPreVisibility(this, visibility, visibility, visibility);
			setAttrValue("visible", moml_visibility);
		} 
		
		//If previous animation is not yet finished, cancel now
		ViewEffects.cancel(MOMLViewElement.this);
		
		EffectCallback animator = new VisibilityAnimator(this).prepare(visibility, moml_visibility, show);
		// setMomlVisibility turns every showing value into "visible", so any other value selects
		// the hide effect.
		String effectName = "visible".equals(moml_visibility) ? "showEffect" : "hideEffect";
		checkAndApplyViewEffect(effectName, animator);
	}
	
	/**
	 * Depth-first: a group is enabled or disabled before its children. Objects that are not views
	 * are ignored.
	 */
	private void setEnabledRecursive(Object v, boolean s) {
		if(v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup)v;
			vg.setEnabled(s);
			
			for(int i = 0; i < vg.getChildCount(); i++) setEnabledRecursive(vg.getChildAt(i), s);
		} else {
			if(v instanceof View)
				((View)v).setEnabled(s);
		}
	}
	
	
	/**
	 * Only state1 and state2 go down; each child adds its own visibility as its third state. When
	 * an ancestor started the change, an INVISIBLE in state2 or state3 is folded into state2, so a
	 * hidden intermediate element hides the whole subtree below it; GONE is not folded.
	 */
	private void propagatePreVisibility(MOMLViewElement initiator, int state1, int state2, int state3)	{
		if (initiator != this) {
			if (state2 == View.INVISIBLE || state3 == View.INVISIBLE) {
				state2 = View.INVISIBLE;
			}
		}
		int idx;
		int n = childViews.size();
		for(idx = 0; idx < n; ++idx) {
			notifyChildPreVisibility(idx, initiator, state1, state2);
		}
	}
	
	private String resolveRelativePath(String attrbuteValue) {
		String theRelativePath = uiElement.getRelativePath();
		if (attrbuteValue.contains("xpath")) {
			MOMLUIContainer theContainer = getParentContainer();
			String theDataSource = theContainer.uiElement.getAttrValue("dataSource");
			if (theDataSource != null) {
				int theIndex = theDataSource.indexOf("http://");
				if (theIndex >= 0) {
					theRelativePath = MOMLMisc.getDirectoryPath(theDataSource.substring(theIndex));
				}
			}
		}
		return theRelativePath;		
	}
	
	/**
	 * Writes the layout values back into the "layout" attribute: four comma-separated values for a
	 * relative layout, for example "0,0,100,auto", otherwise two. The write goes through
	 * setAttrValue, so it is dropped during a layout-only update.
	 */
	private void updateLayoutAttr() {
		setAttrValue("layout", 
				getRealLayoutType().equals(LayoutTypeNames.names[LayoutType.RELATIVE.ordinal()]) ? 
				String.format("%s,%s,%s,%s", 
						layoutValues[0], layoutValues[1],
						layoutValues[2], layoutValues[3]):
				String.format("%s,%s", 
						layoutValues[0], layoutValues[1]));
	}

	/**
	 * Queued only when the element is VISIBLE and has a non-empty showEffect.
	 */
	private static void queuePopupEffect(MOMLViewElement self) {
		if(self.getVisibility() != View.VISIBLE)
			return;
		String effect = self.getAttrValue("showEffect");
		if(effect==null || effect.length()==0)
			return;
		if(popupEffectTargets!=null) {
			popupEffectTargets.add(self);
		}
	}
	
	@Override
	protected void onInitialUpdate() {
		super.onInitialUpdate();
	}

	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The image setters only start loading when the layout params have a positive width and
		// height, so images are reapplied here once the bounds change.
		if(changed){
	        if(isUpdateNeedAttr("defaultImg"))		setDefaultImg(parseLayoutAttrScript("defaultImg"));
	        if(isUpdateNeedAttr("pressedImg"))		setPressedImg(parseLayoutAttrScript("pressedImg"));
	        if(isUpdateNeedAttr("checkedImg"))		setCheckedImg(parseLayoutAttrScript("checkedImg"));
	        if(isUpdateNeedAttr("pressedCheckedImg"))		setPressedCheckedImg(parseLayoutAttrScript("pressedCheckedImg"));		
		}
    }
	
	public String getAttrValue(String name) {
		if(name == null) return null;
		
		String result = null;
		// Lookup order is user value, evaluated script cache, deprecated/debug cache, layout attribute, theme
		// item, then the subclass default. setLayoutAttrs must have run first. Until then the maps
		// are null, and the catch below prints the trace and returns null.
		try {
			result = (String)userAttrs.get(name);
			
			if(result == null) {
				result = (String)scriptCache.get(name);
				
				if(result == null) {
					if(deprecatedAttrs != null){
						result = (String)deprecatedAttrs.get(name);						
						
						if(result != null) {
							// "_n_ull" is the marker for a cached null result.
							if(result.equals("_n_ull")) return null;
							return result;
						}						
					}
					result = (String)layoutAttrs.get(name);
					
					if(result == null) {
						String themeId = (String)layoutAttrs.get("themeId");
						HashMap theme = null;
							
						MOMLUIContainer theContainer = getDocumentContainer();
						
						if(theContainer != null)	theme = theContainer.getThemeItem(themeId, this.uiElement.getName());
						
						if(theme != null)	result = (String)theme.get(name);
					
						if(result == null){
							result = getDefaultAttrValue(name);
						}
					} 						

					// With debug enabled, every resolved value, null included, is cached in
					// deprecatedAttrs, which is checked before layoutAttrs. Later changes to the
					// layout map or the theme are then not seen until setLayoutAttrs replaces that
					// map.
					if(DebugConfig.enabled) {
						if(result != null) deprecatedAttrs.put(name, result);
						else deprecatedAttrs.put(name, "_n_ull");						
					}
				}
			} 
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Last fallback in getAttrValue; this base class has no defaults.
	 */
	protected String getDefaultAttrValue(String name){
		return null;
	}

	/**
	 * The deprecated and debug cache in deprecatedAttrs is left untouched.
	 */
	public void clearUserAndLayoutCacheAttrs() {
		userAttrs.clear();
		scriptCache.clear();
	}

	/**
	 * Removes the user value and cached result only for attributes whose layout value is a script,
	 * so the next parseLayoutAttrScript evaluates them again; attributes with static values keep
	 * their user overrides.
	 */
	public void clearUserAndLayoutCacheAttrsByLayoutAttr() {
		Set set = layoutAttrs.entrySet();
		
		Iterator i = set.iterator();
		while(i.hasNext()) {
            Map.Entry me = (Map.Entry)i.next();
            
            if (ExpressionEvaluator.isScriptValue((String) me.getValue()) == true) {
            	userAttrs.remove((String) me.getKey());
            	scriptCache.remove((String) me.getKey());
            }
        }
	}
	
	/**
	 * Example: LAYOUT alone (2) gives 2&1 = 0 and 2&2 != 0, so the value is dropped; 0 or
	 * LAYOUT|SCRIPT (3) stores it. A stored null counts as absent in getAttrValue.
	 */
	public void setAttrValue(String name, String value) {
		int callType = getFunctionCallType();
		if((callType & FUNCTION_CALLTYPE_SCRIPT) != 0 || (callType & FUNCTION_CALLTYPE_LAYOUT) == 0) {
			userAttrs.put(name, value);
		}
	}

	public void setId(String id) {
		if(id == null) return;
		
		this.id = id;
	}

	public void setFunctionCallType(int func) {
		functionCallType = func;
	}
	
	public int getFunctionCallType(){
		return functionCallType;
	}
	
	public String getDataList() {
		return getAttrValue("dataList");
	}
	public void setDataList(String dataList) {
		setAttrValue("dataList", dataList);
	}
	/**
	 * Called when the layout attribute map is assigned. deprecatedAttrs is rebuilt on every call,
	 * while the script cache is reused for a layout map equal to one this element has seen before.
	 */
	public void setLayoutAttrs(HashMap layout) {
		layoutAttrs = layout;
		
		deprecatedAttrs = new HashMap();
		
		HashMap scriptCache = (HashMap)layoutAttrCache.get(layoutAttrs);
		
		if(scriptCache == null) {
			scriptCache = new HashMap();
			layoutAttrCache.put(layoutAttrs, scriptCache);
		}
		
		this.scriptCache = scriptCache;
		
		// Must come last, because copyDeprecatedAttr calls getAttrValue, which needs scriptCache
		// and deprecatedAttrs to be set.
		copyDeprecatedAttr("img", "defaultImg");
	}

	// 만일 오브젝트가 deprecated된 속성 이름을 쓰는 경우
	// 해당 속성 이름을 새로운 이름으로 복사시켜 줄 때 사용된다. 
	// 예를 들어, img -> defaultImg
	public void copyDeprecatedAttr(String name, String newName) {
		// Nothing is copied when the new name is already in the layout map. The old value is
		// resolved through the full getAttrValue lookup, so a user or theme value can also supply
		// it.
		if(layoutAttrs.get(newName) != null) return;
		
		String value = getAttrValue(name);
		if(MOMLMisc.isNotEmpty(value))
			deprecatedAttrs.put(newName, value);
	}
	
	/**
	 * Drops the drawable and path references first, then recycles the cache.
	 */
	public void destroyView() {
		clearImages();		
		imgCache.recycle();
	}
	
	private void clearImages() {
		defaultDw = null;
		pressedDw = null;
		checkedDw = null;
		pressedCheckedDw = null;
		defaultImgPath = null;
		pressedImgPath = null;
		checkedImgPath = null;
		pressedCheckedImgPath = null;
		loadingImgPath = null;
	}
	
	/**
	 * Loads only when the layout params have a positive width and height; the negative match and
	 * wrap constants also cause a skip. The loading indicator is shown only for a defaultImg whose
	 * resolved path differs from the one shown and only outside reuse reloading.
	 */
	private void loadImage(String imgName) {
		
		int w = getLayoutParams().width;
		int h = getLayoutParams().height;
		if(w <= 0 || h <= 0){
			return;
		}
		
		String attrValue = getAttrValue(imgName);
		if (!MOMLMisc.isNotEmpty(attrValue)) {
			return;
		}
		String realPath = getResPath(attrValue);
		String fullPath = getMomlContext().getResFileManager().calculateResPath(realPath);
		if (fullPath == null) {
			return;
		}
		if (imgName.equals("defaultImg")) {
			if (fullPath.equals(MOMLViewElement.this.defaultImgPath) == false) {
				if ((getFunctionCallType()&FUNCTION_CALLTYPE_LAYOUT_REUSE_RELOADING) == 0){
					startLoading();
				}
			}
		}
		imgCache.show(getMomlContext(), fullPath, imgName, w, h, "SHOW");
	}
	
	/**
	 * Only when loadingEffect contains "progressBar". The bar is square, half the smaller layout
	 * side: for 200x100, w = 100 and h = 50, so the bar is 50x50.
	 */
	private void showLoadingBar() {
		String loadingEffect = getAttrValue("loadingEffect");
		if (loadingEffect != null && loadingEffect.contains("progressBar")) {
			ensureLoadingLayout();
			if (loadingBar == null) {
				loadingBar = new ProgressBar(getWindowContext());
				ViewGroup.LayoutParams params = getLayoutParams();
				int w, h;
				
				w = (params.width > params.height) ? params.height : params.width;
				h = w / 2;
				loadingBar.setLayoutParams(new FrameLayout.LayoutParams(h, h));
				loadingBar.setBackgroundColor(Color.TRANSPARENT);
				loadingLayout.addView(loadingBar);
			}
		}
	}
	
	/**
	 * 700 ms alpha animation from transparent to opaque, set on the image view.
	 */
	public static void displayWithFaidInEffect(MOMLViewElement self)
	{
		if(self==null)
			return;
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		Animation effect = new AlphaAnimation(0.0f, 1.0f);
		effect.setDuration(700);
		set.addAnimation(effect);
		self.getImgView().setAnimation(set);
	}
	
	
	/**
	 * Subclasses override this; the base class returns false.
	 */
	public boolean usePopupEffect() {
		return false;
	}


	/**
	 * The loading layout is created before loading, because preUpdateImage draws the loading
	 * drawable on its background.
	 */
	private void showLoadingImage() {
		String loadingImg = getAttrValue("loadingImg");
		if (loadingImg != null && loadingImg.length() != 0) {
			ensureLoadingLayout();
			loadImage("loadingImg");
		}
	}
	

	
	private void startLoading() {
		// Set before anything is shown, since postUpdateImage may check it once a default image
		// arrives.
		loadingVisible = true;
		
		showLoadingImage();			
		showLoadingBar();
	}
	private void stopLoading() {
		loadingVisible = false;
		removeLoadingLayout();
	}	
	/**
	 * Built once on first call. Each entry maps a script-visible name to a Java accessor or
	 * method, for example "fireEvent" to momlFireEvent and "enabled" to getMomlEnabled and
	 * setMomlEnabled; "img" is registered as an alias of defaultImg.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if(objApiInfo == null) {
            objApiInfo = ObjectApiInfo.createObjectApiInfo(
                    "WINDOW",
                    "1.1.7",
                    "1.0.0",
                    "",
                    MOMLViewElement.class.getSuperclass());
						
			objApiInfo.registerMethod("fullPathId", "getFullId", 0, "1.0.7", "1.0.7", "1.1.2");
			objApiInfo.registerMethod("fullId", "getFullId", 0, "1.0.7", "1.0.7", "");

			objApiInfo.registerProperty("img", "defaultImg", "1.1.7", "1.1.7", "");
			objApiInfo.registerProperty("defaultImg", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("pressedImg", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("checkedImg", null, "1.0.0.hidden", "1.0.0", "");
			objApiInfo.registerProperty("pressedCheckedImg", null, "1.0.0.hidden", "1.0.0", "");
			
			objApiInfo.registerProperty("dataSource", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("dataList", null, "1.0.0", "1.0.0", "");
			
			objApiInfo.registerMethod("addEventListener", null, true, 2, "1.0.7", "1.0.7", "");
			objApiInfo.registerMethod("removeEventListener", null, true, 2, "1.0.7", "1.0.7", "");
			objApiInfo.registerMethod("fireEvent", "momlFireEvent", -1, "1.1.7", "1.1.7", "");
			objApiInfo.registerProperty("enabled", "MomlEnabled", "1.1.0", "1.1.0", "");			
			
			objApiInfo.registerMethod("documentUrl", "getDocumentUrl", 0, "1.1.2", "1.1.2", "");
			objApiInfo.registerMethod("runScript", "runScript", 1, "1.1.5", "1.1.5", "");
        }

		return objApiInfo;
	}

	/**
	 * Created once and appended as the last child of the base view, so it sits above the image
	 * view, which is inserted at index 0.
	 */
	private void ensureLoadingLayout() {
		if (loadingLayout == null) {
			loadingLayout = new LinearLayout(getWindowContext());
			loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
			loadingLayout.setLayoutParams(params);
			loadingLayout.setGravity(Gravity.CENTER);
			loadingLayout.setBackgroundColor(Color.TRANSPARENT);
			getBaseGroupView().addView(loadingLayout, getBaseGroupView().getChildCount());
			new StringBuilder("+id : ").append(id);
		}
	}
	
	/**
	 * Stops loading only after a default drawable has arrived, and releases the cached loading
	 * image if one was loaded.
	 */
	private void clearLoadingState() {
		if (loadingLayout == null || defaultDw == null) return;
		
		stopLoading();		
		
		if (MOMLMisc.isNotEmpty(loadingImgPath)) {
			imgCache.clear("loadingImg");
		}
	}
	
	/**
	 * Removes the bar from the loading layout before the reference is dropped, so it must run
	 * while loadingLayout is still set.
	 */
	private void removeLoadingBar() {
		if (loadingBar != null) {
			loadingLayout.removeView(loadingBar);
			loadingBar = null;
		}
	}
	
	private void removeLoadingLayout() {
		if (loadingLayout != null) {
			// The layout is taken off the base view first, then its bar is removed, then the
			// reference is cleared.
			getBaseGroupView().removeView(loadingLayout);
			removeLoadingBar();
			loadingLayout = null;
		}
	}
	
	/**
	 * Sends "HIDE" to the cache for each image that has already been shown.
	 */
	private void hideImages() {
		if(defaultImgPath!=null)
			imgCache.update(defaultImgPath, "defaultImg", "HIDE");
		if(pressedImgPath!=null)
			imgCache.update(pressedImgPath, "pressedImg", "HIDE");
		if(checkedImgPath!=null)
			imgCache.update(checkedImgPath, "checkedImg", "HIDE");
		if(pressedCheckedImgPath!=null)
			imgCache.update(pressedCheckedImgPath, "pressedCheckedImg", "HIDE");
	}
	
	private void releaseDataSource() {
		if (dataSourceId != null) {
			DataSourceManager.removeDataSource(getMomlContext().getId(), dataSourceId);
		}
	}
	
	/**
	 * onDestroy fires before teardown, so handlers still run while images and the data source
	 * exist; super.remove runs last.
	 */
	@Override
	public void remove() {
		fireEvent("onDestroy");
		clearAnimation();
		destroyView();
		releaseDataSource();
		super.remove();
	}
	
	/**
	 * Any earlier registration is always removed. A new one is added only for a non-empty source,
	 * under a fresh counter id, with dataList evaluated as a script at that moment; an empty
	 * source therefore only clears.
	 */
	public void _setDataSourceInternal(CallContext context, String dataSource) {
		if (dataSourceId != null) {
			DataSourceManager.removeDataSource(getMomlContext().getId(), dataSourceId);
			dataSourceId = null;
		}
		if (MOMLMisc.isNotEmpty(dataSource)) {
			dataSourceId = "" + nextId();
			DataSourceManager.addDataSource(getMomlContext(), context, dataSourceId, uiElement.getRelativePath(), dataSource,
					getAttrScriptResult("dataList"));
		}
	}
	
	public void setDataSource(CallContext context, String dataSource) {
		if (dataSource == null) return;
		// An empty source is ignored only when nothing is registered; when a source is registered,
		// an empty value goes on and clears it.
		if (!MOMLMisc.isNotEmpty(dataSource) && !MOMLMisc.isNotEmpty(dataSourceId)) return;
		
		// The source is evaluated against the target attribute, and the evaluator is released
		// before registration.
		ExpressionEvaluator evaluator = new ExpressionEvaluator(getMomlContext(), context, getAttrValue("target"));
		String evaluated = evaluator.evaluate(dataSource);
		ExpressionEvaluator.release();
		_setDataSourceInternal(context, evaluated);
	}
	
	public void addEventListener(CallContext context, String type, String listener) {
		if (listener == null) return;
		
		String webViewOverlay = getAttrValue("isWebViewOverlay");
		// When isWebViewOverlay is "true", the listener goes to the web layer under this element's
		// id instead of eventObject.
		if (webViewOverlay != null && webViewOverlay.equals("true")) {
			getMomlContext().addEventListenerToWebKit(id, type, listener);
			return;
		}
		EventObject theEventObject = eventObject;
		if (theEventObject != null) {
			theEventObject.addEventListener(context, type, listener);
		}
	}
	
	public void removeEventListener(CallContext context, String type, String listener) {
		EventObject theEventObject = eventObject;
		if (theEventObject != null) {
			theEventObject.removeEventListener(context, type, listener);
		}
	}
	
	public void dispatchEvent(String name, ArrayList args) {
		EventObject theEventObject = eventObject;
		if (theEventObject != null) {
			theEventObject.dispatchEvent(name, args);
		}
	}
	
	/**
	 * The first argument is the event name and the rest become string parameters. For example,
	 * ("onTap", 3, "x") calls fireEvent("onTap", "3", "x"); no arguments return null.
	 */
	public String momlFireEvent(Object... args) {
		if (args.length == 0) return null;
		
		String[] params = new String[args.length - 1];
		for (int i = 1; i < args.length; i++) {
			params[i - 1] = args[i].toString();
		}
		return fireEvent(args[0].toString(), params);
	}
	
	public void notifyChildPreVisibility(int index, MOMLViewElement initiator, int state1, int state2) {
		// Children that are not MOMLViewElement are skipped. A child's own visibility becomes its
		// third state.
		MOMLUIFrameLayout childBase = (MOMLUIFrameLayout) childViews.get(index);
		if (childBase instanceof MOMLViewElement) {
			MOMLViewElement childObj = (MOMLViewElement) childBase;
			childObj.preVisibility(initiator, state1, state2, childObj.getVisibility());		
		}
	}
	
	public void setPreVisibility(MOMLViewElement initiator, int state1, int state2, int state3) {
		if(isInitialUpdated == false)
			return;
		
		preVisibility(initiator, state1, state2, state3);
	}
	
	/**
	 * Returns early until the initial update is done. The show event fires on entering the
	 * all-VISIBLE state and the hide event on leaving it. For example, (V,V,V) followed by
	 * (V,INVISIBLE,V) fires onHide and hides the images. The states are always passed to children,
	 * even without a transition.
	 */
	public void preVisibility(MOMLViewElement initiator, int state1, int state2, int state3) {
		if(isInitialUpdated == false)
			return;

		boolean needShowEventFire = state1 == View.VISIBLE && state2 == View.VISIBLE && state3 == View.VISIBLE
				&& (this.visibilityState1 != View.VISIBLE || visibilityState2 != View.VISIBLE || visibilityState3 != View.VISIBLE);

		boolean needHideEventFire = (this.visibilityState1 == View.VISIBLE && visibilityState2 == View.VISIBLE && visibilityState3 == View.VISIBLE)
				&& (state1 != View.VISIBLE || state2 != View.VISIBLE || state3 != View.VISIBLE);
		
		this.visibilityState1 = state1;
		this.visibilityState2 = state2;
		this.visibilityState3 = state3;
		
		if(needShowEventFire){
			fireEvent("onShow");
			requestImageLoading();
			if(firstShow){
				firstShow = false;
				queuePopupEffect(this);
			}
		}
		
		if(needHideEventFire) {
			fireEvent("onHide");
			hideImages();
		}
		
		propagatePreVisibility(initiator, state1, state2, state3);
		
	}
	
	/**
	 * Each call runs loadImage for all four image attributes; loadImage skips those with no value.
	 */
	protected void requestImageLoading() {
		loadImage("defaultImg");
		loadImage("pressedImg");
		loadImage("checkedImg");	
		loadImage("pressedCheckedImg");
	}
	
	public String getCheckedImg() {
		return getAttrValue("checkedImg");
	}

	public String getDefaultImg() {
		return getAttrValue("defaultImg");
	}

	public String getPressedCheckedImg() {
		return getAttrValue("pressedCheckedImg");
	}

	public String getPressedImg() {
		return getAttrValue("pressedImg");
	}

	public String getDataSourceId() {
		return dataSourceId;
	}
	
	public String getDataSource() {
		return  getAttrValue("dataSource");
	}
	
	public void setDefaultImg(String imgSrc) {
		if(imgSrc == null) return;
		// In reuse mode with a default image already set, the cached default image is cleared
		// before the new source is stored.
		if((getFunctionCallType() & FUNCTION_CALLTYPE_LAYOUT_REUSE) != 0
				&& MOMLMisc.isNotEmpty(getAttrValue("defaultImg"))) {
			imgCache.clear("defaultImg");
		}
		setAttrValue("defaultImg", imgSrc);
		// Without a positive size, loading waits for onLayout.
		if(getLayoutParams().width > 0 && getLayoutParams().height > 0)
			requestImageLoading();
	}
	
	public void setPressedImg(String imgSrc) {
		if(imgSrc == null) return;
		setAttrValue("pressedImg", imgSrc);
		if(getLayoutParams().width > 0 && getLayoutParams().height > 0)
			requestImageLoading();
	}

	public void setCheckedImg(String imgSrc) {
		if(imgSrc == null) return;
		setAttrValue("checkedImg", imgSrc);
		if(getLayoutParams().width > 0 && getLayoutParams().height > 0)
			requestImageLoading();
	}
	
	public void setPressedCheckedImg(String imgSrc) {
		if(imgSrc == null) return;
		setAttrValue("pressedCheckedImg", imgSrc);
		if(getLayoutParams().width > 0 && getLayoutParams().height > 0)
			requestImageLoading();
	}	
	
	/**
	 * Created on first use, inserted at index 0 of the base view so it sits behind the other
	 * children, filling the parent with a transparent background.
	 */
	public View getImgView() {
		if (imgView == null) {
			imgView = new ImageView(getWindowContext());
			imgView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
			imgView.setBackgroundColor(Color.TRANSPARENT);
			getBaseGroupView().addView(imgView, 0);
		}
		return imgView; 
	}
	
	public boolean getMomlEnabled() {
		// Reports only this view's flag, although setMomlEnabled applies to all descendants.
		return this.isEnabled();
	}
	
	public void setMomlEnabled(boolean enable){
		setEnabledRecursive(this, enable);
	}
	
	/**
	 * Each item is built by the parent container with this element as parent; without a container,
	 * nothing is built.
	 */
	public void setChildElement(ElementNode element, String filepath, int index) {
		int itemNum = element.getItemSize();
    	
    	for(int i = 0; i < itemNum; i++) {
    		ElementNode uiElement = element.getItem(i);
    		MOMLUIContainer containerBase = this.getParentContainer();
    		
    		if(containerBase != null) {
	    		containerBase.makeUIFromElements(this, uiElement, filepath, index);
    		}
    	}
	}
	
	/**
	 * Hook for the group that receives the image view and the loading layout; here that is this
	 * element.
	 */
	public ViewGroup getBaseGroupView() {
		return this;
	}
	
	/**
	 * Returns a new ScrollView that is not attached to anything; a null value leaves scrollable
	 * unchanged.
	 */
	public ScrollView setScrollView(String momlValue) {
		if (momlValue == null) return null;
		scrollable = true;
		ScrollView scrollView = new ScrollView(getWindowContext());
		return scrollView;
	}
	
	/**
	 * A null target means this element, and a disabled target gets no listeners. Having a UI
	 * object handler installs all three listeners even without the matching attributes.
	 */
	public final void setTouchListener(View targetView) {
		if (targetView == null) {
			targetView = this;
		}
		
		if(!targetView.isEnabled()) return;
		
		MOMLUIObjectHandler objectHandler = findUIObjectHandler();
		String onClickValue = this.getAttrValue("onClick");
		if ((onClickValue != null && onClickValue.length() > 0) || objectHandler != null) {
	        hasClickHandler = true;
	        targetView.setOnClickListener(new ClickListener(this, onClickValue));
	    	// The SRCVIEWBUTTON element also registers itself as its own click listener when it
	    	// implements one.
	    	if ("SRCVIEWBUTTON".equals(this.uiElement.getName()) && this instanceof View.OnClickListener) {
	    		setOnClickListener((View.OnClickListener) this);
	    	}
		}
        
        String onLongClickValue = this.getAttrValue("onLongClick");
        if ((onLongClickValue != null && onLongClickValue.length() > 0) || objectHandler != null) {
            targetView.setOnLongClickListener(new LongClickListener(this, onLongClickValue));
        }

		//터치 이벤트 등록을위해
		if(MOMLMisc.isNotEmpty(getAttrValue("onTouchIn")) ||
			MOMLMisc.isNotEmpty(getAttrValue("onDoubleClick")) ||
    			MOMLMisc.isNotEmpty(getAttrValue("onFlickLeft")) || MOMLMisc.isNotEmpty(getAttrValue("onFlickRight")) || 
    			MOMLMisc.isNotEmpty(getAttrValue("onFlickUp")) || MOMLMisc.isNotEmpty(getAttrValue("onFlickDown")) ||
    			objectHandler != null) 
		{
			targetView.setOnTouchListener(new TouchListener(this));
		}
	}
	
	/**
	 * Returns false without changing anything when either argument is null.
	 */
	public final boolean setViewAlign(String align, TextView v) {
		if(align == null || v == null) return false;
	
		v.setGravity(parseGravity(align));
		
		return true;
	}	
		
	/**
	 * Bit 0x01 means the width is "auto" and 0x02 the height. A relative layout with four values
	 * reads indices 2 and 3, otherwise 0 and 1; "0,0,auto,50" gives 1, and no layout values gives
	 * -1.
	 */
	public int getAutoSizeMode() {
		int returnValue = 0;
		int	me = 0;
		int	meAdd	= 1;
		if (layoutValues == null)
			return -1;
		
		if (layoutValues.length == 4 && getRealLayoutType().equals(LayoutTypeNames.names[LayoutType.RELATIVE.ordinal()])) {
			me		= 2;
			meAdd	= 3;
		}
		if (layoutValues[me].equals("auto")) {
			returnValue |= 0x01;
		}
		if (layoutValues[meAdd].equals("auto")) {
			returnValue |= 0x02;
		}
		return returnValue;
	}
	
	public String getDocumentUrl()
	{
		return uiElement.getFilePath();
	}
	
	/**
	 * Outside reuse, every attribute is applied. In reuse, only attributes whose layout value is a
	 * script are applied, so static values stay as first applied.
	 */
	public boolean isUpdateNeedAttr(String name) {
		if ((getFunctionCallType() & FUNCTION_CALLTYPE_LAYOUT_REUSE) == 0) {
			return true;
		}
		return layoutAttrs.containsKey(name) && ExpressionEvaluator.isScriptValue((String) layoutAttrs.get(name));
	}
	
	/**
	 * An empty command returns "". The command runs in a fresh local symbol table, restored
	 * afterwards, with the target attribute as evaluation target.
	 */
	public String runAction(String command) {
		if(MOMLMisc.isNotEmpty(command) == false)
			return "";

		// create local scope symboltable
		int scope = MOMLScriptManager.createLocalSymbolTable();	
		String result = runCommand(command, getAttrValue("target"));
		
		// restore original symboltable
		MOMLScriptManager.restoreLocalSymbolTable(scope, true);
		
		return result;
	}

	public String runAction(String command, String... params) {
		// The parameters are formatted into the command before it runs.
		return runAction(ExpressionEvaluator.formatCommand(command, params));
	}

	/**
	 * Same as runAction, but with an empty target.
	 */
	public String runScript(String momlScript) {
		if(MOMLMisc.isNotEmpty(momlScript) == false)
			return "";		
		// create local scope symboltable
		int scope = MOMLScriptManager.createLocalSymbolTable();
		String result = runCommand(momlScript, "");
		
		// restore original symboltable
		MOMLScriptManager.restoreLocalSymbolTable(scope, true);
		return result;
	}	
	
	public String runCommand(String momlScript, String target) {
		if(MOMLMisc.isNotEmpty(momlScript) == false)
			return "";			
		
		XpathManager ym = new XpathManager(); 
		
		// When the element is bound to a row of a parent data source, that source and position are
		// recorded with XpathManager before evaluation.
		if(parentDataSourceId != null && parentDataSourcePos != -1) {
			ym.xpathSaveDataSource(getMomlContext().getId(), parentDataSourceId, parentDataSourcePos);
		}
		
		CallContext context = new CallContext(this);
		
		ExpressionEvaluator evaluator = new ExpressionEvaluator(getMomlContext(), context, target);
		
		String result = evaluator.evaluate(uiElement.getRelativePath(), momlScript);
				
		// Releases the evaluator once evaluation has finished.
		ExpressionEvaluator.release();
		
		return result;
	}	
	
	public void checkAndApplyViewEffect(String property, EffectCallback callback) {
		String effectString = getAttrValue(property);
		// Without an effect, the callback runs at once on the calling thread; otherwise
		// ViewEffects takes the parsed name, duration and delay, and receives the callback.
		if(effectString == null || effectString.length()==0) {
			if(callback!=null)
				callback.run();
			return;
		}
		boolean showAnimation = property.equals("showEffect");
		String name = EffectParser.parseName(effectString);
		int dur = EffectParser.parseDuration(effectString);
		int delay = EffectParser.parseDelay(effectString);
		ViewEffects.apply(getWindowContext(), MOMLViewElement.this.getMomlContext().getMomlView(), superView, MOMLViewElement.this, 
				showAnimation, name, dur, delay, callback);
	}	
	
	public static void setDrawableImg(String name, View v) {
	}
	
	protected void setMOMLAttribute() {

        if(isUpdateNeedAttr("layout"))			setDefaultLayout(getAttrValue("layout"));
        if(isUpdateNeedAttr("padding"))			setMomlPadding(getAttrValue("padding"));
        if(isUpdateNeedAttr("defaultImg"))		setDefaultImg(parseLayoutAttrScript("defaultImg"));
        if(isUpdateNeedAttr("pressedImg"))		setPressedImg(parseLayoutAttrScript("pressedImg"));
        if(isUpdateNeedAttr("checkedImg"))		setCheckedImg(parseLayoutAttrScript("checkedImg"));
        if(isUpdateNeedAttr("pressedCheckedImg"))		setPressedCheckedImg(parseLayoutAttrScript("pressedCheckedImg"));
        if(isUpdateNeedAttr("align"))		setAlign(getAttrValue("align"));
        if(isUpdateNeedAttr("resize"))		setResize(getAttrValue("resize"));
        if(isUpdateNeedAttr("visible"))			setMomlVisibility(parseLayoutAttrScript("visible"));
        if(isUpdateNeedAttr("target"))				setTargetId(parseLayoutAttrScript("target"));
        if(isUpdateNeedAttr("resolution"))		setResolution(getAttrValue("resolution"));
		// margin
        if(isUpdateNeedAttr("margin")) setLayoutMargin(getAttrValue("margin"));
 		
        // The guard checks the raw attribute, so an empty enabled attribute leaves the enabled
        // state unchanged; the value itself comes from the evaluated script.
        if(isUpdateNeedAttr("enabled")&&MOMLMisc.isNotEmpty(getAttrValue("enabled"))) setMomlEnabled(MOMLMisc.parseBoolean(parseLayoutAttrScript("enabled"), true));
    	
		// Makes sure the image view exists once attributes are applied.
		getImgView();
	}

	@Override
	public void setMomlLayoutHeight(String momlValue) {
		super.setMomlLayoutHeight(momlValue);
		// Each layout setter writes the combined layout values back into the "layout" attribute.
		updateLayoutAttr();
	}

	@Override
	public void setMomlLayoutLeft(String momlValue) {
		super.setMomlLayoutLeft(momlValue);
		updateLayoutAttr();
	}

	@Override
	public void setMomlLayoutTop(String momlValue) {
		super.setMomlLayoutTop(momlValue);
		updateLayoutAttr();
	}

	@Override
	public void setMomlLayoutWidth(String momlValue) {
		super.setMomlLayoutWidth(momlValue);
		updateLayoutAttr();
	}

	@Override
	public void setMomlVisibility(String momlValue) {
		// Requests are ignored while the orientation is changing or while an effect is running on
		// this element.
		if(OrientationHandler.isOrientationChanging()) {
			String tag = TAG;
			return;
		}
		if(ViewEffects.isRunning(this)) {
			return;
		}
		
		// Null means keep the current state.
		if(momlValue == null) {
			if(getVisibility() == View.VISIBLE)
				momlValue = "visible";
			else
				momlValue = "invisible";
		}
		
		int		visibility;

		visibility = View.INVISIBLE;
		// "visible", "1" and "true" all become VISIBLE under the name "visible"; any other value
		// gives INVISIBLE, never GONE.
		if("visible".equals(momlValue) || momlValue.equals("1") || momlValue.equals("true")) {
			visibility = View.VISIBLE;
			momlValue = "visible";
		} 

		// 현재 visibility가 set 되려는 visibility와 같으면 리턴..
		if (getVisibility() == visibility) {
			return;
		}
		
		// Before the initial update, the state is stored and applied directly, with no effect or
		// animation.
		if(isInitialUpdated == false) {
			setPreVisibility(this, visibility, visibility, visibility);
			setAttrValue("visible", momlValue);
			super.setMomlVisibility(momlValue);
			return;
		}
		applyVisibility(visibility, momlValue);		
	}

	public void updateLayoutMOMLAttributeForReuse() {
		int func = getFunctionCallType();
		// The flag is only set for this one pass; the previous call type is put back afterwards.
		setFunctionCallType(func | FUNCTION_CALLTYPE_LAYOUT_REUSE);
		setMOMLAttribute();
		setFunctionCallType(func);
	}
	
	public void updateLayoutMOMLAttribute() {
		int func = getFunctionCallType();
		// With LAYOUT set and SCRIPT clear, setAttrValue drops the writes made by the setters, so
		// layout values do not become user overrides.
		setFunctionCallType(func | FUNCTION_CALLTYPE_LAYOUT);
		setMOMLAttribute();
		setFunctionCallType(func);
	}

	@Override
	public float getMOMLAutoSize(int type) {
		// The result of the parent call is discarded; the size comes from measuring ctrlView.
		super.getMOMLAutoSize(type);
		return getMOMLAutoSize(getCtrlView(), type);
	}
	
	/**
	 * Type 2 measures the width with the height fixed to layout value [3] and divides by the
	 * parent width ratio: a measured 120 at ratio 1.5 gives 80. Type 3 is the same for the height,
	 * using [2]. Any other type, or a null view, gives -1. A spec of 0 means unspecified.
	 */
	public float getMOMLAutoSize(View targetView, int type) {
		if(targetView == null) return -1F;
		
		float size = 1F, realSize = 1F;
		
		switch(type) {
		case 2: 
			int targetWidth = this.getMomlUpdateLayoutValues()[3];
			targetView.measure(0, (targetWidth == 0) ? 0 : MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY));
			size = targetView.getMeasuredWidth();
			realSize = 1F / getParentWidthRatio();
			break;
		case 3: 
			targetWidth = this.getMomlUpdateLayoutValues()[2];
			targetView.measure((targetWidth == 0) ? 0 : MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY), 0);
			size = targetView.getMeasuredHeight();
			realSize = 1F / getParentHeightRatio();
			break;
		default:
			return -1F;
		}
		
		return size * realSize;
	}

	// size가 Auto일 경우 임시로 size를 구하기 위해 호출하는 함수 
	public final void initAutoWidthHeight(View targetView) {
		if (targetView == null)
			return;
		
		int width = 2;
		int height = 3;

		if (layoutValues.length == 2) {
			width = 0;
			height = 1;			
		}

		if (layoutValues[width].contains("auto") || layoutValues[height].contains("auto")) {
			// A spec of 0 is UNSPECIFIED with size 0, so the view reports its natural size; a
			// relative layout uses indices 2 and 3.
			targetView.measure(0, 0);
		}	
	}
	
	/**
	 * Lookup order is user value, then the cached script result, then evaluation of the raw
	 * attribute, which stores the result in the cache.
	 */
	public String parseLayoutAttrScript(String attrName) {
		String result = (String)userAttrs.get(attrName);
		
		if(result != null) return result;

		result = (String)scriptCache.get(attrName); 
			
		if(result != null) return result;
		
		String scriptText = getAttrValue(attrName);
		if(scriptText == null)
			return null;
		result = ExpressionEvaluator.evaluate(getMomlContext(), new CallContext(this), scriptText);
		
		scriptCache.put(attrName, result);
		
		// layout attribute값이 사용자에 의해 update된 경우 userAttrs에서 가져와야 한다.
		String userValue = (String)userAttrs.get(attrName);
		// The cache keeps the evaluated result even when a user value is returned.
		if(userValue != null) return userValue;

		return result;
	}
	
	/**
	 * The value is evaluated against the element's raw target attribute. A color value is returned
	 * as is; anything else is joined to the path from resolveRelativePath.
	 */
	public String getResPath(String attributeValue) {
		String thePath = resolveRelativePath(attributeValue);
		ExpressionEvaluator theEvaluator = new ExpressionEvaluator(getMomlContext(), new CallContext(this), uiElement.getAttrValue("target"));
		String theEvaluatedValue = theEvaluator.evaluate(attributeValue);
		ExpressionEvaluator.release();
		if (NumberCheck.check(ValueType.COLOR, theEvaluatedValue)) {
			return theEvaluatedValue;
		} else {
			thePath = MOMLMisc.combinePath(thePath, theEvaluatedValue);
		}
		return thePath;
	}

	/**
	 * The script and the Java listeners run only when the primary handler returns null.
	 */
	public String fireEventWithScript(String name, String script, String... params) {
		// execute primary event handler
		String result = super.fireEvent(name, params);

		if (result == null) {
			result = runAction(script, params);

			// dispatch event to Java object listeners
			ArrayList args = new ArrayList(Arrays.asList(params));
			dispatchEvent(name, args);
		}

		return result;
	}

	@Override
	public String fireEvent(String name, String... params) {
		// execute primary event handler
		String result = super.fireEvent(name, params);

		if (result == null) {
			// The script comes from the attribute named after the event, such as onShow. An empty
			// script makes runAction return "", so the result is no longer null.
			result = runAction(getAttrValue(name), params);

			// dispatch event to Java object listeners
			ArrayList args = new ArrayList(Arrays.asList(params));
			dispatchEvent(name, args);
		}

		return result;
	}
	
	public String getAttrScriptResult(String name) {
		String result = getAttrValue(name);
		if (result == null) {
			return null;
		}
		// Evaluated on every call, with no caching, unlike parseLayoutAttrScript.
		return ExpressionEvaluator.evaluate(getMomlContext(), new CallContext(this), result);
	}
	
	/**
	 * Hook for subclasses; the base class ignores the target.
	 */
	public void setTargetId(String targetId) {}
	
	public void updateImage(String imgName, Drawable dw, String imgPath) {
		preUpdateImage(imgName, dw);
		// The image view's background is always set to the default drawable, whichever image has
		// just arrived.
		getImgView().setBackgroundDrawable(defaultDw);
		postUpdateImage(imgName, imgPath);
	}
	
	public final void preUpdateImage(String imgName, Drawable dw) {
		// The loading drawable is shown on the loading layout's background and not stored; the
		// other names only store their drawable.
		if (imgName.equals("loadingImg")) {
			LinearLayout theView = loadingLayout;
			if (theView != null) {
				theView.setBackgroundDrawable(dw);
			}
		} else if (imgName.equals("defaultImg")) {
			defaultDw = dw;
		} else if (imgName.equals("pressedImg")) {
			pressedDw = dw;
		} else if (imgName.equals("checkedImg")) {
			checkedDw = dw;
		} else if (imgName.equals("pressedCheckedImg")) {
			pressedCheckedDw = dw;
		}
	}
	
	public final void postUpdateImage(String imgName, String imgPath) {
		if (imgName.equals("defaultImg")) {
			// Fades in only for a non-color default image whose path differs from the one shown
			// while loading is visible and loadingEffect contains "fadeIn", and only when the
			// element is VISIBLE.
			if (NumberCheck.check(ValueType.COLOR, imgPath) == false) {
				if (imgPath.equals(MOMLViewElement.this.defaultImgPath) == false
						&& loadingVisible) {
					String loadingEffect = getAttrValue("loadingEffect");
					if(loadingEffect != null && loadingEffect.contains("fadeIn"))
					{	
						if(getVisibility() == View.VISIBLE)
							displayWithFaidInEffect(this);
					}
				}
			}
			// Runs after preUpdateImage has set defaultDw, which clearLoadingState requires, and
			// before the new path is stored, so the comparison above sees the old path.
			clearLoadingState();
			defaultImgPath = imgPath;
		} else if (imgName.equals("pressedImg")) {
			pressedImgPath = imgPath;
		} else if (imgName.equals("checkedImg")) {
			checkedImgPath = imgPath;
		} else if (imgName.equals("pressedCheckedImg")) {
			pressedCheckedImgPath = imgPath;
		} else if (imgName.equals("loadingImg")) {
			loadingImgPath = imgPath;
		}
	}
}
