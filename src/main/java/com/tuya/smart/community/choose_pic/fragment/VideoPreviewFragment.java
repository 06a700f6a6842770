/*
 * Shows one video in a fragment and lets the user pause or resume it by tapping. newInstance
 * stores a PreviewFileBean in the arguments; onCreateView inflates the layout, and initView reads
 * that bean back, creates a MediaPlayer with the bean's URL as its data source and registers the
 * fragment as the SurfaceHolder callback. Once the surface exists, surfaceCreated hands it to the
 * player and starts asynchronous preparation, and the prepared listener hides the loading overlay
 * and starts playback. The mediaPlayer field is shared by the tap handler, the surface callback
 * and onDestroyView; onDestroyView stops and releases the player and sets the field to null, so
 * later calls skip it.
 */
package com.tuya.smart.community.choose_pic.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.choose_pic.bean.PreviewFileBean;
import com.tuya.smart.community.choose_pic.R;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.io.IOException;

import unnamed.Tracer;

/**
 * Acts as its own SurfaceHolder.Callback, so surface events reach the same instance that owns
 * mediaPlayer; only surfaceCreated does playback work, and the other two callbacks change no
 * field.
 */
public class VideoPreviewFragment extends BaseFragment implements SurfaceHolder.Callback {

    /**
     * Inflated layout returned from onCreateView; the three views below are looked up from it
     * once.
     */
    private View rootView;
    /**
     * Target for the video frames; its holder registers this fragment for surface events, and a
     * tap on it toggles playback.
     */
    private SurfaceView surfaceView;
    /**
     * loadingLayout is made visible while the player prepares and hidden in onPrepared;
     * pauseLayout is shown only after a tap has paused playback.
     */
    private ConstraintLayout loadingLayout,pauseLayout;

    /**
     * Holder of surfaceView, assigned in initView only when arguments exist; it stays null
     * otherwise.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Null until initView creates the player, non-null while the view lives, and null again after
     * onDestroyView releases it; every use outside initView checks for null first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Bean read back from the arguments; only its file URL is used, and no data source is set when
     * the bean is null or the URL is empty.
     */
    private PreviewFileBean previewFile;
    /**
     * sourceReady is true once a data source is set and preparation has not yet been started;
     * prepared is true once onPrepared has run for the current player.
     */
    private boolean sourceReady, prepared;

    /**
     * The explicit null matches the field's default, so the player only comes into being in
     * initView.
     */
    public VideoPreviewFragment() {
        this.mediaPlayer = null;
    }

    /**
     * Packs the bean into the fragment arguments, the bundle the platform keeps and restores when
     * it re-creates the fragment.
     */
    public static VideoPreviewFragment newInstance(PreviewFileBean data) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        // With null data no arguments are set at all; initView then sees getArguments() as null,
        // never creates a player, and taps on the surface do nothing.
        if (null != data) {
            Bundle bundle = new Bundle();
            // This key must match the one read in initView; renaming only one side makes
            // getParcelable return null there, so nothing gets a data source.
            bundle.putParcelable("data_preview_file", data);
            fragment.setArguments(bundle);
        }
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        return fragment;
    }
    /**
     * Returns the fragment's view; all player and listener setup happens through initView during
     * this call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        // attachToRoot is false because the fragment machinery attaches the returned rootView to
        // the container itself.
        rootView = inflater.inflate(R.layout.item_preview_video, container, false);
        surfaceView = rootView.findViewById(R.id.sfv_show);
        loadingLayout=rootView.findViewById(R.id.cl_loading);
        pauseLayout=rootView.findViewById(R.id.cl_pause_model);
        // Called last so every view field is already assigned; moving it earlier would leave
        // surfaceView null when initView asks it for its holder.
        initView();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        return rootView;
    }

    /**
     * Sets up the player and the surface callback from the arguments, then installs the tap
     * handler; it runs from onCreateView after the three views are found.
     */
    private void initView() {
        // Without arguments, neither the holder, the callback nor the player is set up, so
        // surfaceCreated is never delivered to this fragment and mediaPlayer stays null; the click
        // listener below is still installed.
        if (getArguments() != null) {
            // getParcelable yields null if the key is absent, and the URL check below covers that
            // case.
            this.previewFile = getArguments().getParcelable("data_preview_file");
            //获取SurfaceHolder
            surfaceHolder = surfaceView.getHolder();
            //添加回调
            surfaceHolder.addCallback(this);
            //创建播放器
            mediaPlayer = new MediaPlayer();
            sourceReady = false;
            prepared = false;
            // Only a non-null bean with a non-empty URL gets a data source, a prepared listener
            // and the loading overlay; otherwise the player is created but left in its idle state
            // without a source.
            if (this.previewFile!=null&&!TextUtils.isEmpty(previewFile.getFileUrl())){
                try {
                    // Takes the URL string as given; an IOException is only printed, so execution
                    // continues and the listener and loading overlay are still set up.
                    mediaPlayer.setDataSource(previewFile.getFileUrl());
                    sourceReady = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs when the preparation started in surfaceCreated completes, so automatic
                // playback begins only after both the surface and the data are ready.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        // Preparation is done, so the loading overlay shown at setup is removed
                        // and playback begins on mp, which is the same object as mediaPlayer.
                        prepared = true;
                        loadingLayout.setVisibility(View.GONE);
                        mp.start();
                    }
                });
                // Made visible right after the listener is registered and stays up until
                // onPrepared hides it; when the URL check fails it is never shown here.
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
        // Installed whether or not arguments exist; the null check inside covers the case where no
        // player was created.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the view tracker before the playback toggle runs.
                ViewTrackerAgent.onClick(v);
                // Also ignores taps that arrive after onDestroyView has nulled the player, or
                // before preparation has finished.
                if (mediaPlayer != null && prepared) {
                    // Toggles on the player's current state. A tap during playback pauses and
                    // shows pauseLayout, and the next tap calls start and hides it again, so
                    // pauseLayout is visible while a tap has paused playback.
                    if (mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                        pauseLayout.setVisibility(View.VISIBLE);
                    }else {
                        mediaPlayer.start();
                        pauseLayout.setVisibility(View.GONE);
                    }
                }
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
            }
        });
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
    }

    /**
     * Delivered because initView added this fragment to the holder; the surface exists only after
     * the view is attached, which is after onCreateView has already created the player.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        // The surface comes from the holder passed in, which belongs to surfaceView.
        Surface surface = holder.getSurface();
        // Null when arguments were missing or the view was already destroyed; then there is
        // nothing to attach or prepare.
        if (mediaPlayer != null) {
            // The surface is set before preparation so decoded frames have somewhere to go.
            mediaPlayer.setSurface(surface);
            // prepareAsync returns at once and later fires the onPrepared listener set in
            // initView, which hides loadingLayout and starts playback.
            if (sourceReady) {
                sourceReady = false;
                mediaPlayer.prepareAsync();
            }
        }
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
    }

    /**
     * Size and format changes are not handled, because the player was given the Surface object and
     * not its dimensions.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
    }

    /**
     * Leaves the player attached and untouched; stopping and releasing the player happen only in
     * onDestroyView.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
    }

    /**
     * Overrides BaseFragment's name hook with the class's simple name, "VideoPreviewFragment".
     */
    @Override
    protected String getFragmentName() {
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        return VideoPreviewFragment.class.getSimpleName();
    }

    /**
     * Frees the player when the view goes away, since each onCreateView call creates a new one
     * through initView.
     */
    @Override
    public void onDestroyView() {
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        // The parent's teardown runs first, and the player is released afterward.
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Stops only when playing; a paused or still-preparing player goes straight to
            // release.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Releases the player's native resources; this object cannot be used after this call.
            mediaPlayer.release();
            // Setting the field to null is what makes the null checks in the tap handler and in
            // surfaceCreated skip the released player.
            mediaPlayer = null;
        }
    }
}
