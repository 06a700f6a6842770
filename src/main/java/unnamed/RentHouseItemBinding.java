/*
 * Holds direct references to the views of one rented-house row in an Android data-binding layout,
 * plus the CommunityMyRentHouseListBean bound to it. The constructor only stores the views it is
 * given. setItem is abstract, so a concrete subclass decides how the bean is stored and shown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.community.renthouse.domain.bean.CommunityMyRentHouseListBean;

public abstract class RentHouseItemBinding extends ViewDataBinding {
    public final SimpleDraweeView coverImage;
    public final TextView titleText;
    public final TextView addressText;
    public final TextView areaText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView timeText;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * No code in this class writes item. It is protected and has no getter here, so only
     * subclasses see it.
     */
    protected CommunityMyRentHouseListBean item;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are stored in the order passed,
     * and most share the TextView type, so swapping two arguments would still compile but put text
     * in the wrong view.
     */
    protected RentHouseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView coverImage, TextView titleText, TextView addressText, TextView areaText, TextView priceText, TextView statusText, TextView timeText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.addressText = addressText;
        this.areaText = areaText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract here; each concrete binding defines what happens when a bean is set.
     */
    public abstract void setItem(CommunityMyRentHouseListBean item);

}
