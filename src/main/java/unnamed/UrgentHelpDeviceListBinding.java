/*
 * Base type for the device-list screen's layout. It keeps references to the action bar, add-device
 * icon and layout, device card, divider, tip, list, device count and save views, each passed once
 * through the protected constructor. The bindable UrgentHelpDeviceListViewModel field is left for
 * a subclass to set, and this class reads nothing from it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.urgenthelp.view.viewmodel.UrgentHelpDeviceListViewModel;

public abstract class UrgentHelpDeviceListBinding extends ViewDataBinding {

    public final View actionBarLayout;
    public final ImageView addDeviceView;
    public final RelativeLayout addDeviceLayout;
    public final CardView cvDevice;
    public final View deviceLine;
    public final RecyclerView deviceList;
    public final TextView deviceTip;
    public final TextView tvDevice;
    public final TextView tvDeviceNum;
    public final TextView tvSave;
    @Bindable
    protected UrgentHelpDeviceListViewModel viewModel;

    /**
     * Parameters are positional: a subclass must pass the views in exactly this order, since
     * several share a type such as TextView and a swap would still compile.
     */
    protected UrgentHelpDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionBarLayout
        , ImageView addDeviceView
        , RelativeLayout addDeviceLayout
        , CardView cvDevice
        , View deviceLine
        , RecyclerView deviceList
        , TextView deviceTip
        , TextView tvDevice
        , TextView tvDeviceNum
        , TextView tvSave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarLayout = actionBarLayout;
        this.addDeviceView = addDeviceView;
        this.addDeviceLayout = addDeviceLayout;
        this.cvDevice = cvDevice;
        this.deviceLine = deviceLine;
        this.deviceList = deviceList;
        this.deviceTip = deviceTip;
        this.tvDevice = tvDevice;
        this.tvDeviceNum = tvDeviceNum;
        this.tvSave = tvSave;
    }
}
