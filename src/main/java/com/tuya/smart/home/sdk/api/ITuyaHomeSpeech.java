package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.SpeechGuideBean;
import com.tuya.smart.home.sdk.bean.SpeechPhraseBean;
import com.tuya.smart.home.sdk.bean.VoiceCommandBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

/**
 * The voice assistant of a home: its guide and phrase tips, speech to text, and a spoken command carried out.
 */
public interface ITuyaHomeSpeech {
    void getVoiceGuideTipList(ITuyaDataCallback<SpeechGuideBean> callback);

    void getVoicePhraseTipList(ITuyaDataCallback<ArrayList<SpeechPhraseBean>> callback);

    void convertToTextWithAudioData(byte[] audioData, String sampleRate, String audioType, long homeId, ITuyaResultCallback<String> callback);

    void executeCommandWithSpeechText(String voiceText, long homeId, ITuyaDataCallback<VoiceCommandBean> callback);
}
