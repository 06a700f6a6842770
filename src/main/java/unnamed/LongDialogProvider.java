/*
 * Shows a date picker inside a RentPickerView and reports through the callback set by setCallBack.
 * OK sends the picker's time in milliseconds and Cancel calls onCancel. Because onShow sets the
 * picker again on every show, a day picked and then cancelled is not what the next show starts
 * from.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;
import com.tuya.smart.uispecs.community.picker.DatePicker;

/** A day, picked from the given one (today where none is given or isDateDef asks for today). */
public class LongDialogProvider implements IViewProvider<Long> {
    private final RentPickerView view;
    private final DatePicker datePicker;
    private final long dateInMillis;
    private final boolean isDateDef;
    private IDataChooseCallBack<Long> callBack;

    public LongDialogProvider(Context context, String title, long dateInMillis, boolean isDateDef) {
        this.dateInMillis = dateInMillis;
        this.isDateDef = isDateDef;
        view = new RentPickerView(context, title);
        datePicker = new DatePicker(context);
        view.addView(datePicker.getView());
        // Clicks made before setCallBack is called are dropped, since callBack is still null.
        view.okButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onDataChosen(datePicker.getTime());
            }
        });
        view.cancelButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            }
        });
    }

    @Override
    public View getView() {
        return view.root;
    }

    @Override
    public void bindPresenter(BasePresenter basePresenter) {
    }

    @Override
    public void setCallBack(IDataChooseCallBack<Long> callBack) {
        this.callBack = callBack;
    }

    /** Turns the picker to the given day each time the dialog shows. */
    @Override
    public void onShow() {
        // For example, dateInMillis 0 or below, or isDateDef true, gives the current time.
        // dateInMillis 1500000 with isDateDef false turns the picker to that instant.
        datePicker.setTime(isDateDef || dateInMillis <= 0 ? System.currentTimeMillis() : dateInMillis);
    }
}
