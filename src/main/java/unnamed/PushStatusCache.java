package unnamed;

/**
 * The push state the cloud last gave for this phone: 1 on, 0 off.
 */
public class PushStatusCache {

    public static void setPushStatus(int pushStatus) {
        PreferenceStore.set("push_status", String.valueOf(pushStatus));
    }
}
