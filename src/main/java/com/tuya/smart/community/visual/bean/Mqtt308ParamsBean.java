/*
 * Two-level plain holder: the outer object carries the message type and one nested EventBean,
 * which carries the device id and the event name. Nothing here builds or checks the values.
 */
package com.tuya.smart.community.visual.bean;

/** A protocol-308 message to a door station: its type and the event for the device. */
public class Mqtt308ParamsBean {
    private String type;
    private EventBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EventBean getData() {
        return data;
    }

    public void setData(EventBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so an EventBean can be made without an outer instance and then attached
     * through setData.
     */
    public static class EventBean {
        private String devId;
        private String event;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }
    }
}
