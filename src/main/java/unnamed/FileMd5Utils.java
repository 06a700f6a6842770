/*
 * Computes the MD5 digest of a file as a lowercase hex string and compares it with an expected
 * value. It also builds a path for OTA files under the storage root. checkFileMd5 rejects empty
 * arguments and missing files, then calls md5, which streams the file through a MessageDigest in
 * 1024-byte chunks and passes the finished 16-byte digest to toHexString. md5 reports every
 * failure as null, and checkFileMd5 turns that null into false because null never equals a
 * non-empty expected string. All methods are static and share no state.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.FileUtil;
import com.tuyasmart.stencil.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileMd5Utils {
    /**
     * Renders each byte as exactly two lowercase hex digits, in array order, so a 16-byte MD5
     * digest yields a 32-character string. A null or empty array gives null, not an empty string.
     */
    private static String toHexString(byte[] byteArray) {
        StringBuilder md5StrBuff = new StringBuilder();
        if (byteArray != null && byteArray.length > 0) {
            for (byte b : byteArray) {
                // Masking with 255 maps the signed byte into 0..255; without it a byte of -1 would
                // print as ffffffff instead of ff.
                String hexValue = Integer.toHexString(b & 255);
                int length = hexValue.length();
                // Values below 16 produce one digit and get a leading zero, so 10 becomes a and is
                // written as 0a, keeping every byte at two characters.
                if (length < 2) {
                    md5StrBuff.append(0);
                }
                md5StrBuff.append(hexValue);
            }
            String hex = md5StrBuff.toString();
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            return hex;
        }
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        return null;
    }

    /**
     * Returns null when the path is not an existing regular file, such as a directory or a missing
     * path, and also when opening, reading or hashing throws. The file must not be null, because
     * isFile is called before the try block and a null would throw out of the method.
     */
    public static String md5(File file) {
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        if (file.isFile()) {
            MessageDigest digest = null;
            FileInputStream in = null;
            try {
                // Each pass reads at most 1024 bytes, so a 2500-byte file is fed as 1024, 1024 and
                // 452 bytes before read returns -1.
                byte[] buffer = new byte[1024];
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while (true) {
                    int len = in.read(buffer, 0, 1024);
                    if (len != -1) {
                        // Only the first len bytes are hashed, so the short final read does not
                        // mix in bytes left in the buffer from the previous pass.
                        digest.update(buffer, 0, len);
                    } else {
                        // This is the only normal exit from the loop: the stream is closed and
                        // digest() completes the hash.
                        in.close();
                        return toHexString(digest.digest());
                    }
                }
            } catch (Exception e) {
                // Any exception lands here, including a missing MD5 provider, a file that cannot
                // be opened or a read error. The stream is closed if it was opened, a failing
                // close is ignored, and the caller gets null.
                e.printStackTrace();
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Appends AP_OTA directly to the storage root path without adding a separator, so the result
     * has a separator there only if getRootPath already ends with one. The directory is neither
     * created nor checked.
     */
    public static String getOtaDirectory() {
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        String parent = StorageUtils.getRootPath();
        String path = parent + "AP_OTA";
        Stub.callWith(0);
        return path;
    }

    /**
     * Returns true only when both strings are non-empty, the path exists, and the file's computed
     * hash equals md5 exactly.
     */
    public static boolean checkFileMd5(String filePath, String md5) {
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        // These checks run before any hashing, so an empty path or expected hash, or a path that
        // does not exist, returns false without opening a file.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(md5) || !FileUtil.isExists(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // TextUtils.equals is null-safe and case-sensitive, and md5 returns lowercase hex or null.
        // So an uppercase expected value, or a path that names a directory, yields false.
        return TextUtils.equals(md5(file), md5);
    }
}
