package com.tuya.smart.pushcenter.spec;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;

/**
 * A spec whose messages are shown as they come: the notification carries the message's title and
 * text and opens the app. Specs that open a page set the meta's intent.
 */
public abstract class AbstractPushSpec implements IPushSpec {

    /** The plain notification of a push centre message; null for anything else. */
    @Override
    public CommonMeta parser(Object data, IPushSpec spec) {
        if (!(data instanceof PushCenterBean)) {
            return null;
        }
        PushCenterBean bean = (PushCenterBean) data;
        CommonMeta meta = new CommonMeta();
        meta.setTitle(bean.getTitle());
        meta.setContent(bean.getContent());
        return meta;
    }
}
