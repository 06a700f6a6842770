/*
 * Holds one integer car flag; no value is checked or interpreted here.
 */
package com.tuya.community.visitor.bean;

/**
 * @description: 车辆查询实体
 */
public class CarQueryBean {

    private int hasCar;

    public int getHasCar() {
        return hasCar;
    }

    public void setHasCar(int hasCar) {
        this.hasCar = hasCar;
    }

}
