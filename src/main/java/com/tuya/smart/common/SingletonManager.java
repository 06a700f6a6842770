/*
 * Lazily created single instance holding one SingletonHelper; getInstance builds it on the first
 * call and returns the same object afterwards.
 */
package com.tuya.smart.common;

public class SingletonManager implements MarkerInterface4 {

    public final SingletonHelper helper = new SingletonHelper();

    public static SingletonManager instance;

    public static SingletonManager getInstance(){
        if (instance == null){
            instance = new SingletonManager();
        }
        return instance;
    }
}
