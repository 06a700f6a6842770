/*
 * Checks reachability and latency by running the system ping binary and parsing its output;
 * getDomain reduces a URL to the host passed to ping.
 */
package com.tuya.smart.panel.base.utils;

import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * -c count		指定要求回应的次数
 */
public final class NetUtils {
    private NetUtils() {
    }

    @SuppressWarnings("BusyWait")
    public static boolean pingIpAddress(String ip) {
        try {
            // Sends 2 echo requests with a 10-second deadline and blocks until ping exits; exit
            // status 0 gives true, and an IOException or an interruption gives false.
            Process p = Runtime.getRuntime().exec("/system/bin/ping -c 2 -w 10 " + ip);
            int status = p.waitFor();
            return status == 0;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 返回平均耗时，-1 表示发生丢包
     *
     */
    public static int pingTuya(String url) {
        // Returns 0 when no reply lines are read or exec throws.
        int result = 0;
        Process process = null;
        DataInputStream dataInputStream = null;
        try {
            process = Runtime.getRuntime().exec("/system/bin/ping -c 4 -w 5 " + url);
            dataInputStream = new DataInputStream(process.getInputStream());
            String line;
            while ((line = dataInputStream.readLine()) != null) {
                if (line.contains("time=")) {
                    // Each reply's time= value is truncated to an int and summed, so "time=12.7
                    // ms" adds 12.
                    result += (int) Float.parseFloat(line.split("time=")[1].split("\\s+")[0]);
                }
                if (line.contains("loss") && line.contains("%")) {
                    int loss = getLoss(line);
                    // Any nonzero packet loss on the summary line ends the scan with -1.
                    if (loss > 0) {
                        return -1;
                    }
                }
            }
            if (result != 0) {
                // The sum is divided by 4, the requested count; replies of 12, 15, 10 and 14 give
                // 51 / 4 = 12.
                result = result / 4;
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = 0;
        } finally {
            if (dataInputStream != null) {
                try {
                    dataInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return result;
    }

    public static int getLoss(String line) {

        int loss = 0;

        // Splits the summary at commas and parses the digits before % in the first piece
        // mentioning loss; "4 packets transmitted, 3 received, 25% packet loss" yields 25.
        String[] lines = line.split(",");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains("loss") && lines[i].contains("%")) {
                String[] result = lines[i].trim().split("%");
                loss = Integer.parseInt(result[0]);
                break;
            }
        }
        return loss;
    }

    public static String getDomain(String url) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // Only strings containing "http" are parsed as URLs; anything else, such as a bare
            // host, is returned unchanged, and a malformed URL gives null.
            if(url.contains("http")) {
                URL convertUrl = new URL(url);
                return convertUrl.getHost();
            }else{
                return url;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
