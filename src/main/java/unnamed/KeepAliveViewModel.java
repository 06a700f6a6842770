package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The keep-alive checks' view model: a tap on the tutorial link is told to the screen, which opens the tutorial. */
public class KeepAliveViewModel extends ViewModel {
    private final MutableLiveData<Boolean> tutorialRequested = new MutableLiveData<>();

    public LiveData<Boolean> getTutorialRequested() {
        return tutorialRequested;
    }

    public void onViewTutorialClick() {
        tutorialRequested.setValue(true);
    }
}
