/*
 * Exposes a single accessor through which callers obtain the visual-speak manager from the plugin.
 */
package com.tuya.community.android.visualspeak.api;

public interface ITuyaCommunityVisualSpeakPlugin {
    ITuyaCommunityVisualSpeakManager getTuyaCommunityVisualSpeakManager();
}
