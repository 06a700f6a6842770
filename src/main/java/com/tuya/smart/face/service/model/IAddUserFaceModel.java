package com.tuya.smart.face.service.model;

/**
 * The face work of the face screens: uploading a photo, then registering it for the resident or a member, or
 * stopping it. Each result reaches the presenter's handler.
 */
public interface IAddUserFaceModel {
    void uploadFacePic(String fileName, String localPath);

    void addUserFace2(String faceId, String faceUrl);

    void addFamilyMemberFace2(String faceId, String memberId, String faceUrl);

    void disableFamilyMemberFace2(String faceId, String memberId);

    void disableUserFace2(String faceId, String memberId);
}
