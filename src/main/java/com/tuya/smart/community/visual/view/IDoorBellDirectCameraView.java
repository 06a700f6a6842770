/*
 * Empty view contract for the direct doorbell camera screen.
 */
package com.tuya.smart.community.visual.view;

public interface IDoorBellDirectCameraView{
}
