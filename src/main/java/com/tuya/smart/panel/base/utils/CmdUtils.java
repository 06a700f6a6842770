/*
 * Runs shell commands through Runtime.exec and parses process listings from their output.
 * execCmdBackStream hands back the live stdout of a process so that getUid and getPid can scan it:
 * both read the first line as a header to find the column named uid or pid, then return that
 * column from rows containing a keyword. getPackage reads a process's command line from /proc, and
 * getHomeId asks the family service for the current home.
 */
package com.tuya.smart.panel.base.utils;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextProvider;

public final class CmdUtils {

    private CmdUtils() {
    }

    /**
     * Reads the whole stdout and joins the lines with no separator; returns null only on
     * IOException. The process is destroyed once its output has been read.
     */
    public static String execCmd(String cmd) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            DataInputStream dataInputStream = new DataInputStream(process.getInputStream());
            StringBuffer textBuffer = new StringBuffer();
            String textLine;
            while ((textLine = dataInputStream.readLine()) != null) {
                textBuffer.append(textLine);
            }
            return textBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

    /**
     * 执行命令并且输出结果
     */
    public static DataInputStream execCmdBackStream(String cmd) {
        // Returns the process's stdout without reading or closing it and without keeping the
        // Process, so the caller owns the stream; null when exec throws IOException.
        Process process;
        try {
            process = Runtime.getRuntime().exec(cmd);
            DataInputStream dataInputStream = new DataInputStream(process.getInputStream());
            return dataInputStream;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查找到制定包名的ID
     */
    public static String getUid(DataInputStream dataInputStream, String keyWord) {
        String textLine;
        try {
            int line = 0;
            // The column index stays 0 when the header has no uid column, so the first field of a
            // matching row is returned.
            int targetId = 0;
            while ((textLine = dataInputStream.readLine()) != null) {
                String[] split;
                // Only the first line is treated as a header; it is still tested against the
                // keyword below like any other row.
                if (line == 0) {
                    split = textLine.split("\\s+");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].equalsIgnoreCase("uid")) {
                            targetId = i;
                            break;
                        }
                    }
                }
                // The keyword and the line are both upper-cased, so the match ignores case.
                if (textLine.toUpperCase().contains(keyWord.toUpperCase())) {
                    // Example: header "USER PID UID NAME" gives index 2, and a row "u0 123 10050
                    // com.app" searched for "com.app" returns "10050".
                    return textLine.split("\\s+")[targetId];
                }
                line++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查找到制定包名的ID
     */
    public static List<String> getPid(DataInputStream dataInputStream, String keyWord) {
        String textLine;
        List<String> pidList = new ArrayList<>();
        try {
            int line = 0;
            // Like getUid's index, this stays at column 0 when no pid header is found.
            int pidId = 0;
            while ((textLine = dataInputStream.readLine()) != null) {
                if (line == 0) {
                    String[] split = textLine.split("\\s+");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].equalsIgnoreCase("pid")) {
                            pidId = i;
                            break;
                        }
                    }
                }
                // Unlike getUid, this match is case-sensitive and collects every matching row
                // instead of stopping at the first.
                if (textLine.contains(keyWord)) {
                    pidList.add(textLine.split("\\s+")[pidId]);
                }
                line++;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException discards rows already collected and yields null, whereas no match
            // yields an empty list.
            return null;
        }
        return pidList;
    }

    /**
     * 获取制定pid的包名
     */
    public static String getPackage(String pid) {
        String cmdLine = "/proc/" + pid + "/cmdline";
        File fileCmdLine = new File(cmdLine);
        BufferedReader bufferedReader = null;
        // A pid with no /proc entry, such as a process that has exited, returns null without
        // opening anything.
        if (!fileCmdLine.exists()) {
            return null;
        }
        try {
            FileReader fileReader = new FileReader(fileCmdLine);
            bufferedReader = new BufferedReader(fileReader);
            // Only the first line is read and returned as is.
            return bufferedReader.readLine();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (Throwable e) {

            }
        }
        return null;
    }

    public static long getHomeId() {
        // The service is looked up on each call; 0 is returned when it is not registered.
        AbsFamilyService absFamilyService = (AbsFamilyService) AppContextProvider.getInstance().getService(AbsFamilyService.class.getName());
        if (absFamilyService != null) {
            long currentHomeId = absFamilyService.getCurrentHomeId();
            return currentHomeId;
        }
        return 0;
    }
}
