/*
 * Reports device RAM and internal data-partition storage as readable strings. Memory figures come
 * from parsing the kB values in /proc/meminfo. Storage figures come from StatFs block counts on
 * the data directory: the two getters return kilobytes, and getStorageInfo scales them to
 * gigabytes.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {
   public static String getMemoryInfo() {
      File memInfoFile = new File("/proc/meminfo");
      String available = "0";
      String total = "0";

      // Reads lines until MemAvailable is found; MemTotal comes before it in /proc/meminfo.
      readMemInfo: {
         try (FileReader fileReader = new FileReader(memInfoFile);
              BufferedReader reader = new BufferedReader(fileReader)) {
            String line;
            do {
               line = reader.readLine();
               if (line == null) {
                  // Leaving the labeled block skips the assignment of available below. If
                  // MemAvailable never appears, available stays "0" while total keeps any MemTotal
                  // value already read.
                  break readMemInfo;
               }

               if (line.contains("MemTotal:")) {
                  total = line.substring(line.indexOf(":") + 1);
               }
            } while (!line.contains("MemAvailable:"));

            // At this point line is the MemAvailable line that ended the loop.
            available = line.substring(line.indexOf(":") + 1);
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      try {
         // Each value loses its spaces and its kb suffix, then is divided by 1024 twice to go from
         // kB to GB. For example "  8000000 kB" becomes "8000000", which gives about 7.63. Any
         // parse failure returns an empty string instead of throwing.
         String memoryInfo = "Available:" + Float.parseFloat(available.replace(" ", "").toLowerCase().replace("kb", "")) / 1024.0F / 1024.0F + "/Total:" + Float.parseFloat(total.replace(" ", "").toLowerCase().replace("kb", "")) / 1024.0F / 1024.0F + "GB";
         return memoryInfo;
      } catch (Exception e) {
         return "";
      }
   }

   public static String getStorageInfo() {
      // Both getters return kilobytes, so two divisions by 1024 yield gigabytes.
      return "Available:" + getAvailableStorage() / 1024.0F / 1024.0F + "/Total:" + getTotalStorage() / 1024.0F / 1024.0F + " GB";
   }

   public static long getTotalStorage() {
      StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
      long blockSize = (long)statFs.getBlockSize();
      long blockCount = (long)statFs.getBlockCount();
      // Block size times block count gives bytes, and dividing by 1024 gives kilobytes. For
      // example 4096-byte blocks times 1,000,000 blocks gives 4,000,000.
      return blockSize * blockCount / 1024L;
   }

   public static long getAvailableStorage() {
      StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
      long blockSize = (long)statFs.getBlockSize();
      long availableBlocks = (long)statFs.getAvailableBlocks();
      // Uses the same kilobyte scaling as getTotalStorage, applied to the block count StatFs
      // reports as available.
      return blockSize * availableBlocks / 1024L;
   }
}
