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
import unnamed.BitmapEventModel;

/**
 * Crops a picture to the size asked ("outputX" by "outputY"): the picture the intent's data names, or one
 * picked from the gallery first. The middle of the picture is kept; the result goes out on the SDK's event bus
 * as a {@link BitmapEventModel}.
 */
public class CropActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getData() != null) {
            crop(getIntent().getData());
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            finishWith(RESULT_CANCELED, null);
        }
    }

    private void crop(Uri uri) {
        int width = getIntent().getIntExtra("outputX", 0);
        int height = getIntent().getIntExtra("outputY", 0);
        Bitmap source = BitmapDecodeUtils.decodeBitmap(uri, this, 2 * Math.max(width, height), new Rect(), false);
        if (source == null || width <= 0 || height <= 0) {
            finishWith(RESULT_CANCELED, null);
            return;
        }
        // the largest part of the picture with the asked proportions, from its middle
        int cropWidth = Math.min(source.getWidth(), source.getHeight() * width / height);
        int cropHeight = Math.min(source.getHeight(), source.getWidth() * height / width);
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, Math.max(cropWidth, 1), Math.max(cropHeight, 1));
        finishWith(RESULT_OK, Bitmap.createScaledBitmap(part, width, height, true));
    }

    private void finishWith(int resultCode, Bitmap bitmap) {
        TuyaSdk.getEventBus().post(new BitmapEventModel(resultCode, bitmap));
        setResult(resultCode);
        finish();
    }
}
