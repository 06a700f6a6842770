/*
 * A playback control overlay that inflates a row of left, center and right buttons plus a separate
 * play button, sends their taps to a ClickListener, and fades itself in and out. Delayed showing
 * and hiding run through Handler messages on the main looper: showOrHide schedules them, and taps
 * in portrait restart the auto-hide timer. Call one of the setSupportQuick overloads before
 * showOrHide or playStateChange, because they set isPortrait and supportQuick. The portrait
 * overload also replaces playOnlyBtn with a view supplied by the caller.
 */
package com.tuya.smart.camera.newpanel.playback.widget;

import com.tuya.smart.ipc.camera.ui.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tuya.smart.camera.utils.DensityUtil;
import com.tuya.smart.camera.utils.RXClickUtils;

public class QuickPlayView extends LinearLayout implements RXClickUtils.IRxCallback {
    /**
     * Message codes for the handler: HIDE_CODE runs runnableHide and SHOW_CODE runs runnableShow.
     */
    private static final int HIDE_CODE = 0;
    private static final int SHOW_CODE = 1;

    private ClickListener listener;
    private ImageView leftImage;
    private ImageView centerImage;
    private ImageView rightImage;
    private ImageView playOnlyBtn;
    private FrameLayout frameLayout;

    View mView;
    /**
     * When true, the three-button group is shown; when false, only the single play button is
     * shown. isPortrait gates all of showOrHide, and enable gates rxOnClick.
     */
    private boolean supportQuick = false;
    private boolean isPortrait = true;
    private boolean enable = true;

    public QuickPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public QuickPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuickPlayView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater service = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout params of the XML root, so addView gives
        // mView default LinearLayout params.
        mView = service.inflate(R.layout.playback_quick_view_layout, null);
        leftImage=mView.findViewById(R.id.left_image);
        centerImage=mView.findViewById(R.id.center_image);
        rightImage=mView.findViewById(R.id.right_image);
        frameLayout=mView.findViewById(R.id.frameLayout);
        playOnlyBtn=mView.findViewById(R.id.play_image);
        // Each button's taps arrive in rxOnClick, which tells them apart by view id.
        RXClickUtils.clickView(leftImage, this);
        RXClickUtils.clickView(centerImage, this);
        RXClickUtils.clickView(rightImage, this);
        RXClickUtils.clickView(playOnlyBtn, this);
        addView(mView);
    }

    private void setViewSize(int size, ImageView view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(size);
        layoutParams.height = DensityUtil.dip2px(size);
        view.setLayoutParams(layoutParams);
    }

    /**
     * dp 单位
     */
    public void setIconViewSize(int size) {
        setViewSize(size, leftImage);
        setViewSize(size, centerImage);
        setViewSize(size, rightImage);
    }

    /**
     * The handler is bound to the main looper, so the show and hide runnables touch views on the
     * UI thread even if showOrHide is called from another thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_CODE:
                    runnableHide.run();
                    break;
                case SHOW_CODE:
                    runnableShow.run();
                    break;
            }
        }
    };

    private Runnable runnableShow = new Runnable() {
        @Override
        public void run() {
            // Fades alpha from 0 to 1 over 300 ms. The target is the whole group when quick
            // controls are supported, otherwise the single play button.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300);
            if (supportQuick){
                showAnimation(QuickPlayView.this, valueAnimator, 1.0f,View.VISIBLE);
            }else {
                showAnimation(playOnlyBtn, valueAnimator, 1.0f,View.VISIBLE);
            }
        }
    };
    private Runnable runnableHide = new Runnable() {
        @Override
        public void run() {
            // A single animator drives both this view and playOnlyBtn, so both fade together.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(300);
            showAnimation(QuickPlayView.this, valueAnimator, 1.0f,View.GONE);
            showAnimation(playOnlyBtn, valueAnimator, 1.0f,View.GONE);
        }
    };

    /**
     * top is the animated value at which visibility is applied, and size is the View visibility
     * constant to apply. The comparison uses exact float equality.
     */
    private void showAnimation(final View view, ValueAnimator va, final float top, final int size) {
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) (animation.getAnimatedValue());
                view.setAlpha(animatedValue);
                if (animatedValue==top){
                    view.setVisibility(size);
                }
            }
        });
        va.start();
    }


    @Override
    public void rxOnClick(View v) {
        // While disabled, taps are ignored completely, including the auto-hide reset below.
        if (!enable) {
            return;
        }
        // Only when a hide is already pending, this clears every queued message, including a
        // pending show, and re-queues the hide. The 3000 ms countdown then starts from the latest
        // tap.
        if (isPortrait && handler.hasMessages(HIDE_CODE)) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(HIDE_CODE, 3000);
        }

        if (null != listener) {
            if (v.getId() == R.id.left_image) {
                listener.onQuickLeftClick();
            } else if (v.getId() == R.id.center_image) {
                listener.onQuickCenterClick();
            } else if (v.getId() == R.id.right_image) {
                listener.onQuickRightClick();
            } else if (v.getId() == R.id.play_image) {
                listener.onQuickCenterClick();
            }
        }
    }

    public void enable(boolean enable) {
        this.enable = enable;
        setEnabled(enable);
        setAlpha(enable ? 1f : 0.5f);
    }

    public void playStateChange(boolean isPlaying) {
        // Resets the alpha, because an earlier fade may have left the views partly transparent.
        playOnlyBtn.setAlpha(1.0f);
        QuickPlayView.this.setAlpha(1.0f);
        if (isPlaying) {
            if (supportQuick){
                centerImage.setImageResource(R.drawable.camera_playback_pause);
            }else {
                if (isPortrait){
                    playOnlyBtn.setImageResource(R.drawable.camera_playback_pause);
                }else {
                    playOnlyBtn.setImageResource(R.drawable.camera_full_screen_new_play);
                }

            }
            // While playing, the controls hide after 3 s. For example, playStateChange(true) calls
            // showOrHide(false, true), which queues HIDE_CODE for 3000 ms, and runnableHide then
            // runs. This only happens in portrait, because showOrHide does nothing in landscape.
            // Pausing schedules no hide.
            showOrHide(false,true);
        } else {
            if (supportQuick){
                centerImage.setImageResource(R.drawable.camera_playback_play);
            }else {
                if (isPortrait) {
                    playOnlyBtn.setImageResource(R.drawable.camera_playback_play);
                }else {
                    playOnlyBtn.setImageResource(R.drawable.camera_full_screen_new_pause);
                }
            }
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Portrait mode adopts an external button as playOnlyBtn. The inflated play_image still
     * reports clicks, but visibility and fades now act on the passed view. Both are hidden at
     * once.
     */
    public void setSupportQuick(boolean supportQuick,ImageView imageView){
        this.supportQuick=supportQuick;
        this.playOnlyBtn=imageView;
        isPortrait=true;
        frameLayout.setBackground(getResources().getDrawable(R.drawable.playback_quick_view_portait_bg));
        setIconViewSize(35);
        showOrHide(false,false);

    }
    /**
     * Landscape mode sets isPortrait to false, which turns showOrHide into a no-op. Without quick
     * support, the three-button frame is hidden and the play button is shown without any
     * animation.
     */
    public void setSupportQuick(boolean supportQuick){
        this.supportQuick=supportQuick;
        isPortrait=false;
        frameLayout.setBackground(getResources().getDrawable(R.drawable.playback_quick_view_landscape_bg));
        setIconViewSize(35);
        if (!supportQuick){
            frameLayout.setVisibility(GONE);
            playOnlyBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * With disDelayed false, the change is applied at once and any pending message is cancelled.
     * With disDelayed true, a show fades in after 100 ms and a hide fades out after 3000 ms.
     */
    public void showOrHide(boolean show,boolean disDelayed){
        if (isPortrait){
            if (!disDelayed) {
                handler.removeCallbacksAndMessages(null);
                if (show) {
                    // Exactly one of the button group or the single play button is made visible.
                    if (supportQuick){
                        setVisibility(VISIBLE);
                        playOnlyBtn.setVisibility(GONE);
                    }else {
                        playOnlyBtn.setVisibility(VISIBLE);
                        QuickPlayView.this.setVisibility(GONE);
                    }
                } else {
                    QuickPlayView.this.setVisibility(GONE);
                    playOnlyBtn.setVisibility(GONE);
                }
            } else {
                if (show) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(SHOW_CODE, 100);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(HIDE_CODE, 3000);
                }
            }
        }

    }

    /**
     * Receives taps from the overlay. The center callback is also used for the single play button.
     */
    public interface ClickListener {
        void onQuickLeftClick();

        void onQuickCenterClick();

        void onQuickRightClick();
    }
}
