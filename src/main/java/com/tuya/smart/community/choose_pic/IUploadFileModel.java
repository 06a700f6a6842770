/*
 * Declares an empty interface that has no methods or constants.
 */
package com.tuya.smart.community.choose_pic;

public interface IUploadFileModel {
}
