/*
 * Exposes a key-value string store to plugin callers as four operations (clear, get, remove and
 * set), each in a callback form and a synchronous form that returns a TYPluginResult. Every
 * operation delegates to UniStorageProvider, looked up from the plugin's UniContext, so the stored
 * data lives there and this class holds no state beyond two size limits. Both set variants share
 * one helper that measures the value in UTF-8 bytes. The helper rejects the value if it exceeds 1
 * MiB on its own or would push the total past 10 MiB, and otherwise writes it. Callback variants
 * report success through callback and a size rejection through extErrorCallback, while synchronous
 * variants return the matching success or fail result.
 */
package com.tuya.smart.plugin.tyunistoragemanager;

import android.util.Pair;

import com.tuya.android.universal.base.BaseUniPlugin;
import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.android.universal.base.UniResultHelper;
import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;
import com.tuya.smart.plugin.tyunistoragemanager.bean.StorageCallback;
import com.tuya.smart.plugin.tyunistoragemanager.bean.StorageDataBean;
import com.tuya.smart.plugin.tyunistoragemanager.bean.StorageKeyBean;

import java.nio.charset.StandardCharsets;

import unnamed.Tracer;
import unnamed.UniStorageProvider;

/**
 * Implements the storage spec on top of BaseUniPlugin. Both limits below are byte counts: 1024 *
 * 1024 = 1,048,576 per value and 10 * 1024 * 1024 = 10,485,760 overall. They are enforced by
 * checkDataSizeAndSetStorage on writes made through this class.
 */
public class TYUniStorageManager extends BaseUniPlugin implements ITYUniStorageManagerSpec {

    /**
     * 1M
     */
    private static final int SINGLE_DATA_SIZE_LIMIT = 1024 * 1024;

    /*
     * 10M,单个应用的本地缓存上限为 10M
     */
    private static final int TOTAL_DATA_SIZE_LIMIT = 10 * 1024 * 1024;

    /**
     * Hands the context to BaseUniPlugin; each storage method later reaches the provider through
     * getUniContext() instead of a cached field.
     */
    public TYUniStorageManager(UniContext deviceDataApi) {
        super(deviceDataApi);
    }

    /**
     * Empties the whole store through the provider and then reports success on callback; there is
     * no size check or failure branch in this method.
     */
    @Override
    public void clearStorage(ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback) {
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        UniStorageProvider.getInstance(getUniContext()).clear();
        // Success is signalled only after clear() has returned, so a caller reacting to callback
        // already sees an empty store.
        UniResultHelper.callSuccess(callback);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
    }

    /**
     * Synchronous counterpart of clearStorage: the same provider clear, with the success result
     * returned instead of being passed to a callback.
     */
    @Override
    public TYPluginResult clearStorageSync() {
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        // The provider is fetched anew for this call rather than held by the plugin, matching
        // every other operation here.
        UniStorageProvider.getInstance(getUniContext()).clear();
        return UniResultHelper.success();
    }

    /**
     * Reads the value for params.key and wraps it in a StorageCallback. Reads are not
     * size-checked, and a key with no entry is not turned into an error by this method.
     */
    @Override
    public void getStorage(StorageKeyBean params, ITYUniChannelCallback<TYPluginResult<StorageCallback>> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback) {
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        // params must be non-null because its key field is read directly. Whatever get yields for
        // an absent key goes into data unchanged; storedDataSize treats a null result as nothing
        // stored.
        String value = UniStorageProvider.getInstance(getUniContext()).get(params.key);
        StorageCallback storageCallback = new StorageCallback();
        storageCallback.data = value;
        // Success carries the wrapper object, so callers read the string from the data field of
        // the result rather than receiving it bare.
        UniResultHelper.callSuccessWithData(callback, storageCallback);
    }

    /**
     * Performs the same read as getStorage, but returns the StorageCallback wrapper inside the
     * result; the result is built once here and returned without further change.
     */
    @Override
    public TYPluginResult getStorageSync(StorageKeyBean params) {
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        StorageCallback storageCallback = new StorageCallback();
        // The key lookup happens in the same order as the asynchronous form: provider first, then
        // wrapping, then the success result.
        storageCallback.data = UniStorageProvider.getInstance(getUniContext()).get(params.key);
        TYPluginResult result = UniResultHelper.successWithData(storageCallback);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        return result;
    }

    /**
     * Deletes only the entry for params.key. No existence check is made here, so removing a key
     * that was never set still reports success.
     */
    @Override
    public void removeStorage(StorageKeyBean params, ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback) {
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        UniStorageProvider.getInstance(getUniContext()).remove(params.key);
        // Success is reported after the provider removal returns, so a following getStorage for
        // the same key runs after the delete.
        UniResultHelper.callSuccess(callback);
    }

    /**
     * Synchronous form of removeStorage that returns success after the provider removal instead of
     * calling back.
     */
    @Override
    public TYPluginResult removeStorageSync(StorageKeyBean params) {
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        UniStorageProvider.getInstance(getUniContext()).remove(params.key);
        return UniResultHelper.success();
    }

    /**
     * The size checks and the write both happen inside checkDataSizeAndSetStorage. A non-null pair
     * means nothing was stored, and its error code and message go to extErrorCallback rather than
     * callback.
     */
    @Override
    public void setStorage(StorageDataBean params, ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback) {
        Pair<TYUniPluginError, String> errorPair = checkDataSizeAndSetStorage(params);
        // A null pair is the helper's only signal that the value was actually written.
        if (errorPair != null) {
            UniResultHelper.callFail(extErrorCallback, errorPair.first, errorPair.second);
        } else {
            UniResultHelper.callSuccess(callback);
        }
        Tracer.touch();
        Tracer.mark(0);
        Tracer.touch();
        Tracer.mark(0);
        Tracer.mark(0);
    }

    /**
     * Uses the same helper as setStorage and turns the pair into a fail result with the same code
     * and message, so both forms reject identical inputs in the same way.
     */
    @Override
    public TYPluginResult setStorageSync(StorageDataBean params) {
        Pair<TYUniPluginError, String> errorPair = checkDataSizeAndSetStorage(params);
        return errorPair != null ?
                UniResultHelper.fail(errorPair.first, errorPair.second)
                : UniResultHelper.success();
    }

    /**
     * Returns null after storing params.data under params.key, or returns an error pair and stores
     * nothing. The checks run in order: the single-value limit first, then the projected total,
     * then the write. Because of that order, an oversized value is rejected without consulting the
     * provider's total. params.data must be non-null, since its length is measured before any
     * check.
     */
    private Pair<TYUniPluginError, String> checkDataSizeAndSetStorage(StorageDataBean params) {
        String value = params.data;
        // Size is counted in UTF-8 bytes, not characters. For example, 400,000 CJK characters at 3
        // bytes each make 1,200,000 bytes, which exceeds the 1,048,576 limit even though the
        // string length is under it.
        int newCurrentDataSize = value.getBytes(StandardCharsets.UTF_8).length;
        // The comparison is strict, so a value of exactly 1,048,576 bytes passes this check.
        boolean isSingleKeyOverLimit = newCurrentDataSize > SINGLE_DATA_SIZE_LIMIT;

        Pair<TYUniPluginError, String> errorPair = null;
        if (isSingleKeyOverLimit) {
            // Both limits report INCORRECT_PARAM; only the message tells the caller which limit
            // was hit.
            errorPair = new Pair<>(TYUniPluginError.INCORRECT_PARAM, "the maximum size limit is 1M of the key's value");
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
        } else if (UniStorageProvider.getInstance(getUniContext()).getTotalSize() - storedDataSize(params.key) + newCurrentDataSize > TOTAL_DATA_SIZE_LIMIT) {
            // The projected total subtracts the bytes this key already holds, so an overwrite is
            // charged only for the difference. With getTotalSize() at 10,000,000, an existing
            // 600,000-byte value and a new 1,000,000-byte one, 10,000,000 - 600,000 + 1,000,000 =
            // 10,400,000 stays under 10,485,760 and is allowed. A total of exactly 10,485,760 also
            // passes, because the test is strict.
            errorPair = new Pair<>(TYUniPluginError.INCORRECT_PARAM, "the maximum size limit is 10M of the total key's value");
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
        } else {
            // Reached only when both size checks pass; errorPair stays null, which both set
            // variants read as success.
            UniStorageProvider.getInstance(getUniContext()).set(params.key, value);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.touch();
            Tracer.mark(0);
            Tracer.touch();
        }
        // Returning the pair instead of calling back keeps one helper usable by both the callback
        // and the synchronous set.
        return errorPair;
    }

    /**
     * Returns the UTF-8 byte size of the value currently stored under the key, or 0 if none.
     */
    private int storedDataSize(String key) {
        // Used by the total-size check, which compares against the key's previous value. A null
        // result here means the key is new, so its full size is added to the total.
        String oldValue = UniStorageProvider.getInstance(getUniContext()).get(key);
        return oldValue == null ? 0 : oldValue.getBytes(StandardCharsets.UTF_8).length;
    }
}
