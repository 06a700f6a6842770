/*
 * Builds the offline-reminder use case, wrapping the given repository in a new
 * OfflineReminderUsecaseImpl on every call.
 */
package unnamed

import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository
import com.tuya.smart.device.offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase

class OfflineReminderUsecaseFactory {
    fun createUsecase(repository: IOfflineReminderRepository): IDevOfflineReminderUsecase {
        return OfflineReminderUsecaseImpl(repository)
    }
}
