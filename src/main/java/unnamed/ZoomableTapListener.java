package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tuya.smart.community.choose_pic.util.zoomable.ZoomableDraweeView;

/**
 * A double tap on a picture zooms it to twice its size around the tap, and back.
 */
public class ZoomableTapListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableDraweeView view;

    public ZoomableTapListener(ZoomableDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = view.getScaleX() > 1f ? 1f : 2f;
        view.setPivotX(e.getX());
        view.setPivotY(e.getY());
        view.setScaleX(scale);
        view.setScaleY(scale);
        return true;
    }
}
