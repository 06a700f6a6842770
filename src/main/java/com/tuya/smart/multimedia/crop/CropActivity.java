package com.tuya.smart.multimedia.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tuya.smart.sdk.TuyaSdk;

import unnamed.BitmapDecodeUtils;
import unnamed.BitmapEventBean;

/**
 * Crops a picture to the size asked for ("outputX" by "outputY"): the picture of the intent's
 * address, or one the user picks from the gallery when it has none. Done posts the cropped
 * picture on the event bus as a {@link BitmapEventBean}, Cancel posts a cancelled one.
 */
public class CropActivity extends Activity {
    private static final int PICK = 1;
    private ImageView preview;
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finishWith(RESULT_CANCELED, null));
        root.addView(cancel);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            if (picture != null) {
                finishWith(RESULT_OK, crop(picture));
            }
        });
        root.addView(done);
        setContentView(root);
        if (getIntent().getData() != null) {
            show(getIntent().getData());
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                show(data.getData());
            } else {
                finishWith(RESULT_CANCELED, null);
            }
        }
    }

    private void show(Uri uri) {
        picture = BitmapDecodeUtils.decodeBitmap(uri, this, 2048, new Rect(), false);
        preview.setImageBitmap(picture);
    }

    /** The middle of the picture in the asked shape, scaled to the asked size. */
    private Bitmap crop(Bitmap source) {
        int outputX = getIntent().getIntExtra("outputX", source.getWidth());
        int outputY = getIntent().getIntExtra("outputY", source.getHeight());
        int width = source.getWidth();
        int height = width * outputY / outputX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * outputX / outputY;
        }
        Bitmap middle = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(middle, outputX, outputY, true);
    }

    /** The result also carries the picture as "data" when the intent asks for it ("return-data"). */
    private void finishWith(int resultCode, Bitmap bitmap) {
        if (bitmap != null && getIntent().getBooleanExtra("return-data", false)) {
            setResult(resultCode, new Intent().putExtra("data", bitmap));
        } else {
            setResult(resultCode);
        }
        TuyaSdk.getEventBus().post(new BitmapEventBean(resultCode, bitmap));
        finish();
    }
}
