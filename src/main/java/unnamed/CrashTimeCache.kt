/*
 * Keeps a short rolling history of crash timestamps in global preferences, one list for
 * main-thread crashes and one for worker-thread crashes, each stored as a JSON array of strings.
 * Recording reads the list, drops the oldest entry once the cap is reached (3 for main, 6 for
 * worker), appends the new time and writes the list back. Each check reports crashing too often
 * when its list is exactly full and the oldest entry is under ten minutes old. Any parse or
 * storage error is printed and swallowed, and a check then returns false.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.tuya.smart.android.common.utils.L
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil

fun recordMainThreadCrash(curCrashTime: Long) {
    try {
        // A null parse result is replaced by an empty list, so the first crash starts a fresh
        // history.
        var mainThreadCrashTimes: MutableList<String>? = JSON.parseArray<String>(readMainThreadCrashTimes(), String::class.java)
        if (mainThreadCrashTimes == null) {
            mainThreadCrashTimes = ArrayList<String>()
        }
        // Removing index 0 before appending keeps the list oldest-first and capped at three, e.g.
        // [t1,t2,t3] plus t4 becomes [t2,t3,t4].
        if (mainThreadCrashTimes.size >= 3) {
            mainThreadCrashTimes.removeAt(0)
        }

        // Times are stored as decimal strings and read back with Long.parseLong in the check.
        mainThreadCrashTimes.add("" + curCrashTime)
        L.i("CacheUtils", "main thread crash time:  $curCrashTime")

        val crashTimesJsonString = JSON.toJSONString(mainThreadCrashTimes)
        saveMainThreadCrashTimes(crashTimesJsonString)

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun recordWorkThreadCrash(curCrashTime: Long) {
    try {
        var workThreadCrashTimes: MutableList<String>? = JSON.parseArray<String>(readWorkThreadCrashTimes(), String::class.java)
        if (workThreadCrashTimes == null) {
            workThreadCrashTimes = ArrayList<String>()
        }
        // Same rolling cap as the main-thread list, but six entries, e.g. [t1..t6] plus t7 becomes
        // [t2..t7].
        if (workThreadCrashTimes.size >= 6) {
            workThreadCrashTimes.removeAt(0)
        }

        workThreadCrashTimes.add("" + curCrashTime)
        L.i("CacheUtils", "work thread crash time:  $curCrashTime")

        val crashTimesJsonString = JSON.toJSONString(workThreadCrashTimes)
        saveWorkThreadCrashTimes(crashTimesJsonString)

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun readMainThreadCrashTimes(): String {
    return PreferencesGlobalUtil.getString("key_crash_time_main_thread")
}

fun saveMainThreadCrashTimes(crashTimes: String) {
    PreferencesGlobalUtil.setString("key_crash_time_main_thread", crashTimes)
}

fun readWorkThreadCrashTimes(): String {
    return PreferencesGlobalUtil.getString("key_crash_time_work_thread")
}

fun saveWorkThreadCrashTimes(crashTimes: String) {
    PreferencesGlobalUtil.setString("key_crash_time_work_thread", crashTimes)
}

fun isMainThreadCrashingTooOften(): Boolean {
    try {
        val mainThreadCrashTimes = JSON.parseArray<String>(readMainThreadCrashTimes(), String::class.java)
        if (mainThreadCrashTimes == null)
            return false
        // Only a list of exactly three counts; index 0 is the oldest, so true means three crashes
        // within 600000 ms, e.g. oldest at now minus 5 minutes gives true, minus 12 minutes gives
        // false.
        if (mainThreadCrashTimes.size == 3) {
            val lastTime = mainThreadCrashTimes[0]
            if (System.currentTimeMillis() - java.lang.Long.parseLong(lastTime) < 10 * 60 * 1000) {
                L.i("CacheUtils", "main thread crash too much within 10 min")
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    L.i("CacheUtils", "main thread crash times not arrive max num")
    return false
}

fun isWorkThreadCrashingTooOften(): Boolean {
    try {
        val mainThreadCrashTimes = JSON.parseArray<String>(readWorkThreadCrashTimes(), String::class.java)
        if (mainThreadCrashTimes == null)
            return false
        // Same test with six entries: six worker crashes whose oldest is under ten minutes old.
        if (mainThreadCrashTimes.size == 6) {
            val lastTime = mainThreadCrashTimes[0]
            if (System.currentTimeMillis() - java.lang.Long.parseLong(lastTime) < 10 * 60 * 1000) {
                L.i("CacheUtils", "work thread crash too much within 10 min")
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    L.i("CacheUtils", "work thread crash times not arrive max num")
    return false
}
