/*
 * Lists the talk ringtones and resolves each to a media path that the media component reads
 * through getMediaResourcePath.
 */
package unnamed;

import android.media.RingtoneManager;

import com.tuya.smart.community.visual.R;
import com.tuyasmart.stencil.component.media.IMediaResource;

public enum VisualTalkRingtone implements IMediaResource {
    COMMON(100), HANGUP(200), CALL(201);

    public int type; // to() 按该值查找对应的铃声
    public String medialFile;

    /**
     * Paths are built when the enum class first loads, so the app context must be available by
     * then. Types 200 and 201 map to bundled raw sounds, and any other type maps to the system
     * notification sound.
     */
    VisualTalkRingtone(int type) {
        this.type = type;
        switch (type) {
            case 200:
                medialFile = "android.resource://" + AppContextProvider.getAppContext().getPackageName() + "/" + R.raw.hangup;
                break;
            case 201:
                medialFile = "android.resource://" + AppContextProvider.getAppContext().getPackageName() + "/" + R.raw.call;
                break;
            default:
                medialFile = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString(); //系统默认通知音
                break;
        }
    }

    /**
     * Unknown types fall back to COMMON: to(300) finds no match and returns it.
     */
    public static VisualTalkRingtone to(int type) {
        for (VisualTalkRingtone item : values()) {
            if (item.type == type) {
                return item;
            }
        }
        return COMMON;
    }

    @Override
    public String getMediaResourcePath() {
        return medialFile;
    }
}
