package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.graphics.Bitmap;

import unnamed.BaseActivity;

// SKELETON: to be written.
public class TextStickerActivity extends BaseActivity {
    /**
     * The rendered text; BgEraserImageEdit reads it when this screen returns result code 5.
     */
    public static Bitmap stickerBitmap;
}
