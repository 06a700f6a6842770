package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

/**
 * Command with fixed protocol type and mode 199. The superclass receives the remaining constants
 * unchanged.
 */
public class ProtocolCommand2 extends BaseCommand {
   public ProtocolCommand2() {
      super(131072004, 2000, 199, 199, null);
   }

   @Override
   public CommandBean buildCommand(String address, byte[] data, CommandBean.CommandType type) {
      return this.encodeCommand(address, data, type);
   }

   @Override
   public byte[] getIv() {
      // Side effect: each call replaces the encoder. The IV is always 2000 fresh random bytes.
      this.encoder = EncoderFactory.create(this.protocolType);
      byte[] result = ByteArrayUtil.randomBytes(2000);
      return result;
   }

   @Override
   public int getMode() {
      return 199;
   }
}
