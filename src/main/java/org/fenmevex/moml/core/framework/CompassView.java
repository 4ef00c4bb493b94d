/*
 * Compass widget: a frame layout that redraws its base image rotated by the current angle on each
 * draw and moves every marker view around the view centre by the same angle. setAngle only stores
 * the angle, and onDraw uses it for both the bitmap and the marker margins.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public final class CompassView extends FrameLayout {
	private ArrayList<ImageView>	markerViews;		// マーカーの画像
	private ImageView				rotatingImage;			// 回転させる画像
	private ImageView				overlayImage;			// 回転させない画像
	/**
	 * Each entry is "x,y" in whole pixels and matches the marker view at the same index, so there
	 * must be at least as many entries as markers.
	 */
	private ArrayList<String>		markerPositions;	// マーカーの座標
	private float					angle = 0;			// 角度（真北からの角度）
		
	public CompassView(Context context, ArrayList<ImageView> markerImgs, ArrayList<String> posList) {
		super(context);
		
		// マーカーの画像設定
		markerViews	= markerImgs;
		
		// ベースとなる画像
		rotatingImage	= new ImageView(context);
		// Added before the overlay so the overlay image is drawn on top of the rotated image.
		addView(rotatingImage);
		
		// 重ねる画像
		overlayImage	= new ImageView(context);
		addView(overlayImage);
		
		// マーカーの座標設定
		markerPositions = posList;
	}

	/**
	 * 角度を設定する
	 * @param angle
	 */
	public void setAngle(float angle) {
		// Nothing here requests a redraw, so the new angle shows up on the next onDraw.
		this.angle = angle;
	}

	/**
	 * 方角を表す円と、マーカーを表示
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		canvas.save();
		canvas.rotate(angle, getWidth()/2, getHeight()/2);

		Bitmap img = BitmapFactory.decodeResource(
				getResources(), 
				getResources().getIdentifier("note_mapimg", "drawable", "org.fenmevex.moml.framework"));
		int imgWidth = img.getWidth();    
		int imgHeight = img.getHeight();

		// 回転角度
		float baseAngle = angle;

		Matrix matrix = new Matrix();
		matrix.postRotate(baseAngle);

		Bitmap rotbmp = Bitmap.createBitmap(img, 0, 0, imgWidth, imgHeight, matrix, true);
		BitmapDrawable d = new BitmapDrawable(rotbmp);
		rotatingImage.setImageDrawable(d);
		rotatingImage.setScaleType(ImageView.ScaleType.CENTER);

		// マーカーの位置調整
		int centerX = this.getWidth()/2;
		int centerY = this.getHeight()/2;

		int markerlen = markerViews.size();
		for(int i=0;i<markerlen;i++) {

			String posItem[]	= markerPositions.get(i).split(",");

			// 座標を5ずつずらす
			int X	= Integer.parseInt(posItem[0])+5;
			int Y	= Integer.parseInt(posItem[1])+5;

			// 中心からの距離を算出
			int distance_x	= X-centerX;
			int distance_y	= Y-centerY;
			int distance	= (int)Math.sqrt(Math.pow(distance_x, 2) + Math.pow(distance_y, 2));

			// 角度を算出
			double Rad = 0;
			// atan2(dx, -dy) measures clockwise from straight up because screen y grows downward.
			// For example, in a 200x200 view the position "95,45" gives X=100, Y=50, dx=0, dy=-50,
			// distance 50 and angle 0. With an angle of 90, Rad is pi/2, so topMargin is 95 and
			// leftMargin is 145, which puts the marker to the right of centre.
			Rad	= Math.atan2(distance_x, -distance_y) + Math.toRadians(baseAngle);

			// マーカ画像調整
			LayoutParams param	= new LayoutParams(10, 10);
			param.gravity	= Gravity.TOP | Gravity.LEFT;

			// 角度と距離から表示位置を取得
			param.topMargin	= (int)(centerY - (distance) * Math.cos(Rad)) - 5;
			param.leftMargin= (int)(centerX + (distance) * Math.sin(Rad)) - 5;

			markerViews.get(i).setLayoutParams(param);
		}

		canvas.restore();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

	}

}
