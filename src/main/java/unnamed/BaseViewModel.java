package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/** A screen's view model, kept across configuration changes, with the application at hand. */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }

    public Context getContext() {
        return getApplication();
    }
}
