package unnamed;

/**
 * The outcome of a suspended call, which the offline reminder's use case answers with instead of
 * taking a listener (`offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase`).
 */
public class CoroutineResult<T> {
}
