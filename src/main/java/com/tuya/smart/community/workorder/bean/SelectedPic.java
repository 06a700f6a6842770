/*
 * Describes one entry of a selected-photo list: a local path, a remote URL, a temporary file id,
 * or a flag marking the add-photo placeholder.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * 照片
 *
 */
public class SelectedPic {

  private String picUrl;
  /**
   * When this path is non-empty, SelectedPicDelegate shows it in preference to picUrl.
   */
  private String picPath;
  private String picTmpFileId;
  private boolean isAddIcon;

  public String getPicUrl() {
    return picUrl;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public String getPicTmpFileId() {
    return picTmpFileId;
  }

  public void setPicTmpFileId(String picTmpFileId) {
    this.picTmpFileId = picTmpFileId;
  }

  public boolean isAddIcon() {
    return isAddIcon;
  }

  public void setAddIcon(boolean addIcon) {
    isAddIcon = addIcon;
  }

  public String getPicPath() {
    return picPath;
  }

  public void setPicPath(String picPath) {
    this.picPath = picPath;
  }
}
