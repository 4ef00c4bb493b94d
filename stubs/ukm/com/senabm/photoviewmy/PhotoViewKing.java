// Stand-in for the zoomable image view module (ukm.com.senabm.photoviewmy, a PhotoView): PhotoViewKing, the zoomable ImageView.
package ukm.com.senabm.photoviewmy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose picture can be zoomed and moved (see PhotoViewAttacher); taps go to the OnViewTapListener. */
public class PhotoViewKing extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoViewKing(Context context) {
        this(context, null);
    }

    public PhotoViewKing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoViewKing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }
}
