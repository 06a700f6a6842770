/*
 * Shows the placeholder row, item type 3, that CarInfoPresenter puts in the list when there are no
 * cars or when the last car is deleted. The layout is static, so binding leaves the holder
 * untouched and the holder keeps no view references.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;

import java.util.List;

public class EmptyCarAdapter extends CarBaseAdapter {

    public EmptyCarAdapter(Context context) {
        super(context);
    }

    // type 3 is the placeholder shown when there are no cars
    protected boolean isEmptyItem(List<CarManageItemUIBean> list, int position) {
        return list.get(position).getType() == 3;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.isEmptyItem((List) items, position);
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(R.layout.car_item_empty_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(
        Object items,
        int position,
        RecyclerView.ViewHolder holder,
        List payloads
    ) {
        bindEmptyItem((List) items, position, holder, payloads);
    }

    /**
     * Nothing to bind: the placeholder bean carries only its type, which buildEmptyItem sets.
     */
    protected void bindEmptyItem(
        List<CarManageItemUIBean> list,
        int position,
        RecyclerView.ViewHolder holder,
        List<Object> payloads
    ) {

    }

    final static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
