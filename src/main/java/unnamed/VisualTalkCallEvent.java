/*
 * Call events split by side: app-raised, device-raised, plus CALLING.
 */
package unnamed;

public enum VisualTalkCallEvent {
    APP_CALL, APP_HANGUP, APP_CANCEL, APP_REJECT, APP_ANSWER, DEVICE_CALL, DEVICE_CANCEL, DEVICE_REJECT, DEVICE_HANGUP, DEVICE_ANSWER, CALLING
}
