package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem;
import com.tuya.smart.device.list.api.ui.IDeviceListController;

/**
 * A device list row delegate under the names of the smart-home page's rows: its item type, its layout, and
 * the list's controller.
 */
public abstract class BaseItemDelegate extends BaseDeviceCardAdapter {

    public BaseItemDelegate(Context context) {
        super(context);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater();
    }

    public IDeviceListController getDeviceListController() {
        return getController();
    }

    public void setDeviceListController(IDeviceListController controller) {
        setController(controller);
    }

    public abstract Class<? extends IHomeUIItem> getItemType();

    public abstract int getLayoutResId();

    @Override
    public Class<? extends IHomeUIItem> getItemClass() {
        return getItemType();
    }
}
