package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The pairing page's view model, on its device repository.
 */
public class ActivatePresenterViewModel extends ViewModel {

    private final DeviceRepository2 repository;

    public ActivatePresenterViewModel(DeviceRepository2 repository) {
        this.repository = repository;
    }
}
