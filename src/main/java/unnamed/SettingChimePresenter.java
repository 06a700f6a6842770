/*
 * Presenter for the chime settings page: it reads the chime mode and run time from a camera chime
 * model and pushes them to the view, and forwards user edits back to the model. The model gets
 * this presenter's handler, and the model's changes come back as messages that handleMessage turns
 * into view updates. Call init after construction to show the current state. setFinal saves the
 * choice, and its result arrives as message 103.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.CompoundButton;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.devicecontrol.mode.ChimeMode;
import com.tuya.smart.camera.ui.old.R;
import com.tuya.smart.ipc.old.panelmore.model.CameraChimeModelImpl;
import com.tuya.smart.ipc.old.panelmore.model.ICameraChimeModel;
import com.tuya.smart.ipc.old.panelmore.view.ISettingChimeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingChimePresenter extends BasePresenter {

    private ISettingChimeView chimeView;

    private ICameraChimeModel chimeModel;

    public SettingChimePresenter(Context context, String devId, ISettingChimeView chimeView) {
        super(context);
        this.chimeView = chimeView;
        // Passing the inherited mHandler lets the model post messages 101 and 103 back to
        // handleMessage.
        chimeModel = new CameraChimeModelImpl(context, mHandler, devId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // run time was updated by the model
                int  curChimeRunTime = chimeModel.getRunTime();
                chimeView.setRunTime(curChimeRunTime);
                // Example: with max 10 and run time 10, plus is disabled and minus stays enabled.
                // If min equals max, this branch wins and minus stays enabled.
                if(curChimeRunTime >= chimeModel.getMaxRunTime()){
                    chimeView.addEnable(false);
                    chimeView.minusEnable(true);
                }else if(curChimeRunTime <= chimeModel.getMinRunTime()){
                    chimeView.addEnable(true);
                    chimeView.minusEnable(false);
                }else{
                    chimeView.minusEnable(true);
                    chimeView.addEnable(true);
                }
                break;
            case 103:
                // result of saving the chime type
                if(msg.arg1 == 0){
                    chimeView.closePage();
                }else{
                    chimeView.showToast(R.string.fail);
                }
                break;
        }
        // Every message, handled or not, is still passed on to the base presenter.
        return super.handleMessage(msg);
    }

    public void init() {
        chimeModel.init();

        //默认显示当前的状态
        chimeView.setMode(chimeModel.getSelectedModel());
        if (chimeModel.isSupportRunTime()) {
            chimeView.setRunTime(chimeModel.getRunTime());
        }

        // These checks run even when run time is unsupported. They use ==, so a value strictly
        // between the bounds leaves both buttons as they are, since nothing here re-enables them.
        if(chimeModel.getRunTime() == chimeModel.getMinRunTime()){
            chimeView.minusEnable(false);
        }else if(chimeModel.getRunTime() == chimeModel.getMaxRunTime()){
            chimeView.addEnable(false);
        }
    }

    public void addRunTime() {
        int curRunTime = chimeModel.getRunTime();
        curRunTime += 1;
        // Example: run time 9 with max 10 becomes 10. At 10 the candidate 11 fails the check, so
        // nothing changes and no 101 update should follow.
        if(curRunTime <= chimeModel.getMaxRunTime()) {
            chimeModel.setRunTime(curRunTime);
        }
    }

    public void minusRunTime() {
        int curRunTime = chimeModel.getRunTime();
        curRunTime -= 1;
        // Mirrors addRunTime: a value at the minimum is left unchanged.
        if(curRunTime >= chimeModel.getMinRunTime()) {
            chimeModel.setRunTime(curRunTime);
        }
    }

    public void onChimeTypeChecked(final CompoundButton compoundButton, boolean isChecked){
        // Unchecking is ignored; only the newly checked button selects a mode.
        if (!isChecked) return;

        // No scheduler is set, so the button is emitted and handled at once on the calling thread.
        Observable.create(new ObservableOnSubscribe<CompoundButton>() {
            @Override
            public void subscribe(ObservableEmitter<CompoundButton> e) {
                e.onNext(compoundButton);
            }
        }).subscribe(new Observer<CompoundButton>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(CompoundButton button) {
                if (button.getId() == R.id.cb_mechanical) {
                    selectType(ChimeMode.MECHIANEL);
                    chimeView.setMode(ChimeMode.MECHIANEL);
                } else if (button.getId() == R.id.cb_digital) {
                    selectType(ChimeMode.DIGITAL);
                    chimeView.setMode(ChimeMode.DIGITAL);
                } else if (button.getId() == R.id.cb_without) {
                    selectType(ChimeMode.WITHOUT);
                    chimeView.setMode(ChimeMode.WITHOUT);
                } else {
                    // A button id that matches no mode resets the check boxes and button instead.
                    chimeView.resetCheckBoxAndButton();
                }
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    public void selectType(ChimeMode selectedType){
        // The run time row is shown only for DIGITAL on a device that supports run time. DIGITAL
        // without support leaves the row as it was.
        if(selectedType == ChimeMode.DIGITAL){
            if(chimeModel.isSupportRunTime()) {
                chimeView.displayRunTime(true);
            }
        }else{
            chimeView.displayRunTime(false);
        }

        chimeModel.setSelectedModel(selectedType);
    }

    public void setFinal() {
        chimeModel.setFinal();
    }

    @Override
    public void onDestroy() {
        // The null check keeps destroy safe if construction failed before the model was assigned.
        if(chimeModel != null) {
            chimeModel.onDestroy();
        }
        super.onDestroy();
    }
}
