package unnamed;

import androidx.databinding.ObservableField;

/** A value a layout's binding observes. */
public class ObservableValue<T> extends ObservableField<T> {
}
