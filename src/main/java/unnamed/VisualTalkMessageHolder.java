/*
 * Carries one VisualTalkMessageType, set at construction and afterwards only read.
 */
package unnamed;

import com.tuya.smart.community.visual.bean.VisualTalkMessageType;

public class VisualTalkMessageHolder {

    private VisualTalkMessageType messageType;
    
    public VisualTalkMessageHolder(VisualTalkMessageType messageType) {
        this.messageType = messageType;
    }

    public VisualTalkMessageType getMessageType() {
        return messageType;
    }
}
