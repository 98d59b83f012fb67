package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.AccessoriesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BgEraserImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BlurImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.DressesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.FramesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.MakeOverImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.ManStylesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.MotionBlurImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.NewFramesImageEdit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;

/**
 * The edit hub. With "POS"="POS" (after a crop) the image is CropActivity.croppedBitmap, with
 * "NOPOS" (back from a tool) it is BitmapHolder.bitmap. It opens the tool screens and saves the
 * image as a JPEG in "Man editor app".
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        if ("POS".equals(getIntent().getStringExtra("POS"))) {
            BitmapHolder.bitmap = CropActivity.croppedBitmap;
        }
        imageView = findViewById(R.id.imgEdit);
        imageView.setImageBitmap(BitmapHolder.bitmap);

        int[] buttons = {R.id.btnAccessories, R.id.btnDresses, R.id.btnManStyles, R.id.btnMakeOver,
                R.id.btnFrames, R.id.btnNewFrames, R.id.btnBgEraser, R.id.btnBlur, R.id.btnMotionBlur,
                R.id.btnEffects, R.id.btnSave};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAccessories:
                startActivity(new Intent(this, AccessoriesImageEdit.class));
                break;
            case R.id.btnDresses:
                startActivity(new Intent(this, DressesImageEdit.class));
                break;
            case R.id.btnManStyles:
                startActivity(new Intent(this, ManStylesImageEdit.class));
                break;
            case R.id.btnMakeOver:
                startActivity(new Intent(this, MakeOverImageEdit.class));
                break;
            case R.id.btnFrames:
                startActivity(new Intent(this, FramesImageEdit.class));
                break;
            case R.id.btnNewFrames:
                startActivity(new Intent(this, NewFramesImageEdit.class));
                break;
            case R.id.btnBgEraser:
                startActivity(new Intent(this, BgEraserImageEdit.class));
                break;
            case R.id.btnBlur:
                startActivity(new Intent(this, BlurImageEdit.class));
                break;
            case R.id.btnMotionBlur:
                startActivity(new Intent(this, MotionBlurImageEdit.class));
                break;
            case R.id.btnEffects:
                startActivity(new Intent(this, EffectsImageEdit.class));
                break;
            case R.id.btnSave:
                saveImage();
                break;
        }
    }

    /**
     * Writes BitmapHolder.bitmap as a JPEG into "Man editor app", has the media scanner index it
     * and opens CreationActivity.
     */
    public void saveImage() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Man editor app");
        dir.mkdirs();
        File file = new File(dir, "Image-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            BitmapHolder.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, CreationActivity.class));
    }
}
