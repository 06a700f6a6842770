/*
 * Implements the home speech interface by sending cloud API requests through one DefaultBusiness
 * and passing each parsed result or error code and message to the caller's callback. Two methods
 * fetch voice guide and phrase dictionaries, one uploads raw audio for speech-to-text, and one
 * sends text to be run as a command in a home. All methods return at once, and results arrive
 * later through the callbacks.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.base.DataBytesApiParams;
import com.tuya.smart.android.common.utils.SHA256Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHomeSpeech;
import com.tuya.smart.home.sdk.bean.SpeechGuideBean;
import com.tuya.smart.home.sdk.bean.SpeechPhraseBean;
import com.tuya.smart.home.sdk.bean.VoiceCommandBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class SpeechManager implements ITuyaHomeSpeech {
    /**
     * Declared volatile so that every thread sees the same instance once it is set.
     */
    public volatile static SpeechManager instance;
    /**
     * Shared by all four methods to send their requests.
     */
    public final DefaultBusiness business = new DefaultBusiness();
    @Override
    public void getVoiceGuideTipList(final ITuyaDataCallback<SpeechGuideBean> callback) {
        TuyaApiParams params = new ApiParams("tuya.m.voice.dic.guidelist", "1.0");
        params.setSessionRequire(true);
        business.asyncRequest(params, SpeechGuideBean.class, new Business.ResultListener<SpeechGuideBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SpeechGuideBean result, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SpeechGuideBean result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }

    @Override
    public void getVoicePhraseTipList(final ITuyaDataCallback<ArrayList<SpeechPhraseBean>> callback) {
        TuyaApiParams params = new ApiParams("tuya.m.voice.dic.list", "1.0");
        params.setSessionRequire(true);
        business.asyncArrayList(params, SpeechPhraseBean.class, new Business.ResultListener<ArrayList<SpeechPhraseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SpeechPhraseBean> result, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SpeechPhraseBean> result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void convertToTextWithAudioData(byte[] audioData, String sampleRate, String audioType, long homeId, final ITuyaResultCallback<String> callback) {

        // The SHA-256 digest of the exact bytes being uploaded goes along as audio_sign, so the
        // server can match the signature to the data.
        String audioSign = SHA256Util.sha256(audioData);
        DataBytesApiParams params = new DataBytesApiParams("tuya.ai.speech.appHelper.asr", "1.0");
        params.putPostData("audio_type", audioType);
        params.putPostData("sample_rate", sampleRate);
        params.putPostData("audio_type", audioType);
        // Describes the audio as one channel with two bytes per sample, whatever the caller's
        // audioType or sampleRate.
        params.putPostData("audio_channel", "1");
        params.putPostData("sample_bytes", "2");
        params.putPostData("ai_type", "asr");
        params.setSessionRequire(true);
        params.putPostData("source", "appHelper");
        params.putPostData("audio_sign", audioSign);
        // The audio goes in as the request's data bytes instead of a post field.
        params.setDataBytes(audioData);
        // The home id is set as the request's group id.
        params.setGid(homeId);
        business.asyncRequest(params, String.class,
                new Business.ResultListener<String>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                        // Passes the response's raw result instead of the parsed result argument.
                        callback.onSuccess(bizResponse.getResult());
                    }
                }
        );


    }

    @Override
    public void executeCommandWithSpeechText(String voiceText, long homeId, final ITuyaDataCallback<VoiceCommandBean> callback) {
        TuyaApiParams params = new ApiParams("tuya.ai.speech.appHelper.dm", "1.0");
        // The home id is sent twice, as the group id and as the home_id post field.
        params.setGid(homeId);
        params.putPostData("ai_type", "dm");
        params.putPostData("source", "appHelper");
        params.putPostData("text", voiceText);
        params.putPostData("home_id", homeId);
        // Unlike the other requests in this class, this one does not call setSessionRequire.
        business.asyncRequest(params, VoiceCommandBean.class,
                new Business.ResultListener<VoiceCommandBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, VoiceCommandBean result, String apiName) {
                        if (callback != null) {
                            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, VoiceCommandBean result, String apiName) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }
        );
    }
}
