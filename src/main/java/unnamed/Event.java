package unnamed;

/** Content that a view model sends once: the first getContent hands it over, later ones give null. */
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
