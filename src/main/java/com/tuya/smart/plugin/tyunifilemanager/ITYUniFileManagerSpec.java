/*
 * Declares the file plugin's calls. Each asynchronous one takes a success callback typed with its
 * result bean and a separate onError callback of plain TYPluginResult, while readFileSync returns
 * its result directly.
 */
package com.tuya.smart.plugin.tyunifilemanager;

import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.smart.plugin.tyunifilemanager.bean.FileReadFileReqBean;
import com.tuya.smart.plugin.tyunifilemanager.bean.GetTempDirectoryCallback;
import com.tuya.smart.plugin.tyunifilemanager.bean.ReadFileBean;
import com.tuya.smart.plugin.tyunifilemanager.bean.SaveFileSyncCallback;
import com.tuya.smart.plugin.tyunifilemanager.bean.SaveFileSyncParams;

/** The file plugin's methods as a mini-app calls them. */
public interface ITYUniFileManagerSpec {

    void getFileSystemManager(ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> onError);

    void getTempDirectory(ITYUniChannelCallback<TYPluginResult<GetTempDirectoryCallback>> callback, ITYUniChannelCallback<TYPluginResult> onError);

    /**
     * position and length are boxed Longs, so either may be null when the request leaves it out.
     */
    void readFile(FileReadFileReqBean params, ITYUniChannelCallback<TYPluginResult<ReadFileBean>> callback, ITYUniChannelCallback<TYPluginResult> onError);

    /**
     * Returns its TYPluginResult rather than using callbacks, so a failure comes back in the same
     * return value.
     */
    TYPluginResult readFileSync(FileReadFileReqBean params);

    void saveFileSync(SaveFileSyncParams params, ITYUniChannelCallback<TYPluginResult<SaveFileSyncCallback>> callback, ITYUniChannelCallback<TYPluginResult> onError);
}
