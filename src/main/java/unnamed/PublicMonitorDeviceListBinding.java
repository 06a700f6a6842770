/*
 * Holds references to the views of the item_public_monitor_device_list layout, so a device list
 * row can be filled in without repeated view lookups. The static inflate methods build the layout
 * through the data binding runtime, which calls the protected constructor and returns the instance
 * cast to this type. Callers then read the public view fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.visualspeak.ui.R;

public abstract class PublicMonitorDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final SimpleDraweeView deviceCover;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleTextxt;

    /**
     * The binding component, root view and local field count go to ViewDataBinding, and each view
     * argument is stored in the field of the same name.
     */
    protected PublicMonitorDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, Group group, ImageView deviceImage, SimpleDraweeView deviceCover, ImageView statusIcon, TextView nameText, TextView subtitleTextxt){
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.group = group;
        this.deviceImage = deviceImage;
        this.deviceCover = deviceCover;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.subtitleTextxt = subtitleTextxt;
    }

    @NonNull
    public static PublicMonitorDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default binding component from DataBindingUtil, so callers need
        // not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PublicMonitorDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the runtime building the binding class registered for this layout
        // resource.
        return (PublicMonitorDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_public_monitor_device_list, root, attachToRoot, component);
    }
}
