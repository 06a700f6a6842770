/*
 * Supplies a fixed name string for a personal account security item.
 */
package unnamed

import org.jetbrains.annotations.NotNull

class PersonalAccountSecurityItem : SecurityItemBase() {
    @NotNull
    override fun getName(): String {
        return "personal_account_security_third_account"
    }

}
