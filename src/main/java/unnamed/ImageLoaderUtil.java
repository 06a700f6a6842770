/*
 * Formats a count of seconds as a date-time string and shows an image in a DecryptImageView. The
 * image is loaded either as a plain URI or through the keyed call, depending on whether the
 * request data holds a "key" entry.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.drawee.view.DecryptImageView;
import com.tuya.smart.camera.utils.CameraTimeUtil;

public final class ImageLoaderUtil {

    public static String formatSeconds(int second) {
        // Multiplying by 1000L widens to long before multiplying, so 1,700,000,000 s becomes
        // 1,700,000,000,000 ms instead of overflowing int.
        long milliSecond = second * 1000L;
        return CameraTimeUtil.parseTime(milliSecond, "yyyy-MM-dd HH:mm:ss");
    }

    public static void showImage(ImageRequest2 imgReq, DecryptImageView iv) {
        displayImage(imgReq.getData(), imgReq.getUrl(), iv);
    }

    public static void displayImage(Object bean, String thumUrl, DecryptImageView view) {
        // bean must be a fastjson JSONObject; any other type throws ClassCastException.
        JSONObject obj = (JSONObject) bean;

        String key = null;
        if (obj.get("key") != null) {
            key = obj.getString("key");
        }
        if (key == null) {
            try {
                view.setImageURI(thumUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The key is turned into bytes with the platform default charset.
            view.b(thumUrl, key.getBytes());
        }
    }
}
