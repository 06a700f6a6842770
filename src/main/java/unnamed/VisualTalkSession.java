/*
 * Pairs a session action with its session info; both are set once in the constructor and
 * afterwards only read.
 */
package unnamed;

import com.tuya.smart.community.visual.bean.VisualTalkSessionInfo;

public class VisualTalkSession {
    
    private SessionAction action;
    
    private VisualTalkSessionInfo sessionInfo;

    public VisualTalkSession(SessionAction action, VisualTalkSessionInfo info) {
        this.action = action;
        sessionInfo = info;
    }
    
    public SessionAction getAction() {
        return action;
    }

    public VisualTalkSessionInfo getSessionInfo() {
        return sessionInfo;
    }
    
    /**
     * Only two actions exist: syncing an answer and closing.
     */
    public enum SessionAction {
        SYNC_ANSWER, CLOSE
    }
}
