package com.tuya.smart.carmanage.callback;

/** Hears the item a car list sheet's view chooses (a car, a node of the parking tree). */
public interface IChooseDataCallBack<T> {
}
