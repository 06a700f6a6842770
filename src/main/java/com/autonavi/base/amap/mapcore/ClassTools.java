/*
 * Gives callers the class loader that loaded ClassTools itself, through a single static method
 * with no arguments.
 */
package com.autonavi.base.amap.mapcore;

import unnamed.Tracer;

public class ClassTools {
    public static ClassLoader getClassLoader() {
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        // Class.getClassLoader on ClassTools.class yields the loader of this class. The Tracer
        // calls above pass only the constant 0 or nothing at all, and none of their results feed
        // this return value, so the loader returned depends only on this line.
        return ClassTools.class.getClassLoader();
    }
}
