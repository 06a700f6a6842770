/*
 * Provides a Paint subclass whose constructors take an optional int and an optional PorterDuff
 * mode. The int goes to Paint's int constructor, and the mode is wrapped in a PorterDuffXfermode
 * so that drawing with this paint composites using that mode.
 */
package com.airbnb.lottie.animation;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import unnamed.Tracer;

public class a extends Paint {

  // Does not pass the locales on to Paint.
  @Override
  public void setTextLocales(LocaleList locales)  {

    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
  }

  public a() {

    super();
  }

  public a(int color) {

    // Paint(int) treats its argument as paint flags, for example ANTI_ALIAS_FLAG, whatever this
    // parameter is called.
    super(color);
  }

  public a(int color, PorterDuff.Mode mode) {

    super(color);

    // Each call allocates a new PorterDuffXfermode for the given mode and replaces any transfer
    // mode set earlier.
    setXfermode(new PorterDuffXfermode(mode));
  }

  public a(PorterDuff.Mode mode) {

    // Paint() is called implicitly here, so the paint starts with default flags before the
    // transfer mode is applied.
    setXfermode(new PorterDuffXfermode(mode));
  }

}
