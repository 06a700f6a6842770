package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * The cloud the app talks to, as the cloud_env setting names it (online, preview or daily).
 */
public class EnvManager {

    public static EnvConfig.Env getEnv() {
        Context context = AppContextProvider.getAppContext();
        String env = context.getString(context.getResources().getIdentifier("cloud_env", "string", context.getPackageName()));
        return EnvConfig.Env.valueOf(env.toUpperCase(Locale.ROOT));
    }
}
