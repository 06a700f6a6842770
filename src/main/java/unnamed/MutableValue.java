package unnamed;

/** An observable value of a view model, under the names its screens and view model call. */
public class MutableValue<T> extends ObservableValue<T> {

    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }
}
