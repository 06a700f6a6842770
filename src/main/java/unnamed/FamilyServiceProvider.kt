/*
 * Supplies the initializer for HomeDataSource's lazy family service; the non-null assertion throws
 * if the locator returns null.
 */
package unnamed

import com.tuya.smart.commonbiz.api.family.AbsFamilyService

internal object FamilyServiceProvider : Function0<AbsFamilyService> {

    override fun invoke(): AbsFamilyService {
        return ServiceLocator.getService(AbsFamilyService::class)!! as AbsFamilyService
    }
}
