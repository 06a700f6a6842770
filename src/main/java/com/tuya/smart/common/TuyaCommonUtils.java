/*
 * Static helpers shared by device control, BLE and mesh pairing, schema checks, byte framing and
 * log reporting, with no state beyond three static fields. bind has to run first: it keeps the
 * application context and builds the SecuredPreferenceStore once, using a random key kept in
 * ordinary SharedPreferences. A dp report from a device enters onDpsReceived, which rewrites RAW
 * values from Base64 to hex, checks each value against the device schema, merges the result into
 * the cached dps and dp times, and only then posts a DeviceStatusEvent. Commands leave through
 * sendNormalControl, localControl or publishMqtt, which look up the hardware or MQTT plugin
 * through PluginManager and do nothing when that lookup returns null. Byte frames are built by
 * buildSendData, getDataSequence1 and splitPackets, and every mesh log method ends in the log
 * plugin's temporaryEvent.
 */
package com.tuya.smart.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.ble.core.bean.RequestPackage;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.connect.bean.TargetDeviceBean;
import com.tuya.smart.android.common.utils.CRC32Utils;
import unnamed.BluetoothUtils;
import com.tuya.sdk.config.bean.ActiveBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.sdk.personal.bean.DevShareBean;
import com.tuya.sdk.security.SecuredPreferenceStore;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.SecureNetworkBeacon;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.sdk.sigmesh.bean.UnprovisionedBeacon;
import com.tuya.sdk.timer.bean.CategoryStatusBean;
import com.tuya.sdk.timer.bean.DpTimerBean;
import com.tuya.sdk.timer.bean.DpTimerListBean;
import com.tuya.sdk.timer.bean.GroupTimerBean;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.android.blemesh.bean.MeshBeacon;
import com.tuya.smart.android.blemesh.bean.MeshLogUploadDataBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.device.bean.BitmapSchemaBean;
import com.tuya.smart.android.device.bean.EnumSchemaBean;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.StringSchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.android.device.enums.ModeEnum;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;
import com.tuya.smart.home.sdk.utils.SchemaMapper;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.sdk.bean.TimerTaskStatus;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.DpCallbackTarget;
import unnamed.DpCommandType;
import unnamed.DeviceIdEvent;
import unnamed.DeviceNotifyEvent;
import unnamed.DeviceFlagEvent;
import unnamed.SubDeviceChangeEvent;
import unnamed.DeviceStatusEvent;
import unnamed.ControlParams;
import unnamed.NormalControlParams;
import unnamed.MqttPublishRequest;
import unnamed.NetworkInitializer;

public class TuyaCommonUtils {
   /**
    * Application context, replaced on every bind call, including calls after the first one has
    * already run the setup.
    */
   public static Context appContext;
   /**
    * Cached default Bluetooth adapter. postDeviceOnlineLog fills it lazily; it stays null where
    * the platform has no adapter, so that lookup is simply tried again on the next call.
    */
   public static BluetoothAdapter bluetoothAdapter;
   /**
    * Set by the first bind call before the secured store is built; volatile so a thread calling
    * isInitialized sees the write made on another thread.
    */
   public static volatile boolean initialized;

   /**
    * Turns an arbitrary value into a boolean: a Boolean is returned as is, null gives false, and
    * anything else goes through its string form into Boolean.parseBoolean, which is true only for
    * "true" in any letter case. For example "TRUE" gives true, while the Integer 1 and the string
    * "yes" both give false.
    */
   public static boolean bytesArrayToBoolean(Object text) {
      if (text == null) {
         return false;
      } else {
         return text instanceof Boolean ? (Boolean)text : Boolean.parseBoolean(stringVlaueOf(text));
      }
   }

   /**
    * Keeps the context on every call but runs the one-time setup only while initialized is still
    * false, so calling it again from another entry point is harmless.
    */
   public static void bind(Context context) {
      appContext = context;
      if (!initialized) {
         initialized = true;
         //提供Data存储能力
         SharedPreferences preferences = appContext.getSharedPreferences("global_preference_table",0);
         // An empty result means no key has been saved yet, which is the case on the first launch
         // after install or after app data has been cleared.
         String storeKey = preferences.getString("70f737feb6cd4a17f2e7859a405f5d99","");
         if(TextUtils.isEmpty(storeKey)) {
            // A new key is the Base64 MD5 of a random UUID. It is saved with apply, an
            // asynchronous write, so every later launch reads back and passes the same key bytes
            // to the store.
            storeKey = MD5Util.md5AsBase64(UUID.randomUUID().toString());
            preferences.edit().putString("70f737feb6cd4a17f2e7859a405f5d99",storeKey).apply();
         }

         // getBytes with no charset uses the platform default; the key is Base64 text, so in
         // practice the bytes are its ASCII codes.
         byte[] keyBytes = storeKey.getBytes();
         PreferenceRecoveryHandler handler = new PreferenceRecoveryHandler();
         // An existing store instance is kept untouched and only a warning is logged; the recovery
         // callback and the new instance are set only when no instance exists yet.
         if(SecuredPreferenceStore.instance != null) {
            L.w("SecuredPreferenceStore","init called when there already is a non-null instance of the class");
         } else {
            SecuredPreferenceStore.callback = handler;
            SecuredPreferenceStore.instance = new SecuredPreferenceStore(context,"global_preference","preference_alias",keyBytes);
         }
      }
   }

   /**
    * Returns a reversed copy and leaves the input unchanged, for example {1,2,3} gives {3,2,1}.
    * Null gives null and an empty array gives an empty array. Behaves the same as reverseBytes.
    */
   public static byte[] byteArrayReverse(byte[] arr) {
      if (null == arr) {
         return null;
      }

      int begin = 0;
      byte[] ret = new byte[arr.length];
      int end = arr.length -1;
      while (end >= 0){
         ret[end] = arr[begin];
         begin++;
         end--;
      }
      return ret;

   }

   /**
    * Reads the bytes as a signed big-endian two's-complement number through BigInteger, then keeps
    * its low 32 bits. {0x01,0x00} gives 256, {0xFF} gives -1, and with more than four bytes only
    * the last four count. Null or empty gives 0. Compare bytesToInt1, which reads unsigned.
    */
   public static int bytesToInt(byte[] arr) {
      if (null != arr && arr.length != 0) {
         int value;
         value = (new BigInteger(arr)).intValue();


         return value;
      } else {
         return 0;
      }
   }

   /**
    * Decodes a 4-byte packed local date-time into epoch seconds as a string, with arr[3] holding
    * the high bits: 6 bits year offset from 2018, 4 bits month, 5 bits day, 5 bits hour, 6 bits
    * minute and 6 bits second. For example {0xAD,0xC7,0x9E,0x0D} is 2021-06-15 12:30:45 in the
    * device's default time zone. Any other length gives the current time.
    */
   public static String bytesToTimestamp(byte[] arr) {
      String timestamp;
      if(arr.length == 4) {
         // The masks after each shift drop the sign bits that Java adds when it shifts a negative
         // byte, so every field reads correctly even when its byte has the top bit set.
         int year = (arr[3] >> 2 & 63) + 2018;
         // Month straddles two bytes: the low 2 bits of arr[3] become its high bits and the top 2
         // bits of arr[2] its low bits. In the example above, (0x0D & 3) << 2 is 4 and (0x9E >> 6)
         // & 3 is 2, giving 6.
         int month = (arr[3] & 3) << 2 | arr[2] >> 6 & 3;
         int day = arr[2] >> 1 & 31;
         int hour = arr[1] >> 4 & 15 | (arr[2] & 1) << 4;
         // Operator precedence makes this read as (3 & (arr[0] >> 6)) | ((arr[1] & 15) << 2): the
         // low nibble of arr[1] gives the high 4 bits and the top 2 bits of arr[0] give the low 2.
         // With 0xC7 and 0xAD that is 28 | 2 = 30.
         int minute = 3 & arr[0] >> 6 | (arr[1] & 15) << 2;
         int second = arr[0] & 63;
         Calendar calendar = Calendar.getInstance();
         // Calendar field constants: 1 is YEAR, 2 is MONTH (counted from 0, hence the minus one),
         // 5 is DAY_OF_MONTH, 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND.
         calendar.set(1,year);
         calendar.set(2,month - 1);
         calendar.set(5,day);
         calendar.set(11,hour);
         calendar.set(12,minute);
         calendar.set(13,second);
         // Milliseconds are cleared because getInstance starts from the current instant; otherwise
         // the sub-second part of "now" would leak into the result before it is divided down to
         // seconds.
         calendar.set(14,0);
         long millis = calendar.getTimeInMillis();
         timestamp = String.valueOf(millis / 1000L);
      } else {
         long millis = System.currentTimeMillis();
         timestamp = String.valueOf(millis / 1000L);
      }

      return  timestamp;
   }

   /**
    * Formats bytes for logs as "(0x)" followed by uppercase byte pairs joined by '-', for example
    * {0x01,0xFF} gives "(0x)01-FF". Null or empty input gives an empty string. The builder is
    * sized for three characters per byte plus the four-character prefix.
    */
   public static String bytesToHexSpace(byte[] arr) {
      if(arr != null && arr.length != 0) {
         StringBuilder builder = new StringBuilder(arr.length * 3 + 4);
         builder.append("(0x)");
         int length = arr.length;

         for(int i = 0; i  < length; ++i) {
            if(i == length -1) {
               // For a Byte argument, %X adds 256 to negative values, so 0xFF prints as "FF"
               // rather than a sign-extended "FFFFFFFF".
               builder.append(String.format("%02X",new Object[]{Byte.valueOf(arr[i])}));
            } else {
               builder.append(String.format("%02X-",new Object[]{Byte.valueOf(arr[i])}));
            }
         }

         return builder.toString();
      } else {
         return "";
      }
   }

   /**
    * CRC-16 with initial value 0xFFFF, bytes processed low bit first and reflected polynomial
    * 0xA001, and no final XOR; this is the well-known CRC-16/MODBUS, which gives 0x4B37 for the
    * ASCII text "123456789". buildSendData appends the result after its frame.
    */
   public static byte[] crc16(byte[] bytes) {
      int crc = 65535;

      for(int i = 0; i  < bytes.length; ++i) {
         // Masking with 255 stops a negative byte from sign-extending into the high bits of the
         // 16-bit register.
         crc ^= bytes[i] & 255;

         for(int bit = 0; bit  < 8; ++bit) {
            int lowBit = crc & 1;
            crc >>= 1;
            if (lowBit != 0) {
               crc ^= 0xa001;
            }
         }
      }
      /**
       * crc校验
       */
      return FrameUtils.shortToBytes(crc);
   }

   /**
    * Reads the first two bytes as an unsigned big-endian 16-bit value from 0 to 65535, for example
    * {0xFF,0xFE} gives 65534. Extra bytes are ignored, and an array shorter than two bytes throws
    * BufferUnderflowException.
    */
   public static int bytesToUint(byte[] arr) {
      return ByteBuffer.wrap(arr).order(ByteOrder.BIG_ENDIAN).getShort() & '\uffff';
   }

   /**
    * 拿出某个字节数组的MD5
    */
   public static byte[] md5(byte[] data) {
      try {
         try {
            // An MD5 digest is always 16 bytes long, whatever the input length.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = digest.digest(data);


            return digestBytes;
         } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
         }
      } catch (Exception e) {
         e.printStackTrace();
         // 随机返回16个字节
         return randomBytes16();
      }
   }

   /**
    * 转换为int类型
    */
   public static int toInt(Object data) {
      int ret = 0;
      if(data != null) {
         if(data instanceof Integer) {
            ret = ((Integer)data).intValue();
         } else {
            try {
               ret = Integer.parseInt(stringVlaueOf(data));
            } catch (NumberFormatException e) {}
         }
      }

      return ret;
   }

   /**
    * Produces exactly the same output as bytesToHexSpace: a "(0x)" prefix and uppercase pairs
    * joined by '-'.
    */
   public static String bytesToHexSpaceSplit(byte[] arr) {
      if(arr != null && arr.length != 0) {
         StringBuilder builder = new StringBuilder(arr.length * 3 + 4);
         builder.append("(0x)");
         int length = arr.length;

         for(int i = 0; i  < length; ++i) {
            if(i == length -1) {
               builder.append(String.format("%02X",new Object[]{Byte.valueOf(arr[i])}));
            } else {
               builder.append(String.format("%02X-",new Object[]{Byte.valueOf(arr[i])}));
            }
         }

         return builder.toString();
      } else {
         return "";
      }
   }


   /**
    * Needs at least four bytes. The first value keeps only bytes[0], because the final & 255 masks
    * off what bytes[1] contributed. The second is bytes[2..3] read little-endian.
    * {0x34,0x12,0xCD,0xAB} gives "34" and "abcd", and the pair is sent with the 16-bit value
    * first.
    */
   public static void postTwoByteEvent(byte[] bytes) {
      int b1 = (bytes[1] << 8) + (bytes[0] & 255) & 255;
      // Addition binds tighter than &, so the sum is masked as a whole, and the mask removes the
      // sign extension of bytes[3] << 8 when bytes[3] is negative.
      int b2 = (bytes[3] << 8) + (bytes[2] & 255) & '\uffff';
      String a1 = String.format("%02x",new Object[]{Integer.valueOf(b1)});
      String a2 = String.format("%02x",new Object[]{Integer.valueOf(b2)});
      StringPair pair = new StringPair(a2, a1);
      BaseEventSender.send(pair);
   }

   /**
    * Lowercase hex with no separator, for example {0x0A,0xFF} gives "0aff". Unlike the
    * two-argument overload, null or empty input gives null rather than an empty string.
    */
   public static String bytesToHex(byte[] bytes) {
      StringBuilder builder = new StringBuilder("");
      if(bytes == null || bytes.length  <= 0) {
         return null;
      } else {
         for(int i = 0; i  < bytes.length; ++i) {
            String hex = Integer.toHexString(bytes[i] & 255);
            // toHexString drops leading zeros, so a single digit such as "a" is padded to "0a" to
            // keep two characters per byte.
            if(hex.length()  < 2) {
               builder.append(0);
            }

            builder.append(hex);
         }

         return builder.toString();
      }
   }

   /**
    * Reads a two-byte version with one byte per side of the dot, printing each nibble in decimal
    * and leaving out a high nibble of zero. {0x01,0x02} gives "1.2", {0x12,0x05} gives "12.5" and
    * {0x01,0x10} gives "1.10". Any length other than 2 gives "".
    */
   public static String bytesToVersion(byte[] arr) {
      if(arr != null && arr.length == 2) {
         StringBuilder builder = new StringBuilder();
         int majorHigh = arr[0] >> 4 & 15;
         int majorLow = arr[0] & 15;
         int minorHigh = arr[1] >> 4 & 15;
         int minorLow = arr[1] & 15;
         if(majorHigh  > 0) {
            builder.append(majorHigh);
         }

         builder.append(majorLow);
         builder.append(".");
         if(minorHigh  > 0) {
            builder.append(minorHigh);
         }

         builder.append(minorLow);
         return builder.toString();
      } else {
         return "";
      }
   }


   /**
    * byte翻转
    */
   public static byte[] reverseBytes(byte[] arr) {
      if(null == arr) {
         return null;
      } else {
         int begin = 0;
         byte[] ret = new byte[arr.length];
         int end = arr.length -1;

         while(end  >= 0) {
            ret[end] = arr[begin];
            ++begin;
            --end;
         }

         return ret;
      }
   }

   /**
    * Treats the bytes as one unsigned big-endian bit string and reads it in whole 6-bit groups,
    * mapping each value to 0-9, a-z or A-Z in turn. {0x41,0x42,0x43} is 010000 010100 001001
    * 000011, that is 16, 20, 9 and 3, giving "gk93". Null or empty input gives "".
    */
   public static String bytesToHex62(byte[] bytes) {
      if(bytes != null && bytes.length != 0) {


         BigInteger number = new BigInteger(1, bytes);
         String bits = number.toString(2);
         // toString(2) drops leading zero bits, so for example {0x01} prints "1"; padding back to
         // eight bits per byte keeps the 6-bit groups aligned to the start of the input.
         int padding = bytes.length * 8 - bits.length();
         StringBuilder builder;
         if(padding  > 0) {
            builder = new StringBuilder(bits);

            for(int i = 0; i  < padding; ++i) {
               builder.insert(0, "0");
            }

            bits = builder.toString();
         }
         builder = new StringBuilder();
         int bitLength = bits.length();

         int end;
         for(int start = 0; start  < bitLength; start = end) {
            end = start + 6;

            // Only complete groups are read: bits left over at the end are not encoded, so 16
            // input bits give two characters.
            if (end  > bitLength) {
               break;
            }
            String chunk = bits.substring(start, end);
            int digit = Integer.parseInt(chunk, 2);

            if(digit  < 10) {
               builder.append(digit);
            } else if(digit  < 36) {
               char lower = (char)(digit - 10 + 97);
               builder.append(lower);
            } else if(digit  < 62) {
               char upper = (char)(digit - 36 + 65);
               builder.append(upper);
            }
         }

         return builder.toString();
      } else {
         return "";
      }
   }

   /**
    * Posts a DeviceIdEvent that carries the same devId in both of its fields.
    */
   public static void postDevUpdate(String devId) {
      L.d("DeviceEventSender","devUpdate");
      BaseEventSender.send(new DeviceIdEvent(devId, devId));
   }



   /**
    * Like String.valueOf, except that null stays null instead of becoming the text "null"; a
    * String is returned as the same object.
    */
   public static String stringVlaueOf(Object value) {
      // String.valueOf
      String result = null;
      if(value == null) {
         return null;
      } else {
         if(value instanceof String) {
            result = (String)value;
         }

         if(result == null) {
            result = String.valueOf(value);
         }

         return result;
      }
   }

   /**
    * Wraps a single type-1 mesh log entry for devId as {"data":[entry]}, the shape
    * postTemporaryEvent expects.
    */
   public static void postMeshLogType1(String devId) {
      ArrayList list = new ArrayList();
      MeshLogUploadDataBean bean = new MeshLogUploadDataBean();
      bean.setType(1);


      bean.setDevId(devId);
      list.add(bean);
      HashMap map = new HashMap();
      map.put("data",list);

      postTemporaryEvent(map);
   }

   /**
    * Casts each byte directly to a char without any charset. Bytes 0x00 to 0x7F become the
    * matching ASCII characters, while negative bytes are sign-extended to chars from U+FF80 to
    * U+FFFF.
    */
   public static String bytecode2String(byte[] b1) {
      StringBuffer sb = new StringBuffer();
      char[] b2 = new char[b1.length];
      for (int i = 0; i < b1.length; ++i) {
         b2[i] = (char) b1[i];
      }
      sb.append(b2);
      return sb.toString();
   }

   // 根据productId校验schema
   public static boolean validateProductSchema(String productId, Map<String, Object> schemaValue) {

      boolean result = false;
      //根据productId拿出ProductBean
      ProductBean productBean = ProductBeanCache.getInstance().getProduct(productId);
      if (null != productBean) {
         // 拿到schemaInfo
         ProductBean.SchemaInfo schemaInfo = productBean.getSchemaInfo();
         //拿出schemaInfo里面的schemaMap
         if (null != schemaInfo) {
            result = validateSchemaValues(schemaInfo.getSchemaMap(), schemaValue);
         }
      }
      return result;
   }

   /**
    * Only a 12-character address is reformatted: "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". Any
    * other length is returned unchanged, lower case included. Null or empty input gives "".
    */
   public static String convertAddress(String address) {
      if(TextUtils.isEmpty(address)) {
         return "";
      } else {
         if(address.length() == 12) {
            String formatted = "";

            int start;
            for(start = 0; start  < address.length(); start += 2) {
               int end = start + 2;
               String next;
               // The last pair gets no trailing colon, so twelve characters give six pairs and
               // five colons.
               if(end == address.length()) {
                  next = formatted + address.substring(start, end);
               } else {
                  next = formatted + address.substring(start, end) + ":";
               }

               formatted = next;
            }

            address = formatted.toUpperCase();
         }

         return address;
      }
   }

   /**
    * Returns a stable random id per name: the first call for a name stores the Base64 MD5 of the
    * name plus a random UUID in the secured store, and later calls read that stored value back. It
    * relies on the store instance that bind creates.
    */
   public static String getUuid(String name) {
      SecuredPreferenceStore store = SecuredPreferenceStore.getInstance();
      String uuid = store.getString(name,"");
      if(TextUtils.isEmpty(uuid)) {
         uuid = MD5Util.md5AsBase64(name + UUID.randomUUID());
         SecuredPreferenceStore editStore = SecuredPreferenceStore.getInstance();
         editStore.new Editor().putString(name,uuid).apply();
      }

      return uuid;
   }

   /**
    * Change type 2 with home id -1; the add helpers post type 0 and postSigMeshEvent posts type 1.
    */
   public static void postDeviceEvent(String devId) {
      SubDeviceChangeEvent event = new SubDeviceChangeEvent(-1L,devId,2);
      BaseEventSender.send(event);
   }


   /**
    * Parses hex text into bytes after upper-casing it, for example "0aFF" gives {0x0A,0xFF}. The
    * output has length / 2 bytes, so an odd final digit is ignored. Null or empty input gives
    * null.
    */
   public static byte[] toArr(String hex) {
      if (hex != null && !hex.equals("")) {
         hex = hex.toUpperCase();
         int length = hex.length() / 2;
         char[] chars = hex.toCharArray();
         byte[] result = new byte[length];

         for(int i = 0; i  < length; ++i) {
            int pos = i * 2;
            byte value = (byte)((byte)"0123456789ABCDEF".indexOf(chars[pos]) << 4 | (byte)"0123456789ABCDEF".indexOf(chars[pos + 1]));
            result[i] = value;

         }

         return result;
      } else {
         return null;
      }
   }

   /**
    * Builds the activation payload from the signed-in user's uid and ecode (left unset when the
    * user plugin or user is missing), the HTTP URL, the first MQTT URL and the phone's time zone,
    * and sends it as an ACTIVE command through sendNormalControl. mqUrls needs at least one
    * element.
    */
   public static void activateDevice(String devId, String httpUrl, String[] mqUrls, IResultCallback callback) {
      ActiveBean activeBean = new ActiveBean();
      ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
      if(userPlugin != null) {
         User user = userPlugin.getUserInstance().getUser();
         if(user != null) {
            activeBean.setUid(user.getUid());
            activeBean.setToken(user.getEcode());
         }
      }

      activeBean.setHttpUrl(httpUrl);
      activeBean.setMqUrl(mqUrls[0]);
      activeBean.setTimeZone(TyCommonUtil.getTimeZone());
      sendNormalControl(devId, activeBean, DpCommandType.ACTIVE.getType(), callback);
   }

   /**
    * Logs under the shared "tymesh_" tag with the caller's tag as the first word of the message;
    * nothing is logged when either argument is null.
    */
   public static void logError(String tag, String message) {
      if(tag != null && message != null) {
         L.e("tymesh_","" + tag + " " + message);
      }

   }

   /**
    * Same format as logError at warning level; nothing is logged when either argument is null.
    */
   public static void logWarn(String tag, String message) {
      if(tag != null && message != null) {
         L.w("tymesh_","" + tag + " " + message);
      }
   }

   /** The mesh classes' name for {@link #logError}. */
   public static void logTymeshError(String tag, String message) {
      logError(tag, message);
   }

   /** The mesh classes' name for {@link #logInfo}. */
   public static void logTymeshInfo(String tag, String message) {
      logInfo(tag, message);
   }

   /** The mesh and BLE classes' name for {@link #bytesToHex(byte[], String)}. */
   public static String bytesToHexJoined(byte[] bytes, String separator) {
      return bytesToHex(bytes, separator);
   }

   /** The OTA statistics' name for {@link #logEvent}. */
   public static void logEventWithParams(String eventId, Map<String, Object> params) {
      logEvent(eventId, params);
   }

   /** The SIG batch activation's name for {@link #logEvent}. */
   public static void reportEvent(String eventId, Map<String, Object> params) {
      logEvent(eventId, params);
   }

   /** The phone's time zone as the devices are told it, "+08:00". */
   public static String getTimeZone() {
      return TyCommonUtil.getTimeZone();
   }

   /** The share listeners' name for {@link #changeDevShareBeans}. */
   public static List<DeviceShareBean> convertShareBeans(List<DevShareBean> shareBeans) {
      return changeDevShareBeans(shareBeans);
   }



   // 转换RAW类型的dp值
   public static boolean validateDpSchema(String productId, Map<String, Object> schemaValue) {
      boolean isValidate = false;
      //拿到设备类型的schema
      Map<String, SchemaBean> schemaBeanMap = DeviceManager.getInstance().getSchema(productId);
      isValidate = decodeRawDps(schemaValue, schemaBeanMap);
      return isValidate;
   }



   //AES/ECB/NoPadding 加密类型
   public static byte[] aesEcbEncrypt(byte[] key, byte[] srcData) throws NoSuchAlgorithmException,
           NoSuchPaddingException, UnsupportedEncodingException, InvalidKeyException,
           IllegalBlockSizeException, BadPaddingException, NoSuchProviderException {
      //先反转
      key = byteArrayReverse(key);
      srcData = byteArrayReverse(srcData);

      SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, keySpec);
      byte[] encrypted = cipher.doFinal(srcData);
      return encrypted;
   }

   /**
    * Uppercase byte pairs with the separator placed only between them, for example {0x0A,0xFF}
    * with ":" gives "0A:FF". A null or empty separator joins the pairs directly. Null or empty
    * bytes give "".
    */
   public static String bytesToHex(byte[] bytes, String separator) {
      if(bytes == null || bytes.length == 0) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();
         Formatter formatter = new Formatter(builder);

         //先把第一个字符变成元素再写入
         formatter.format("%02X", new Object[]{Byte.valueOf(bytes[0])});

         //再循环添加
         for(int i = 1; i  < bytes.length; ++i) {
            if(!TextUtils.isEmpty(separator)) {
               builder.append(separator);
            }

            formatter.format("%02X", new Object[]{Byte.valueOf(bytes[i])});
         }

         formatter.flush();
         formatter.close();
         return builder.toString();
      }
   }
   //标准的AES加密
   public static byte[] aesEncryptSafe(byte[] srcData, byte[] key) {
      if(srcData != null && key != null) {
         try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] bytes = cipher.doFinal(srcData);
            return bytes;
         } catch (Exception e) {
            e.printStackTrace();
            return srcData;
         }
      } else {
         return srcData;
      }
   }

   /**
    * Forwards the event to the log plugin when one is registered, and does nothing otherwise.
    */
   public static void logEvent(String eventId, Map<String, Object> params) {
      ITuyaLogPlugin logServer = PluginManager.service(ITuyaLogPlugin.class);
      if(logServer != null) {
         logServer.event(eventId, params);
      }

   }

   /**
    * Two null references count as equal because a == b is checked first; one null against a
    * non-null array, or differing lengths, gives false.
    */
   public static boolean bytesEquals(byte[] a, byte[] b) {
      if(a == b) {
         return true;
      } else if(a != null && b != null && a.length == b.length) {
         for(int i = 0; i < a.length; ++i) {
            if(a[i] != b[i]) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Takes the first vendor id and, when it has exactly four characters, returns its fourth
    * character followed by its first: "1010,2020" gives "01" and "2010" gives "02". Any other
    * length gives "". getParserByPV compares this against "01" and "02".
    */
   public static String exactString(String str) {
      String vendorId = getVendorId(str);
      if(!TextUtils.isEmpty(vendorId) && vendorId.length() == 4) {
         String result = vendorId.substring(3, 4) + vendorId.substring(0, 1);
         return result;
      } else {
         return "";
      }
   }



   /**
    * Returns one shared strategy instance per strategy class, created lazily under a class lock
    * with a second null check inside it. The eight algorithm codes all share AlgStrategy, and an
    * unknown code is logged and gives null. A null code throws NullPointerException, because
    * switching on a String calls hashCode.
    */
   public static ParamsMapper getStrategyBean(String strategyCode) {
      L.d("Standard-StrategyMapping","strategyCode: " + strategyCode);
      ParamsMapper strategy;
      switch (strategyCode) {
         case "default":
            if(DefaultStrategy.instance == null) {
               synchronized (DefaultStrategy.class)
               {
                  if(DefaultStrategy.instance == null) {
                     DefaultStrategy.instance = new DefaultStrategy();
                  }
               }
            }

            strategy = DefaultStrategy.instance;
            break;
         case "enum":
            if(EnumStrategyMapper.instance == null) {
               synchronized (EnumStrategyMapper.class)
               {
                  if(EnumStrategyMapper.instance == null) {
                     EnumStrategyMapper.instance = new EnumStrategyMapper();
                  }
               }
            }
            strategy = EnumStrategyMapper.instance;
            break;
         case "dj_v1_hsv_alg":
         case "dj_v2_color_alg":
         case "dj_v2_scene_alg":
         case "dj_v2_contr_alg":
         case "dj_v1_scene_alg":
         case "cz_timer1_alg":
         case "cz_timer2_alg":
         case "dj_v2_music_alg":
            if(AlgStrategy.instance == null) {
               synchronized (DefaultStrategy.class)
               {
                  if(AlgStrategy.instance == null) {
                     AlgStrategy.instance = new AlgStrategy();
                  }
               }
            }

            strategy = AlgStrategy.instance;
            break;
         default:
            L.e("Standard-StrategyMapping",strategyCode + " have no match strategy !");
            strategy = null;
            break;
      }
      return  strategy;
   }


   /**
    * 更新DpTimeMap
    */
   public static Map<String, Long> updateDpTimeMap(String devId, Map<String, Long> dpTimeMap) {
      if(dpTimeMap == null) {
         L.w("Device","dpTimeMap == null");
         return null;
      } else {
         DeviceRespBean listInfo = ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).getDevRespBean(devId);
         if(listInfo == null) {
            return null;
         } else {
            Map hashMap = listInfo.getDpsTime();
            if(hashMap == null) {
               hashMap = new HashMap();
               listInfo.setDpsTime(hashMap);
            }

            Iterator iterator = dpTimeMap.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               hashMap.put(entry.getKey(), entry.getValue());
            }

            return dpTimeMap;
         }
      }
   }


   /**
    * First comma-separated entry, so "1010,2020" gives "1010". Null or empty gives "".
    */
   public static String getVendorId(String vendorIds) {
      L.d("ParseMeshUtils","getDeviceMainVenderId " + vendorIds);
      return !TextUtils.isEmpty(vendorIds) ? vendorIds.split(",")[0] : "";
   }

   /**
    * Maps status codes to constant names for log text. Codes that are not listed, such as 109 or
    * 404, give "unknown " followed by the number.
    */
   public static String getStatusNote(int code) {
      switch(code) {
         case 1:
            return "DESTROY_CALLED";
         case 101:
            return "CONFIG_DEVICE_INFO_GET_ERROR";
         case 102:
            return "CONFIG_DEVICE_INFO_GET_SUCCESS";
         case 103:
            return "CONFIG_SERVER_REGISTER_ERROR";
         case 104:
            return "CONFIG_SERVER_REGISTER_SUCCESS";
         case 105:
            return "CONFIG_SERVER_ACTIVE_ERROR";
         case 106:
            return "CONFIG_SERVER_ACTIVE_SUCCESS";
         case 107:
            return "CONFIG_DEVICE_PAIR_ERROR";
         case 108:
            return "CONFIG_DEVICE_PAIR_SUCCESS";
         case 110:
            return "CONFIG_ERROR_AUTH_KEY";
         case 111:
            return "CONFIG_TIME_OUT";
         case 112:
            return "CONFIG_UNBIND_SUCCESS";
         case 113:
            return "CONFIG_CANCEL";
         case 114:
            return "CONFIG_SERVER_ALREADY_BIND";
         case 115:
            return "CONFIG_DEVICE_RESET_PWD_ERROR";
         case 116:
            return "CONFIG_SERVER_DEVICE_DETAIL_ERROR";
         case 117:
            return "CONFIG_READY_FOR_PAIR";
         case 120:
            return "CONFIG_DEVICE_NOT_FOUND";
         case 121:
            return "CONFIG_DEVICE_INFO_TIMEOUT";
         case 122:
            return "CONFIG_DOUBLE_AUTH";
         case 123:
            return "CONFIG_DOUBLE_AUTH_ERROR";
         case 200:
            return "CONNECT_ERROR_STAT";
         case 201:
            return "CONNECT_ERROR_DISCOVER_SERVICE";
         case 202:
            return "CONNECT_DISCOVER_SERVICE";
         case 203:
            return "CONNECT_ERROR_NOTIFY";
         case 204:
            return "CONNECT_NOTIFY_ONE";
         case 205:
            return "CONNECT_NOTIFY_TWO";
         case 206:
            return "CONNECT_DIRECTLY_ERROR";
         case 207:
            return "CONNECT_TAKE_DISCONNECT";
         case 208:
            return "CONNECT_AUTO_DISCONNECT";
         case 209:
            return "CONNECT_PAIR_NO_CONNECT_ERROR";
         case 300:
            return "BZS_DPS_UPDATE";
         case 301:
            return "BZS_OTA_START";
         case 302:
            return "BZS_OTA_FILE_READY";
         case 303:
            return "BZS_OTA_FILE_FAIL";
         case 304:
            return "BZS_OTA_UPGRADE_FAIL";
         case 305:
            return "BZS_OTA_UPGRADE_SUCCESS";
         case 306:
            return "BZS_OTA_UPGRADE_PERCENT";
         case 307:
            return "BZS_OTA_TIMEOUT";
         case 400:
            return "WIFI_PARAM_ERROR";
         case 401:
            return "WIFI_CONFIG_INFO_SENDER_SUCCESS";
         case 402:
            return "WIFI_CONFIG_INFO_SENDER_FAIL";
         case 403:
            return "WIFI_CONFIG_CHECK_RESULT";
         case 405:
            return "WIFI_CONFIG_CHECK_RESULT_SUCCESS";
         case 406:
            return "WIFI_CONFIG_CHECK_TOKEN_EXPIRE";
         case 407:
            return "WIFI_CONFIG_CONNECT_SUCCESS";
         default:
            return "unknown " + code;
      }
   }


   /**
    * 获取Tag信息
    */
   public static String getTag(int funcId) {
      String tag = "";
      switch(funcId) {
         case 0:
            tag = "FUN_SENDER_DEVICE_INFO";
            break;
         case 1:
            tag = "FUN_SENDER_PAIR";
            break;
         case 2:
            tag = "FUN_SENDER_DPS";
            break;
         case 3:
            tag = "FUN_SENDER_DEVICE_STATUS";
            break;
         case 5:
            tag = "FUN_SENDER_UNBIND";
            break;
         case 6:
            tag = "FUN_SENDER_DEVICE_RESET";
            break;
         case 12:
            tag = "FUN_SENDER_OTA_START";
            break;
         case 13:
            tag = "FUN_SENDER_OTA_FILE";
            break;
         case 14:
            tag = "FUN_SENDER_OTA_OFFSET";
            break;
         case 15:
            tag = "FUN_SENDER_OTA_UPGRADE";
            break;
         case 16:
            tag = "FUN_SENDER_OTA_OVER";
            break;
         case 20:
            tag = "FUN_SENDER_FORCE_UNBIND";
            break;
         case 33:
            tag = "FUN_SENDER_WIFI_INFO";
            break;
         case 34:
            tag = "FUN_RECEIVE_CONFIG_RESULT";
            break;
         case 35:
            tag = "FUN_SENDER_DATA_TRANSFER";
            break;
         case 32769:
            tag = "FUN_RECEIVE_DP";
            break;
         case 32771:
            tag = "FUN_RECEIVE_TIME_DP";
            break;
         case 32772:
            tag = "FUN_RECEIVE_STATUS_DP";
            break;
         case 32773:
            tag = "FUN_RECEIVE_STATUS_TIME_DP";
            break;
         case 32785:
            tag = "FUN_RECEIVE_TIME1_REQ";
            break;
         case 32786:
            tag = "FUN_RECEIVE_TIME2_REQ";
            break;
         default:
            tag = "unknown code = " + funcId;
      }

      return tag;
   }




   /**
    * Checks values against the device schema without rejecting read-only dps, unlike
    * validateSchemaValues, and keeps scanning until the first failing key. Keys with no schema
    * entry are skipped, and a missing schema gives false. Any exception, such as a Long where an
    * Integer is cast, is caught and also gives false.
    */
   public static boolean isValidDps(String devId, Map<String, Object> schemaValue) {

      boolean isValidate = true;
      try {
         Map<String, SchemaBean> schemaBeanMap = DeviceManager.getInstance().getSchema(devId);
         if (null == schemaBeanMap) {
            return false;
         }
         for (Map.Entry<String, Object> stringObjectEntry : schemaValue.entrySet()) {

            Object value = stringObjectEntry.getValue();
            SchemaBean schemaBean = schemaBeanMap.get(stringObjectEntry.getKey());
            if (null == schemaBean) {
               continue;
            }

            String type = schemaBean.getType();
            // Only OBJ dps have a schemaType to check; RAW dps must be hex text, and any other
            // type must be a non-empty String.
            if (type.equals(DataTypeEnum.OBJ.getType())) {

               String schemaType = schemaBean.getSchemaType();
               //如果是bool类型(开关)
               if (TextUtils.equals(schemaType, "bool")) {
                  //可以是toggle(反向)
                  if (value instanceof String && TextUtils.equals("toggle", ((String) value))) {
                     continue;
                  } else {
                     //validate boolean(那么应该是boolean类型)
                     if (!(value instanceof Boolean)) {
                        isValidate = false;
                        break;
                     }
                  }
               } else if (TextUtils.equals(schemaType, "enum")) {
                  //是否是标准的枚举类
                  String enumValue = (String)value;
                  EnumSchemaBean enumSchemaBean = SchemaMapper.toEnumSchema(schemaBean.getProperty());
                  if(enumSchemaBean == null || enumSchemaBean.getRange() == null || !enumSchemaBean.getRange().contains(enumValue)) {
                     isValidate = false;
                     break;
                  }
               } else if (TextUtils.equals(schemaType, "string")) {
                  //是否是标准的String类
                  String stringValue = (String)value;
                  StringSchemaBean stringSchemaBean = SchemaMapper.toStringSchema(schemaBean.getProperty());
                  // The length is compared in chars against the schema's maxlen, so a value
                  // exactly maxlen long passes.
                  if(stringValue.length()  > stringSchemaBean.getMaxlen()) {
                     isValidate = false;
                     break;
                  }
               } else if (TextUtils.equals(schemaType, "value")) {
                  int intValue = ((Integer)value).intValue();
                  ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schemaBean.getProperty());
                  // The range is inclusive at both ends: with min 0 and max 100, both 0 and 100
                  // pass and 101 fails.
                  if(intValue < valueSchemaBean.getMin() || intValue > valueSchemaBean.getMax()) {
                     isValidate = false;
                     break;
                  }

               } else if (TextUtils.equals(schemaType, "bitmap")) {
                  //bitmap
                  BitmapSchemaBean bitmapSchemaBean = SchemaMapper.toBitmapSchema(schemaBean.getProperty());
                  int intValue = ((Integer)value).intValue();
                  // A bitmap value must fit in maxlen bits: with maxlen 3, the values 0 to 7 pass
                  // and 8 fails.
                  if(intValue < 0 || intValue >= 1  << bitmapSchemaBean.getMaxlen()) {
                     isValidate = false;
                     break;
                  }
               }

            } else if (type.equals(DataTypeEnum.RAW.getType())) {
               //如果是RAW类型

               //判断是否是16进制
               if (!HexUtil.checkHexString(((String) value)) || ((String) value).length() % 2 == 1) {
                  isValidate = false;
                  break;
               }
            } else {
               if (TextUtils.isEmpty((String) value)) {
                  isValidate = false;
                  break;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         isValidate = false;
      }
      return isValidate;

   }


   /**
    * Caches the device under its home when the relation lookup finds one, where -1 means no home,
    * and then always posts a type-0 SubDeviceChangeEvent.
    */
   public static void subDeviceAdd(String meshId, String devId) {
      L.d("ConfigEventSender", "subDeviceAdd meshId: " + meshId + " devId: " + devId);
      ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
      if(homePlugin != null) {
         long homeId = homePlugin.getRelationInstance().getHomeIdByDevId(devId);
         if(homeId != -1L) {
            saveHomeDevice(homeId, devId);
         }
      }
      BaseEventSender.send(new SubDeviceChangeEvent(meshId, devId, 0));

   }

   /** The sub-device devId was added under the gateway (or mesh) meshId: as subDeviceAdd. */
   public static void postDeviceAdd(String meshId, String devId) {
      subDeviceAdd(meshId, devId);
   }

   /** A paired mesh sub-device (devId) came online: as subDeviceAdd. */
   public static void logSubDeviceAdd(String meshId, String devId) {
      subDeviceAdd(meshId, devId);
   }

   /**
    * Chooses a parser from the last two characters of the code, tested in the order 01, 02, 04,
    * 10, 08; for example "0x10" gives PlainDpsParser. Any other suffix falls back to
    * DefaultDpsParser, and a null code throws.
    */
   public static DpsParser getDpsParser(String code) {
      DpsParser parser = null;
      if(code.endsWith("01")) {
         parser = new DefaultDpsParser();
      } else if(code.endsWith("02")) {
         parser = new ParserOptions();
      } else if(code.endsWith("04")) {
         parser = new BleDpsParser();
      } else if(code.endsWith("10")) {
         parser = new PlainDpsParser();
      } else if(code.endsWith("08")) {
         parser = new EmptyDpsParser();
      } else {
         parser = new DefaultDpsParser();
      }

      return parser;
   }


   /**
    * 把RAW类型的dp值从Base64转换为16进制
    */
   public static boolean decodeRawDps(Map<String, Object> schemaValue, Map<String, SchemaBean> schemaBeanMap) {

      if (null == schemaBeanMap) {
         return false;
      }

      boolean isValidate = false;
      for (Map.Entry<String, Object> stringObjectEntry : schemaValue.entrySet()) {
         SchemaBean schemaBean = schemaBeanMap.get(stringObjectEntry.getKey());
         if (null == schemaBean) {
            continue;
         }
         String type = schemaBean.getType();

         if (type.equals(DataTypeEnum.RAW.getType())) {
            isValidate = true;

            try {
               String value = (String)stringObjectEntry.getValue();
               String entryNewValue = HexUtil.bytesToHexString(Base64.decodeBase64(value.getBytes()));
               stringObjectEntry.setValue(entryNewValue);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      return isValidate;
   }

   /**
    * Saves the device to the home cache first and then posts the type-0 change event, so listeners
    * that react to the event can already find the device in the cache.
    */
   public static void deviceAdd(long homeId, String devId) {
      L.d("ConfigEventSender","deviceAdd homeId: " + homeId + " devId: " + devId);
      saveHomeDevice(homeId, devId);
      BaseEventSender.send(new SubDeviceChangeEvent(homeId,devId,0));
   }


   /**
    * Copies each share bean into the SDK's share bean, mapping id to devId and name to deviceName;
    * the output keeps the input order. A null list throws.
    */
   public static List<DeviceShareBean> changeDevShareBeans(List<DevShareBean> shareBeans) {
      ArrayList<DeviceShareBean> result = new ArrayList<>();
      Iterator iterator = shareBeans.iterator();

      while(iterator.hasNext()) {
         DevShareBean shareBean = (DevShareBean)iterator.next();
         DeviceShareBean deviceShareBean = new DeviceShareBean();
         deviceShareBean.setDevId(shareBean.getId());
         deviceShareBean.setDeviceName(shareBean.getName());
         deviceShareBean.setHomeName(shareBean.getHomeName());
         deviceShareBean.setIconUrl(shareBean.getIconUrl());
         deviceShareBean.setRoom(shareBean.getRoom());
         deviceShareBean.setShare(shareBean.isShare());
         deviceShareBean.setTempShare(shareBean.isTempShare());
         result.add(deviceShareBean);
      }

      return result;
   }

   /**
    * Unlike logError and logWarn, only the message is checked, so a null tag is logged as the text
    * "null".
    */
   public static void logInfo(String log1, String log2) {
      if(log2 != null) {
         L.i("tymesh_","" + log1 + " " + log2);
      }
   }

   /**
    * Variable-length encoding that puts 7 bits in each byte, low group first, with 0x80 set on
    * every byte except the last. 300 gives {0xAC,0x02} and 0 gives {0x00}. Produces the same
    * output as encodeVarint and encoderVarIntWithName.
    */
   public static byte[] encodeVarintWithNoName(int nameLen) {
      byte[] ret = new byte[0];
      do {
         int digit = nameLen % 128;
         nameLen = nameLen/128;
         if (nameLen > 0) {
            digit |= 0x80;
         }
         byte encoded = (byte) digit;
         ret = FrameUtils.concatArrays(ret, new byte[]{encoded});
      } while(nameLen > 0);

      return ret;
   }
   /**
    * 协议判断
    */
   public static HomeDeviceProvider getParserByPV(String pid) {
      if (!TextUtils.equals(getVendorFlag(pid), "1")) {
         return new TypeHint();
      }
      if (TextUtils.equals(exactString(pid), "01")) {
         return new DefaultSchemaParser();
      }
      if (TextUtils.equals(exactString(pid), "02")) {
         return new SigMeshSchemaParser();
      }
      return new DefaultSchemaParser();
   }
   /**
    * 生成变长编码(按字节)
    */
   public static byte[] encodeVarint(int nameLen) {

      byte[] retBytes = new byte[0];
      do {
         int digit = nameLen % 128;
         nameLen = nameLen/128;
         if (nameLen > 0) {
            digit |= 0x80;
         }
         byte encoded = (byte) digit;
         retBytes = FrameUtils.concatArrays(retBytes, new byte[]{encoded});
      } while(nameLen > 0);
      return retBytes;
   }



   /**
    * The encrypted bytes are passed to AESUtil as hex text together with the local key. An empty
    * result, or any failure, gives "". Otherwise the last byte of the decrypted text's
    * default-charset bytes is either dropped or, with keepLength, replaced by a zero byte so the
    * length stays the same.
    */
   public static String decryptAes(byte[] dpValues, byte[] localKey, boolean keepLength) {
      AESUtil aesUtil = new AESUtil();
      aesUtil.setALGO("AES");
      aesUtil.setKeyValue(localKey);
      String hex = HexUtil.bytesToHexString(dpValues);
      String decrypted;

      try {
         decrypted = aesUtil.decrypt(hex);
      } catch (Exception e) {
         e.printStackTrace();
         decrypted = null;
      }

      String result;
      if(!TextUtils.isEmpty(decrypted)) {
         if(!keepLength) {
            byte[] trimmed = new byte[decrypted.getBytes().length - 1];
            System.arraycopy(decrypted.getBytes(), 0, trimmed, 0, decrypted.getBytes().length - 1);
            result = new String(trimmed);
         } else {
            int length = decrypted.getBytes().length;
            byte[] padded = new byte[length];
            System.arraycopy(decrypted.getBytes(), 0, padded, 0, decrypted.getBytes().length - 1);
            padded[length - 1] = 0;
            result = new String(padded);
         }
      } else {
         result = "";
      }

      return result;
   }

   public static void logDebug(String tag, String message) {
      // Unlike the other log helpers this checks nothing, so a null tag or message is logged as
      // "null".
      L.d("tymesh_","" + tag + " " + message);
   }




   // 根据设备schema校验dp值
   public static boolean validateDeviceSchema(String schemaCode, Map<String, Object> schemaValue) {
      boolean isValidate = false;
      //拿到设备类型的schema
      Map<String, SchemaBean> schemaBeanMap = DeviceManager.getInstance().getSchema(schemaCode);

      try {
         isValidate = validateSchemaValues(schemaBeanMap, schemaValue);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return isValidate;
   }


   //和标准AES一致
   public static byte[] aesDecryptBytes(byte[] srcData, byte[] key) {
      if(srcData != null && key != null) {
         try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(srcData);
            return decrypted;
         } catch (Exception e) {
            e.printStackTrace();
            return srcData;
         }
      } else {
         return srcData;
      }
   }
   //发送 SubDeviceChangeEvent
   public static void postSigMeshEvent(String meshId, String devId) {
      SubDeviceChangeEvent event = new SubDeviceChangeEvent(meshId, devId, 1);
      BaseEventSender.send(event);
   }

   /**
    * Same 7-bits-per-byte encoding as encodeVarint; splitPackets uses it for packet indexes and
    * the total length.
    */
   public static byte[] encoderVarIntWithName(int nameLen) {
      byte[] ret = new byte[0];
      do {
         int digit = nameLen % 128;
         nameLen = nameLen/128;
         if (nameLen > 0) {
            digit |= 0x80;
         }
         byte encoded = (byte) digit;
         ret = FrameUtils.concatArrays(ret, new byte[]{encoded});
      } while(nameLen > 0);
      return ret;
   }

   /**
    * Posts only the type-0 event. Unlike subDeviceAdd, it does not save the device into the home
    * cache first.
    */
   public static void postSubDeviceAdd(String meshId, String devId) {
      //发送设备添加成功的事件
      BaseEventSender.send(new SubDeviceChangeEvent(meshId, devId, 0));
   }

   /**
    * Adds a hint after the status name for 120, device not found, and 208, auto disconnect; every
    * other code gives the bare name from getStatusNote.
    */
   public static String getConnectMessage(int connectCode) {
      switch(connectCode) {
         case 120:
            return getStatusNote(connectCode) + " you need request scan before config,or uuid is wrong";
         case 208:
            return getStatusNote(connectCode) + " auto disconnect";
         default:
            return getStatusNote(connectCode);
      }
   }



   /**
    * Classifies a network failure message into a numeric code string, comparing in lower case. The
    * order of checks matters: certificate and SSL errors give 50502 even while offline; after
    * that, no network gives 50501, and the remaining text patterns come next. For example "Read
    * timed out" on a working network gives 50503, and null or unmatched text gives 50500.
    */
   public static String getNetworkErrorCode(Context context, String message) {
      if(message == null) {
         message = "";
      } else {
         message = message.toLowerCase();
      }

      String errorCode;
      if(!TextUtils.isEmpty(message) && (message.contains("javax.net.ssl.sslhandshakeexception") || message.contains("java.security.cert.certpathvalidatorexception") || message.contains("com.android.org.bouncycastle.jce.exception.extcertpathvalidatorexception"))) {
         errorCode = "50502";
      } else if(!NetworkUtil.isNetworkAvailable(context)) {
         errorCode = "50501";
      } else if(message.equals("timeout")) {
         errorCode = "50408";
      } else if(message.startsWith("unable to resolve host")) {
         errorCode = "50504";
      } else if(message.startsWith("read timed out")) {
         errorCode = "50503";
      } else if(message.startsWith("failed to connect to")) {
         errorCode = "50505";
      } else if(message.startsWith("no route to host")) {
         errorCode = "50506";
      } else if(message.startsWith("connect timed out")) {
         errorCode = "50507";
      } else if(message.startsWith("ssl handshake timed out")) {
         errorCode = "50508";
      } else if(message.startsWith("connection closed by peer")) {
         errorCode = "50509";
      } else if(message.startsWith("stream was reset: protocol_error")) {
         errorCode = "50510";
      } else if(message.startsWith("canceled")) {
         errorCode = "50511";
      } else if(message.startsWith("502")) {
         errorCode = "50512";
      } else if(message.startsWith("503")) {
         errorCode = "50513";
      } else if(message.startsWith("json error")) {
         errorCode = "50514";
      } else if((!message.startsWith("hostname") || !message.contains("not verified")) && !message.startsWith("certificate pinning failure")) {
         errorCode = "50500";
      } else {
         errorCode = "50516";
      }

      L.d("BusinessUtil","errorCode: " + errorCode);

      return errorCode;
   }



   /**
    * 发送Command事件
    */
   public static void sendCommandEvent(String devId, String data) {
      DeviceNotifyEvent event = new DeviceNotifyEvent();
      event.setType(1);
      event.setDevId(devId);
      event.setData(data);
      TuyaSmartSdk.getEventBus().post(event);
   }


   /**
    * Also posts directly on the SDK event bus, as a type-1 flag event for devId.
    */
   public static void sendStatusEvent(String devId, boolean flag) {
      DeviceFlagEvent event = new DeviceFlagEvent();
      event.setType(1);
      event.setDevId(devId);
      event.setFlag(flag);
      TuyaSmartSdk.getEventBus().post(event);
   }

   /**
    * Reads up to the first four bytes as an unsigned big-endian number, for example {0x01,0x00}
    * gives 256 and {0xFF} gives 255, where bytesToInt gives -1. Bytes after the fourth are
    * ignored, and four bytes with the top bit set wrap to a negative int.
    */
   public static int bytesToInt1(byte[] arr) {
      if(arr != null && arr.length != 0) {
         int value = 0x0;

         for(int i = 0; i < arr.length && i < 4; i++) {
            value = (value  << 8) + (arr[i] & 0xFF);
         }

         return value;
      } else {
         return 0;
      }

   }


   /**
    * 控制本地设备
    */
   @Deprecated
   public static void controlLocalDevice(String devId, Object data, int dataType, IResultCallback callback) {
      HomeDataManagerImpl homeDataManager = (HomeDataManagerImpl)HomeDataManagerImpl.getInstance();
      if(homeDataManager == null) {
         throw new NullPointerException();
      }
      DeviceBean deviceBean = DeviceManager.getInstance().getDev(devId);
      if(deviceBean == null) {
         L.e("LocalControlModel","dev == null");
      } else {
         HgwBean hgwBean = deviceBean.getHgwBean();
         if(hgwBean == null) {
            L.e("LocalControlModel","hgwbean == null");
         } else {
            NormalControlParams params = new NormalControlParams();
            params.setDevId(devId)
                  .setData(data)
                  .setVersion(hgwBean.getVersion())
                  .setLocalKey(deviceBean.getLocalKey())
                  .setType(dataType);
            ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
            if(hardwarePlugin != null) {
               hardwarePlugin.getHardwareInstance().normalControl(params, callback);
            }

         }
      }
   }

   /**
    * Online devices are logged as type 2; offline ones as type 3 with a note on whether Bluetooth
    * was on at that moment, since an offline mesh node is only reachable over Bluetooth.
    */
   public static void postMeshLogType23(String devId, boolean online) {
      MeshLogUploadDataBean bean = new MeshLogUploadDataBean();
      if(online) {
         bean.setType(2);
      } else {
         bean.setType(3);
         if(BluetoothUtils.isBluetoothEnabled()) {
            bean.setDes("bluetooth open");
         } else {
            bean.setDes("bluetooth close");
         }
      }

      bean.setDevId(devId);
      postMeshLog(bean);
   }



   /**
    * A type-4 record whose note carries the error text when the removal failed.
    */
   public static void postMeshDeleteLog(String devId, boolean isRemove, String error) {
      MeshLogUploadDataBean bean = new MeshLogUploadDataBean();
      bean.setType(4);
      bean.setDevId(devId);
      if(isRemove) {
         bean.setDes("delete success");
      } else {
         bean.setDes("delete failure,error:" + error);
      }
      postMeshLog(bean);
   }



   /**
    * Parses the dps into a LinkedHashMap so they stay in the order received, and posts nothing
    * when the object is empty. Type 5 marks dps that came from the cloud and type 6 local ones.
    * The record is wrapped for postTemporaryEvent, unlike postMeshDpLogDirect.
    */
   public static void postMeshDpLog(String devId,String dpsJson, boolean isCloud) {
      LinkedHashMap dps = JSONObject.parseObject(dpsJson, new LinkedHashMapTypeReference2());
      if(!dps.isEmpty()) {
         ArrayList datas = new ArrayList();

         MeshLogUploadDataBean dataBean = new MeshLogUploadDataBean();
         if(isCloud) {
            dataBean.setType(5);
         } else {
            dataBean.setType(6);
         }
         dataBean.setDevId(devId);
         dataBean.setDps(dps);
         datas.add(dataBean);
         HashMap hashDatas = new HashMap();
         hashDatas.put("data",datas);
         postTemporaryEvent(hashDatas);
      }
   }

   /**
    * Frame layout: target id, sequence, function id and params length, followed by the params and
    * a CRC-16 computed over everything before it. paramsLen is written as given and is not
    * compared with the real length of dataParams; when it is 0 the params are left out even if
    * supplied.
    */
   public static byte[] buildSendData(int targetId, int sequence, int funId, byte[] dataParams, int paramsLen) {
      ArrayList buildData = new ArrayList();
      buildData.add(ByteUtils3.intToBytesBE(targetId));
      buildData.add(ByteUtils3.intToBytesBE(sequence));
      buildData.add(ByteUtils3.shortToBytesBE(funId));
      //params_len
      buildData.add(ByteUtils3.shortToBytesBE(paramsLen));

      //加上设置参数
      //params_len不为0
      if(paramsLen != 0) {
         // A null params array with a nonzero length adds no bytes, so the frame still builds and
         // the CRC covers just the header.
         byte[] nullPara = dataParams == null ? new byte[0] : dataParams;
         buildData.add(nullPara);
      }

      //concatBytes => data
      byte[] data = FrameUtils.concatBytes(buildData);
      //加上crc校验 => data
      return FrameUtils.concatArrays(data, crc16(data));
   }




   /**
    * Cuts the array into chunks of width bytes, with a shorter last chunk: 10 bytes at width 4
    * give chunks of 4, 4 and 2 bytes. Null gives null, and a width of 0 throws
    * ArithmeticException.
    */
   public static byte[][] splitByte2(byte[] arr, int width) {
      if(arr == null) {
         return null;
      } else {
         // Integer division rounded up: 10 / 4 is 2, plus 1 for the remainder of 2.
         int sliceCnt = arr.length / width + (arr.length % width == 0 ? 0 : 1);
         byte[][] pieces = new byte[sliceCnt][];
         int len = arr.length;

         byte[] chunk;
         for(int begin = 0; begin  < sliceCnt; ++begin) {
            int size = Math.min(len, width);
            chunk = new byte[size];
            System.arraycopy(arr, begin * width, chunk, 0, size);
            pieces[begin] = chunk;
            len -= width;
         }

         return pieces;
      }

   }

   /**
    * Returns each package's data array in list order; null or empty input gives an empty outer
    * array rather than null.
    */
   public static byte[][] getSendData(List<RequestPackage> requestPackages) {
      if(requestPackages != null && requestPackages.size() != 0) {
         byte[][] result = new byte[requestPackages.size()][];

         for(int i = 0; i  < requestPackages.size(); ++i) {
            result[i] = requestPackages.get(i).getData();
         }

         return result;
      } else {
         return new byte[0][];
      }
   }

   /**
    * 16 bytes from a new SecureRandom created on each call.
    */
   public static byte[] randomKey16() {
      byte[] key = new byte[16];
      SecureRandom random = new SecureRandom();

      for(int i = 0; i  < 16; ++i) {
         key[i] = (byte)random.nextInt(255);
      }

      return key;
   }


   /**
    * The header-less form: each dp gets a one-byte length, and no total length is written in
    * front.
    */
   public static byte[] getDataSequence(List<Integer> dpIds, List<Integer> dpTypes, List<RequestPackage> packages) {
      return getDataSequence1(false, 0, dpIds, dpTypes, packages);
   }

   /**
    * CBC with no padding, so the data must be a multiple of 16 bytes and the IV exactly 16 bytes.
    * Any failure is printed and gives null.
    */
   public static byte[] aesCbcDecrypt(byte[] key, byte[] iv, byte[] data) {
      byte[] decrypted;
      try {
         IvParameterSpec ivSpec = new IvParameterSpec(iv);
         SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
         Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
         cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
         decrypted = cipher.doFinal(data);
         return decrypted;
      } catch (Exception e) {
         e.printStackTrace();
      }

      decrypted = null;
      return decrypted;
   }


   /**
    * A null category still adds an empty status, so the output always has exactly as many entries
    * as the input. A null list gives an empty list.
    */
   public static ArrayList<TimerTaskStatus> getTimerTaskStatus(ArrayList<CategoryStatusBean> categories) {
      ArrayList<TimerTaskStatus> result = new ArrayList<>();
      if(categories != null) {
         Iterator iterator = categories.iterator();

         while(iterator.hasNext()) {
            CategoryStatusBean category = (CategoryStatusBean)iterator.next();
            TimerTaskStatus status = new TimerTaskStatus();
            if(category != null) {
               status.setTimerName(category.getCategory());
               status.setIsOpen(category.isOpen());
            }

            result.add(status);
         }
      }

      return result;
   }

   /**
    * Does the same as saveHomeDevice followed by the type-0 event, so listeners learn of the
    * device only after it has been written to the home cache.
    */
   public static void cacheHomeDevice(long homeId, String devId) {
      L.d("ConfigEventSender","deviceAdd homeId: " + homeId + " devId: " + devId);
      ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
      ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
      if(homePlugin != null && devicePlugin != null) {
         DeviceRespBean devRespBean = devicePlugin.getDataInstance().getDevRespBean(devId);
         if(devRespBean != null) {
            ProductBean productBean = devicePlugin.getDataInstance().getProductBean(devRespBean.getProductId());
            if(productBean != null) {
               homePlugin.getCacheInstance().saveHomeDevToLocalCache(homeId, devRespBean, productBean);
            }
         }
      }

      BaseEventSender.send(new SubDeviceChangeEvent(homeId,devId,0));
   }

   /**
    * Stops at the first failing value and gives false. A read-only (RO) dp is always rejected,
    * whatever its value. Keys with no schema entry are skipped, an empty value map gives true, and
    * a null schema gives false. Cast exceptions are not caught here.
    */
   public static boolean validateSchemaValues(Map<String, SchemaBean> schemaBeanMap, Map<String, Object> schemaValue) {
      if (null == schemaBeanMap) {
         return false;
      }
      for (Map.Entry<String, Object> stringObjectEntry : schemaValue.entrySet()) {
         Object value = stringObjectEntry.getValue();
         SchemaBean schemaBean = schemaBeanMap.get(stringObjectEntry.getKey());
         if (null == schemaBean) {
            continue;
         }

         String mode = schemaBean.getMode();
         //只读限制
         if (TextUtils.equals(mode, ModeEnum.RO.getType())) {
            return false;
         }

         String type = schemaBean.getType();
         if (type.equals(DataTypeEnum.OBJ.getType())) {

            String schemaType = schemaBean.getSchemaType();
            //如果是bool类型(开关)
            if (TextUtils.equals(schemaType, "bool")) {
               //可以是toggle(反向)
               if (value instanceof String && TextUtils.equals("toggle", ((String) value))) {
                  continue;
               }
               //validate boolean(那么应该是boolean类型)
               if (!(value instanceof Boolean)) {
                  return false;
               }
            } else if (TextUtils.equals(schemaType, "enum")) {
               //是否是标准的枚举类
               String enumValue = (String) value;
               EnumSchemaBean enumSchemaBean = SchemaMapper.toEnumSchema(schemaBean.getProperty());
               if (null == enumSchemaBean || null == enumSchemaBean.getRange() || !enumSchemaBean.getRange().contains(enumValue)) {
                  return false;
               }
            } else if (TextUtils.equals(schemaType, "string")) {
               //是否是标准的String类
               String stringValue = (String) value;
               StringSchemaBean stringSchemaBean = SchemaMapper.toStringSchema(schemaBean.getProperty());
               if (stringValue.length() > stringSchemaBean.getMaxlen()) {
                  return false;
               }
            } else if (TextUtils.equals(schemaType, "value")) {
               //value
               int intValue = (Integer) value;
               ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schemaBean.getProperty());
               if (intValue < valueSchemaBean.getMin() || intValue > valueSchemaBean.getMax()) {
                  return false;
               }
            } else if (TextUtils.equals(schemaType, "bitmap")) {
               //bitmap
               BitmapSchemaBean bitmapSchemaBean = SchemaMapper.toBitmapSchema(schemaBean.getProperty());
               int intValue = (Integer) value;
               if (intValue < 0 || ((intValue >= (1 << bitmapSchemaBean.getMaxlen())))) {
                  return false;
               }
            }
         } else if (type.equals(DataTypeEnum.RAW.getType())) {
            //如果是RAW类型
            String rawValue = (String) value;
            //判断是否是16进制
            if (!HexUtil.checkHexString(rawValue) || rawValue.length() % 2 == 1) {
               return false;
            }
         } else {
            if (TextUtils.isEmpty((String) value)) {
               return false;
            }
         }

      }

      return true;
   }



   /**
    * Only Bluetooth-capable devices qualify. Among those, a device whose product also has Wi-Fi
    * and which is currently online returns false; every other Bluetooth device returns true.
    */
   public static boolean shouldThisProductUseBLEConnect(DeviceBean deviceBean) {
      if(null != deviceBean && null != deviceBean.getProductBean() && deviceBean.isBluetooth()) {
         if (deviceBean.getProductBean().hasWifi() && deviceBean.getIsOnline()) {
            L.d("tyble_CMHelper","addConnectTask: name = " + deviceBean.getName() + ", devId = " + deviceBean.getDevId());
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }


   /**
    * The connection frequency needs API 21 or higher; on older systems the result is always false.
    * Frequencies strictly between 4900 and 5900 MHz count as 5 GHz, so 5180 gives true and 2437
    * gives false.
    */
   public static boolean isWifi5GHz(Context context) {
      if (context == null) {
         return false;
      }

      WifiManager wifiManager = (WifiManager) context.
              getApplicationContext().
              getSystemService(Context.WIFI_SERVICE);

      if (wifiManager == null) {
         return false;
      }
      WifiInfo wifiInfo = wifiManager.getConnectionInfo();

      boolean bool = false;
      if(wifiInfo != null && Build.VERSION.SDK_INT  >= 21){
         int freq = wifiInfo.getFrequency();
         if (freq  > 4900 && freq  < 5900) {
            bool = true;
         }
      }

      return bool;
   }


   /**
    * The first six characters of the local key; a key that is null or shorter than six characters
    * is returned unchanged.
    */
   public static String getScanUuid(DeviceBean deviceBean) {
      String localKey = deviceBean.localKey;
      if(localKey == null || localKey.length()  < 6) {
         return localKey;
      } else {
         return localKey.substring(0, 6);
      }
   }

   /**
    * Forwards the event to the log plugin when one is registered, in the same way as logEvent.
    */
   public static void logPluginEvent(String eventId, Map<String, Object> params) {
      ITuyaLogPlugin logServer = PluginManager.service(ITuyaLogPlugin.class);
      if(logServer != null) {
         logServer.event(eventId, params);
      }
   }

   /**
    * Runs only in SDK debug mode. It writes "user_id" into the caller's map, using an empty string
    * when nobody is signed in, so the map must be mutable; publishMqtt relies on this to tag its
    * instruction logs.
    */
   public static void logDebugToolEvent(String eventId, Map<String, String> params) {
      if (TuyaSmartSdk.isDebug()) {
         ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
         User user;
         String uid;
         if (userPlugin != null && (user = userPlugin.getUserInstance().getUser()) != null) {
            uid = user.getUid();
         } else {
            uid = "";
         }
         params.put("user_id", uid);
         ITuyaLogPlugin logServer = PluginManager.service(ITuyaLogPlugin.class);
         if (logServer != null) {
            logServer.eventOnDebugTool(eventId, params);
         }
      }
   }

   public static void postGroupDeviceListChanged() {
      L.d("DeviceEventSender","groupDeviceListChanged");
      BaseEventSender.send(new GroupDeviceListChangedEvent());
   }

   /**
    * The third character of the first vendor id when that id has exactly four characters, for
    * example "1010" gives "1"; any other length gives "".
    */
   public static String getVendorFlag(String vendorIds) {
      String vendorId = getVendorId(vendorIds);
      if (!TextUtils.isEmpty(vendorId) && vendorId.length() == 4) {
         return vendorId.substring(2, 3);
      }
      return "";
   }

   /**
    * Tests the action bits 1, 2, 4, 8 and 16 in increasing order and returns the lowest one set,
    * logging every supported action on the way. For example 0x0A, which is 2 | 8, logs Beep and
    * Output Numeric and returns 2. With no known bit set the result is 0.
    */
   public static short parseOutputOOBAction(int actions) {
      byte[] actionTypes = {1, 2, 4, 8, 16};
      ArrayList<Byte> supported = new ArrayList<>();
      for (int i = 0; i < 5; i++) {
         byte actionType = actionTypes[i];
         if ((actions & actionType) == actionType) {
            supported.add(Byte.valueOf(actionType));
            logVerbose("ParseOutputOOBActions", "Supported output oob action type: " + getOutputOOBActionName((short) actionType));
         }
      }
      if (!supported.isEmpty()) {
         return (short) supported.get(0).byteValue();
      }
      return 0;
   }

   /**
    * Merges dps into the map that DeviceManager returns for the device and returns the input map,
    * or null when the home data manager has no record of the device; onDpsReceived posts nothing
    * in that case.
    */
   public static Map<String, Object> updateDps(String devId, Map<String, Object> dps) {
      if (((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).getDevRespBean(devId) == null) {
         return null;
      }
      Map cachedDps = DeviceManager.getInstance().getDps(devId);
      if (cachedDps == null) {
         cachedDps = new HashMap();
      }
      for (Map.Entry<String, Object> entry : dps.entrySet()) {
         cachedDps.put(entry.getKey(), entry.getValue());
      }
      return dps;
   }

   // 先反转加密，再反转结果
   public static byte[] encryptBlock(byte[] key, byte[] srcData) {
      // Together with the reversal inside aesEcbEncrypt, the whole encryption works on reversed
      // byte order: key and data are reversed first, then the output is reversed back. Any cipher
      // exception is printed and gives null.
      try {
         return reverseBytes(aesEcbEncrypt(key, srcData));
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      } catch (NoSuchPaddingException e) {
         e.printStackTrace();
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      } catch (InvalidKeyException e) {
         e.printStackTrace();
      } catch (IllegalBlockSizeException e) {
         e.printStackTrace();
      } catch (BadPaddingException e) {
         e.printStackTrace();
      } catch (NoSuchProviderException e) {
         e.printStackTrace();
      }
      return null;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   /**
    * Writes the device into the home's local cache only when both plugins are registered and the
    * device's record and product are both cached; otherwise it does nothing.
    */
   public static void saveHomeDevice(long homeId, String devId) {
      ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
      ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
      if (homePlugin != null && devicePlugin != null) {
         DeviceRespBean devRespBean = devicePlugin.getDataInstance().getDevRespBean(devId);
         if (devRespBean != null) {
            ProductBean productBean = devicePlugin.getDataInstance().getProductBean(devRespBean.getProductId());
            if (productBean != null) {
               homePlugin.getCacheInstance().saveHomeDevToLocalCache(homeId, devRespBean, productBean);
            }
         }
      }
   }

   /**
    * 16 bytes from a new SecureRandom on each call; used as a fresh IV by encryptPayload.
    */
   public static byte[] randomBytes16() {
      byte[] bytes = new byte[16];
      SecureRandom random = new SecureRandom();
      for (int i = 0; i < 16; i++) {
         bytes[i] = (byte) random.nextInt(255);
      }
      return bytes;
   }

   /**
    * Verbose level under "tymesh_". A null message is not logged, but a null tag prints as "null".
    */
   public static void logVerbose(String tag, String message) {
      if (message != null) {
         L.v("tymesh_", tag + " " + message);
      }
   }

   /**
    * Same output as bytesToHex(byte[], String), but null bytes throw NullPointerException instead
    * of giving "". parseSigMeshSearchDevice uses it with ":" to print MAC addresses.
    */
   public static String bytesToHexWithSeparator(byte[] bytes, String separator) {
      if (bytes.length == 0) {
         return "";
      }
      StringBuilder builder = new StringBuilder();
      Formatter formatter = new Formatter(builder);
      formatter.format("%02X", Byte.valueOf(bytes[0]));
      for (int i = 1; i < bytes.length; i++) {
         if (!TextUtils.isEmpty(separator)) {
            builder.append(separator);
         }
         formatter.format("%02X", Byte.valueOf(bytes[i]));
      }
      formatter.flush();
      formatter.close();
      return builder.toString();
   }

   /**
    * Builds a user-facing message from a localised string plus the error code, for example
    * "Network error, please retry. 50503" for a read timeout when the default text is used. A
    * clock-related error swaps in the clock message. Offline (50501) returns the bare text without
    * a code and without the server log; every other code sends the lowercased error to the server
    * log.
    */
   public static String getNetworkErrorMessage(Context context, String error) {
      String message;
      if (error == null) {
         message = "";
      } else {
         message = error.toLowerCase();
      }
      String errorCode = getNetworkErrorCode(context, message);
      String text = TuyaUtil.getString(context, "ty_network_error", "Network error, please retry.");
      if ("50502".equals(errorCode)) {
         text = TuyaUtil.getString(context, "ty_time_error", "Local clock is not accurate,please repair in time");
      } else if ("50501".equals(errorCode)) {
         return text;
      }
      String result = text + " " + errorCode;
      JSONObject object = new JSONObject();
      object.put("error", message);
      L.logServer("network_error", object);
      return result;
   }

   /** The name the BLE v1 controller gives {@link #getSendData}: the bytes of each package, in order. */
   public static byte[][] extractPackageData(List<RequestPackage> packages) {
      return getSendData(packages);
   }

   /**
    * Unboxes each element in order; a null element throws NullPointerException.
    */
   public static int[] toIntArray(List<Integer> list) {
      int size = list.size();
      int[] result = new int[size];
      for (int i = 0; i < size; i++) {
         result[i] = list.get(i).intValue();
      }
      return result;
   }

   // 时区偏移，单位为百分之一小时
   public static int getTimeZoneOffset() {
      long currentTimeMillis = System.currentTimeMillis();
      TimeZone zone = TimeZone.getDefault();
      if (zone == null) {
         return 0;
      }
      double offset = zone.getOffset(currentTimeMillis);
      return (int) (offset * 1.0 / 3.6E06 * 100.0);
   }

   /** The time zone offset as the BLE time syncs send it: {@link #getTimeZoneOffset}'s two bytes, high first, as hex. */
   public static String getTimezoneOffsetHours() {
      return FrameUtils.bytesToHex(FrameUtils.shortToBytes(getTimeZoneOffset()));
   }

   /**
    * Passes the network layer's app secret and id and its combined flags on to the initializer.
    * Any failure is only logged, so the call never throws.
    */
   public static void initNetworkSecurity(Context context) {
      try {
         NetworkInitializer.init(context, 0, TuyaSmartNetWork.mAppSecret.getBytes(), TuyaSmartNetWork.mAppId.getBytes(),
                 TuyaSmartNetWork.mNTY | TuyaSmartNetWork.mSecurity, TuyaSmartNetWork.mD);
      } catch (Exception e) {
         L.e("TuyaCommonUtils", "initNetworkSecurity: " + e.getMessage());
      }
   }

   /**
    * Same as getSendData, which already returns an empty array for null or empty input.
    */
   public static byte[][] getSendDataOrEmpty(List<RequestPackage> requestPackages) {
      return getSendData(requestPackages);
   }

   /**
    * 32 lowercase hex digits: the random UUID's text with its four dashes removed.
    */
   public static String randomUuid() {
      return UUID.randomUUID().toString().replace("-", "");
   }

   /** The name the BLE requests give {@link #randomUuid}: a random UUID without its dashes. */
   public static String randomUuidNoDash() {
      return randomUuid();
   }

   /** The name the BLE logs give {@link #bytesToHexSpace}: "(0x)01-FF". */
   public static String bytesToHexLiteral(byte[] bytes) {
      return bytesToHexSpace(bytes);
   }

   /**
    * Same record as postMeshDpLog, but sent through postMeshLog, so it is merged with
    * DataMergeCallBack rather than HomeDataMerger. parseBleDps logs every outgoing BLE dp through
    * here as cloud type 5.
    */
   public static void postMeshDpLogDirect(String devId, String dpsJson, boolean isCloud) {
      LinkedHashMap dps = JSONObject.parseObject(dpsJson, new LinkedHashMapTypeReference2());
      if (dps.isEmpty()) {
         return;
      }
      MeshLogUploadDataBean dataBean = new MeshLogUploadDataBean();
      if (isCloud) {
         dataBean.setType(5);
      } else {
         dataBean.setType(6);
      }
      dataBean.setDevId(devId);
      dataBean.setDps(dps);
      postMeshLog(dataBean);
   }

   /**
    * Looks up the device's schema and lets encodeRawDpsWithSchema convert the RAW values.
    */
   public static String encodeRawDps(String devId, String dpsJson, Map<String, Object> dps) {
      return encodeRawDpsWithSchema(DeviceManager.getInstance().getSchema(devId), dpsJson, dps);
   }

   /**
    * Replaces the request's data with the AES-encrypted form of its text under the local key. The
    * bytes become a String through the default charset, go through AESUtil, and come back as the
    * bytes of the encrypted text. An empty key, or a failure, leaves the data as it was. The same
    * request object is returned.
    */
   public static HRequest encryptRequest(HRequest request, String localKey) {
      if (!TextUtils.isEmpty(localKey)) {
         AESUtil aesUtil = new AESUtil();
         aesUtil.setALGO("AES");
         aesUtil.setKeyValue(localKey.getBytes());
         try {
            request.setData(aesUtil.encrypt(new String(request.getData())).getBytes());
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      return request;
   }

   /**
    * Hashes "data=<data>||lpv=<pv>||<key>" and keeps characters 8 to 23 of the lowercased hash, 16
    * characters in all; a null hash gives null.
    */
   public static String signData(String pv, String data, String key) {
      String md5 = MD5Util.md5AsBase64("data=" + data + "||lpv=" + pv + "||" + key);
      if (md5 == null) {
         return null;
      }
      return md5.toLowerCase().substring(8, 24);
   }

   /**
    * Translates the status codes that getStatusNote names into a second set of code strings. For
    * example 111, the config timeout, gives "106", while 200 and 208 both give "101". Any code
    * that is not listed gives "unknown[n]".
    */
   public static String getErrorCode(int status) {
      switch (status) {
         case 1:
         case 103:
            return "111";
         case 101:
            return "104";
         case 105:
            return "112";
         case 107:
            return "105";
         case 110:
            return "109";
         case 111:
            return "106";
         case 113:
            return "100";
         case 114:
            return "113";
         case 115:
            return "105";
         case 116:
            return "115";
         case 120:
            return "110";
         case 121:
            return "120";
         case 200:
            return "101";
         case 201:
            return "102";
         case 203:
            return "103";
         case 207:
            return "114";
         case 208:
            return "101";
         case 304:
            return "117";
         case 307:
            return "118";
         case 400:
            return "119";
         case 402:
            return "107";
         case 406:
            return "108";
         case 409:
            return "1";
         case 410:
            return "2";
         case 411:
            return "3";
         case 412:
            return "4";
         case 413:
            return "5";
         case 414:
            return "6";
         default:
            return "unknown[" + status + "]";
      }
   }

   // 把以dpId为键的dp值转换为以dpCode为键
   public static String convertDpIdToCode(Map<String, SchemaBean> schemaBeanMap, String dpsJson) {
      LinkedHashMap dpMap = JSONObject.parseObject(dpsJson, new LinkedHashMapTypeReference2());
      HashMap codeMap = new HashMap<>();
      for (String dpId : (Set<String>) dpMap.keySet()) {
         if (schemaBeanMap.containsKey(dpId)) {
            codeMap.put(schemaBeanMap.get(dpId).getCode(), dpMap.get(dpId));
            continue;
         }
         L.e("SigMeshDpParserFactory", "dpKey:" + dpId + "   not found dpCode");
      }
      return JSONObject.toJSONString(codeMap, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
   }

   /**
    * Status 0xFF means failure, with the reason in data[1]. Reasons 0, 2 and 3 map to error codes
    * and messages; any other reason, and every other status, is reported as success with empty
    * text. The group address is sent as lowercase hex, so 0xC001 gives "c001".
    */
   public static void postGroupOperationResult(byte[] data, int groupAddress) {
      int status = data[0] & 0xff;
      String errorMsg = "";
      String errorCode;
      boolean success;
      // data[1] is read only in this branch, so a one-byte reply is enough when the operation
      // succeeded.
      if (status == 255) {
         int reason = data[1] & 0xff;
         if (reason == 0) {
            errorMsg = "modify group exception";
            errorCode = "13016";
            success = false;
         } else if (reason == 2) {
            errorMsg = "The device not in group";
            errorCode = "13014";
            success = false;
         } else if (reason == 3) {
            errorMsg = "The device can add 8 groups at most, please remove first";
            errorCode = "13015";
            success = false;
         } else {
            errorCode = "";
            success = true;
         }
      } else {
         errorCode = "";
         success = true;
      }
      String address = String.format("%02x", Integer.valueOf(groupAddress));
      BaseEventSender.send(new GroupOperationEvent(address, success, errorMsg, errorCode));
   }

   /**
    * Sends {action, cids, gid} over MQTT with protocol 202; publishSceneAction uses the same path
    * with 204 and adds sid.
    */
   public static void publishGroupAction(String devId, String pv, String localKey, int action, String gid, List<String> cids,
           DpCallbackTarget target, IResultCallback callback) {
      JSONObject object = new JSONObject();
      object.put("action", Integer.valueOf(action));
      object.put("cids", cids);
      object.put("gid", gid);
      publishMqtt(devId, pv, localKey, object, target, 202, callback);
   }

   public static void postMeshNodeEvent(String meshId, String devId, String nodeId, int type, String data) {
      BaseEventSender.send(new MeshNodeEvent(meshId, devId, nodeId, type, data));
   }

   public static void postMeshGroupEvent(String meshId, String groupId, List<String> added, List<String> removed) {
      BaseEventSender.send(new MeshGroupEvent(meshId, groupId, added, removed));
   }

   /**
    * Takes the local key and gateway version from the cached device; both stay null when the
    * device plugin or the device is missing, and the command is still handed to the hardware
    * plugin. With no hardware plugin nothing is sent and the callback is never called.
    */
   public static void sendNormalControl(String devId, Object data, int type, IResultCallback callback) {
      ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
      String version = null;
      DeviceBean deviceBean;
      String localKey;
      if (devicePlugin != null && (deviceBean = devicePlugin.getDataInstance().getDeviceBean(devId)) != null) {
         localKey = deviceBean.getLocalKey();
         if (deviceBean.getHgwBean() != null) {
            version = deviceBean.getHgwBean().getVersion();
         }
      } else {
         localKey = null;
      }
      NormalControlParams params = new NormalControlParams();
      params.setDevId(devId).setData(data).setLocalKey(localKey).setVersion(version).setType(type);
      ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
      if (hardwarePlugin != null) {
         hardwarePlugin.getHardwareInstance().normalControl(params, callback);
      }
   }

   /**
    * Resolves each node id to a sub-device under the gateway and skips those that are not found,
    * then logs only the devices whose local-online state actually changes.
    */
   public static void postSubDeviceOnlineLog(List<String> nodeIds, String gatewayId, boolean online) {
      if (nodeIds != null && !nodeIds.isEmpty()) {
         ArrayList<DeviceBean> devices = new ArrayList<>();
         for (String nodeId : nodeIds) {
            DeviceBean subDeviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance()
                    .getSubDeviceBeanByNodeId(gatewayId, nodeId);
            if (subDeviceBean != null) {
               devices.add(subDeviceBean);
            }
         }
         postDeviceOnlineLog(devices, online);
      }
   }

   /**
    * OTA start packet layout: a 0 byte, the identifier's UTF-8 bytes, the firmware info, the MD5,
    * the firmware length and the firmware's CRC32, with the last two four bytes each from
    * intToBytes4.
    */
   public static byte[] buildOtaStartPacket(byte[] firmware, byte[] firmwareInfo, byte[] md5, String identifier) {
      ArrayList list = new ArrayList<>();
      list.add(new byte[]{0});
      list.add(identifier.getBytes(Charset.forName("UTF-8")));
      list.add(firmwareInfo);
      list.add(md5);
      byte[] fileLength = ByteArrayUtil.intToBytes4(firmware.length);
      list.add(fileLength);
      byte[] fileCrc = ByteArrayUtil.intToBytes4(CRC32Utils.crc32(firmware));
      list.add(fileCrc);
      logDebug("TuyaOtaDataPacket", "md5:" + ByteArrayUtil.bytesToHexString(md5));
      logDebug("TuyaOtaDataPacket", "fileLength:" + ByteArrayUtil.bytesToHexString(fileLength));
      logDebug("TuyaOtaDataPacket", "fileCrc32:" + ByteArrayUtil.bytesToHexString(fileCrc));
      return ByteArrayUtil.concatBytes(list);
   }

   /**
    * Parsing runs only when a scan record is present. With a name of length n starting at offset
    * 5, the next field's length sits at n+5, and the vendor id, status, mesh address, product id
    * and version follow after that field and a 6-byte MAC. Any index beyond the record is caught
    * and gives null.
    */
   public static SearchDeviceBean parseMeshSearchDevice(BluetoothDevice device, byte[] scanRecord, int rssi) {
      String address = device.getAddress();
      boolean outOfMesh = TextUtils.equals(device.getName(), "out_of_mesh");
      SearchDeviceBean result = null;
      if ((!outOfMesh || scanRecord != null) && scanRecord != null) {
         try {
            // scanRecord[3] is the name field's length byte, which counts the type byte too; hence
            // the minus one. Names longer than 16 bytes are rejected.
            int nameLength = (scanRecord[3] & 0xff) - 1;
            if (nameLength <= 16 && nameLength >= 0) {
               byte[] meshName = new byte[16];
               System.arraycopy(scanRecord, 5, meshName, 0, nameLength);
               int dataIndex = nameLength + 3 + 1 + 1;
               int dataLength = (scanRecord[dataIndex] & 0xff) - 1;
               if (dataLength > 0) {
                  System.arraycopy(scanRecord, dataIndex + 2, new byte[dataLength], 0, dataLength);
                  int macIndex = dataIndex + dataLength + 1 + 1 + 4;
                  System.arraycopy(scanRecord, macIndex, new byte[6], 0, 6);
                  int index = macIndex + 6;
                  // The vendor id is big-endian, while the mesh address two lines below is
                  // little-endian: bytes 0x01, 0x80 give address 0x8001.
                  int vendorId = (scanRecord[index] << 8) + (scanRecord[index + 1] & 0xff);
                  int status = scanRecord[index + 2] & 0xff;
                  int addressLow = scanRecord[index + 3] & 0xff;
                  int meshAddress = addressLow + ((scanRecord[index + 4] & 0xff) << 8);
                  int productIndex = index + 5;
                  byte[] productId = new byte[8];
                  System.arraycopy(scanRecord, productIndex, productId, 0, 8);
                  int versionIndex = productIndex + 8;
                  System.arraycopy(scanRecord, versionIndex, new byte[3], 0, 2);
                  // The version is two ASCII characters joined by a dot, so the bytes '1','2' give
                  // "1.2".
                  String version = new StringBuffer().append(new char[]{(char) scanRecord[versionIndex], '.', (char) scanRecord[versionIndex + 1]})
                          .toString();
                  SearchDeviceBean bean = new SearchDeviceBean();
                  bean.setMeshName(new String(meshName, Charset.defaultCharset()).trim());
                  bean.setRssi(rssi);
                  bean.setDevice(device);
                  bean.setScanRecord(scanRecord);
                  bean.setMacAdress(address);
                  bean.setVendorId(vendorId);
                  bean.setMeshAddress(meshAddress);
                  bean.setStatus(status);
                  bean.setVersion(version);
                  bean.setProductId(productId);
                  result = bean;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      return result;
   }

   /**
    * Looks for the 0x2B advertising field, the Bluetooth Mesh Beacon type, and builds an
    * unprovisioned (beacon type 0) or secure network (type 1) beacon from it. The service data
    * must have at least 16 bytes (MAC, category, product key); otherwise the result is null even
    * when a beacon was found.
    */
   public static SearchDeviceBean parseSigMeshSearchDevice(byte[] scanRecord, byte[] serviceData, String mac, String meshName, int rssi) {
      SigMeshSearchDeviceBean bean = new SigMeshSearchDeviceBean();
      bean.setType(1);
      bean.setMacAdress(mac);
      bean.setScanRecord(scanRecord);
      bean.setRssi(rssi);
      MeshBeacon beacon = null;
      if (scanRecord != null) {
         // 查找类型为0x2B的广播数据段
         boolean hasBeacon = false;
         int index = 0;
         while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xff;
            // A zero length byte marks the end of the advertising data, so the scan stops there
            // rather than reading padding.
            if (length == 0) {
               break;
            }
            if ((scanRecord[index + 1] & 0xff) == 43) {
               hasBeacon = true;
               break;
            }
            index = index + length + 1;
         }
         byte[] beaconData = null;
         if (hasBeacon) {
            int length;
            for (int position = 0; position < scanRecord.length; position = position + length + 1) {
               length = scanRecord[position] & 0xff;
               if ((scanRecord[position + 1] & 0xff) == 43) {
                  // The field's length byte counts the type byte too, so the beacon payload is
                  // length - 1 bytes, starting after the length and type bytes at position + 2.
                  beaconData = new byte[length - 1];
                  ByteBuffer buffer = ByteBuffer.wrap(scanRecord);
                  ((Buffer) buffer).position(position + 2);
                  buffer.get(beaconData, 0, length - 1);
                  break;
               }
            }
         }
         if (beaconData != null) {
            byte beaconType = beaconData[0];
            if (beaconType == 0) {
               beacon = new UnprovisionedBeacon(beaconData);
            } else if (beaconType == 1) {
               beacon = new SecureNetworkBeacon(beaconData);
            }
         }
      }
      bean.setMeshBeacon(beacon);
      bean.setMeshName(meshName);
      if (serviceData != null && serviceData.length >= 16) {
         byte[] macBytes = new byte[6];
         byte[] categoryBytes = new byte[2];
         byte[] productKey = new byte[8];
         System.arraycopy(serviceData, 0, macBytes, 0, 6);
         System.arraycopy(serviceData, 6, categoryBytes, 0, 2);
         System.arraycopy(serviceData, 8, productKey, 0, 8);
         String macString = bytesToHexWithSeparator(macBytes, ":");
         // The category is printed with its second byte first, so bytes {0x34,0x12} give "1234".
         String category = String.format("%02x", Integer.valueOf(categoryBytes[1] & 0xff))
                 + String.format("%02x", Integer.valueOf(categoryBytes[0] & 0xff));
         L.d("sig_ble_search", "mac:" + macString + "  type:" + category + "  pidkey:" + bytecode2String(productKey));
         bean.setProductId(productKey);
         bean.setCategory(category);
         return bean;
      }
      return null;
   }

   /**
    * Sends a command over the local network with protocol 5, the current timestamp, and the origin
    * and sequence taken from target. A missing device, or one with no gateway info, reports
    * "11005" through the callback. The local key is included only for encrypted devices. A null
    * home data manager throws.
    */
   public static void localControl(String devId, JSONObject data, DpCallbackTarget target, DpCommandType commandType,
           IResultCallback callback) {
      HomeDataManagerImpl homeDataManager = (HomeDataManagerImpl) HomeDataManagerImpl.getInstance();
      String localKey = null;
      if (homeDataManager == null) {
         throw new NullPointerException();
      }
      DeviceBean deviceBean = DeviceManager.getInstance().getDev(devId);
      if (deviceBean == null) {
         if (callback != null) {
            callback.onError("11005", "device is not exist");
         }
         return;
      }
      HgwBean hgwBean = deviceBean.getHgwBean();
      if (hgwBean == null) {
         if (callback != null) {
            callback.onError("11005", "device is not local online");
         }
         return;
      }
      String version = hgwBean.getVersion();
      if (deviceBean.isEncrypt()) {
         localKey = deviceBean.getLocalKey();
      }
      if (L.getLogStatus()) {
         L.d("LocalControlModel", "SandR o:" + target.getOrigin() + " s: " + target.getSequence());
      }
      ControlParams params = new ControlParams();
      params.setData(data).setDevId(devId).setVersion(version).setSequence(target.getSequence()).setOrigin(target.getOrigin())
              .setTimestamp(TimeStampManager.instance().getCurrentTimeStamp()).setProtocol(5)
              .setType(commandType.getType()).setLocalKey(localKey);
      ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
      if (hardwarePlugin != null) {
         hardwarePlugin.getHardwareInstance().control(params, callback);
      }
   }

   /**
    * The target's sequence is used for both the sequence and the reply sequence, and the timestamp
    * is narrowed to int. When the callback is a LoggingResultCallback, its params get pv,
    * localKey, data, protocol and origin/sequence and are sent as a debug-tool event; in that
    * branch data must be a JSONObject. With no MQTT plugin nothing is published and the callback
    * is never called.
    */
   public static void publishMqtt(String devId, String pv, String localKey, Object data, DpCallbackTarget target, int protocol,
           IResultCallback callback) {
      MqttPublishRequest request = new MqttPublishRequest().setData(data).setLocalKey(localKey).setPv(pv).setProtocol(protocol)
              .setDevId(devId).setSequence(target.getSequence()).setOrigin(target.getOrigin())
              .setReplySequence(target.getSequence())
              .setTimestamp((int) TimeStampManager.instance().getCurrentTimeStamp());
      ITuyaMqttPlugin mqttPlugin = PluginManager.service(ITuyaMqttPlugin.class);
      if (mqttPlugin != null) {
         if (callback instanceof LoggingResultCallback) {
            LoggingResultCallback loggingCallback = (LoggingResultCallback) callback;
            loggingCallback.eventId = "event_sdk_instruct_mqtt";
            Map<String, String> params = loggingCallback.getParams();
            params.put("pv", pv);
            params.put("localKey", localKey);
            params.put("data", ((JSONObject) data).toJSONString());
            params.put("protocol", String.valueOf(protocol));
            params.put("sandR", "o=" + target.getOrigin() + ",s=" + target.getSequence());
            logDebugToolEvent("event_sdk_instruct_mqtt", params);
         }
         mqttPlugin.getMqttServerInstance().publishDevice(request, callback);
      }
   }

   /**
    * Same record as postMeshDeleteLog, but wrapped as {"data":[...]} and sent through
    * postTemporaryEvent, so HomeDataMerger merges it.
    */
   public static void postMeshDeleteLogMap(String devId, boolean isRemove, String error) {
      ArrayList list = new ArrayList<>();
      MeshLogUploadDataBean bean = new MeshLogUploadDataBean();
      bean.setType(4);
      bean.setDevId(devId);
      if (isRemove) {
         bean.setDes("delete success");
      } else {
         bean.setDes("delete failure,error:" + error);
      }
      list.add(bean);
      HashMap map = new HashMap<>();
      map.put("data", list);
      postTemporaryEvent(map);
   }

   /**
    * Same MQTT path as publishGroupAction, with protocol 204 and the scene id added to the
    * payload.
    */
   public static void publishSceneAction(String devId, String pv, String localKey, int action, String gid, String sid,
           List<String> cids, DpCallbackTarget target, IResultCallback callback) {
      JSONObject object = new JSONObject();
      object.put("action", Integer.valueOf(action));
      object.put("cids", cids);
      object.put("sid", sid);
      object.put("gid", gid);
      publishMqtt(devId, pv, localKey, object, target, 204, callback);
   }

   /**
    * Wraps one record as {"data":[bean]} and hands it to the log plugin's temporary event, with
    * the same ids and count as postTemporaryEvent but merged by DataMergeCallBack.
    */
   public static void postMeshLog(MeshLogUploadDataBean bean) {
      ArrayList list = new ArrayList<>();
      list.add(bean);
      HashMap<String, Object> map = new HashMap<>();
      map.put("data", list);
      ITuyaLogPlugin logServer = PluginManager.service(ITuyaLogPlugin.class);
      if (logServer != null) {
         logServer.temporaryEvent("c07fd4cf7b4790aac531f45f3cd7cc6f", "c07fd4cf7b4790aac531f45f3cd7cc6f", map, 10,
                 new DataMergeCallBack());
      }
   }

   /**
    * Hands a ready-made {"data":[...]} map to the log plugin's temporary event, merged by
    * HomeDataMerger; does nothing without a log plugin.
    */
   public static void postTemporaryEvent(Map map) {
      ITuyaLogPlugin logServer = PluginManager.service(ITuyaLogPlugin.class);
      if (logServer != null) {
         logServer.temporaryEvent("c07fd4cf7b4790aac531f45f3cd7cc6f", "c07fd4cf7b4790aac531f45f3cd7cc6f", map, 10,
                 new HomeDataMerger());
      }
   }

   public static void postGroupDevicesEvent(String groupId, List<String> added, List<String> removed) {
      BaseEventSender.send(new GroupDevicesEvent(groupId, added, removed));
   }

   public static void postDeviceDataEvent(int type, String devId, JSONObject data) {
      BaseEventSender.send(new DeviceDataEvent(type, devId, data));
   }

   /**
    * From API 26 on, a foreground service is started only when a notification has been configured;
    * otherwise it logs and returns false without starting anything. Older systems always use
    * startService and return true.
    */
   public static boolean startServiceCompat(Context context, Intent intent) {
      if (Build.VERSION.SDK_INT >= 26) {
         if (ForegroundServiceConfig.instance.notification != null) {
            context.startForegroundService(intent);
            return true;
         }
         L.e("ServiceUtil", "startForegroundService failure with not config notification");
         return false;
      }
      context.startService(intent);
      return true;
   }

   /**
    * Default-charset bytes fitted to a fixed length: "abc" at 5 gives 61 62 63 00 00 and "abcdef"
    * at 4 gives "abcd". A length of 0 or less returns the bytes unchanged. Cutting can split a
    * multi-byte character.
    */
   public static byte[] toFixedBytes(String text, int length) {
      if (length <= 0) {
         return text.getBytes(Charset.defaultCharset());
      }
      byte[] result = new byte[length];
      byte[] bytes = text.getBytes(Charset.defaultCharset());
      if (bytes.length <= length) {
         System.arraycopy(bytes, 0, result, 0, bytes.length);
      } else {
         System.arraycopy(bytes, 0, result, 0, length);
      }
      return result;
   }

   /**
    * Flattens every group's timers into one list, and each Timer takes its group's id as its
    * timerId. The status is set whenever the bean is non-null, but the timer list is set only when
    * there is at least one group. A null bean gives an empty TimerTask.
    */
   public static TimerTask toTimerTask(DpTimerListBean timerListBean) {
      TimerTask task = new TimerTask();
      if (timerListBean != null) {
         CategoryStatusBean category = timerListBean.getCategory();
         TimerTaskStatus status = new TimerTaskStatus();
         if (category != null) {
            status.setTimerName(category.getCategory());
            status.setIsOpen(category.isOpen());
         }
         task.setTimerTaskStatus(status);
         ArrayList<GroupTimerBean> groups = timerListBean.getGroups();
         if (groups != null && !groups.isEmpty()) {
            ArrayList<Timer> timerList = new ArrayList<>();
            for (GroupTimerBean group : groups) {
               ArrayList<DpTimerBean> timers = group.getTimers();
               if (timers != null && !timers.isEmpty()) {
                  for (DpTimerBean dpTimer : timers) {
                     Timer timer = new Timer();
                     timer.setTime(dpTimer.getTime());
                     timer.setDate(dpTimer.getDate());
                     timer.setStatus(dpTimer.getStatus());
                     timer.setLoops(dpTimer.getLoops());
                     timer.setDpId(dpTimer.getDpId());
                     timer.setValue(dpTimer.getDps().toJSONString());
                     timer.setAppPush(dpTimer.isAppPush());
                     timer.setRemark(dpTimer.getAliasName());
                     timer.setTimerId(group.getId());
                     timerList.add(timer);
                  }
               }
            }
            task.setTimerList(timerList);
         }
      }
      return task;
   }

   /**
    * Converts each bean with toTimerTask, keeping the order; null or empty input gives an empty
    * list.
    */
   public static ArrayList<TimerTask> toTimerTasks(ArrayList<DpTimerListBean> timerListBeans) {
      ArrayList<TimerTask> tasks = new ArrayList<>();
      if (timerListBeans != null && !timerListBeans.isEmpty()) {
         for (DpTimerListBean timerListBean : timerListBeans) {
            tasks.add(toTimerTask(timerListBean));
         }
      }
      return tasks;
   }

   /**
    * id and hdType are always written. content and hdId are left out when null, and ctime and type
    * when 0, so an update built from these values leaves those columns as they were.
    */
   public static ContentValues toContentValues(FeedbackMsgBean bean) {
      ContentValues values = new ContentValues();
      values.put("id", Integer.valueOf(bean.getId()));
      if (bean.getContent() != null) {
         values.put("content", bean.getContent());
      }
      if (bean.getCtime() != 0) {
         values.put("ctime", Integer.valueOf(bean.getCtime()));
      }
      if (bean.getType() != 0) {
         values.put("type", Integer.valueOf(bean.getType()));
      }
      if (bean.getHdId() != null) {
         values.put("hdId", bean.getHdId());
      }
      values.put("hdType", Integer.valueOf(bean.getHdType()));
      return values;
   }

   // 把value转换为bits位的二进制字符串，不足补0，超出取低位
   public static String toPaddedBinaryString(int value, int bits) {
      String zeros = Integer.toBinaryString(1 << bits).substring(1);
      String binary = Integer.toBinaryString(value);
      return binary.length() < bits ? zeros.substring(binary.length()) + binary : binary.substring(binary.length() - bits);
   }

   /**
    * The cursor has to be positioned on a row that has all six columns; a missing column gives
    * index -1, which the getters reject.
    */
   public static FeedbackMsgBean toFeedbackMsgBean(Cursor cursor) {
      FeedbackMsgBean bean = new FeedbackMsgBean();
      bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
      bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
      bean.setCtime(cursor.getInt(cursor.getColumnIndex("ctime")));
      bean.setType(cursor.getInt(cursor.getColumnIndex("type")));
      bean.setHdId(cursor.getString(cursor.getColumnIndex("hdId")));
      bean.setHdType(cursor.getInt(cursor.getColumnIndex("hdType")));
      return bean;
   }

   /**
    * Copies the group fields one by one. The type is the response's type, except that a type-1
    * group whose group type is 2 takes type 2.
    */
   public static GroupBean toGroupBean(GroupRespBean respBean) {
      GroupBean groupBean = new GroupBean();
      groupBean.setName(respBean.getName());
      groupBean.setIconUrl(respBean.getIconUrl());
      groupBean.setId(respBean.getId());
      groupBean.setMeshId(respBean.getMeshId());
      groupBean.setLocalId(respBean.getLocalId());
      groupBean.setProductId(respBean.getProductId());
      groupBean.setDisplayOrder(respBean.getDisplayOrder());
      groupBean.setCategory(respBean.getCategory());
      groupBean.setTime(respBean.getTime());
      groupBean.setDps(respBean.getDps());
      groupBean.setIsShare(respBean.isShare());
      if (respBean.getType() == 1 && respBean.getGroupType() == 2) {
         groupBean.setType(respBean.getGroupType());
      } else {
         groupBean.setType(respBean.getType());
      }
      groupBean.setLocalKey(respBean.getLocalKey());
      groupBean.setPv(respBean.getPv());
      groupBean.setDeviceNum(respBean.getDeviceNum());
      groupBean.setDpName(respBean.getDpName());
      groupBean.setHomeDisplayOrder(respBean.getHomeDisplayOrder());
      groupBean.setStandard(respBean.isStandard());
      groupBean.setDpCodes(respBean.getDpCodes());
      return groupBean;
   }

   /** The name the group device list callback gives {@link #toGroupDeviceBean}. */
   public static GroupDeviceBean convertGroupDeviceBean(GroupDeviceRespBean respBean) {
      return toGroupDeviceBean(respBean);
   }

   /**
    * Wraps the cached DeviceBean; it gives null when the device is not cached and throws when
    * there is no home data manager.
    */
   public static GroupDeviceBean toGroupDeviceBean(GroupDeviceRespBean respBean) {
      ITuyaHomeDataManager manager = HomeDataManagerImpl.getInstance();
      String devId = respBean.getDevId();
      if (manager == null) {
         throw new NullPointerException();
      }
      DeviceBean deviceBean = DeviceManager.getInstance().getDev(devId);
      if (deviceBean == null) {
         return null;
      }
      GroupDeviceBean groupDeviceBean = new GroupDeviceBean();
      groupDeviceBean.setDeviceBean(deviceBean);
      groupDeviceBean.setChecked(respBean.isChecked());
      groupDeviceBean.setProductId(respBean.getProductId());
      return groupDeviceBean;
   }

   /**
    * The session key is cloned, so later changes to the search bean's array do not reach info; a
    * null key stays null.
    */
   public static MeshDeviceInfo fillMeshDeviceInfo(MeshDeviceInfo info, SearchDeviceBean bean) {
      info.vendorId = bean.getVendorId();
      info.macAddress = bean.getMacAdress();
      byte[] sessionKey = bean.getSessionKey();
      if (sessionKey != null) {
         info.sessionKey = sessionKey.clone();
      } else {
         info.sessionKey = null;
      }
      bean.getStatus();
      return info;
   }

   /**
    * Without a DeviceBean the node uses node id "00" and an empty device key; a key stored as the
    * literal text "null" is also treated as empty before it is converted from hex.
    */
   public static TuyaSigMeshBean toTuyaSigMeshBean(SigMeshBean sigMeshBean, SearchDeviceBean searchBean, DeviceBean deviceBean) {
      String nodeId;
      String devKey;
      if (deviceBean != null) {
         nodeId = deviceBean.getNodeId();
         devKey = deviceBean.getDevKey();
      } else {
         nodeId = "00";
         devKey = "";
      }
      if (TextUtils.equals(devKey, "null")) {
         L.e("MeshUtil", "deviceKey is null");
         devKey = "";
      }
      ProvisionedMeshNode node = ProvisionedMeshNode.createDefaultMeshNode(searchBean.getMeshName(), searchBean.getMacAdress(),
              sigMeshBean.getName(), MeshAddressUtils.parseAddress(nodeId), ByteArrayUtil.hexToBytes(devKey),
              ByteArrayUtil.hexToBytes(sigMeshBean.getAppkey()));
      TuyaSigMeshBean result = new TuyaSigMeshBean(sigMeshBean, node);
      result.setMacAdress(searchBean.getMacAdress());
      result.setStatus(searchBean.getStatus());
      return result;
   }

   /**
    * A non-empty cid means the dps belong to that sub-device, which then replaces devId. The order
    * matters: RAW values are decoded to hex before isValidDps, because that check requires hex.
    * When any RAW dp was present the event carries the re-serialised hex map instead of the
    * original JSON.
    */
   public static void onDpsReceived(String devId, String cid, Map<String, Long> dpTimeMap, String dps, boolean isCloud) {
      if (!TextUtils.isEmpty(cid)) {
         devId = cid;
      }
      LinkedHashMap dpMap = JSONObject.parseObject(dps, new LinkedHashMapTypeReference2());
      boolean hasRaw = validateDpSchema(devId, dpMap);
      if (!isValidDps(devId, dpMap)) {
         L.d("Device", "checkReceiveCommand error");
         return;
      }
      Map<String, Object> updated = updateDps(devId, dpMap);
      updateDpTimeMap(devId, dpTimeMap);
      // No event is posted when the device is unknown (updated is null) or the report held no dps.
      if (updated != null && updated.size() > 0) {
         L.d("Device", "Cloud: " + isCloud + " dps: " + dps);
         if (hasRaw) {
            dps = JSONObject.toJSONString(updated);
         }
         HashMap<String, String> params = new HashMap<>();
         params.put("device_id", devId);
         params.put("type", "device");
         params.put("command", dps);
         params.put("is_cloud", String.valueOf(isCloud));
         logDebugToolEvent("event_sdk_instruct_dp_update", params);
         BaseEventSender.send(new DeviceStatusEvent(devId, dps, isCloud));
      }
   }

   /**
    * Standard groups keep their values keyed by dp code and all others by dp id, so the matching
    * map is picked before the merge; the input map is returned.
    */
   public static Map<String, Object> updateGroupDps(GroupRespBean groupRespBean, Map<String, Object> dps) {
      Map groupDps;
      if (groupRespBean.isStandard()) {
         groupDps = groupRespBean.getDpCodes();
      } else {
         groupDps = groupRespBean.getDps();
      }
      if (groupDps == null) {
         groupDps = new HashMap<>();
      }
      for (Map.Entry<String, Object> entry : dps.entrySet()) {
         groupDps.put(entry.getKey(), entry.getValue());
      }
      return dps;
   }

   /**
    * Checks the dps against the schema with the same rules as validateSchemaValues, then builds
    * three parallel lists of dp id, type code (raw 0, bool 1, value 2, string 3, enum 4) and
    * payload. Invalid dps, a missing schema or an unknown device give an empty result.
    */
   public static DpRequestData parseBleDps(int byteOrder, String devId, String dps) {
      postMeshDpLogDirect(devId, dps, true);
      DpRequestData result = new DpRequestData();
      LinkedHashMap dpMap = JSONObject.parseObject(dps, new LinkedHashMapTypeReference2());
      if (dpMap != null) {
         Map<String, SchemaBean> schema = ModuleBusiness.INSTANCE.getSchema(devId);
         boolean valid = false;
         if (schema != null) {
            valid = true;
            Iterator iterator = dpMap.entrySet().iterator();
            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry) iterator.next();
               Object value = entry.getValue();
               SchemaBean bean = schema.get(entry.getKey());
               if (bean == null) {
                  continue;
               }
               if (TextUtils.equals(bean.getMode(), ModeEnum.RO.getType())) {
                  valid = false;
                  break;
               }
               if (!bean.getType().equals(DataTypeEnum.OBJ.getType())) {
                  // Non-OBJ dps are checked through String.valueOf: RAW values must be even-length
                  // hex, and other types must have non-empty text.
                  if (bean.getType().equals(DataTypeEnum.RAW.getType())
                          ? !HexUtil.checkHexString(String.valueOf(value))
                          || String.valueOf(value).length() % 2 == 1
                          : TextUtils.isEmpty(String.valueOf(value))) {
                     valid = false;
                     break;
                  }
                  continue;
               }
               String schemaType = bean.getSchemaType();
               if (TextUtils.equals(schemaType, "bool")) {
                  if (!(value instanceof String) || !TextUtils.equals("toggle", (CharSequence) value)) {
                     if (!(value instanceof Boolean)) {
                        valid = false;
                        break;
                     }
                  }
                  continue;
               }
               if (TextUtils.equals(schemaType, "enum")) {
                  String enumValue = String.valueOf(value);
                  EnumSchemaBean enumSchemaBean = SchemaMapper.toEnumSchema(bean.getProperty());
                  if (enumSchemaBean != null && enumSchemaBean.getRange() != null && enumSchemaBean.getRange().contains(enumValue)) {
                     continue;
                  }
                  valid = false;
                  break;
               }
               if (TextUtils.equals(schemaType, "string")) {
                  String stringValue = String.valueOf(value);
                  StringSchemaBean stringSchemaBean = SchemaMapper.toStringSchema(bean.getProperty());
                  if (stringValue.length() > stringSchemaBean.getMaxlen()) {
                     valid = false;
                     break;
                  }
                  continue;
               }
               if (TextUtils.equals(schemaType, "value")) {
                  int intValue = (Integer) value;
                  ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(bean.getProperty());
                  if (intValue >= valueSchemaBean.getMin() && intValue <= valueSchemaBean.getMax()) {
                     continue;
                  }
                  valid = false;
                  break;
               }
               if (TextUtils.equals(schemaType, "bitmap")) {
                  BitmapSchemaBean bitmapSchemaBean = SchemaMapper.toBitmapSchema(bean.getProperty());
                  int intValue = (Integer) value;
                  if (intValue < 0 || intValue >= 1 << bitmapSchemaBean.getMaxlen()) {
                     valid = false;
                     break;
                  }
               }
            }
         }
         if (valid) {
            DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
            if (deviceBean == null) {
               return result;
            }
            Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
            ArrayList<Integer> dpIds = new ArrayList<>();
            ArrayList<Integer> dpTypes = new ArrayList<>();
            ArrayList<RequestPackage> packages = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) dpMap.entrySet()) {
               String key = (String) entry.getKey();
               Object value = entry.getValue();
               SchemaBean bean = schemaMap.get(key);
               if (bean == null) {
                  continue;
               }
               dpIds.add(Integer.valueOf(key));
               if (TextUtils.equals(bean.getType(), DataTypeEnum.OBJ.getType())) {
                  String schemaType = bean.getSchemaType();
                  switch (schemaType) {
                     case "value": {
                        dpTypes.add(Integer.valueOf(2));
                        // byteOrder 0 selects intToBytesLE; any other value selects intToBytesBE.
                        byte[] bytes = byteOrder == 0 ? ByteUtils3.intToBytesLE(((Integer) value).intValue())
                                : ByteUtils3.intToBytesBE(((Integer) value).intValue());
                        packages.add(new RequestPackage(bytes));
                        break;
                     }
                     case "bool": {
                        dpTypes.add(Integer.valueOf(1));
                        RequestPackage requestPackage = new RequestPackage(1);
                        requestPackage.getData()[0] = (byte) (((Boolean) value).booleanValue() ? 1 : 0);
                        packages.add(requestPackage);
                        break;
                     }
                     case "enum": {
                        EnumSchemaBean enumSchema = JSONObject.parseObject(bean.getProperty(), EnumSchemaBean.class);
                        ArrayList range = new ArrayList<>();
                        range.addAll(enumSchema.getRange());
                        // An enum is sent as its index in the schema range: with the range
                        // ["low","mid","high"], "mid" is sent as the single byte 1.
                        int indexOf = range.indexOf(value);
                        RequestPackage requestPackage = new RequestPackage(1);
                        requestPackage.getData()[0] = (byte) indexOf;
                        packages.add(requestPackage);
                        dpTypes.add(Integer.valueOf(4));
                        break;
                     }
                     case "string": {
                        byte[] bytes = String.valueOf(value).getBytes(CharsetConstants.DEFAULT_CHARSET);
                        packages.add(new RequestPackage(bytes));
                        dpTypes.add(Integer.valueOf(3));
                        break;
                     }
                     default:
                        // An unsupported schema type removes the id just added, so the three lists
                        // keep the same length and stay aligned.
                        dpIds.remove(dpIds.size() - 1);
                        break;
                  }
                  continue;
               }
               if (TextUtils.equals(bean.getType(), DataTypeEnum.RAW.getType())) {
                  dpTypes.add(Integer.valueOf(0));
                  packages.add(new RequestPackage(HexUtil.hexStringToBytes(String.valueOf(value))));
               } else {
                  dpIds.remove(dpIds.size() - 1);
               }
            }
            result.dpIds = dpIds;
            result.dpTypes = dpTypes;
            result.packages = packages;
         }
      }
      return result;
   }

   /**
    * Each dp is written as its id byte, its type byte, its length and its data, so bool dp 1 set
    * to true gives 01 01 01 01. With a header, the lengths are varints and the whole body is
    * prefixed by 0 and varint(length). Lists of different sizes give an empty array; ids and types
    * above 255 keep only their low byte.
    */
   public static byte[] getDataSequence1(boolean withHeader, int length, List<Integer> dpIds, List<Integer> dpTypes,
           List<RequestPackage> packages) {
      if (dpIds.size() == dpTypes.size() && dpIds.size() == packages.size()) {
         ArrayList chunks = new ArrayList<>(dpIds.size());
         int size = dpIds.size();
         for (int i = 0; i < size; i++) {
            chunks.add(FrameUtils.concatArrays(FrameUtils.concatArrays(new byte[]{(byte) (dpIds.get(i) == null ? 0
                    : dpIds.get(i).intValue()), (byte) (dpTypes.get(i) == null ? 0 : dpTypes.get(i).intValue())},
                    withHeader ? encodeVarint(packages.get(i).getLen()) : new byte[]{(byte) packages.get(i).getLen()}),
                    packages.get(i).getData()));
         }
         byte[] body = FrameUtils.concatBytes(chunks);
         if (withHeader) {
            return FrameUtils.concatArrays(FrameUtils.concatArrays(new byte[]{0}, encodeVarint(length)), body);
         }
         return body;
      }
      return new byte[0];
   }

   /**
    * The target's localKey field receives only the first six characters of the key, through
    * getScanUuid. force selects the FORCE connect level, otherwise NORMAL.
    */
   public static TargetDeviceBean toTargetDeviceBean(DeviceBean deviceBean, boolean force) {
      TargetDeviceBean target = new TargetDeviceBean();
      target.deviceName = deviceBean.name;
      target.devId = deviceBean.devId;
      target.localKey = getScanUuid(deviceBean);
      target.productId = deviceBean.productId;
      target.uuid = deviceBean.uuid;
      target.level = force ? BleConnectBuilder.Level.FORCE : BleConnectBuilder.Level.NORMAL;
      return target;
   }

   // 把RAW类型的dp值从16进制转换为Base64
   public static String encodeRawDpsWithSchema(Map<String, SchemaBean> schemaBeanMap, String dpsJson, Map<String, Object> dps) {
      if (schemaBeanMap == null) {
         return dpsJson;
      }
      boolean changed = false;
      for (Map.Entry<String, Object> entry : dps.entrySet()) {
         SchemaBean bean = schemaBeanMap.get(entry.getKey());
         if (bean != null && bean.getType().equals(DataTypeEnum.RAW.getType())) {
            changed = true;
            try {
               String value = (String) entry.getValue();
               entry.setValue(new String(Base64.encodeBase64(HexUtil.hexStringToBytes(value))));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
      if (changed) {
         return JSONObject.toJSONString(dps);
      }
      return dpsJson;
   }

   /**
    * Reads the product's private "standard" field by reflection; a missing field, a non-boolean
    * field or any other failure gives false.
    */
   public static boolean isStandardProduct(ProductBean productBean) {
      boolean standard = false;
      try {
         Field declaredField = productBean.getClass().getDeclaredField("standard");
         declaredField.setAccessible(true);
         standard = declaredField.getBoolean(productBean);
      } catch (Exception e) {}
      return standard;
   }

   /**
    * Mode 0 sends the data in clear, prefixed by the mode byte. Any other mode zero-pads the data
    * to a multiple of 16, encrypts it with AES-CBC, and outputs the mode byte, the IV and the
    * ciphertext: 20 bytes of data with a 16-byte IV give 1 + 16 + 32 = 49 bytes. A null IV is
    * replaced by 16 random bytes.
    */
   public static byte[] encryptPayload(byte[] key, int mode, byte[] iv, byte[] data) {
      byte[] result;
      if (mode == 0) {
         result = new byte[data.length + 1];
         result[0] = (byte) mode;
         System.arraycopy(data, 0, result, 1, data.length);
      } else {
         if (iv == null) {
            iv = randomBytes16();
         }
         int remainder = data.length % 16;
         if (remainder != 0) {
            byte[] padding = new byte[16 - remainder];
            Arrays.fill(padding, (byte) 0);
            data = FrameUtils.concatArrays(data, padding);
         }
         byte[] encrypted;
         try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            encrypted = cipher.doFinal(data);
         } catch (Exception e) {
            e.printStackTrace();
            encrypted = null;
         }
         // A failed encryption leaves an empty ciphertext, so the result is just the mode byte and
         // the IV.
         if (encrypted == null) {
            encrypted = new byte[0];
         }
         result = new byte[iv.length + encrypted.length + 1];
         result[0] = (byte) mode;
         System.arraycopy(iv, 0, result, 1, iv.length);
         System.arraycopy(encrypted, 0, result, iv.length + 1, encrypted.length);
      }
      return result;
   }

   /**
    * Reverses in place between two inclusive indexes and returns the same array: {1,2,3,4,5} with
    * 1 and 3 gives {1,4,3,2,5}.
    */
   public static byte[] reverseRange(byte[] bytes, int start, int end) {
      for (; start < end; start++, end--) {
         byte temp = bytes[end];
         bytes[end] = bytes[start];
         bytes[start] = temp;
      }
      return bytes;
   }

   /**
    * Only devices whose cached local-online flag differs from the new state are logged, so
    * repeated reports of the same state post nothing. State 12 is BluetoothAdapter.STATE_ON.
    * Nothing is sent when no device changed.
    */
   public static void postDeviceOnlineLog(List<DeviceBean> devices, boolean online) {
      if (devices.isEmpty()) {
         return;
      }
      ArrayList list = new ArrayList<>();
      for (DeviceBean deviceBean : devices) {
         if (deviceBean.getIsLocalOnline().booleanValue() == online) {
            continue;
         }
         MeshLogUploadDataBean bean = new MeshLogUploadDataBean();
         if (online) {
            bean.setType(2);
         } else {
            bean.setType(3);
            if (bluetoothAdapter == null) {
               bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            BluetoothAdapter adapter = bluetoothAdapter;
            boolean enabled = false;
            if ((adapter != null ? adapter.getState() : 0) == 12) {
               enabled = true;
            }
            if (enabled) {
               bean.setDes("bluetooth open");
            } else {
               bean.setDes("bluetooth close");
            }
         }
         bean.setDevId(deviceBean.getDevId());
         list.add(bean);
      }
      if (list.isEmpty()) {
         return;
      }
      HashMap map = new HashMap<>();
      map.put("data", list);
      postTemporaryEvent(map);
   }

   /**
    * Runs the bytes of all the arrays together as one hex list and removes the final '-':
    * {{1},{2,3}} gives "(0x)01-02-03".
    */
   public static String bytesArrayToHex(byte[][] arrays) {
      if (arrays != null && arrays.length != 0) {
         StringBuilder builder = new StringBuilder();
         builder.append("(0x)");
         for (byte[] array : arrays) {
            int length = array.length;
            for (int i = 0; i < length; i++) {
               builder.append(String.format("%02X-", Byte.valueOf(array[i])));
            }
         }
         return builder.delete(builder.length() - 1, builder.length()).toString();
      }
      return "";
   }

   /**
    * Splits data into packets of at most packetSize bytes, where packetSize is at least 20. Every
    * packet starts with its varint index, and packet 0 also carries varint(length) and (type <<
    * 4): length 30 with type 1 gives the header 00 1E 10. A length of 0 still yields one
    * header-only packet, and a negative length gives none.
    */
   public static byte[][] splitPackets(int type, byte[] data, int length, int packetSize) {
      if (packetSize < 20) {
         packetSize = 20;
      }
      if (length < 0) {
         return new byte[0][];
      }
      // A length larger than the data is clipped to the data's length, so the header never
      // announces more bytes than follow.
      if (data.length <= length) {
         length = data.length;
      }
      byte[] payload = FrameUtils.subArray(data, 0, length);
      ArrayList list = new ArrayList<>();
      int packetIndex = 0;
      int offset = 0;
      do {
         byte[] header = FrameUtils.concatArrays(new byte[0], encoderVarIntWithName(packetIndex));
         if (packetIndex == 0) {
            header = FrameUtils.concatArrays(FrameUtils.concatArrays(header, encoderVarIntWithName(length)), new byte[]{(byte) (type << 4)});
         }
         byte[] chunk = FrameUtils.subArray(payload, offset, packetSize - header.length);
         list.add(FrameUtils.concatArrays(header, chunk));
         offset += chunk.length;
         packetIndex++;
      } while (offset < length);
      return FrameUtils.listToByteArrays(list);
   }

   /**
    * Readable names for the output OOB action bits, used in the provisioning logs.
    */
   public static String getOutputOOBActionName(short action) {
      switch (action) {
         case 0:
            return "Not Supported";
         case 1:
            return "Blink";
         case 2:
            return "Beep";
         case 4:
            return "Vibrate";
         case 8:
            return "Output Numeric";
         case 16:
            return "Output Alpha Numeric";
         default:
            return "Unknown";
      }
   }

   /**
    * Maps an action bit to its bit position: 2 gives 1, 4 gives 2, 8 gives 3 and 16 gives 4. Blink
    * (1) and unknown actions give 0.
    */
   public static int getOutputOOBActionValue(short action) {
      switch (action) {
         case 2:
            return 1;
         case 4:
            return 2;
         case 8:
            return 3;
         case 16:
            return 4;
         default:
            return 0;
      }
   }

   /**
    * The low 16 bits, high byte first: 0x1234 gives {0x12,0x34}, and higher bits are dropped.
    */
   public static byte[] shortToBytes(int value) {
      return new byte[]{(byte) (value >> 8 & 0xff), (byte) (value & 0xff)};
   }


   /** The name SIG provisioning gives {@link #getOutputOOBActionName}. */
   public static String oobActionName(short action) {
      return getOutputOOBActionName(action);
   }

   /** The name SIG provisioning gives {@link #parseOutputOOBAction}: the first output OOB action supported. */
   public static short pickFirstOobAction(int actions) {
      return parseOutputOOBAction(actions);
   }

   /** The name SIG provisioning gives {@link #getOutputOOBActionValue}. */
   public static int oobActionToIndex(short action) {
      return getOutputOOBActionValue(action);
   }


   /** One AES block (no padding) decrypted with the key; null when the key or block is not AES's. */
   public static byte[] aesDecryptSafe(byte[] key, byte[] block) {
      try {
         Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
         cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
         return cipher.doFinal(block);
      } catch (Exception e) {
         return null;
      }
   }

   /** The name the segment acknowledgement gives {@link #shortToBytes}: a mesh address, high byte first. */
   public static byte[] addressToBytes(int address) {
      return shortToBytes(address);
   }
   /** A device (devId) paired with a token whose pairing began at startTime (ms): logs how long it took. */
   public static void logDeviceAdd(Long startTime, String devId) {
      logInfo("DeviceAdd", devId + " added " + (System.currentTimeMillis() - startTime) + " ms after its pairing began");
   }
}
