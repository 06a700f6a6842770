/*
 * Carries a user's real-name check result (status code, name, ID number and failure reason) and
 * lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, one int followed by three
 * strings, or values land in the wrong fields.
 */
package com.tuya.smart.personal.estate_delegate.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticateStatusBean implements Parcelable {

    /**
     * The menu adapter reads 0 as not verified, 1 as success, 2 as denied and 3 as under review;
     * it has no dedicated label for other values.
     */
    private int realNameStatus;
    private String realName;
    private String cardNo;
    private String realNameAuditReason;

    public static final Creator<AuthenticateStatusBean> CREATOR = new Creator<AuthenticateStatusBean>() {
        @Override
        public AuthenticateStatusBean createFromParcel(Parcel in) {
            // Built with the no-argument constructor and filled field by field in the exact order
            // writeToParcel wrote them.
            AuthenticateStatusBean bean = new AuthenticateStatusBean();
            bean.realNameStatus = in.readInt();
            bean.realName = in.readString();
            bean.cardNo = in.readString();
            bean.realNameAuditReason = in.readString();
            return bean;
        }

        @Override
        public AuthenticateStatusBean[] newArray(int size) {
            return new AuthenticateStatusBean[size];
        }
    };

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /** The ID number as the cloud shows it. */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /** Why the check failed. */
    public String getRealNameAuditReason() {
        return realNameAuditReason;
    }

    public void setRealNameAuditReason(String realNameAuditReason) {
        this.realNameAuditReason = realNameAuditReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realNameStatus);
        dest.writeString(realName);
        dest.writeString(cardNo);
        dest.writeString(realNameAuditReason);
    }
}
