/*
 * Turns a push-center message into an Android Bundle and opens an in-app screen by starting a
 * router intent that carries that bundle. handleByOS builds the intent, fills its params extra
 * through getPushBundle, limits it to this application's package and starts it from the
 * application context taken from MicroContext. A null message gives an empty bundle in
 * getPushBundle and an early return, with no activity started, in handleByOS.
 */
package com.tuya.smart.camera.push;

import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.pushcenter.bean.PushCenterBean;

import unnamed.Tracer;

public class PushHelp {
    /**
     * Copies seven string fields under fixed keys: messageType, msgId, title, content, timestamp,
     * devId and link. Null data gives an empty but non-null bundle, so callers can always attach
     * the result. A getter that returns null still puts its key into the bundle, with a null
     * value.
     */
    public static Bundle getPushBundle(PushCenterBean data){
        Bundle bundle = new Bundle();
        if(data!=null){
            bundle.putString("messageType", data.getMessageType());
            bundle.putString("msgId", data.getMsgId());
            bundle.putString("title", data.getTitle());
            bundle.putString("content", data.getContent());
            bundle.putString("timestamp", data.getTimestamp());
            bundle.putString("devId", data.getDevId());
            bundle.putString("link",data.getLink());
        }
        return  bundle;
    }
    /**
     * Starts the camera_action route for a push message. A caller needs no Activity, because the
     * launch goes through the Application context.
     */
    public static void handleByOS(PushCenterBean data){
        // A null message returns before any intent is built, so nothing is launched and no
        // exception is raised.
        if(data==null){
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
            return;
        }
        // The action string chooses the router component, and the url extra names the route it
        // should open. The params extra carries the message fields from getPushBundle; for
        // example, a message with msgId "42" arrives with params.getString("msgId") equal to "42".
        Intent intent1 = new Intent("com.tuya.smart.action.router");
        intent1.putExtra("url", "tuyaSmart://camera_action");
        intent1.putExtra("params", getPushBundle(data));
        // Setting the package means Android only resolves the intent to components inside this
        // application, never to another app that declares the same action.
        intent1.setPackage(MicroContext.getApplication().getPackageName());
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity runs on the Application context
        // and not on an Activity. Android rejects that call with an exception when the flag is
        // missing.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no activity matches the action in this package, startActivity throws
        // ActivityNotFoundException. The exception is not caught here, so the trace calls after it
        // are skipped.
        MicroContext.getApplication().startActivity(intent1);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
    }

}
