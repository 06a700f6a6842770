package com.tuya.smart.gallery.preview.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The gallery's image preview screen, on which its presenter downloads and asks for storage.
 */
public class ImagePreviewActivity extends AppCompatActivity {
}
