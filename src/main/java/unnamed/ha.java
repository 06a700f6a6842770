package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** Data binding's default component, under the short name the generated bindings call. */
public final class ha {
    private ha() {
    }

    public static DataBindingComponent a() {
        return DataBindingUtil.getDefaultComponent();
    }
}
