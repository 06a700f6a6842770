/*
 * Holds a fixed public array of thirty-two three-letter uppercase strings, in which "TAS" appears
 * twice.
 */
package com.tuya.smart.common;

public class AirportCodes
{
  public static final String[] codes = { "BLA", "ALP", "LYA", "HMA", "EVR", "TAS", "LIO", "TAS", "TAH", "DAV", "EVA", "VIE", "VTR", "VKY", "EML", "CLT", "VOG", "ELE", "ELS", "ANA", "SEA", "SPN", "GLK", "WLZ", "JNY", "PCT", "OXF", "AQM", "AKA", "OXP", "ASK", "KSA" };
}
