/*
 * Runnable that stores a page of feedback messages and then hands back the full local list. It
 * tags each message with the model's prefix and index and upserts the messages into the feedback
 * table in one transaction. It then saves the page's last time both in the model and in a JSON map
 * in preferences under the model's key. Finally it queries every feedback row for that prefix and
 * index in ascending ctime order and posts the list to the owner's callback on the main thread.
 */
package com.tuya.smart.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedbackSyncTask implements Runnable {
    public final FeedbackListResultListener owner;
    public final FeedbackMsgListBean bean;

    public FeedbackSyncTask(FeedbackListResultListener owner, FeedbackMsgListBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        // 保存feedback到数据库
        ArrayList<FeedbackMsgBean> list = bean.getList();
        // A null or empty list skips the write, but the time is still saved and the local rows are
        // still reloaded.
        if (list != null && list.size() > 0) {
            String hdId = owner.model.prefix;
            int hdType = owner.model.index;
            // Writes from all tasks are serialized on TuyaCommonUtils.class. The inner lock on the
            // helper guards only the open-or-reuse of the shared database and its use count.
            synchronized (TuyaCommonUtils.class) {
                SQLiteDatabase db;
                DatabaseHelper helper = DatabaseHelper.getInstance();
                synchronized (helper) {
                    if (DatabaseHelper.database == null || !DatabaseHelper.database.isOpen()) {
                        DatabaseHelper.database = helper.getWritableDatabase();
                    }
                    helper.openCount.incrementAndGet();
                    db = DatabaseHelper.database;
                }
                db.beginTransaction();
                try {
                    for (FeedbackMsgBean tmp : list) {
                        tmp.setHdId(hdId);
                        tmp.setHdType(hdType);
                        ContentValues contentValues = TuyaCommonUtils.toContentValues(tmp);
                        // replace inserts a row, or overwrites a stored row that conflicts with it
                        // on a unique key, so a message already stored is updated rather than
                        // added twice.
                        db.replace("feedback", null, contentValues);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                    DatabaseHelper.getInstance().closeDatabase();
                }
            }
        }

        owner.model.updateTime = bean.getLastTime();

        // listener is owner.model, so the updateTime read below is the value just set.
        final FeedbackUpdateModel listener = this.owner.model;
        // save update time
        int updateTime = listener.updateTime;
        String mJson = PreferencesUtil.getString("feedback_update_time");
        Map<String, Integer> utMap = null;
        if (!TextUtils.isEmpty(mJson)) {
            // The stored map is parsed back so the times saved under other keys are kept; a
            // missing or empty preference starts a new map.
            utMap = (HashMap<String, Integer>) JSONObject.parseObject(mJson, Map.class);
        } else {
            utMap = new HashMap<>();
        }

        // For example, with key k and a last time of 1700, a stored {"j":5} becomes
        // {"j":5,"k":1700}.
        utMap.put(listener.key, updateTime);
        PreferencesUtil.set("feedback_update_time", JSONObject.toJSONString(utMap));

        // get local data
        String hdId = owner.model.prefix;
        int hdType = owner.model.index;
        final ArrayList<FeedbackMsgBean> feedbacks = new ArrayList<>();
        SQLiteDatabase db;
        DatabaseHelper helper = DatabaseHelper.getInstance();
        synchronized (helper) {
            if (DatabaseHelper.database == null || !DatabaseHelper.database.isOpen()) {
                DatabaseHelper.database = helper.getWritableDatabase();
            }
            helper.openCount.incrementAndGet();
            db = DatabaseHelper.database;
        }
        try {

                    Cursor cursor = db.query("feedback", null, "hdId=? AND hdType=?", new String[]{hdId, String.valueOf(hdType)}, null, null, "ctime ASC", null);

                    // moveToFirst returns false on an empty result, so the list stays empty but is
                    // still delivered.
                    if (cursor.moveToFirst()) {
                        do {
                            FeedbackMsgBean feedbackBean = TuyaCommonUtils.toFeedbackMsgBean(cursor);
                            feedbacks.add(feedbackBean);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
                    DatabaseHelper.getInstance().closeDatabase();
        }

        // callback on main thread
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // feedbacks is filled completely before the post. The callback is read at delivery time
        // and may be null, in which case nothing is delivered.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ITuyaDataCallback callback = FeedbackSyncTask.this.owner.callback;
                if (callback != null) {
                    callback.onSuccess(feedbacks);
                }
            }
        });
    }
}
