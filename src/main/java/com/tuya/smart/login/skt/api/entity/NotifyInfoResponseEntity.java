package com.tuya.smart.login.skt.api.entity;

/** How many phone call and SMS alerts the account's mobile number can still receive. */
public class NotifyInfoResponseEntity {
    private NotifyServe phoneNotifyServe;
    private NotifyServe smsNotification;

    public NotifyServe getPhoneNotifyServe() {
        return phoneNotifyServe;
    }

    public void setPhoneNotifyServe(NotifyServe phoneNotifyServe) {
        this.phoneNotifyServe = phoneNotifyServe;
    }

    public NotifyServe getSmsNotification() {
        return smsNotification;
    }

    public void setSmsNotification(NotifyServe smsNotification) {
        this.smsNotification = smsNotification;
    }

    /** One alert service and the alerts it has left. */
    public static class NotifyServe {
        private int remainingTimes;

        public int getRemainingTimes() {
            return remainingTimes;
        }

        public void setRemainingTimes(int remainingTimes) {
            this.remainingTimes = remainingTimes;
        }
    }
}
