package com.tuya.smart.common;

/**
 * The strategy of the light and socket products' algorithm codes (colour, scene, music, timers): the tree gives no
 * algorithm of theirs, so their strategy values map as the default strategy's do.
 */
public class AlgStrategy extends DefaultStrategy {

    public static volatile AlgStrategy instance;
}
