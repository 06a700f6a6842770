package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Hands the view model provider the one view model it was made with. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModel viewModel;

    public ViewModelFactory(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) viewModel;
    }
}
