package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem;
import com.tuya.smart.device.list.api.ui.IDeviceListController;

import java.util.List;

/**
 * The device list's row delegates: each shows the items of its class ({@link #getItemClass()}) with the
 * list's controller, which the list sets before the first row is made.
 */
public abstract class BaseDeviceCardAdapter extends BaseInflaterAdapter<List<IHomeUIItem>> {

    private IDeviceListController controller;

    public BaseDeviceCardAdapter(Context context) {
        super(context);
    }

    public LayoutInflater layoutInflater() {
        return inflater;
    }

    public IDeviceListController getController() {
        return controller;
    }

    public void setController(IDeviceListController controller) {
        this.controller = controller;
    }

    public abstract Class<? extends IHomeUIItem> getItemClass();

    @Override
    protected boolean isForViewType(@NonNull List<IHomeUIItem> items, int position) {
        return getItemClass().isInstance(items.get(position));
    }
}
