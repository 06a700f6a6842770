/*
 * Holds the current talk info in a single shared instance, created when the nested holder class
 * first loads; the value is null until set and again after clearTalkInfo.
 */
package unnamed;

import com.tuya.smart.community.visual.presenter.IVisualTalkInfo;

/**
 * 呼叫会话信息
 */
public final class TalkEventBus {


    private IVisualTalkInfo talkInfo;

    private TalkEventBus(){
    }

    public static TalkEventBus getInstance(){
        return Holder.INSTANCE;
    }

    public IVisualTalkInfo getTalkInfo() {
        return talkInfo;
    }

    public void setTalkInfo(IVisualTalkInfo talkInfo) {
        this.talkInfo = talkInfo;
    }

    public void clearTalkInfo(){
        talkInfo = null;
    }

    static class Holder {

        private static final TalkEventBus INSTANCE = new TalkEventBus();
    }
}
