package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tuya.smart.community.choose_pic.util.zoomable.ZoomableDraweeView;

/** Taps on a zoomable picture: a double tap zooms it to twice its size, and back. */
public class ZoomableTapListener extends GestureDetector.SimpleOnGestureListener {
    private static final float ZOOM = 2f;

    private final ZoomableDraweeView view;

    public ZoomableTapListener(ZoomableDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = view.isZoomed() ? 1f : ZOOM;
        view.setPivotX(e.getX());
        view.setPivotY(e.getY());
        view.setScaleX(scale);
        view.setScaleY(scale);
        return true;
    }
}
