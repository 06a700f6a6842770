/*
 * Turns CarFlowBean records into CarFlowViewModel objects for display. convert maps a bean's pay
 * status to a status label and text color read from the application resources, then copies the
 * parking lot name, amount and create time and joins the plate numbers into one string. convertAll
 * runs convert on each element in list order. A null bean yields an empty view model rather than
 * null.
 */
package unnamed;

import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.CarFlowBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 转换成界面上的模型
 */
public class CarFlowConverter {

    public CarFlowViewModel convert(CarFlowBean carFlowBean) {
        CarFlowViewModel viewModel = new CarFlowViewModel();

        if(carFlowBean != null){
            String status = "";
            // Black is the default color, kept when the pay status matches none of the cases
            // below.
            int color = com.tuya.smart.api.MicroContext.getApplication().getResources().getColor(R.color.black);
            switch (carFlowBean.getPayStatus()){
                case SUCCESS:
                    status = com.tuya.smart.api.MicroContext.getApplication().getString(R.string.ty_community_car_flow_complete);
                    color = com.tuya.smart.api.MicroContext.getApplication().getResources().getColor(R.color.color_35DC96);
                    break;
                // A failed payment gets only a grey color, so its status text stays empty.
                case FAIL:
                    color = com.tuya.smart.api.MicroContext.getApplication().getResources().getColor(R.color.ty_theme_color_b3_n6);
                    break;
                case PENDING:
                    status = com.tuya.smart.api.MicroContext.getApplication().getString(R.string.ty_community_waiting_payment);
                    color = com.tuya.smart.api.MicroContext.getApplication().getResources().getColor(R.color.color_FF4444);
                    // PENDING is the only status that marks the record as payable.
                    viewModel.setPayable(true);
                    break;
                case CANCEL_AUTO:
                    status = com.tuya.smart.api.MicroContext.getApplication().getString(R.string.ty_community_car_flow_cancel);
                    color = com.tuya.smart.api.MicroContext.getApplication().getResources().getColor(R.color.ty_theme_color_b3_n6);
                    break;
                // Manual and automatic cancellation share the same label and color.
                case CANCEL_MANUAL:
                    status = com.tuya.smart.api.MicroContext.getApplication().getString(R.string.ty_community_car_flow_cancel);
                    color = com.tuya.smart.api.MicroContext.getApplication().getResources().getColor(R.color.ty_theme_color_b3_n6);
                    break;
            }
            viewModel.setStatusText(status);
            viewModel.setStatusColor(color);
            viewModel.setParkingLotName(carFlowBean.getParkingLotName());
            viewModel.setAmount(carFlowBean.getAmount());

            StringBuilder builder = new StringBuilder();
            // A null plate list leaves the plates text empty.
            if(carFlowBean.getPlateNumbers() != null){
                // Each plate is followed by a space, so the plates "A1" and "B2" give "A1 B2 "
                // with a trailing space.
                for(String type : carFlowBean.getPlateNumbers()){
                    builder.append(type);
                    builder.append(" ");
                }
            }
            viewModel.setPlates(builder.toString());
            viewModel.setCreateTime(carFlowBean.getCreateTime());
        }

        return viewModel;
    }

    public List<CarFlowViewModel> convertAll(List<? extends CarFlowBean> carFlowBeanList){
        List<CarFlowViewModel> viewModelList = new ArrayList<>();

        // The list itself must not be null, and a null element becomes an empty view model.
        for( CarFlowBean bean : carFlowBeanList){
           viewModelList.add(this.convert(bean));
        }

        return viewModelList;
    }
}
