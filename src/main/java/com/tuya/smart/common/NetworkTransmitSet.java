/*
 * Holds a network transmit count and an interval step count, checks both against their ranges when
 * built, and packs them into the single byte that getIv returns.
 */
package com.tuya.smart.common;

public final class NetworkTransmitSet extends ConfigBase {

  /**
   * Network Transmit Interval Steps
   * value is between 0 and 31 (both inclusive).
   */
  public final int transmitIntervalSteps;

  /**
   * Network Transmit Count
   * value is between 0 and 7 (both inclusive).
   */
  public final int transmitCount;

  public NetworkTransmitSet(int transmitCount, int transmitIntervalSteps)
      throws IllegalArgumentException {
    super();
    if (transmitCount < 0 || transmitCount > 7) {
      throw new IllegalArgumentException("Network Transmit Count must be between 0 and 7 (inclusive)");
    }
    if (transmitIntervalSteps < 0 || transmitIntervalSteps > 31) {
      throw new IllegalArgumentException("Network Transmit Interval Steps must be between 0 and 31 (inclusive)");
    }
    this.transmitCount = transmitCount;
    this.transmitIntervalSteps = transmitIntervalSteps;
  }

  @Override
  public int getBlockSize() {
    return 32805;
  }

  @Override
  public byte[] getIv() {
    // The count fills the low three bits and the interval steps the upper five; for a count of 2
    // and 4 steps the byte is 2 | 32 = 34.
    return new byte[]{
        (byte) ((transmitCount & 0xff) | ((transmitIntervalSteps << 3) & 0xff))
    };
  }

  @Override
  public int getKeyLength() {
    return 32804;
  }
}
