/*
 * Lists the channels an application can arrive through, each with an integer code from 1 to 5
 * returned by getValue.
 */
package unnamed;

public enum ApplySource {


    // 网页输入
    WebInput(1),

    // 应用申请
    AppApply(2),

    // 钉钉导入
    DingTalk(3),

    // 微信公众号
    WeChatOfficialAccount(4),

    // APP 邀请
    AppInvitation(5),
    ;

    private int value;

    private ApplySource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
