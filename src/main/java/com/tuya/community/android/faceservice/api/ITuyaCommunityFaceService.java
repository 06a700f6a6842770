package com.tuya.community.android.faceservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

/**
 * The face service of the community SDK: the face photo a resident, or a member of the resident's room, registers
 * for the doors.
 */
public interface ITuyaCommunityFaceService {
    /** The address of the resident's face photo in the room, empty while none is registered. */
    void getUserFaceDetail(String roomId, ITuyaCommunityResultCallback<String> callback);

    /** Registers the uploaded photo as the resident's face; the result is the reason it failed, empty when it passed. */
    void addUserFace(String imagePath, String roomId, ITuyaCommunityResultCallback<String> callback);

    void addFamilyMemberFace(String imagePath, String projectId, String roomUserId, ITuyaCommunityResultCallback<String> callback);

    /** Stops the resident's face; the result is the reason it could not, empty when it stopped. */
    void disableUserFace(String projectId, String roomId, ITuyaCommunityResultCallback<String> callback);

    void disableFamilyMemberFace(String projectId, String roomUserId, ITuyaCommunityResultCallback<String> callback);
}
