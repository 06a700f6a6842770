package unnamed;

/**
 * The outcome of a suspended call, which the offline reminder's use case answers with instead of
 * taking a listener (`offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase`), and
 * {@link CoroutineUseCase#execute} hands back: the value, or the failure (then the value is null).
 */
public class CoroutineResult<T> {
    private final T value;
    private final Throwable error;

    public CoroutineResult(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public T getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }
}
