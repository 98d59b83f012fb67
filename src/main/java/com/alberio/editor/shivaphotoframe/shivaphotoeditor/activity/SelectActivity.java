package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

import unnamed.BaseActivity;
import unnamed.SelectNativeAdListener;

/**
 * The start screen: picks a photo for CropActivity or opens the saved creations. Its native ad is
 * built by SelectNativeAdListener once the ad loads.
 */
public class SelectActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = SelectActivity.class.getSimpleName();
    public static final int PICK_IMAGE = 1;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        findViewById(R.id.btnPickPhoto).setOnClickListener(this);
        findViewById(R.id.btnMyCreations).setOnClickListener(this);

        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new SelectNativeAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPickPhoto:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
                break;
            case R.id.btnMyCreations:
                startActivity(new Intent(this, CreationActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("URI", uri);
            startActivity(intent);
        }
    }
}
