/*
 * Builds the car-management list from five delegates: waiting, listed, denied, add-car and empty
 * rows. The first four share one CarInfoPresenter. setCarItems hands the whole list to the base
 * adapter and then redraws every row.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;

import java.util.List;

public class CarManageAdapter extends DelegateAdapter<List<CarManageItemUIBean>> {
    /**
     * Returns whatever the delegates manager holds for the view type, cast to AdapterDelegate.
     */
    public AdapterDelegate getDelegate(int viewType) {
        return (AdapterDelegate) this.delegatesManager.getDelegateForViewType(viewType);
    }

    public CarManageAdapter(Context context, CarInfoPresenter presenter) {
        AddCarAdapter addAdapter = new AddCarAdapter(context);
        addAdapter.setPresenter(presenter);
        CarListAdapter carListAdapter = new CarListAdapter(context);
        carListAdapter.setPresenter(presenter);
        CarFailDelegate failDelegate = new CarFailDelegate(context);
        failDelegate.setListener(presenter);
        WaitingCarAdapter waitingCarAdapter = new WaitingCarAdapter(context);
        waitingCarAdapter.setPresenter(presenter);
        // Delegates are registered in the order waiting, listed, denied, add, empty. Only the
        // empty-row delegate is given no presenter.
        this.delegatesManager.addDelegate(waitingCarAdapter);
        this.delegatesManager.addDelegate(carListAdapter);
        this.delegatesManager.addDelegate(failDelegate);
        this.delegatesManager.addDelegate(addAdapter);
        this.delegatesManager.addDelegate(new EmptyCarAdapter(context));
    }

    public void setCarItems(List<CarManageItemUIBean> carManageItemList) {
        setItems(carManageItemList);
        // notifyDataSetChanged redraws every row without item animations after each replacement.
        notifyDataSetChanged();
    }

    /**
     * The screen's name for setCarItems.
     */
    public void setData(List<CarManageItemUIBean> carManageItemList) {
        setCarItems(carManageItemList);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
