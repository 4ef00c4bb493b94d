/*
 * Shows a swipeable image gallery fed by a data source. setMOMLAttribute resolves one image path
 * per data-source node and creates the MOMLUIBaseGallery. onInitialUpdate then adds the preview
 * view and the gallery, plus a horizontal thumbnail strip when previewStyle is "thumbnail". Images
 * are requested from the image cache under string keys, and updateImage routes each drawable it
 * receives by that key into the preview background, a drawImgs slot or a thumbnail. prevPhoto and
 * nextPhoto keep a window of loaded images around the current index and run paired fade
 * animations. Static accessors expose private state to the gallery's listener classes.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.FadeInAnimationListener;
import org.fenmevex.moml.core.framework.GalleryAnimationListener;
import org.fenmevex.moml.core.framework.GalleryClickListener;
import org.fenmevex.moml.core.framework.GalleryTouchListener;
import org.fenmevex.moml.core.framework.ImageCache;
import org.fenmevex.moml.core.framework.PreviewView;
import org.fenmevex.moml.core.framework.ThumbnailClickListener;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.datasource.XpathManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUIGallery extends BaseControlView {
	
	/**
	 * The scaleType attribute name and its accepted values; getDefaultAttrValue makes "fit" the
	 * value when the attribute is not given.
	 */
	public static final String ATTR_scaleType = "scaleType";
	public static final String ATTR_scaleType_fit = "fit";
	public static final String ATTR_scaleType_fill = "fill";
	public static final String ATTR_scaleType_fitTop = "fitTop";
	
	/**
	 * Image-cache keys. Gallery slots use the prefix plus the position, so slot 4 is "gallery_4".
	 * Thumbnails use the bare position, such as "4".
	 */
	public static final String GALLERY_PREV_IMG = "gallery_prev";
	public static final String GALLERY_IMG = "gallery_";
	
	/**
	 * State strings passed to imgCache.show and imgCache.update, to request or hide an entry.
	 */
	public static final String IMG_CACHE_SHOW = "SHOW";
	public static final String IMG_CACHE_HIDE = "HIDE";
	
	/**
	 * Created once in setMOMLAttribute and added as a child view in onInitialUpdate.
	 */
	private ImageView previewView;
	private String previewStyle = "none";
	/**
	 * Parallel to imagePaths and the same length. A slot stays null until updateImage stores its
	 * drawable, and prevPhoto/nextPhoto set it back to null when it leaves the window.
	 */
	private Drawable[] drawImgs;
	private String[] imagePaths;
	/**
	 * Position tracked by this class. getIndex reads the base gallery's index instead, and
	 * getIndex2 reads this field.
	 */
	private int index = 0;
	
	/**
	 * Assigned and read only through the static accessors below.
	 */
	private AnimationSet pendingAnimation, currentAnimation;
	private boolean scrollEnabled;
	
	private HorizontalScrollView scrollView;
	private LinearLayout thumbnailContainer;
	
	private MOMLUIBaseGallery baseGallery;
	
	public static ObjectApiInfo objApiInfo;
	
	public MOMLUIGallery(MOMLContext context,  MOMLUIFrameLayout momluiEntityLayout, ElementNode node) {
		super(context, momluiEntityLayout, node);
		previewView = null;
		scrollEnabled = true;
	}
	
	@Override
	protected final String getDefaultAttrValue(String attrName) {
		if (attrName.equals(ATTR_scaleType)) {
			return ATTR_scaleType_fit;
		}
		return super.getDefaultAttrValue(attrName);
	}
	
	public void setScaleType(String scaleType) {
		baseGallery.setScaleType(scaleType);
	}
	
	public void onClick(View v)
	{
		fireEvent("onClick");
	}
	
	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		// previewStyle 초기화
		previewStyle = getAttrValue("previewStyle");
		
		// Created only when absent, so repeated attribute passes reuse the same preview view.
		if(previewView == null)
			previewView = new PreviewView(this, getContext());
		// Normalised so the later previewStyle.equals calls never see null.
		if(previewStyle == null || previewStyle.equals(""))
			previewStyle = "none";
		// imagePath set -------------------------------------------------------------------------
		
		String srcId = getAttrValue("dataSource");
		setDataSource(new CallContext(this), srcId);
		
		//Gallery init
		if(baseGallery == null)
			baseGallery = new MOMLUIBaseGallery(this, previewStyle, imgCache);
		

		// scaleType set -------------------------------------------------------------------------
		
		setScaleType(parseLayoutAttrScript(ATTR_scaleType));
		
		// xpath 처리
		XpathManager xpathManager = new XpathManager();
		
		// One path per data-source node. xpathSaveDataSource selects node i, then the imagePath
		// expression is evaluated against it and joined to the element's relative path. With 3
		// nodes, imagePaths gets 3 paths and drawImgs 3 null slots.
		if(dataSourceId != null){
			int l = DataSourceManager.getDataSourceNodeSize(getMomlContext().getId(), dataSourceId);
			imagePaths = new String[l];
			drawImgs = new Drawable[l];
			
			
			for(int i=0;i<l;++i){
				xpathManager.xpathSaveDataSource(getMomlContext()
						.getId(), dataSourceId, i);
				String tmpPath = xpathManager.xpathEvaluate(getMomlContext().getId(), getAttrValue("imagePath"));
				imagePaths[i] = MOMLMisc.combinePath(uiElement.getRelativePath(), tmpPath);
			}
			
			// The base gallery receives these same arrays, so slots filled later by updateImage
			// are visible to it.
			baseGallery.setImgPath(imagePaths);
			baseGallery.setDrawImg(drawImgs);
		}
		

		// -------------------------------------------------------------------------- imagePath set
		
		if (imagePaths != null)
		{
			// Listeners are attached only when a data source produced paths.
			baseGallery.setOnClickListener(clickListener);
			baseGallery.setOnTouchListener(new GalleryTouchListener(this));
		}
		
	}
	
	/**
	 * A field initializer, so it runs before the constructor body. The same listener instance is
	 * reused on every setMOMLAttribute call.
	 */
	private View.OnClickListener clickListener = new GalleryClickListener(this);
			
	@Override
	protected final void onInitialUpdate() {
		super.onInitialUpdate();
		
		addView(previewView);
		addView(baseGallery);
				
		ViewGroup.LayoutParams p = getLayoutParams();
		
		String preIndex = getAttrValue("index");
		
		// The optional "index" attribute sets the starting position; a non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		if (MOMLMisc.isNotEmpty(preIndex))
			index = Integer.parseInt(preIndex);
					
		loadImages(index, p.width, p.height);
		
		// Thumbnail geometry. For a 500x400 layout: pane height 100, thumb margin 5, cell width
		// 100, preview margin 5. After the doubling below, each thumbnail image is 90x90, centred
		// in a 100x100 cell.
		if(previewStyle.equals("thumbnail"))
		{
			int paneHeight = p.height * 25 / 100;
			int thumbMargin = paneHeight * 5 / 100;
			int previewWidth = p.width / 5;
			int preMargin = previewWidth * 5 / 100;
			
			FrameLayout.LayoutParams feLay = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paneHeight);
			feLay.gravity = Gravity.BOTTOM;
			
			LinearLayout.LayoutParams scrollLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			scrollLay.gravity = Gravity.BOTTOM;
			
			scrollView = new HorizontalScrollView(getContext());
			scrollView.setLayoutParams(feLay);
			
			thumbnailContainer = new LinearLayout(getContext());
			thumbnailContainer.setLayoutParams(scrollLay);
			
			// Doubled so the margin is taken from both sides of the cell.
			preMargin = preMargin << 1;
			thumbMargin = thumbMargin << 1;
			
			if(imagePaths != null){
				for(int i = 0; i < imagePaths.length; i++)
				{
					LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(previewWidth, paneHeight);
					
					LinearLayout li_container = new LinearLayout(getContext());
					li_container.setLayoutParams(li);
					li_container.setBackgroundColor(Color.parseColor("#aa787878"));
					
					LinearLayout.LayoutParams p_thumb = new LinearLayout.LayoutParams(previewWidth-preMargin, paneHeight-thumbMargin);
					p_thumb.gravity = Gravity.CENTER;
					
					ImageView thumbnail = new ImageView(getContext());
					thumbnail.setLayoutParams(p_thumb);
					// The tag stores the thumbnail's position in the strip.
					thumbnail.setTag(i);
					thumbnail.setOnClickListener(new ThumbnailClickListener(this));
					li_container.addView(thumbnail);
					thumbnailContainer.addView(li_container);
				}
			}
			
			if(imagePaths != null && imagePaths.length != 0)
			{
				if(previewStyle.equals("thumbnail")){
					for(int i=0;i<imagePaths.length;i++){	// 모든 thumbnail 생성
						// Keys are bare numbers, so updateImage handles these in its thumbnail
						// branch.
						imgCache.show(getMomlContext(), imagePaths[i], Integer.toString(i), previewWidth-preMargin, paneHeight-thumbMargin, IMG_CACHE_SHOW);
					}
				}
				
				scrollView.addView(thumbnailContainer);
				baseGallery.setScroll(scrollView);
				// The base gallery gets one cell width as its scroll step.
				baseGallery.setScrollMoveWidth(previewWidth);
				
				addView(scrollView);
			}
		}
		
		// Loads the window around the start index and syncs the base gallery to it.
		setIndex(index);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		// Reloads only when the bounds change, using the new width and height.
		if (changed)
			loadImages(index, right - left, bottom - top);
	}
	
	public void setIndex(int indexValue) {
		index = indexValue;
		
		ViewGroup.LayoutParams p = getLayoutParams();
		loadImages(index, p.width, p.height);
		baseGallery.setIndex(index);
	}
	
	public int getIndex()
	{
		return baseGallery.getIndex();
	}
	
	/**
	 * Before stepping back, requests the slot that will come into range and releases the one
	 * leaving it. From index 5: slot 2 is requested if still empty, slot 8 is cleared and hidden
	 * if loaded, and index becomes 4.
	 */
	public void prevPhoto() {
		if (index == 0)
			return;
		
		// imgCache 관리...
		int lastBackIndex = index-3;
		
		if (lastBackIndex <= drawImgs.length-1 && lastBackIndex >= 0 && drawImgs[lastBackIndex] == null)
		{
			imgCache.show(getMomlContext(), imagePaths[lastBackIndex], GALLERY_IMG + lastBackIndex, getWidth(), getHeight(), IMG_CACHE_SHOW);
		}
		
		int lastNextIndex = index+3;
		
		if (lastNextIndex <= drawImgs.length-1 && lastNextIndex >= 0 && drawImgs[lastNextIndex] != null)
		{
			drawImgs[lastNextIndex] = null;
			imgCache.update(imagePaths[lastNextIndex], GALLERY_IMG + lastNextIndex, IMG_CACHE_HIDE);
		}
		
		index--;
		
		startSlide(baseGallery, index);
	}
	
	public void nextPhoto() {
		// Needs drawImgs to be non-null and stops at the last slot. From index 5: slot 8 is
		// requested if empty, slot 2 is released if loaded, and index becomes 6.
		if (index >= drawImgs.length-1)
			return;
		
		// imgCache 관리...
		int lastNextIndex = index+3;
		
		if (lastNextIndex <= drawImgs.length-1 && lastNextIndex >= 0 && drawImgs[lastNextIndex] == null)
		{
			imgCache.show(getMomlContext(), imagePaths[lastNextIndex], GALLERY_IMG + lastNextIndex, getWidth(), getHeight(), IMG_CACHE_SHOW);
		}
		
		int lastBackIndex = index-3;
		
		if (lastBackIndex <= drawImgs.length-1 && lastBackIndex >= 0 && drawImgs[lastBackIndex] != null)
		{
			drawImgs[lastBackIndex] = null;
			imgCache.update(imagePaths[lastBackIndex], GALLERY_IMG + lastBackIndex, IMG_CACHE_HIDE);
		}
		
		index++;
		startSlide(baseGallery, index);
	}
	
	/**
	 * The gallery fades in while the preview fades out; both animations start before the gallery
	 * moves to the position.
	 */
	private void startSlide(MOMLUIBaseGallery gallery, int position) {
		
		gallery.startAnimation(updateLayoutAttr());
		previewView.startAnimation(nextId());
		gallery.goPostiton(position);
	}

	/**
	 * Requests positions index-2 through index+2, clipped to the array. For index 0 with 3 images,
	 * only 0, 1 and 2 are requested. Each request is made even if the slot is already filled.
	 */
	private void loadImages(int index, int width, int height) {
		for (int i=index-2; i<(index+3); i++)	// -2 ~ +2
		{
			if (drawImgs != null && i <= drawImgs.length-1 && i >= 0)
			{
				imgCache.show(getMomlContext(), imagePaths[i], GALLERY_IMG + i, width, height, IMG_CACHE_SHOW);
			}
		}
	}
	
	private AnimationSet fadeInSet = null;
	private TranslateAnimation moveInAnimation = null;
	private AlphaAnimation fadeInAnimation = null;
	private Animation.AnimationListener animationListener = new GalleryAnimationListener(this);
	
	/**
	 * Built once and reused on every slide. The translation is zero, so only the 700 ms alpha
	 * change from 0 to 1 is visible. The listener is attached to the set, not to the parts.
	 */
	private AnimationSet updateLayoutAttr()
	{
		if (fadeInSet == null)
		{
			fadeInSet = new AnimationSet(true);
			fadeInSet.setFillAfter(true);
			fadeInSet.setAnimationListener(new FadeInAnimationListener(this));
		}
		
		if (moveInAnimation == null)
		{
			moveInAnimation = new TranslateAnimation(0, 0, 0, 0);
			moveInAnimation.setDuration(700);
			fadeInSet.addAnimation(moveInAnimation);
		}
		
		if (fadeInAnimation == null)
		{
			fadeInAnimation = new AlphaAnimation(0, 1);
			fadeInAnimation.setDuration(700);
			fadeInSet.addAnimation(fadeInAnimation);
		}
		return fadeInSet;
	}

	@Override
	public void updateImage(String nodeName, Drawable drawable, String nodePath) {
		
		super.updateImage(nodeName, drawable, nodePath);
		
		// Checked first because "gallery_prev" also starts with "gallery_"; otherwise the prefix
		// branch would try to parse "prev" as a number.
		if (nodeName.equals(GALLERY_PREV_IMG))
		{
			previewView.setBackgroundDrawable(drawable);
		}
		else if (nodeName.length() > GALLERY_IMG.length())
		{
			if (nodeName.substring(0, GALLERY_IMG.length()).equals(GALLERY_IMG) && drawImgs != null)
			{
				// "gallery_12" gives 12. An index outside the array is not stored, but the base
				// gallery still gets the array again.
				int drawIndex = Integer.parseInt(nodeName.substring(GALLERY_IMG.length(), nodeName.length()));
				
				if (drawIndex <= drawImgs.length-1 && drawIndex >= 0)
					drawImgs[drawIndex] = drawable;
				
				if (baseGallery != null)
				{
					baseGallery.setDrawImg(drawImgs);
					// A redraw is forced only while the base gallery reports flicking move
					// control.
					if(baseGallery.isFlickingMoveControl())
					{
						baseGallery.invalidate();
					}
				}
			}	
		} else if(previewStyle.equals("thumbnail")){
			// Any other key is treated as a thumbnail position, which Integer.parseInt must be
			// able to read.
			int index = Integer.parseInt(nodeName);
			if(thumbnailContainer != null)
			{
				
				if(thumbnailContainer.getChildCount() >= index) {
					LinearLayout preLi = (LinearLayout)thumbnailContainer.getChildAt(index);
					ImageView tmpView = (ImageView)preLi.getChildAt(0);
					if(tmpView != null)
						tmpView.setBackgroundDrawable(drawable);
				}
					
			}
		}
		
	}
	
	/**
	 * Clears cache entries only for slots currently holding a drawable, then drops both arrays
	 * before the base class teardown.
	 */
	@Override
	public void destroyView() {
		// drawable 메모리 사용 해제
		if (drawImgs != null)
		{
			for (int i=0; i < drawImgs.length; i++)
			{
				if (drawImgs[i] != null)
				{
					drawImgs[i] = null;
					imgCache.clear(GALLERY_IMG + i);
				}
			}

			drawImgs = null;
			imagePaths = null;
		}
		
		super.destroyView();
	}
	
	/**
	 * Draws the drawable into a fixed 59x73 ARGB bitmap. This sets the drawable's bounds to that
	 * size as a side effect.
	 */
	public Bitmap getBitmap(Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(59, 73, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, 59, 73);
		drawable.draw(canvas);
		return bitmap;
	}
	
	/**
	 * Paints an opaque rounded rectangle with a radius of 10, then draws the source with SRC_IN,
	 * so source pixels survive only inside the rectangle and the corners stay transparent.
	 */
	public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, 10, 10, paint);
		
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static boolean isScrollEnabled(MOMLUIGallery gallery) {
		return gallery.scrollEnabled;
	}

	public static void setScrollEnabled(MOMLUIGallery gallery,
			boolean scrollEnabled) {
		gallery.scrollEnabled = scrollEnabled;
	}

	/**
	 * Sets the field only: unlike setIndex, it neither loads images nor updates the base gallery.
	 */
	public static void setIndex2(MOMLUIGallery gallery, int index) {
		gallery.index = index;
	}

	public static ImageCache getImgCache(MOMLUIGallery momluiGallery) {
		return momluiGallery.imgCache;
	}

	public static String[] getImagePaths(MOMLUIGallery momluiGallery) {
		return momluiGallery.imagePaths;
	}

	public static void loadImages(MOMLUIGallery momluiGallery, int index,
			int width, int height) {
		momluiGallery.loadImages(index, width, height);
	}
	
	public static ImageView getPreviewView(MOMLUIGallery gallery) {
		return gallery.previewView;
	}

	public static String getPreviewStyle(MOMLUIGallery gallery) {
		return gallery.previewStyle;
	}

	public static int getIndex2(MOMLUIGallery gallery) {
		return gallery.index;
	}
	
	public static HorizontalScrollView getScrollView(MOMLUIGallery momluiGallery) {
		return momluiGallery.scrollView;
	}
	
	public static MOMLUIBaseGallery getBaseGallery(MOMLUIGallery momluiGallery) {
		return momluiGallery.baseGallery;
	}

	// animation
	
	public static void setPendingAnimation(MOMLUIGallery momluiGallery,
			AnimationSet pendingAnimation) {
		momluiGallery.pendingAnimation = pendingAnimation;
	}

	public static AnimationSet getPendingAnimation(MOMLUIGallery momluiGallery) {
		return momluiGallery.pendingAnimation;
	}

	public static void setCurrentAnimation(MOMLUIGallery momluiGallery,
			AnimationSet currentAnimation) {
		momluiGallery.currentAnimation = currentAnimation;
	}

	public static AnimationSet getCurrentAnimation(MOMLUIGallery momluiGallery) {
		return momluiGallery.currentAnimation;
	}

	public static void startSlide(MOMLUIGallery momluiGallery,
			MOMLUIBaseGallery gallery, int position) {
		momluiGallery.startSlide(gallery, position);
	}

	public static Animation.AnimationListener getAnimationListener(MOMLUIGallery momluiGallery) {
		return momluiGallery.animationListener;
	}
	
	private TranslateAnimation moveOutAnimation;
    private AlphaAnimation fadeOutAnimation;
    private AnimationSet fadeOutSet;
	
	
	/**
	 * Mirror of updateLayoutAttr for the preview: one reused set fading from 1 to 0 over 700 ms,
	 * with no listener.
	 */
	private AnimationSet nextId()
	{
		if (fadeOutSet == null)
		{
			fadeOutSet = new AnimationSet(true);
			fadeOutSet.setFillAfter(true);
		}
		
		if (moveOutAnimation == null)
		{
			moveOutAnimation = new TranslateAnimation(0, 0, 0, 0);
			moveOutAnimation.setDuration(700);
			fadeOutSet.addAnimation(moveOutAnimation);
		}
		
		if (fadeOutAnimation == null)
		{
			fadeOutAnimation = new AlphaAnimation(1, 0);
			fadeOutAnimation.setDuration(700);
			fadeOutSet.addAnimation(fadeOutAnimation);
		}
		
		return fadeOutSet;
	}
	
	

	// API info
	
	public static ObjectApiInfo getObjectApiInfo() {
		// Built on first use and cached in the static field. It registers the index and scaleType
		// properties.
		if (objApiInfo == null)
		{
			objApiInfo = ObjectApiInfo.createObjectApiInfo("GALLERY", "1.1.2.dev", "1.0.0", "", MOMLUIGallery.class.getSuperclass());
			objApiInfo.registerProperty("index", null, "1.0.0.dev", "1.0.0", "");
		
			
			objApiInfo.registerProperty(ATTR_scaleType, null, "1.1.2.dev", "1.1.2", "");
		}
		
		return objApiInfo;
	}

	/**
	 * Returns the live array, not a copy.
	 */
	public static Drawable[] getDrawImgs(MOMLUIGallery gallery) {
		return gallery.drawImgs;
	}

}
