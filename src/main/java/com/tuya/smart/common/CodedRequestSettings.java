/*
 * Fixed BaseCommand preset built only from constant arguments, whose meaning BaseCommand defines.
 */
package com.tuya.smart.common;

public class CodedRequestSettings extends BaseCommand {

  public CodedRequestSettings() {
    super(131072004, 2000, 204, 205, null);
  }

}
