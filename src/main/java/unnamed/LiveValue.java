package unnamed;

/** Live data of the view models. */
public class LiveValue<T> extends SettableLiveData<T> {

    /** The value. */
    public T get() {
        return getValue();
    }
}
