/*
 * Static switch that gates event logging. When enabled, log sends the message under a "TuyaStat-"
 * prefixed tag to the stats SDK log, if one exists. The flag starts false.
 */
package unnamed;

import com.tuya.smart.statsdk.AnalysisManager;
import com.tuya.smart.statsdk.utils.Log;

public class StatLogger {
   private static boolean enabled;

   public static void setEnabled(boolean isEnabled) {
      enabled = isEnabled;
   }

   public static boolean getEnabled() {
      return enabled;
   }

   public static void log(String tag, String message) {
      if (enabled) {
         Log logger = getLogger();
         if (logger != null) {
            logger.logEvent("TuyaStat-" + tag, message);
         }
      }

   }

   private static Log getLogger() {
      return AnalysisManager.getApiProvider().getLog();
   }
}
