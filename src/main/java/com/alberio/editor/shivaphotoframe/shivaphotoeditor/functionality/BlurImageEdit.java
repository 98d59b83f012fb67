/*
 * Lets the user paint blur or sharpness over a photo taken from BitmapHolder.bitmap, or from
 * CropActivity.croppedBitmap when that is null, then hands the result to EditActivity through
 * BitmapHolder. onCreate makes two resized copies of the source: scaledBitmap, fitted to the
 * screen, supplies the blurred and sharp brush images; editBitmap, resized in 10% steps, is shown
 * in DrawingView and sets the size of it and its container. Tool taps go through onClick, which
 * calls setToolSelected to keep at most one mode flag set and recolor the buttons, then sets
 * DrawingView's touch listener, cursor, zoom and brush bitmap. Seek bars re-blur the brush or
 * resize it live. Next captures the container, trims transparent margins and opens EditActivity;
 * Back asks first and passes editBitmap on.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.blur.DrawingView;

import java.io.File;

import unnamed.AdRequest;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.BlurProcessor;
import unnamed.InterstitialAdHelper;
import unnamed.InterstitialLoadListener;
import unnamed.ZoomTouchListener;

public class BlurImageEdit extends Activity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public SeekBar intensitySeekBar;
    public LinearLayout blurLayout;
    public LinearLayout unblurLayout;
    public LinearLayout brushLayout;
    public LinearLayout zoomLayout;

    public ImageView blurIcon;
    public ImageView unblurIcon;
    public ImageView brushIcon;
    public ImageView zoomIcon;
    public TextView blurLabel;
    public TextView unblurLabel;
    public TextView brushLabel;
    public TextView zoomLabel;

    /**
     * Mode flags for the four tools; setToolSelected sets at most one of them. onProgressChanged
     * reads unblurMode to keep the sharp brush from being re-blurred.
     */
    public boolean blurMode = false;
    public boolean unblurMode = false;
    public boolean brushMode = false;
    public boolean zoomMode = false;

    /**
     * Full display size in pixels, used only by the first screen-fit pass in onCreate.
     */
    public int displayWidth;
    public int displayHeight;


    /**
     * All three start as the same source reference. After onCreate, scaledBitmap is the
     * screen-fitted copy used as the blur source and as the sharp brush, editBitmap is the
     * step-resized copy that is displayed and stored on back, and sourceBitmap still holds the
     * original.
     */
    public Bitmap sourceBitmap, editBitmap, scaledBitmap;

    public DrawingView drawingView;

    public FrameLayout saveLayout;
    public RelativeLayout backLayout;
    public RelativeLayout nextLayout;

    public SeekBar brushSeekBar;
    public SeekBar offsetSeekBar;

    public Point touchPoint;
    /**
     * imageWidth and imageHeight end up as the step-resized size that editBitmap, DrawingView and
     * saveLayout all share.
     */
    public int imageWidth, imageHeight, screenHeight, screenWidth;

    public float density;
    /**
     * Loaded in onCreate and shown only after Next, and only if it has finished loading.
     */
    public InterstitialAdHelper interstitialAd;

    /**
     * Every intensity change re-blurs the whole scaledBitmap, except while unblur keeps the sharp
     * brush. Brush size passes 0..100 straight through, and offset is shifted to 50..150.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.seekbar_intensity && !unblurMode) {
            drawingView.setBlurBrushBitmap(BlurProcessor.processor.blur(scaledBitmap, intensitySeekBar.getProgress()));
        }
        if (seekBar.getId() == R.id.seekbar_brush) {
            drawingView.setBrushSize(progress);
        }
        if (seekBar.getId() == R.id.seekbar_offset) {
            // At the default offset progress of 20 the view receives 70.
            drawingView.setOffsetDistanceSize(50 + progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Clearing after super drops the state the framework just saved, so a recreated screen takes
     * nothing from the bundle and rebuilds everything in onCreate.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_blur);

        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new InterstitialLoadListener(this));

        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        blurIcon = findViewById(R.id.ivBlurr);
        unblurIcon = findViewById(R.id.ivUnBlur);
        brushIcon = findViewById(R.id.ivBrush);
        zoomIcon = findViewById(R.id.ivZoom);

        blurLabel = findViewById(R.id.tvBlurr);
        unblurLabel = findViewById(R.id.tvUnBlur);
        brushLabel = findViewById(R.id.tvBrush);
        zoomLabel = findViewById(R.id.tvZoom);

        displayWidth = getResources().getDisplayMetrics().widthPixels;
        displayHeight = getResources().getDisplayMetrics().heightPixels;
        float displayDensity = getResources().getDisplayMetrics().density;

        saveLayout = findViewById(R.id.save_layout);
        blurLayout = findViewById(R.id.ll_blur);
        unblurLayout = findViewById(R.id.ll_unblur);
        brushLayout = findViewById(R.id.ll_brush);
        zoomLayout = findViewById(R.id.ll_zoom);
        backLayout = findViewById(R.id.rlBack);
        nextLayout = findViewById(R.id.rlNext);

        blurLayout.setOnClickListener(this);
        unblurLayout.setOnClickListener(this);
        brushLayout.setOnClickListener(this);
        zoomLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);

        this.intensitySeekBar = findViewById(R.id.seekbar_intensity);
        this.brushSeekBar = findViewById(R.id.seekbar_brush);
        this.offsetSeekBar = findViewById(R.id.seekbar_offset);

        // Progress is set before the listeners are attached at the lines below, so these calls do
        // not reach onProgressChanged while drawingView and scaledBitmap are still null.
        this.intensitySeekBar.setMax(100);
        this.intensitySeekBar.setProgress(30);

        this.brushSeekBar.setMax(100);
        this.brushSeekBar.setProgress(25);

        this.offsetSeekBar.setMax(100);
        this.offsetSeekBar.setProgress(20);

        this.intensitySeekBar.setOnSeekBarChangeListener(this);
        this.brushSeekBar.setOnSeekBarChangeListener(this);
        this.offsetSeekBar.setOnSeekBarChangeListener(this);

        drawingView = findViewById(R.id.drawing);
        // The screen opens in pan and zoom mode, with no tool button highlighted.
        drawingView.setOnTouchListener(new ZoomTouchListener());
        try {
            // The shared holder wins over the crop screen's bitmap; all three fields take the same
            // reference.
            if (BitmapHolder.bitmap != null) {
                sourceBitmap = BitmapHolder.bitmap;
                editBitmap = BitmapHolder.bitmap;
                scaledBitmap = BitmapHolder.bitmap;
            } else {
                sourceBitmap = CropActivity.croppedBitmap;
                editBitmap = CropActivity.croppedBitmap;
                scaledBitmap = CropActivity.croppedBitmap;
            }
            float scale;
            float heightScale;

            Bitmap srcBitmap = sourceBitmap;
            int width = displayWidth;
            // Vertical room is the display height less 120 dp.
            int height = (int) (displayHeight - 120.0f * displayDensity);
            try {
                int fitHeight;
                int fitWidth;
                int imgW = srcBitmap.getWidth();
                int imgH = srcBitmap.getHeight();
                // Uniform fit: the smaller of the two ratios is used, so neither side exceeds the
                // area. Example: 1080x2340 display at density 3 gives a 1080x1980 area; a
                // 3000x4000 image has ratios 0.36 and 0.495, so 0.36 gives 1080x1440.
                if (imgH != height || imgW != width) {
                    scale = (float) width / imgW;
                    heightScale = (float) height / imgH;
                    if (scale >= heightScale) {
                        scale = heightScale;
                    }
                    fitHeight = (int) (imgH * scale);
                    fitWidth = (int) (imgW * scale);
                } else {
                    fitWidth = width;
                    fitHeight = height;
                }
                // If the source is null, getWidth throws, the empty catch leaves srcBitmap null,
                // and the check below ends the activity. If only the resize throws, the unscaled
                // source is used.
                srcBitmap = Bitmap.createScaledBitmap(srcBitmap, fitWidth, fitHeight, true);
            } catch (Exception e1) {
            }
            scaledBitmap = srcBitmap;
            if (scaledBitmap == null) {
                super.finish();
                return;
            }
            // The size arguments go height first, then width.
            drawingView.setImageBitmap(scaledBitmap, scaledBitmap.getHeight(), scaledBitmap.getWidth());
            drawingView.setCursorVisible(false);
            drawingView.zoomEnabled = true;


        } catch (Exception e) {
            e.printStackTrace();
        }

        touchPoint = new Point();
        // editBitmap is still the original reference here, so this pass starts from the source's
        // own size, not the screen-fit copy.
        Bitmap fittedBitmap = editBitmap;
        imageWidth = editBitmap.getWidth();
        imageHeight = editBitmap.getHeight();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        float density = getResources().getDisplayMetrics().density;
        // Usable area keeps 10 dp of width and 150 dp of height free.
        int maxWidth = screenWidth - (int) (10 * density);
        int maxHeight = screenHeight - (int) (150 * density);


        // Second sizing pass, for editBitmap. It grows by 10% steps while the grown image stays
        // under the area, with 20 px of slack on width, or shrinks by 10% steps until both sides
        // fit. Each step truncates to int. Example: area 1050x1470 and image 3000x4000 gives 2700x3600,
        // 2430x3240, and so on down to 1044x1392.
        if (imageWidth < maxWidth && imageHeight < maxHeight) {
            while ((int) (imageWidth * 1.1) < (maxWidth - 20) && (int) (imageHeight * 1.1) < maxHeight) {
                imageWidth = (int) (imageWidth * 1.1);
                imageHeight = (int) (imageHeight * 1.1);
            }
            fittedBitmap = Bitmap.createScaledBitmap(fittedBitmap, imageWidth, imageHeight,
                    true);
        } else {
            // An image exactly as wide as maxWidth takes this branch; its loop condition is
            // already false, so it keeps its size.
            while (!(imageWidth <= maxWidth && imageHeight <= maxHeight)) {
                imageWidth = (int) (imageWidth * 0.9);
                imageHeight = (int) (imageHeight * 0.9);
            }
            fittedBitmap = Bitmap.createScaledBitmap(fittedBitmap, imageWidth, imageHeight,
                    true);
        }

        // This copy replaces the screen-fit bitmap given to DrawingView earlier. The views below
        // are sized to it in pixels, which sets the area that captureCroppedBitmap later draws.
        editBitmap = Bitmap.createScaledBitmap(editBitmap,
                imageWidth, imageHeight,
                true);

        saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(editBitmap
                .getWidth(), editBitmap.getHeight()));

        drawingView.setLayoutParams(new FrameLayout.LayoutParams(editBitmap
                .getWidth(), editBitmap.getHeight()));

        drawingView.setImageBitmap(editBitmap, imageHeight, imageWidth);
    }

    public void onBackPressed() {
        // Back never closes the screen directly. Yes stores editBitmap in BitmapHolder, reopens
        // EditActivity with POS set to NOPOS and finishes; No only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("Exit").setMessage("Are you sure you want to exit this screen?").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    BitmapHolder.bitmap = editBitmap;
                    startActivity(new Intent(BlurImageEdit.this, EditActivity.class).putExtra("POS", "NOPOS"));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton(android.R.string.no, null).show();
    }

    public void onDestroy() {
        super.onDestroy();
        try {
            // Only scaledBitmap is recycled here; editBitmap and sourceBitmap are left alone
            // because they may be held in BitmapHolder or by other screens.
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
                scaledBitmap = null;
            }
            try {
                // Removes the app's whole cache directory, including the directory itself; any
                // failure is ignored.
                deleteRecursive(getCacheDir());
            } catch (Exception e) {
            }
            Runtime.getRuntime().runFinalization();
            Runtime.getRuntime().gc();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Deletes depth first and returns true only if every entry and the directory itself were
     * removed. It stops at the first failure, leaving later siblings in place. A null path or one
     * that is neither a file nor a directory returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.isDirectory()) {
            return fileOrDirectory != null ? fileOrDirectory.isFile() ? fileOrDirectory.delete() : false : false;
        } else {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
    }

    public Bitmap captureCroppedBitmap() {
        boolean found;
        // The capture uses drawingView's size but draws saveLayout; onCreate gives both the same
        // layout size.
        Bitmap bit = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888);
        saveLayout.draw(new Canvas(bit));

        System.gc();
        //find the bounds of the non-transparent content
        int top = 0;
        int left = 0;
        int right = bit.getWidth();
        int bottom = bit.getHeight();

        int pixels[] = new int[bit.getHeight() * bit.getWidth()];
        bit.getPixels(pixels, 0, bit.getWidth(), 0, 0, bit.getWidth(), bit.getHeight());


        // Finds the first column, from the left, that has any non-transparent pixel. In every loop
        // pixelIndex is called with the row first, then the column.
        for (int i = 0; i < bit.getWidth(); i++) {
            found = false;//no non-transparent pixel found yet
            for (int j = 0; j < bit.getHeight(); j++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bit, j, i)] != Color.TRANSPARENT) {
                    left = i;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }


        // Top is searched only from column left onward, since columns before it are known to be
        // fully transparent.
        for (int i = 0; i < bit.getHeight(); i++) {
            found = false;//no non-transparent pixel found yet
            for (int j = left; j < bit.getWidth(); j++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bit, i, j)] != Color.TRANSPARENT) {
                    top = i;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }

        // Right and bottom are exclusive edges, hence i + 1. Example: content in columns 10 to 89
        // of a 100-wide capture gives left 10, right 90 and a crop width of 80.
        for (
                int i = bit.getWidth() - 1; i >= left; i--) {
            found = false;//no non-transparent pixel found yet
            for (int j = bit.getHeight() - 1; j >= top; j--) {
                if (pixels[BitmapPixelUtil.pixelIndex(bit, j, i)] != Color.TRANSPARENT) {
                    right = i + 1;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }

        for (
                int i = bit.getHeight() - 1; i >= top; i--) {
            found = false;//no non-transparent pixel found yet
            for (int j = bit.getWidth() - 1; j >= left; j--) {
                if (pixels[BitmapPixelUtil.pixelIndex(bit, i, j)] != Color.TRANSPARENT) {
                    bottom = i + 1;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }

        // If every pixel is transparent, no loop moves a bound, so the whole capture is returned
        // at full size.
        Bitmap croppedBitmap = Bitmap.createBitmap(bit, left, top, right - left, bottom - top);

        return croppedBitmap;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                try {
                    onBackPressed();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.rlNext:
                try {

                    // The cursor is switched off before captureCroppedBitmap draws saveLayout.
                    drawingView.setCursorVisible(false);
                    BitmapHolder.bitmap = captureCroppedBitmap();
                    if (BitmapHolder.bitmap != null) {
                        // EditActivity is started before the interstitial is shown, and this
                        // screen finishes whether or not an ad was ready.
                        startActivity(new Intent(this, EditActivity.class).putExtra("POS", "NOPOS"));
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        finish();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.ll_blur:
                // A tap on the active tool clears every flag, but the code below still runs, so
                // the view stays in painting setup either way.
                if (blurMode) {
                    setToolSelected(false, 1);
                } else {
                    setToolSelected(true, 1);
                }
                try {
                    // Removing the zoom listener and clearing zoomEnabled takes DrawingView out of
                    // pan and zoom, so its own touch handling applies.
                    drawingView.setOnTouchListener(null);
                    drawingView.setCursorVisible(true);
                    drawingView.zoomEnabled = false;
                    // The brush image is re-blurred from scaledBitmap at the current intensity
                    // each time this tool is tapped.
                    this.drawingView.setBlurBrushBitmap(BlurProcessor.processor.blur(this.scaledBitmap, intensitySeekBar.getProgress()));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.ll_unblur:
                if (unblurMode) {
                    setToolSelected(false, 2);
                } else {
                    setToolSelected(true, 2);
                }
                try {
                    drawingView.setOnTouchListener(null);
                    drawingView.setCursorVisible(true);
                    drawingView.zoomEnabled = false;
                    // The sharp scaledBitmap itself becomes the brush. Intensity changes skip the
                    // re-blur only while unblurMode is set, so if this tool is toggled off they
                    // swap in a blurred image again.
                    this.drawingView.setBlurBrushBitmap(this.scaledBitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.ll_brush:
                if (brushMode) {
                    setToolSelected(false, 3);
                } else {
                    setToolSelected(true, 3);
                }
                try {
                    // The brush bitmap is not changed here, so painting keeps whichever image the
                    // last blur or unblur tap set.
                    drawingView.setOnTouchListener(null);
                    drawingView.zoomEnabled = false;
                    drawingView.setCursorVisible(false);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.ll_zoom:
                if (zoomMode) {
                    setToolSelected(false, 4);
                } else {
                    setToolSelected(true, 4);
                }
                try {
                    // Restores the pan and zoom touch handling that blur, unblur and brush
                    // removed, and hides the cursor.
                    drawingView.setOnTouchListener(new ZoomTouchListener());
                    drawingView.setZoomEnabled(true);
                    drawingView.setCursorVisible(false);
                    if (!drawingView.zoomEnabled) {
                        drawingView.zoomEnabled = true;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * pos 1 to 4 maps to blur, unblur, brush and zoom. The chosen tool's icon and label turn black
     * and the rest turn #6200EE. With false, pos is ignored and everything is cleared. With true
     * and any other pos, nothing changes.
     */
    public void setToolSelected(boolean isSelected, int pos) {
        if (isSelected) {
            if (pos == 1) {
                blurMode = true;
                unblurMode = false;
                brushMode = false;
                zoomMode = false;

                blurIcon.setColorFilter(Color.parseColor("#000000"));
                blurLabel.setTextColor(Color.parseColor("#000000"));

                unblurIcon.setColorFilter(Color.parseColor("#6200EE"));
                unblurLabel.setTextColor(Color.parseColor("#6200EE"));

                brushIcon.setColorFilter(Color.parseColor("#6200EE"));
                brushLabel.setTextColor(Color.parseColor("#6200EE"));

                zoomIcon.setColorFilter(Color.parseColor("#6200EE"));
                zoomLabel.setTextColor(Color.parseColor("#6200EE"));

            } else if (pos == 2) {
                blurMode = false;
                unblurMode = true;
                brushMode = false;
                zoomMode = false;

                blurIcon.setColorFilter(Color.parseColor("#6200EE"));
                blurLabel.setTextColor(Color.parseColor("#6200EE"));

                unblurIcon.setColorFilter(Color.parseColor("#000000"));
                unblurLabel.setTextColor(Color.parseColor("#000000"));

                brushIcon.setColorFilter(Color.parseColor("#6200EE"));
                brushLabel.setTextColor(Color.parseColor("#6200EE"));

                zoomIcon.setColorFilter(Color.parseColor("#6200EE"));
                zoomLabel.setTextColor(Color.parseColor("#6200EE"));

            } else if (pos == 3) {
                blurMode = false;
                unblurMode = false;
                brushMode = true;
                zoomMode = false;

                blurIcon.setColorFilter(Color.parseColor("#6200EE"));
                blurLabel.setTextColor(Color.parseColor("#6200EE"));

                unblurIcon.setColorFilter(Color.parseColor("#6200EE"));
                unblurLabel.setTextColor(Color.parseColor("#6200EE"));

                brushIcon.setColorFilter(Color.parseColor("#000000"));
                brushLabel.setTextColor(Color.parseColor("#000000"));


                zoomIcon.setColorFilter(Color.parseColor("#6200EE"));
                zoomLabel.setTextColor(Color.parseColor("#6200EE"));
            } else if (pos == 4) {
                blurMode = false;
                unblurMode = false;
                brushMode = false;
                zoomMode = true;

                blurIcon.setColorFilter(Color.parseColor("#6200EE"));
                blurLabel.setTextColor(Color.parseColor("#6200EE"));

                unblurIcon.setColorFilter(Color.parseColor("#6200EE"));
                unblurLabel.setTextColor(Color.parseColor("#6200EE"));

                brushIcon.setColorFilter(Color.parseColor("#6200EE"));
                brushLabel.setTextColor(Color.parseColor("#6200EE"));

                zoomIcon.setColorFilter(Color.parseColor("#000000"));
                zoomLabel.setTextColor(Color.parseColor("#000000"));
            }
        } else {
            blurMode = false;
            unblurMode = false;
            brushMode = false;
            zoomMode = false;

            blurIcon.setColorFilter(Color.parseColor("#6200EE"));
            blurLabel.setTextColor(Color.parseColor("#6200EE"));

            unblurIcon.setColorFilter(Color.parseColor("#6200EE"));
            unblurLabel.setTextColor(Color.parseColor("#6200EE"));

            brushIcon.setColorFilter(Color.parseColor("#6200EE"));
            brushLabel.setTextColor(Color.parseColor("#6200EE"));

            zoomIcon.setColorFilter(Color.parseColor("#6200EE"));
            zoomLabel.setTextColor(Color.parseColor("#6200EE"));
        }
    }
}
