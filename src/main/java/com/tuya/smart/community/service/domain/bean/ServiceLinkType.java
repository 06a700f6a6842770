/*
 * Enum of three link kinds, each carrying a fixed int (1, 2 or 3) that getType returns.
 */
package com.tuya.smart.community.service.domain.bean;

import unnamed.Tracer;

public enum ServiceLinkType {
    /**
     * 内部链接
     */
    INTERNAL(1),
    /**
     * 外部链接
     */
    EXTERNAL(2),
    /**
     * 第三方应用
     */
    THIRD_APP(3);

    /**
     * Runs once per constant when the enum is loaded, storing that constant's number.
     */
    ServiceLinkType(int type) {
        this.type = type;
    }

    /**
     * Package-private and not final, so code in this package can overwrite the stored number.
     */
    int type;

    /**
     * Returns the constant's number, for example 2 for EXTERNAL.
     */
    public int getType() {
        Tracer.step();
        Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      int local = type;
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      return local;
    }
}
