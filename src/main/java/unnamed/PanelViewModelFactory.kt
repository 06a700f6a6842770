/*
 * Builds a new ActivatePresenterViewModel, backed by a new DeviceRepository2, for any model class
 * requested.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PanelViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ActivatePresenterViewModel(
            DeviceRepository2()
        ) as T
    }
}
