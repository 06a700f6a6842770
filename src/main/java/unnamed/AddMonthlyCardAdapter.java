/*
 * Renders the "add" row of a monthly card list, which is any CarMonthlyPaymentBean whose isAddCard
 * is true, with its own layout. Its button forwards taps to the MonthlyCardCallback given through
 * setCallback. MonthlyCardAdapter claims exactly the rows where isAddCard is false, so every row
 * of such a list belongs to one of the two adapters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.List;

public class AddMonthlyCardAdapter extends CarBaseAdapter {

    protected MonthlyCardCallback callback;

    public AddMonthlyCardAdapter(Context context) {
        super(context);
    }

    public void setCallback(MonthlyCardCallback callback) {
        this.callback = callback;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.isAddCardItem((List) items, position);
    }

    protected boolean isAddCardItem(List<CarMonthlyPaymentBean> list, int position) {
        return list.get(position).isAddCard();
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new AddMonthlyCardViewHolder(inflater.inflate(R.layout.car_monthly_item_add_layout, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(
        Object items,
        int position,
        RecyclerView.ViewHolder holder,
        List payloads
    ) {
        bindAddCardItem((List) items, position, holder, payloads);
    }

    protected void bindAddCardItem(
        List<CarMonthlyPaymentBean> list,
        int position,
        RecyclerView.ViewHolder holder,
        List<Object> payloads
    ) {
        ((AddMonthlyCardViewHolder)holder).addButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (callback != null) {
                    callback.payMonthlyCard();
                }
            }
        });
    }

    final static class AddMonthlyCardViewHolder extends RecyclerView.ViewHolder {

        TextView addButton;

        public AddMonthlyCardViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.btn_pay_monthly_card);
        }
    }
}
