/*
 * Shows a waiting message next to an animated image: the layout is inflated once in the
 * constructor, text setters restart the frame animation, visibility changes start or stop it, and
 * detaching from the window stops it.
 */
package com.tuya.smart.community.visual.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.community.visual.R;

public class WaitingTextView extends RelativeLayout {

  protected ImageView imageView;
  protected TextView textView;
  protected AnimationDrawable animationDrawable;

  public WaitingTextView(Context context) {
    // Every constructor chains to the three-argument one, so initView runs once per instance.
    this(context, null);
  }

  public WaitingTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WaitingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.camera_textview_waiting, this, true);
    textView = findViewById(R.id.waiting_tv);
    imageView = findViewById(R.id.waiting_iv);
    // Null if the image has no drawable, which is why every animation call checks for null; a
    // different drawable type would throw ClassCastException.
    animationDrawable = (AnimationDrawable) imageView.getDrawable();
  }

  /**
   * Starts the animation even when the image is hidden.
   */
  public void setWaitingTxt(int resId) {
    textView.setText(resId);
    if (null != animationDrawable) {
      animationDrawable.start();
    }
  }

  public void setWaitingTxt(String text) {
    textView.setText(text);
    if (null != animationDrawable) {
      animationDrawable.start();
    }
  }

  public void setWaitingIvVisibility(boolean isVisibility) {
    if (isVisibility) {
      imageView.setVisibility(VISIBLE);
      if (null != animationDrawable) {
        animationDrawable.start();
      }
    } else {
      if (null != animationDrawable && animationDrawable.isRunning()) {
        animationDrawable.stop();
      }
      imageView.setVisibility(GONE);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the animation once the view leaves the window so frames do not keep running for a
    // detached view.
    if (null != animationDrawable && animationDrawable.isRunning()) {
      animationDrawable.stop();
    }
  }
}
