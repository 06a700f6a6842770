package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The keep-alive checks' view model: the check list's binding hands it a tap on the tutorial link (the screen that
 * would open the tutorial is not in the tree, so nothing follows the tap).
 */
public class KeepAliveViewModel extends ViewModel {
    public void onViewTutorialClick() {
    }
}
