/*
 * Backs a card view with a RoundRectDrawableWithShadow. The no-argument a() installs a static
 * corner-drawing helper, and the six-argument a builds the drawable and attaches it to the
 * delegate. The other overrides read or change that drawable, which they reach through
 * getShadowDrawable. Those that change its size call updatePadding afterwards. The corner-drawing
 * helper reuses tempBounds for every draw.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.cardview.widget.CardViewDelegate;
import androidx.cardview.widget.CardViewImpl;
import androidx.cardview.widget.RoundRectDrawableWithShadow;

public class CardViewLollipopImpl implements CardViewImpl {
    /**
     * Reused for every corner arc so that drawing allocates no RectF.
     */
    final RectF tempBounds = new RectF();

    @Override // androidx.cardview.widget.CardViewImpl
    public void a() {
        // The helper is stored in a static field, so installing it affects every
        // RoundRectDrawableWithShadow, not just one card.
        RoundRectDrawableWithShadow.a = new RoundRectDrawableWithShadow.RoundRectHelper() {
            @Override // androidx.cardview.widget.RoundRectDrawableWithShadow.RoundRectHelper
            public void a(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                // width and height are the straight edge lengths between corner centres, less one
                // pixel. A 100 by 50 box with radius 10 gives 79 and 29.
                float f = 2.0f * cornerRadius;
                float width = (bounds.width() - f) - 1.0f;
                float height = (bounds.height() - f) - 1.0f;
                // Below a radius of 1 the arcs and edge strips are skipped and only the centre
                // band is drawn.
                if (cornerRadius >= 1.0f) {
                    // Each corner is a quarter pie of radius r + 0.5 centred at the canvas origin.
                    // After the first, the canvas moves along the edge and turns 90 degrees, so
                    // the same 180-to-270 arc lands on the next corner clockwise. With radius 10
                    // the first centre sits 10.5 in from the top-left.
                    float f2 = cornerRadius + 0.5f;
                    CardViewLollipopImpl.this.tempBounds.set(-f2, -f2, f2, f2);
                    int save = canvas.save();
                    canvas.translate(bounds.left + f2, bounds.top + f2);
                    canvas.drawArc(CardViewLollipopImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    canvas.translate(width, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(CardViewLollipopImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    canvas.translate(height, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(CardViewLollipopImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    canvas.translate(width, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(CardViewLollipopImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    // Restoring the saved count undoes all the translates and rotations before the
                    // straight strips are drawn in plain coordinates.
                    canvas.restoreToCount(save);
                    // The top and bottom strips run between the corner centres and reach one pixel
                    // further at each end, so they overlap the arcs.
                    canvas.drawRect((bounds.left + f2) - 1.0f, bounds.top, (bounds.right - f2) + 1.0f, bounds.top + f2, paint);
                    canvas.drawRect((bounds.left + f2) - 1.0f, bounds.bottom - f2, (bounds.right - f2) + 1.0f, bounds.bottom, paint);
                }
                // The centre band covers the full width, from radius below the top to radius above
                // the bottom, and overlaps each strip by half a pixel.
                canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right, bounds.bottom - cornerRadius, paint);
            }
        };
    }

    private RoundRectDrawableWithShadow createShadowDrawable(Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        return new RoundRectDrawableWithShadow(context.getResources(), backgroundColor, radius, elevation, maxElevation);
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public void a(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawableWithShadow createShadowDrawable = createShadowDrawable(context, backgroundColor, radius, elevation, maxElevation);
        createShadowDrawable.a(cardView.b());
        cardView.a(createShadowDrawable);
        updatePadding(cardView);
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public void h(CardViewDelegate cardView) {
        getShadowDrawable(cardView).a(cardView.b());
        updatePadding(cardView);
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public void a(CardViewDelegate cardView, ColorStateList backgroundColor) {
        getShadowDrawable(cardView).a(backgroundColor);
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public ColorStateList i(CardViewDelegate cardView) {
        return getShadowDrawable(cardView).f();
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public void a(CardViewDelegate cardView, float radius) {
        // Padding is refreshed after a radius change and after b, but not after c.
        getShadowDrawable(cardView).a(radius);
        updatePadding(cardView);
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public float d(CardViewDelegate cardView) {
        return getShadowDrawable(cardView).a();
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public void c(CardViewDelegate cardView, float elevation) {
        getShadowDrawable(cardView).b(elevation);
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public float e(CardViewDelegate cardView) {
        return getShadowDrawable(cardView).b();
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public void b(CardViewDelegate cardView, float elevation) {
        getShadowDrawable(cardView).c(elevation);
        updatePadding(cardView);
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public float a(CardViewDelegate cardView) {
        return getShadowDrawable(cardView).c();
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public float b(CardViewDelegate cardView) {
        return getShadowDrawable(cardView).d();
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public float c(CardViewDelegate cardView) {
        return getShadowDrawable(cardView).e();
    }

    public void updatePadding(CardViewDelegate cardView) {
        // The drawable fills the rect, whose sides become the delegate's padding. The values from
        // b and c are first rounded up to whole pixels, so 12.3 becomes 13.
        Rect rect = new Rect();
        getShadowDrawable(cardView).a(rect);
        cardView.a((int) Math.ceil(b(cardView)), (int) Math.ceil(c(cardView)));
        cardView.a(rect.left, rect.top, rect.right, rect.bottom);
    }

    private RoundRectDrawableWithShadow getShadowDrawable(CardViewDelegate cardView) {
        // The cast assumes the delegate's c() returns the drawable attached in a; anything else
        // throws ClassCastException.
        return (RoundRectDrawableWithShadow) cardView.c();
    }

    @Override // androidx.cardview.widget.CardViewImpl
    public void g(CardViewDelegate cardView) {
    }
}
