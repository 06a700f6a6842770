package com.tuya.smart.multimedia.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tuya.smart.sdk.TuyaSdk;

import unnamed.BitmapDecodeUtils;
import unnamed.BitmapEventBean;

/**
 * Crops a picture to the asked size (extras outputX and outputY): the picture in the intent's
 * data, else one picked from the gallery. The largest centred part of the asked proportions is
 * kept and scaled; the result goes on the event bus as a {@link BitmapEventBean}.
 */
public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            crop(getIntent().getData());
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            finishWith(RESULT_CANCELED, null);
        }
    }

    private void crop(Uri uri) {
        int width = getIntent().getIntExtra("outputX", 50);
        int height = getIntent().getIntExtra("outputY", 50);
        Bitmap source = BitmapDecodeUtils.decodeBitmap(uri, this, 2 * Math.max(width, height), new Rect(), false);
        if (source == null) {
            finishWith(RESULT_CANCELED, null);
            return;
        }
        float scale = Math.min((float) source.getWidth() / width, (float) source.getHeight() / height);
        int cropWidth = Math.round(width * scale);
        int cropHeight = Math.round(height * scale);
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        finishWith(RESULT_OK, Bitmap.createScaledBitmap(part, width, height, true));
    }

    private void finishWith(int resultCode, Bitmap bitmap) {
        TuyaSdk.getEventBus().post(new BitmapEventBean(resultCode, bitmap));
        setResult(resultCode);
        finish();
    }
}
