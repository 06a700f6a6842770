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
   public CommandBean createCommand(String address, byte[] data, CommandBean.CommandType type) {
      return this.buildCommand(address, data, type);
   }

   @Override
   public byte[] getIv() {
      // Side effect: each call recomputes the flags from the key. The IV is always 2000 fresh random bytes.
      this.flags = EncoderFactory.create(this.keyBytes);
      byte[] result = ByteArrayUtil.randomBytes(2000);
      return result;
   }

   @Override
   public int getMode() {
      return 199;
   }
}
