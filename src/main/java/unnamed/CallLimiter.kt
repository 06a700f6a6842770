/*
 * Enforces per-user limits on sends and calls, keeping every counter in PreferencesUtil under keys
 * built from the current user's uid. recordSend stores the time of the first send of a type
 * (mobile or email) and keeps a count under that time as its key. isDailyLimitReached reads that
 * count back and clears both keys once 24 hours have passed. isCallLimitReached counts calls that
 * follow each other quickly, and updateAccount writes a new mobile or email onto the saved user.
 */
package unnamed

import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.user.bean.User

object CallLimiter {
    /**
     * These hold the stored values loaded in the last incrementCallCount run; the preferences stay
     * the source of truth.
     */
    private var callCount: Int = 0
    private var lastCallTime: Long = 0L

    // Number of sends stored for the account type, valid for 24 hours after the first one.
    private fun getDailyCount(isMobile: Boolean): Int {
        val now = System.currentTimeMillis()
        val user = getCurrentUser() ?: return 0
        val timeKey = user.uid + (if (isMobile) "mobile" else "email")
        val firstTime = PreferencesUtil.getLong(timeKey, 0L)
        val storedTime = if (0L == firstTime) null else firstTime
        if (storedTime == null) return 0
        val startTime = firstTime.toLong()
        val countKey = firstTime.toString()
        // The window is closed at its end: with a first send at 1,000 ms, the count stays readable
        // up to 86,401,000 ms; later, both keys are dropped and 0 is returned.
        if (startTime + 86400000 >= now) {
            return PreferencesUtil.getInt(countKey, 0)
        } else {
            PreferencesUtil.remove(timeKey)
            PreferencesUtil.remove(countKey)
        }
        return 0
    }

    // Counts calls that follow each other within one minute; the count restarts after a longer pause.
    private fun incrementCallCount(): Int {
        val now = System.currentTimeMillis()
        val uid = getCurrentUser()?.uid
        val timeKey = uid + "calltime"
        val countKey = uid + "callnumber"
        lastCallTime = PreferencesUtil.getLong(timeKey, 0L)
        // A gap of 59,999 ms continues the run, while 60,000 ms starts a new one.
        if (now - lastCallTime < 60000) {
            if (lastCallTime != 0L) {
                callCount = PreferencesUtil.getInt(countKey, 0)
            }
            lastCallTime = System.currentTimeMillis()
            PreferencesUtil.set(timeKey, lastCallTime)
            // The count is pre-incremented: a new run stores 0, then the following quick calls
            // return 1, 2, 3 and so on.
            return (++callCount).also {
                PreferencesUtil.set(countKey, it)
            }
        } else {
            lastCallTime = System.currentTimeMillis()
            PreferencesUtil.set(timeKey, lastCallTime)
            callCount = 0
            PreferencesUtil.set(countKey, 0)
            return 0
        }
    }

    private fun getCurrentUser(): User? {
        val userModel = UserSession.getUserModel()
        return userModel?.user ?: return null
    }

    // The first send stores its time; the count is kept under that time as key.
    private fun recordAttempt(type: String, time: Long) {
        UserManager.getCurrentUser()?.let {
            val timeKey = it.uid + type
            val firstTime = PreferencesUtil.getLong(timeKey, 0L)
            val countKey = firstTime.toString()
            val newCountKey = time.toString()
            if (firstTime == 0L) {
                PreferencesUtil.set(timeKey, time)
                PreferencesUtil.set(newCountKey, 1)
            } else {
                // The default of 1 matches the value stored at the first send.
                PreferencesUtil.set(countKey, PreferencesUtil.getInt(countKey, 1) + 1)
            }
        }
    }

    /**
     * The first call of a run returns 0, so this is true from the eleventh call in a run, when the
     * count reaches 10.
     */
    fun isCallLimitReached(): Boolean = 9 < incrementCallCount()
    /**
     * The count is 1 after the first send, so this becomes true at the sixth send in a window.
     */
    fun isDailyLimitReached(isMobile: Boolean): Boolean = 5 < getDailyCount(isMobile)
    fun recordSend(isMobile: Boolean) {
        recordAttempt(if (isMobile) "mobile" else "email", System.currentTimeMillis())
    }

    fun updateAccount(account: String?, isMobile: Boolean) {
        getCurrentUser()?.let {
            when (isMobile) {
                true -> {
                    // The mobile is stored with the phone code as a prefix, for example phone code
                    // 1 and account 5550100 give 1-5550100.
                    val data = "${it.phoneCode}-$account"
                    it.mobile = data
                }
                false -> it.email = account
            }
            // Nothing is saved when there is no current user.
            UserSession.getUserModel()?.saveUser(it)
        }
    }
}
