/*
 * Once an earlier write responds, writes two commands one after the other through the ChainWriter
 * and then calls ChainWriter.finishChain. Each write starts only after the previous one has
 * responded.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

public class ChainedWriteResponse implements BleWriteResponse {
    public final CommandBean firstCommand;
    public final CommandBean secondCommand;
    public final ChainWriter owner;

    public ChainedWriteResponse(ChainWriter chainWriter, CommandBean firstCommand, CommandBean secondCommand) {
        this.owner = chainWriter;
        this.firstCommand = firstCommand;
        this.secondCommand = secondCommand;
    }

    @Override
    public void onResponse(int code) {
        // Response codes are never checked, so a failed write still moves the chain on to the next
        // step.
        owner.write(firstCommand, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                owner.write(secondCommand, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {

                        ChainWriter.finishChain(owner);
                    }
                });
            }
        });
    }
}
