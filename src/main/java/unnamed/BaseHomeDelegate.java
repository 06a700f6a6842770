package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem;
import com.tuya.smart.device.list.api.ui.IDeviceListController;

import java.util.List;

/**
 * A row delegate of the classic home list: it takes the items of its class ({@link #getItemClass()}), inflates
 * its layout and hands taps to the list's controller, which the list sets before the first row is made.
 */
public abstract class BaseHomeDelegate extends BaseInflaterAdapter<List<? extends IHomeUIItem>> {

    private IDeviceListController controller;

    public BaseHomeDelegate(Context context) {
        super(context);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public IDeviceListController getController() {
        return controller;
    }

    public void setController(IDeviceListController controller) {
        this.controller = controller;
    }

    protected abstract int getLayoutId();

    public abstract Class<? extends IHomeUIItem> getItemClass();

    @Override
    protected boolean isForViewType(@NonNull List<? extends IHomeUIItem> items, int position) {
        return getItemClass().isInstance(items.get(position));
    }
}
