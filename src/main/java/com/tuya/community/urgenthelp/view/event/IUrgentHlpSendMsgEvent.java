/*
 * Subscriber contract that receives the result bean posted after an urgent-help message is sent
 * successfully.
 */
package com.tuya.community.urgenthelp.view.event;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpSendResultBean;

public interface IUrgentHlpSendMsgEvent {
    void onEvent(UrgentHelpSendResultBean resultBean);
}
