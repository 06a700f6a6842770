package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

/**
 * A mesh command task: the frame its subclass builds for one node (by mac), handed to the mesh stack
 * (its {@link CallbackOwner}), whose answer goes to the callback.
 */
public class BaseCipherTask {
    public String tag;
    public String commandName;
    public CallbackOwner owner;
    public CallbackHolder.CommandCallback callback;
    public byte[] handle;
    public byte[] frame;
    public int dpId;
    /** The control message a segment acknowledgement task answers. */
    public com.tuya.sdk.sigmesh.bean.ControlMessage controlMessage;

    public BaseCipherTask() {
    }

    /** A task for the node of this mac, sent through the mesh stack, whose answer goes to the callback. */
    public BaseCipherTask(String mac, CallbackHolder.CommandCallback callback, CallbackOwner owner) {
        this.tag = mac;
        this.commandName = mac;
        this.callback = callback;
        this.owner = owner;
    }

    public void start() {
        this.owner.send(this.tag, this.handle, this.callback);
    }

    public void execute() {
        this.owner.send(this.commandName, this.frame, this.callback);
    }

    public int getCommandFlags() {
        return 0;
    }

    /** The GATT write of these bytes to the node of this mac, on the mesh data service ({@link BleCommandSender#newCommand}). */
    public CommandBean buildCommand(String mac, byte[] data, CommandBean.CommandType type) {
        return new BleCommandSender().newCommand(mac, data, type);
    }

    /** The write a command makes of its bytes; a command that writes elsewhere overrides it. */
    public CommandBean createCommand(String mac, byte[] data, CommandBean.CommandType type) {
        return buildCommand(mac, data, type);
    }
}
