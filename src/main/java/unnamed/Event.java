package unnamed;

/**
 * A value a view model sends once, such as a toast: the first read takes it, later reads (after a
 * screen is recreated) get null.
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContent() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
