/*
 * Exercises the React Native camera audio module against a real ReactApplicationContext and the
 * cloud replacement. It covers recording from a fake microphone into a WAV file and uploading
 * clips. It lists, renames and deletes them through PlayListBusiness, and plays them or refuses
 * to. startHost runs before each test: it grants RECORD_AUDIO, installs the tone source and a
 * fixed media duration, resumes the host and builds the module. Results come back either through
 * callbacks passed to a call or as events the host records, which events filters by name. record,
 * upload and clips each block until their result arrives, so tests chain them in order.
 */
package com.tuya.smart.rnplugin.tyrctcameraaudiomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import com.community.app.AppRun;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.audiomanager.show.PlayListBusiness;
import com.tuya.smart.camera.audiomanager.show.bean.AudioListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/** The camera's voice clip module as the RN host calls it, signed in to the cloud replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TYRCTCameraAudioManagerTest {
    private ReactApplicationContext host;
    private TYRCTCameraAudioManager module;

    @Before
    public void startHost() throws Exception {
        Activity launcher = AppRun.launch();
        Shadows.shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone: a tone, at the pace a 16 kHz 16-bit microphone gives it
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes little-endian 16-bit samples, two bytes at a time; the bound stops short
                // of a lone trailing byte when size is odd.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    // The amplitude of 8000 out of 32767 is loud but does not clip. i steps by 2,
                    // so the phase grows 0.1 rad a sample: about 63 samples a cycle, roughly 254
                    // Hz at 16 kHz.
                    short sample = (short) (8000 * Math.sin(i / 20.0));
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                try {
                    // 16 kHz at 2 bytes a sample is 32000 bytes a second, so a 3200-byte read
                    // sleeps 100 ms; the 5 ms floor keeps tiny reads from spinning.
                    Thread.sleep(Math.max(5, size * 1000L / 32000));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // Every data source reports a 1000 ms duration with no preparation delay, so playback can
        // start without decoding real audio.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        host = new ReactApplicationContext(launcher);
        // Resuming the host gives the module a current activity, as a running RN screen would.
        host.onHostResume(launcher);
        module = new TYRCTCameraAudioManager(host);
    }

    private List<ReadableMap> events(String name) {
        return host.getEmittedEvents().stream().filter(e -> e.name.equals(name))
                .map(e -> (ReadableMap) e.data).collect(Collectors.toList());
    }

    /** Records about a third of a second; answers the file's path. */
    private String record() throws Exception {
        List<Object> started = new ArrayList<>();
        // The success callback must fire before startRecording returns. Failure arguments go into
        // the same list, so any error shows up in the assertion below.
        module.startRecording(16000f, 16, 1, args -> started.add("ok"), args -> started.addAll(Arrays.asList(args)));
        assertEquals(List.of("ok"), started);
        // Three progress events show the recorder loop is running before the extra 300 ms of audio
        // is taken.
        AppRun.waitUntil(() -> events("recordingProgressUpdate").size() >= 3);
        Thread.sleep(300);
        AtomicReference<String> path = new AtomicReference<>();
        // The first argument of the success callback is the WAV file's path; a failure leaves the
        // text "failed" instead, which the caller cannot open as a file.
        module.stopRecording(args -> path.set((String) args[0]), args -> path.set("failed"));
        return path.get();
    }

    /** Uploads the clip under the name for the device's function; answers the upload's result. */
    private ReadableMap upload(String path, String devId, String code, String name) {
        // Counting the events before the call lets several uploads in one test each pick out their
        // own result by index.
        int before = events("uploadResult").size();
        module.upload(path, devId, code, name);
        AppRun.waitUntil(() -> events("uploadResult").size() > before);
        return events("uploadResult").get(before);
    }

    private static List<AudioListBean.Audio> clips(String code) {
        AtomicReference<List<AudioListBean.Audio>> clips = new AtomicReference<>();
        // A failing request throws AssertionError from the listener instead of leaving the
        // reference unset until the wait gives up.
        new PlayListBusiness().getPlayList("dev_cam_1", code, listener(bean -> clips.set(bean.getList())));
        AppRun.waitUntil(() -> clips.get() != null);
        return clips.get();
    }

    /**
     * Adapts a lambda to Business.ResultListener: success hands on the parsed result, and any
     * failure throws AssertionError naming the API and the cloud's message.
     */
    private static <T> Business.ResultListener<T> listener(java.util.function.Consumer<T> onSuccess) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                throw new AssertionError(apiName + ": " + bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                onSuccess.accept(bizResult);
            }
        };
    }

    @Test
    public void recordThenStopGivesAWavFile() throws Exception {
        String path = record();
        byte[] wav = Files.readAllBytes(new File(path).toPath());
        assertTrue(String.valueOf(wav.length), wav.length > 1000);
        // RIFF at offset 0 and WAVE at offset 8 are the fixed markers of a WAV header; bytes 4 to
        // 7 hold a size and are skipped.
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(wav, 8, 4, StandardCharsets.US_ASCII));
        // An amplitude above 30 shows the tone reached the level meter rather than silence.
        assertTrue(events("recordingProgressUpdate").get(0).toHashMap().get("amplitude").toString(),
                (double) events("recordingProgressUpdate").get(0).toHashMap().get("amplitude") > 30);
    }

    @Test
    public void uploadedClipsAreListedRenamedDeletedAndPlayed() throws Exception {
        String path = record();
        ReadableMap first = upload(path, "dev_cam_1", "welcome", "Welcome");
        // The same file is uploaded twice under different names, so one function code holds two
        // clips.
        ReadableMap second = upload(path, "dev_cam_1", "welcome", "Away");
        assertEquals(true, first.toHashMap().get("success"));
        // The last progress event must report exactly 1.0 once the upload is done.
        assertEquals(1.0, (double) events("uploadProgressUpdate").get(events("uploadProgressUpdate").size() - 1)
                .toHashMap().get("progress"), 0.0);
        List<AudioListBean.Audio> clips = clips("welcome");
        // The listing keeps upload order, with the first clip first.
        assertEquals(List.of("Welcome", "Away"), clips.stream().map(AudioListBean.Audio::getName).collect(Collectors.toList()));

        AtomicReference<String> renamed = new AtomicReference<>();
        new PlayListBusiness().updateAudio(clips.get(0).getId(), "dev_cam_1", "welcome", "Hello", listener(renamed::set));
        AppRun.waitUntil(() -> renamed.get() != null);
        AtomicReference<Boolean> deleted = new AtomicReference<>();
        // The second clip is deleted by the id from its own upload result, cast from the map's
        // value to int.
        new PlayListBusiness().deleteAudio((int) second.toHashMap().get("id"), "dev_cam_1", "welcome", listener(deleted::set));
        AppRun.waitUntil(() -> deleted.get() != null);
        clips = clips("welcome");
        assertEquals(List.of("Hello"), clips.stream().map(AudioListBean.Audio::getName).collect(Collectors.toList()));

        // the listed clip plays from the cloud's file, opened with its key
        module.startPlaying(clips.get(0).getUrl(), clips.get(0).getKey(), null, null);
        AppRun.waitUntil(() -> !events("downloadResult").isEmpty());
        assertEquals(true, events("downloadResult").get(0).toHashMap().get("success"));
        module.stopPlaying();
    }

    @Test
    public void aClipStoppedWhileItDownloadsIsNotPlayed() throws Exception {
        // Stopping right after starting interrupts the download; the result event must still
        // arrive, reporting failure.
        upload(record(), "dev_cam_1", "welcome", "Welcome");
        AudioListBean.Audio clip = clips("welcome").get(0);
        module.startPlaying(clip.getUrl(), clip.getKey(), null, null);
        module.stopPlaying();
        AppRun.waitUntil(() -> !events("downloadResult").isEmpty());
        assertEquals(false, events("downloadResult").get(0).toHashMap().get("success"));
    }

    @Test
    public void playingRefusesAnEmptyUrlAndAWrongKey() throws Exception {
        List<Object> failures = new ArrayList<>();
        // An empty URL is refused at once through the failure callback with "url is empty", and
        // the success callback is never called.
        module.startPlaying("", null, args -> failures.add("played"), args -> failures.addAll(Arrays.asList(args)));
        assertEquals(List.of("url is empty"), failures);

        // An unknown device id makes the cloud refuse the upload, which comes back as a failed
        // uploadResult event and not as an exception.
        ReadableMap unknown = upload(record(), "dev_nowhere", "welcome", "Lost");
        assertFalse((boolean) unknown.toHashMap().get("success"));
        assertTrue(unknown.toHashMap().get("errMsg").toString(), unknown.toHashMap().get("errMsg").toString().contains("No such device"));

        String path = record();
        upload(path, "dev_cam_1", "wrongkey", "Door");
        AudioListBean.Audio clip = clips("wrongkey").get(0);
        // This key is not the clip's own: the file still downloads, but decryption fails and the
        // module reports error -1.
        module.startPlaying(clip.getUrl(), "0000000000000000", null, null);
        AppRun.waitUntil(() -> !events("downloadResult").isEmpty());
        assertEquals(-1, events("downloadResult").get(0).toHashMap().get("errCode"));
        assertEquals("download success, but decrypt fail", events("downloadResult").get(0).toHashMap().get("errMsg"));
    }
}
