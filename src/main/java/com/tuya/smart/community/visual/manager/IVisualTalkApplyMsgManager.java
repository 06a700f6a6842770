/*
 * Contract for handling an apply message delivered as a Bundle with an int type.
 */
package com.tuya.smart.community.visual.manager;

import android.content.Context;
import android.os.Bundle;

public interface IVisualTalkApplyMsgManager {

    void handleApplyMsg(Context context, Bundle bundle, int type);

}
