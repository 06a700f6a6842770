package unnamed;

import android.app.Activity;

/**
 * The pass record screen's name for the pass record list presenter.
 */
public class PassRecordListPresenter extends PassRecordPresenter2 {

    public PassRecordListPresenter(Activity activity) {
        super(activity);
    }
}
