/*
 * A horizontally swiping image pager drawn straight onto a canvas. onDraw paints the current
 * drawable and, during a drag, its neighbour shifted by m_offset, then an optional dot indicator.
 * touchEvent turns horizontal drags into m_offset and, on release, either snaps back or sends a
 * message code to the GalleryHandler built around this view. Static accessors expose the index,
 * offset, threshold, drawables and scroll view to other classes. An optional HorizontalScrollView
 * is kept in step through scrollToPosition. setScaleType must be called before any bitmap is
 * drawn, because scaleRect reads m_scaleType.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import org.fenmevex.moml.core.framework.GalleryHandler;
import org.fenmevex.moml.core.framework.ImageCache;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUIBaseGallery extends View{
	
	private MOMLUIGallery m_gallery;
	private HorizontalScrollView m_scroll;
	private String mode;
	private Paint dotPaint, selectedDotPaint;

	/**
	 * Number of dots in the group being drawn; recomputed in onDraw when there are more than ten
	 * images.
	 */
	private int dot_num;
	private Drawable[] m_image;
	private ImageCache imgCache;
	private String m_scaleType;
	private String[] m_img_path;
	
	/**
	 * Drag distance in pixels from the touch-down point: negative while dragging left toward the
	 * next image, positive toward the previous one.
	 */
	private int m_offset;
	private int m_index = 0;
	private int m_moveWidth = 0;
	/**
	 * Cleared on release when a page message is sent and restored by enableFlicking; while it is
	 * false, touch-down records nothing and moves do not shift the image.
	 */
	private boolean m_usingFlick = true;
	/**
	 * Set to a quarter of the width at touch-down and multiplied by the velocity on release;
	 * resetSwipeThreshold sets it to 50.
	 */
	private int m_flingThreshold = 0;
	
	private float m_x;
	private float m_y;
	private float m_velocity;
	private long m_downtime;
	private long m_uptime;
	private long m_movetime;
	
	private boolean m_selected;

	private MOMLContext m_p_context;

	private Handler m_handler = new GalleryHandler(this);
	
	public MOMLUIBaseGallery(MOMLUIGallery gallery, String type, ImageCache cache) {
		super(gallery.getContext());
		mode = type;
		imgCache = cache;
		
		m_gallery = gallery;
		m_p_context = m_gallery.getMomlContext();
		
		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		
		// Only "dot" mode creates the paints; onDraw uses them only in that mode.
		if (mode.equals("dot"))
		{
			dotPaint = new Paint();
			selectedDotPaint = new Paint();
			dotPaint.setColor(Color.GRAY);
			dot_num = 10;
		}
	}

	private void scrollToPosition(int index)
	{
		// Keeps two items before the selected one in view, e.g. index 5 with m_moveWidth 100
		// scrolls to 300, and indices 0 and 1 scroll to 0.
		int scrollMoveWidth = (index>=2) ? (index-2)*m_moveWidth : 0;
				
		if(m_scroll !=null)
		{
			// Smooth scrolling only when the scroll view is visible and not animating; otherwise
			// it jumps.
			if(m_scroll.getVisibility() == View.VISIBLE && m_scroll.getAnimation() == null)
				m_scroll.smoothScrollTo(scrollMoveWidth, 0);
			else
				m_scroll.scrollTo(scrollMoveWidth, 0);
		}

	}
	
	
	private void setDrawableBounds(Drawable drawable, int left, int top, int right, int bottom)
	{
		// Bitmap drawables are fitted by their pixel size through scaleRect; other drawables are
		// stretched over the box.
		if (drawable instanceof BitmapDrawable)
		{
			Bitmap b = ((BitmapDrawable)drawable).getBitmap();
			Rect bounds = scaleRect(b.getWidth(), b.getHeight(),
															left, 0, right, bottom);
			drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
		}
		else
		{
			drawable.setBounds(left, top, right, bottom);
		}
	}
	
	
	
	
	public String[] getImgPath() {
		return m_img_path;
	}

	public int getIndex() {
		return m_index;
	}

	public HorizontalScrollView getM_scroll() {
		return m_scroll;
	}

	public String getScaleType() {
		return m_scaleType;
	}

	/**
	 * Jumps straight to the index and drops any drag offset.
	 */
	public void goPostiton(int index) {
		m_index = index;
		m_offset = 0;
		invalidate();

		if (m_scroll != null) {
			this.scrollToPosition(m_index);
		}
	}

	public boolean isFlickingMoveControl() {
		return m_usingFlick;
	}

	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		int i;
		
		//이미지를 그리는 부분..
		if(m_image == null || m_image.length == 0)
			;
		else
		{
			 if(m_image!=null)
			 {
				 // Dragged left: with width 400 and offset -100, the current image spans -100..300
				 // and the next fills 300..700.
				 if (m_offset < 0)
				 {
					 int temp = getWidth() + m_offset;
					 int height = getHeight();
					 if(m_index < m_image.length && m_image[m_index] != null)
					 {							
						 setDrawableBounds(m_image[m_index], m_offset, 0, temp, height);
						 m_image[m_index].draw(canvas);
					 }
					 
					 if (m_index + 1 < m_image.length && m_image[m_index + 1] != null)
					 {
						 setDrawableBounds(m_image[m_index + 1], temp, 0, temp + this.getWidth(), height);
						 m_image[m_index + 1].draw(canvas);
					 }					 
				 }
				 else if (m_offset > 0)
				 {
					 // Dragged right: with width 400 and offset 100, i is -300 and temp is 100, so
					 // the current image spans 100..500 and the previous -300..100.
					 i= -getWidth() + m_offset;
					 if(m_image.length > m_index)
					 {
						 int temp = getWidth() + i;						 
						 int height = getHeight();
						 if(m_index < m_image.length && m_image[m_index] != null)
						 {	
							 setDrawableBounds(m_image[m_index], temp, 0, temp + this.getWidth(), height);
							 m_image[m_index].draw(canvas);								
						 }
						 if (m_index - 1 >= 0 && m_image[m_index - 1] != null)
						 {
							 setDrawableBounds(m_image[m_index - 1], i, 0, temp, height);
							 m_image[m_index - 1].draw(canvas);
						 }
					 }
					 
				 }
				 else if (m_offset == 0)
				 {
					 if(m_index <= m_image.length-1 && m_image[m_index] != null)
					 {
						 setDrawableBounds(m_image[m_index], 0, 0, this.getWidth(), this.getHeight());
						 m_image[m_index].draw(canvas);
					 }
				 }
			 }
			
			
			if (mode.equals("dot"))
			{
				// Radius is width/80 with integer division, e.g. width 480 gives radius 6, dot
				// size 12 and a 6-pixel gap.
				int dot_radius = this.getWidth()/20/4;
				int dot_size = dot_radius*2;
				
				int boxHeight = this.getHeight()/10;
				// Grey strip over the bottom tenth, behind the dots.
				canvas.drawRect(0, this.getHeight()-boxHeight, this.getWidth(), this.getHeight(), dotPaint);
				
				// Centering width for up to ten images: n dots plus n-1 gaps.
				int dot_total_width = (dot_size*m_image.length) + ((m_image.length-1)*dot_radius);
				
				//dot갯수 동적이야...
				if (m_image.length > 10)
				{
					// With more than ten images, dots show the group of ten that holds the index,
					// e.g. 23 images at index 21 give _tile 2 and _pd 3, so the last group draws 3
					// dots with dot 1 selected.
					int _tile = m_image.length/10;
					int _pd = m_image.length%10;
					int _tile_seat = m_index/10;
					int _pd_seat = m_index%10;

					if (m_index/10 == _tile)
					{
							dot_num = _pd;
					}
					else{
						dot_num = 10;
					}
					
					int dot_group_width = (dot_size*dot_num)+(dot_num*dot_radius)-1;
					
					for (i = 0; i < dot_num ; i++)
					{
						if (i == _pd_seat){
							selectedDotPaint.setColor(Color.parseColor("#cd1039"));
						}
						else{
							selectedDotPaint.setColor(Color.WHITE);
						}
						canvas.drawCircle(dot_radius+(this.getWidth()/2-dot_group_width/2)+((dot_size+dot_radius)*i), this.getHeight()-boxHeight+boxHeight/2, dot_radius, selectedDotPaint);
					}
					
					selectedDotPaint.setColor(Color.parseColor("#cd1039"));
					// Three small marks at the left edge when earlier groups exist, and at the
					// right edge when later groups exist.
					for(i=1; i<4; i++)
					{
						if(_tile_seat>0)
						{
							canvas.drawCircle(dot_radius*i, this.getHeight()-boxHeight+boxHeight/2, dot_radius/2, selectedDotPaint);
						}
						if(_tile_seat<_tile)
						{
							canvas.drawCircle(this.getWidth()-dot_radius*i, this.getHeight()-boxHeight+boxHeight/2, dot_radius/2, selectedDotPaint);
						}
					}
				}
				else{
					for (i = 0; i < m_image.length ; i++)
					{
						if (i == m_index){
							selectedDotPaint.setColor(Color.parseColor("#cd1039"));
						}
						else{
							selectedDotPaint.setColor(Color.WHITE);
						}
						canvas.drawCircle(dot_radius+(this.getWidth()/2-dot_total_width/2)+((dot_size+dot_radius)*i), this.getHeight()-boxHeight+boxHeight/2, dot_radius, selectedDotPaint);
					}
				}				
			}
		}
	}
	
	public Rect scaleRect(int width, int height, int left, int top, int right, int bottom)
	{
		Rect rt;
		// "fill" stretches, "fitTop" uses MOMLMisc.fitTop, and any other value centres the image.
		if (m_scaleType.equals("fill"))
		{
			rt = new Rect(left, top, right, bottom);
		}
		else if (m_scaleType.equals("fitTop"))
		{
			rt = MOMLMisc.fitTop(width, height,
											left, top, right, bottom);
		}
		else
		{
			rt = MOMLMisc.fitCenter(width, height, left, top, right, bottom);
			// Thumbnail mode lifts a centred image by up to an eighth of the box height, e.g. box
			// 160 with 40 spare above gives dy 40, lifted by 20.
			if(mode.equals("thumbnail"))
			{
				int dy = (rt.top - top);
				if(dy>0)
					rt.offset(0, -Math.min(dy, (bottom-top)/4/2));				
			}
		}
		
		return rt;
	}
	
	
	public void setDrawImg(Drawable[] drawable) {
		m_image = drawable;
	}

	public void setFlickingMoveControl(boolean use) {
		m_usingFlick = use;
	}

	public void setImgPath(String[] tempStr) {
		m_img_path = tempStr;
	}

	public void setIndex(int index) {
		m_index = index;
	}

	public void setPrevImg(ImageView imageView) {
		// m_index must be a valid index into m_image.
		imageView.setBackgroundDrawable(m_image[m_index]);
	}
	
	public void setScaleType(String type) {
		m_scaleType = type;
	}

	public void setScroll(HorizontalScrollView scroll) {
		m_scroll = scroll;
	}

	public void setScrollMoveWidth(int moveWidth) {
		m_moveWidth = moveWidth;
	}
	
	
	public boolean touchEvent(MotionEvent event)
	{
		long elapsed;
		if(event.getAction() == MotionEvent.ACTION_DOWN) // 터치시작
		{
			// Touch-down records the start point only while flicking is enabled.
			if(m_usingFlick) 
			{
				m_flingThreshold = this.getWidth()/8;
				m_downtime = System.currentTimeMillis();
				m_offset = 0;
				m_velocity = 1;
				m_x = event.getX();
				m_y = event.getY();
			}
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// A move claims the gesture only after more than 5 px of horizontal travel that also
			// exceeds the vertical travel; before that it returns false.
			if(!m_selected)
			{
				float dx = Math.abs(m_x - event.getX());
				float dy = Math.abs(m_y - event.getY());

				if(dx > 5F && dx > dy)
					m_selected = true;
			}
			
			if(!m_selected) return false;
			
			if(m_usingFlick) // 플리킹이 걸려있을 때...
			{
				int oldoffset = m_offset;
				long oldtime = m_movetime;
				m_movetime = System.currentTimeMillis();
				// Velocity is pixels per millisecond since the previous move, raised to 1 when its
				// integer part is 0.
				m_offset = (int)(event.getX() - m_x);
				m_velocity = Math.abs((float)(m_offset-oldoffset)/(m_movetime-oldtime));
				if((int)m_velocity == 0)
					m_velocity = 1f;
				 
				// At the first or last image, a drag past the end moves half as far.
				if(m_index == 0 && m_offset > 0 || m_index == m_image.length-1 && m_offset < 0)
					m_offset /= 2;
				invalidate();
			}
			
			return true;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			if(!m_selected) return false;
			
			m_selected = false;
			// Flicking stays off while a sent message is pending; it is restored below only when
			// no message was sent.
			boolean wasFlicking = m_usingFlick;
			if(m_usingFlick) 
			{
				m_usingFlick = false;
			}
			
			// Velocities above 10 are reduced to 5 before they scale the threshold.
			if(m_velocity > 10f) m_velocity = 5f;
			
			m_flingThreshold *= m_velocity;
			m_uptime = System.currentTimeMillis();
			
			elapsed = m_uptime - m_downtime;
			
			boolean goRight = m_offset>=0 ? true : false;
			
			if(!goRight)
			{
				// Left drag: past half the width or released within 200 ms, and beyond 5 px, sends
				// 0; otherwise beyond 30 px sends 3, e.g. width 400 and -150 after 500 ms sends 3.
				if((m_offset < -this.getWidth()/2 || elapsed < 200L) && m_offset < -5)
				{
					m_handler.sendEmptyMessage(0);
					return true;
				} else if(m_offset < -30)
				{
					m_handler.sendEmptyMessage(3);
					return true;
				}
			} else
			{
				// Mirror of the left case for right drags, using codes 1 and 2.
				if((m_offset > this.getWidth()/2 || elapsed < 200L) && m_offset > 5)
				{
					m_handler.sendEmptyMessage(1);
					return true;
				} else if(m_offset > 30)
				{
					m_handler.sendEmptyMessage(2);
					return true;
				}
			}
			// A short drag snaps back to the current image and re-enables flicking.
			m_offset = 0;
			invalidate();
			m_usingFlick = wasFlicking;
			return true;
		}
		
		return false;		
	}

	public static int getIndexValue(MOMLUIBaseGallery gallery) {
		return gallery.m_index;
	}

	public static Handler getHandler(MOMLUIBaseGallery gallery) {
		return gallery.m_handler;
	}

	public static void enableFlicking(MOMLUIBaseGallery gallery) {
		gallery.m_usingFlick = true;
	}

	public static void resetSwipeThreshold(MOMLUIBaseGallery gallery) {
		gallery.m_flingThreshold = 50;
	}

	public static HorizontalScrollView getScrollView(MOMLUIBaseGallery gallery) {
		return gallery.m_scroll;
	}

	public static MOMLUIGallery getGallery(MOMLUIBaseGallery gallery)
	{
		return gallery.m_gallery;
	}

	public static int getOffset(MOMLUIBaseGallery gallery) {
		return gallery.m_offset;
	}

	public static void setOffset(MOMLUIBaseGallery gallery, int offset) {
		gallery.m_offset = offset;
	}

	public static int getSwipeThreshold(MOMLUIBaseGallery gallery) {
		return gallery.m_flingThreshold;
	}

	public static void setIndexValue(MOMLUIBaseGallery gallery, int index) {
		gallery.m_index = index;
	}

	public static ImageCache getImageLoader(MOMLUIBaseGallery gallery) {
		return gallery.imgCache;
	}

	public static Drawable[] getDrawables(MOMLUIBaseGallery gallery) {
		return gallery.m_image;
	}

	public static String[] getImagePaths(MOMLUIBaseGallery gallery) {
		return gallery.m_img_path;
	}

	public static MOMLContext getMomlContext(MOMLUIBaseGallery gallery) {
		return gallery.m_p_context;
	}

	public static void scrollToIndex(MOMLUIBaseGallery gallery, int index) {
		gallery.scrollToPosition(index);
	}

	
}
