/*
 * Exposes file operations to a plugin channel: reporting the app cache directory, reading a byte
 * range of a file as Base64, and moving a temporary file to a save location. readFile and
 * readFileSync both go through readFileCommon, which checks that the file exists, reads bytes via
 * readFileBytes and encodes them; they differ only in whether the outcome is sent to callbacks or
 * returned. The cache directory path lives in mTempDirectory, which the constructor sets and
 * getTempDirectory refreshes, and saveFileSync uses it to resolve relative target paths.
 * saveFileSync also registers each request in mSaveFileTasks while it runs, so a second request
 * carrying the same fileId is rejected until the first is removed.
 */
package com.tuya.smart.plugin.tyunifilemanager;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.android.universal.base.BaseUniPlugin;
import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.PluginResultHelper;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.smart.base.utils.Base64Utils;
import com.tuya.smart.base.utils.TYFileUtils;
import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;
import com.tuya.smart.plugin.tyunifilemanager.bean.FileReadFileReqBean;
import com.tuya.smart.plugin.tyunifilemanager.bean.GetTempDirectoryCallback;
import com.tuya.smart.plugin.tyunifilemanager.bean.ReadFileBean;
import com.tuya.smart.plugin.tyunifilemanager.bean.SaveFileSyncCallback;
import com.tuya.smart.plugin.tyunifilemanager.bean.SaveFileSyncParams;
import unnamed.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileMover;
import unnamed.Tracer;

/**
 * Plugin object bound to one UniContext; the three fields below are the only state shared between
 * its methods, and no method here locks around them.
 */
public class TYUniFileManager extends BaseUniPlugin implements ITYUniFileManagerSpec {
    private static final String TAG = "TYUniFileManager";

    /**
     * Cache directory path used as the base for relative save paths in saveFileSync; null if the
     * constructor received a null UniContext and getTempDirectory has not yet succeeded.
     */
    private String mTempDirectory;
    /**
     * Context captured at construction; saveFileSync checks it only to decide whether to fall back
     * to getUniContext() for the directory.
     */
    private Context mContext;
    /**
     * Save requests currently being processed; entries are matched by fileId, and on the normal
     * paths of saveFileSync each added entry is removed again before the method returns.
     */
    private List<SaveFileSyncParams> mSaveFileTasks = new ArrayList<>();

    /**
     * With a null api both mContext and mTempDirectory stay null, and the directory is filled in
     * later by getTempDirectory or the fallback in saveFileSync.
     */
    public TYUniFileManager(UniContext api) {
        super(api);
        if (api != null) {
            mContext = api.getContext();
            mTempDirectory = api.getContext().getCacheDir().getPath();
        }
    }

    /**
     * Performs no file work: it logs and reports success with no payload, so callers can use it as
     * an availability check before the other operations.
     */
    @Override
    public void getFileSystemManager(ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> onError) {
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Logger.log(TAG, "invoke getFileSystemManager");
        PluginResultHelper.callSuccess(callback);
    }

    /**
     * Re-reads the cache directory from the plugin's current context instead of returning the
     * cached field, so a later saveFileSync resolves relative paths against the refreshed value.
     */
    @Override
    public void getTempDirectory(ITYUniChannelCallback<TYPluginResult<GetTempDirectoryCallback>> callback, ITYUniChannelCallback<TYPluginResult> onError) {
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Logger.log(TAG, "invoke getTempDirectory");
        // Context is taken from getUniContext() at call time, not from mContext, so this works
        // even if the constructor got a null api.
        Context context;
        if (getUniContext() != null) {
            context = getUniContext().getContext();
        } else {
            context = null;
        }
        if (context != null) {
            GetTempDirectoryCallback data = new GetTempDirectoryCallback();
            // The same path string is stored in the response bean and in mTempDirectory in one
            // assignment, keeping the reported directory and the save base identical.
            mTempDirectory = data.tempDirectory = context.getCacheDir().getPath();
            Logger.log(TAG, "mTempDirectory:" + mTempDirectory);
            PluginResultHelper.callSuccessWithData(callback, data);
        } else {
            // Without a context no directory can be produced, so the error callback receives
            // CONTEXT_IS_INVALID and the success callback is never called.
            PluginResultHelper.callError(onError, TYUniPluginError.CONTEXT_IS_INVALID);
        }
    }

    /**
     * Asynchronous form of the read: exactly one of callback or onError is invoked, carrying
     * either the Base64 data or the error code and message from readFileCommon.
     */
    @Override
    public void readFile(FileReadFileReqBean params, ITYUniChannelCallback<TYPluginResult<ReadFileBean>> callback, ITYUniChannelCallback<TYPluginResult> onError) {
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        // All validation, reading and encoding happen in readFileCommon; this method only routes
        // its result to the right callback.
        ReadResult<ReadFileBean> result = readFileCommon(params);
        if (result.isSuccess()) {
            PluginResultHelper.callSuccessWithData(callback, result.data);
        } else {
            PluginResultHelper.callErrorWithMessage(onError, result.error, result.message);
        }
    }

    /**
     * Synchronous twin of readFile: same checks and data, but the outcome is wrapped in a
     * TYPluginResult and returned rather than passed to callbacks.
     */
    @Override
    public TYPluginResult readFileSync(FileReadFileReqBean params) {
        // A success yields a result carrying the ReadFileBean; a failure yields an error result
        // built from the error code and the optional message, which is the IOException text for
        // read errors.
        ReadResult<ReadFileBean> result = readFileCommon(params);
        if (result.isSuccess()) {
            TYPluginResult pluginResult = PluginResultHelper.successResult(result.data);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            return pluginResult;
        } else {
            TYPluginResult pluginResult = PluginResultHelper.errorResult(result.error, result.message);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            return pluginResult;
        }
    }

    /**
     * Shared read logic that turns a request into success or one of three failures: file not
     * found, read error, or unsupported encoding; params must be non-null because filePath is
     * dereferenced directly.
     */
    private ReadResult<ReadFileBean> readFileCommon(FileReadFileReqBean params) {
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        String filePath = params.filePath;
        // Existence is checked before any stream is opened, so a missing file is reported as
        // BASEKIT_FILE_NOT_EXIST rather than as a read error with an exception message.
        if (!TYFileUtils.isFileExist(filePath)) {
            ReadResult<ReadFileBean> notExist = ReadResult.fail(TYUniPluginError.BASEKIT_FILE_NOT_EXIST);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            return notExist;
        }
        try {
            // The bytes are read before the encoding is checked, so a request with an unsupported
            // encoding still reads the file, and an IOException is reported as a read error rather
            // than an encoding error.
            byte[] data = readFileBytes(filePath, params.position, params.length);
            // Only "base64" is accepted, compared case-insensitively, so "BASE64" and "Base64"
            // work too; a null encoding falls to the else branch because equalsIgnoreCase returns
            // false for null.
            if ("base64".equalsIgnoreCase(params.encoding)) {
                ReadFileBean readFileBean = new ReadFileBean();
                readFileBean.data = Base64Utils.encode(data);
                ReadResult<ReadFileBean> success = ReadResult.success(readFileBean);
                Tracer.record(0);
                Tracer.step();
                return success;
            } else {
                // Any other encoding, including a missing one, fails with
                // BASEKIT_READ_FILE_ENCODING_INVALID and the bytes already read are discarded.
                ReadResult<ReadFileBean> invalidEncoding = ReadResult.fail(TYUniPluginError.BASEKIT_READ_FILE_ENCODING_INVALID);
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                return invalidEncoding;
            }
        } catch (IOException e) {
            // The exception message is passed through so the caller sees the underlying cause
            // alongside the generic read-error code.
            ReadResult<ReadFileBean> readError = ReadResult.failWithMessage(TYUniPluginError.BASEKIT_READ_FILE_ERROR, e.getMessage());
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            return readError;
        }
    }

    // Reads at most length bytes of the file, starting at position
    private byte[] readFileBytes(String filePath, Long position, Long length) throws IOException {
        // Bytes are collected in memory, so the whole requested range must fit in a byte array;
        // with no length limit that means the whole file from position onward.
        File file = TYFileUtils.getFile(filePath);
        ByteArrayOutputStream fileData = new ByteArrayOutputStream();
        int length_temp;
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file), 512 * 1024);
            long skip = 0;
            // A null or negative position is treated as 0, so the read starts at the beginning of
            // the file.
            if (position != null && position >= 0) {
                skip = position;
            }
            if(skip > 0){
                in.skip(skip);
            }

            // A null, zero or negative length means no limit: inlen becomes Long.MAX_VALUE and the
            // loop runs until end of file.
            long inlen = Long.MAX_VALUE;
            if(null != length && length > 0){
                inlen = length;
            }
            byte[] buf = new byte[512 * 1024];
            int len;
            // Each pass asks for a full 524288-byte chunk, or just the remainder when that chunk
            // would pass inlen, and stops when the collected size equals inlen or read returns -1;
            // e.g. length 1000 asks for 1000 bytes, and if read returns only 600 the next pass
            // asks for 400, while a file ending first gives fewer than length bytes.
            while ((long)((len = fileData.size())) != inlen && ((length_temp = in.read(buf, 0, (len + (512 * 1024)) > inlen ? (int)(inlen - len) : 512 * 1024)) != -1)) {
                fileData.write(buf, 0, length_temp);
            }
            // The result can be shorter than length, and it is empty when position is at or past
            // the end of the file.
            return fileData.toByteArray();
        } finally {
            // Closing in the finally block releases the file handle whether the loop finishes or
            // read throws; the IOException still propagates to readFileCommon.
            if (in != null)
                in.close();
        }
    }

    /**
     * Moves the file at tempFilePath to filePath, resolving a relative filePath against
     * mTempDirectory; checks run in order null params, empty tempFilePath, empty filePath,
     * duplicate fileId, then existence of the temp file, and each failure calls onError once and
     * stops.
     */
    @Override
    public void saveFileSync(SaveFileSyncParams params, ITYUniChannelCallback<TYPluginResult<SaveFileSyncCallback>> callback, ITYUniChannelCallback<TYPluginResult> onError) {
        Logger.log(TAG, "invoke saveFileSync");
        // A null request is rejected before any field is read, with LACK_OF_PARAM and no message.
        if (params == null) {
            PluginResultHelper.callError(onError, TYUniPluginError.LACK_OF_PARAM);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both give the "tempFilePath is invalid"
        // message.
        if(TextUtils.isEmpty(params.tempFilePath)) {
            PluginResultHelper.callErrorWithMessage(onError,TYUniPluginError.LACK_OF_PARAM,"tempFilePath is invalid");
            return;
        }

        // Same null-or-empty rule for the destination path, checked only after tempFilePath
        // passes.
        if(TextUtils.isEmpty(params.filePath)) {
            PluginResultHelper.callErrorWithMessage(onError,TYUniPluginError.LACK_OF_PARAM,"filePath is invalid");
            return;
        }

        //防止重复保存 taskId
        for (SaveFileSyncParams task : mSaveFileTasks) {
            // TextUtils.equals treats two null values as equal, so while a request with a null
            // fileId is registered, another with a null fileId is also rejected as a duplicate.
            if (task != null && TextUtils.equals(task.fileId, params.fileId)) {
                Logger.log(TAG, "saveFileSync taskId already exit");
                PluginResultHelper.callErrorWithMessage(onError, TYUniPluginError.INCORRECT_PARAM, "fileId already exists");
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.record(0);
                return;
            }
        }
        // The request is registered before the move so an overlapping call with the same fileId
        // hits the duplicate check above; it is removed again in both branches below.
        mSaveFileTasks.add(params);

        // The fallback runs only when no directory is recorded and the constructor had no context;
        // if mContext is set but mTempDirectory is empty, the empty value is kept.
        if(TextUtils.isEmpty(mTempDirectory) && mContext == null){
            mTempDirectory = getUniContext().getContext().getCacheDir().getPath();
        }
        Logger.log(TAG, "saveFileSync tempPath : " + params.tempFilePath);
        Logger.log(TAG, "saveFileSync filePath : " + params.filePath);

        // The temp file must exist before a target path is even built; otherwise the else branch
        // reports the missing source.
        if (TYFileUtils.isFileExist(params.tempFilePath)) {
            File saveFile = new File(params.filePath);
            String targetPath = params.filePath;
            // A relative filePath is joined to the cache directory with a slash; e.g. "img/a.png"
            // with mTempDirectory "/data/cache" gives "/data/cache/img/a.png", while an absolute
            // path is used as given.
            if(!saveFile.isAbsolute()){
                Logger.log(TAG, "is not absolute file");
                StringBuilder targetPathBuild = new StringBuilder();
                if(params.filePath.startsWith("/")){
                    targetPathBuild.append(mTempDirectory).append(params.filePath);
                }else{
                    targetPathBuild.append(mTempDirectory).append("/").append(params.filePath);
                }
                targetPath = targetPathBuild.toString();
            }
            Logger.log(TAG, "saveFileSync targetPath: " + targetPath);
            // FileMover.move returns a boolean; only true counts as a saved file, and a false
            // result is reported with BASEKIT_FILE_NOT_EXIST and "save failure".
            if(FileMover.move(params.tempFilePath, targetPath)){
                SaveFileSyncCallback data = new SaveFileSyncCallback();
                // The reply carries the caller's filePath as given, not the resolved targetPath,
                // so a relative request gets the relative path back.
                data.savedFilePath = params.filePath;
                Logger.log(TAG, "saveFileSync success");
                PluginResultHelper.callSuccessWithData(callback,data);
            }else{
                Logger.log(TAG, "saveFileSync false");
                PluginResultHelper.callErrorWithMessage(onError, TYUniPluginError.BASEKIT_FILE_NOT_EXIST,"save failure");
            }
            //记得把已存文件从 Task 移除
            for(SaveFileSyncParams task: mSaveFileTasks){
                // Only the first entry with a matching fileId is removed, and the break ends the
                // loop right after the removal, so the list is never iterated after it changes.
                if(task != null && TextUtils.equals(task.fileId,params.fileId)) {
                    mSaveFileTasks.remove(task);
                    break;
                }
            }
        } else {
            // When the temp file is missing, the request registered above is removed at once so
            // the same fileId can be retried.
            mSaveFileTasks.remove(params);
            PluginResultHelper.callErrorWithMessage(onError, TYUniPluginError.BASEKIT_FILE_NOT_EXIST,"tempFilePath is not exit");
        }
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
    }
}
