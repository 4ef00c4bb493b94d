/*
 * Turns two ImageViews' drawables into bitmaps and draws one rotated tile of the forward image
 * onto the top-left corner of the background bitmap, which split then returns. Both
 * setBackgroundImage and setForwardImage must run before split, because split reads both bitmaps.
 * split draws into the stored background itself, so repeated calls stack on the same bitmap.
 */
package com.solderio.home.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.solderio.home.R;

public class ImageViewJigsaw {

    private Context mContext;

    private Bitmap forward;

    private Bitmap background;

    /**
     * 图片小块类
     */
    private static class ImagePiece {
        public Bitmap bitmap = null;
    }

    public ImageViewJigsaw(Context context){
        this.mContext = context;
    }

    /**
     * 设置背景ImageView，用于补充形状
     */
    public void setBackgroundImage(ImageView imageView)
    {
        Drawable drawbale=imageView.getDrawable() ;
        background=drawableToBitmap(drawbale);
    }

    /**
     * 设置拼图图片
     */
    public void setForwardImage(ImageView imageView)
    {
        Drawable drawbale=imageView.getDrawable() ;
        forward=drawableToBitmap(drawbale);
    }

    /**
     * 把空的小块加到原图上
     * @param xPiece 列
     * @param yPiece 行
     * @param blankposition 空块位置
     */
    public Bitmap split(int xPiece, int yPiece,int blankposition) {
        // Tile size truncates: a 300x200 image with xPiece 3 and yPiece 2 gives 100x100 tiles, and
        // any pixels past the last full tile are ignored; xPiece and yPiece must be non-zero.
        int width = forward.getWidth();
        int height = forward.getHeight();
        int pieceWidth = width / xPiece;
        int pieceHeight = height / yPiece;
        ImagePiece piece = new ImagePiece();

        Matrix matrix = new Matrix();
        matrix.setRotate(180);
        // The source tile lies on the diagonal: with 100x100 tiles, blankposition 1 starts at
        // (100, 100). The region must stay inside the forward bitmap or createBitmap throws.
        piece.bitmap = Bitmap.createBitmap(forward, blankposition*pieceWidth, blankposition*pieceHeight,
                pieceWidth, pieceHeight, matrix, true);

        // Drawing into background works because it came from drawableToBitmap, which returns a
        // mutable bitmap; Canvas rejects immutable ones.
        Canvas canvas = new Canvas(background);
        Paint ppint=new Paint();
        ppint.setColor(mContext.getResources().getColor(R.color.white));

        canvas.drawBitmap(piece.bitmap, 0, 0, ppint);
        return background;
    }

    /**
     * 把drawble资源转成bitmap
     */
    private Bitmap drawableToBitmap(Drawable draw)
    {
        // Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get RGB_565 at two
        // bytes a pixel instead of four; the drawable must report a positive intrinsic width and
        // height.
        Bitmap bitmap = Bitmap.createBitmap(
                draw.getIntrinsicWidth(),
                draw.getIntrinsicHeight(),
                draw.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so that draw fills it exactly.
        draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
        draw.draw(canvas);
        return bitmap;
    }



}
