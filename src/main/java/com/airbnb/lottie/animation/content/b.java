/*
 * Collects n entries in insertion order and applies each one to a Path through
 * com.airbnb.lottie.utils.h.b. Nothing here clears the list, so every call to b reapplies all
 * entries added so far.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import unnamed.Tracer;

public class b {

  private List<n> a = new ArrayList<>();

  void a(n content) {

    a.add(content);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
  }

  // Applies the collected entries to the path, last added first.
  public void b(Path path) {

    // With an empty list, j starts at -1 and the loop body never runs.
    for (int j = a.size() - 1; j >= 0; j--) {

      com.airbnb.lottie.utils.h.b(path, a.get(j));
    }
  }

}
