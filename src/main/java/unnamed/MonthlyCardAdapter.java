/*
 * Renders each of a car's monthly cards as a row showing its status text and validity period; rows
 * whose isAddCard is true belong to AddMonthlyCardAdapter instead. Binding turns the bean's status
 * code into a localized label through MonthlyCardStatus. It formats the start and end dates as
 * yyyy.MM.dd and puts both into one two-argument string resource. The first row gets extra top
 * padding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.List;

public class MonthlyCardAdapter extends CarBaseAdapter {

    public MonthlyCardAdapter(Context context) {
        super(context);
    }

    protected boolean isMonthlyCardItem(List<CarMonthlyPaymentBean> list, int position) {
        return !list.get(position).isAddCard();
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.isMonthlyCardItem((List) items, position);
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return createMonthlyViewHolder(viewGroup);
    }

    @Override
    protected void onBindViewHolder(
        Object items,
        int position,
        RecyclerView.ViewHolder holder,
        List payloads
    ) {
        bindMonthlyCardItem((List) items, position, holder, payloads);
    }

    protected MonthlyCardViewHolder createMonthlyViewHolder(ViewGroup viewGroup) {
        return new MonthlyCardViewHolder(inflater.inflate(R.layout.car_monthly_item_layout, viewGroup, false));
    }

    protected void bindMonthlyCardItem(
        List<CarMonthlyPaymentBean> list,
        int position,
        RecyclerView.ViewHolder holder,
        List<Object> payloads
    ) {
        MonthlyCardViewHolder viewHolder = (MonthlyCardViewHolder)holder;
        viewHolder.bind(list.get(position));
        // Example: position 0 gets 10 dp of top padding converted to pixels. Every other position
        // resets padding to zero, which also clears the gap when a recycled first-row holder is
        // reused further down.
        if (position == 0) {
            viewHolder.contentLayout.setPadding(0, CarUiUtils.dp2px(context, 10.0F), 0, 0);
        } else {
            viewHolder.contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Returns "" for any status that converts to something other than NORMAL, EXPIRED or
     * FORBIDDEN. It reads strings from the application context, so it works as a static helper
     * without an adapter instance.
     */
    public static String getCardStatusText(int status) {
        String statusText = "";
        MonthlyCardStatus cardStatus = MonthlyCardStatus.convert(status);
        switch (cardStatus) {
            case NORMAL:
                statusText = AppContextProvider.getAppContext().getString(R.string.car_monthly_card_opened);
                break;
            case EXPIRED:
                statusText = AppContextProvider.getAppContext().getString(R.string.car_monthly_card_expired);
                break;
            case FORBIDDEN:
                statusText = AppContextProvider.getAppContext().getString(R.string.car_monthly_card_forbidden);
                break;
        }
        return statusText;
    }

    final static class MonthlyCardViewHolder extends RecyclerView.ViewHolder {

        TextView statusView;
        TextView expiryDateView;
        View contentLayout;

        public MonthlyCardViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.tv_card_status);
            expiryDateView = itemView.findViewById(R.id.tv_card_expiry_date);
            contentLayout = itemView.findViewById(R.id.ll_content);
        }

        public void bind(CarMonthlyPaymentBean paymentBean) {
            statusView.setText(MonthlyCardAdapter.getCardStatusText(paymentBean.getCardStatus()));
            String startDate = CarUiUtils.formatDate(paymentBean.getStartDate(), "yyyy.MM.dd");
            String endDate = CarUiUtils.formatDate(paymentBean.getEndDate(), "yyyy.MM.dd");
            // The start date fills the resource's first argument and the end date its second.
            expiryDateView.setText(AppContextProvider.getAppContext().getString(R.string.car_monthly_card_expiry_date, startDate, endDate));
        }
    }
}
