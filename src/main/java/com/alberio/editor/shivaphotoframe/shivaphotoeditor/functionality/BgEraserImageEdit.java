/*
 * Shows one image at a size fitted to the display, lets the user lay stickers and a colored
 * background over it, and passes the composed picture on to other screens. onCreate takes the
 * image from NEW.png on external storage when the intent carries the Erase extra, and otherwise
 * from the static BitmapHolder.bitmap or CropActivity.croppedBitmap. It then scales the image and
 * sizes saveLayout to match. Buttons route through onClick: Next renders saveLayout, trims its
 * empty border and hands the result to EditActivity through BitmapHolder.bitmap. The eraser button
 * hands a snapshot to EraseActivity the same way, and Back hands over the unscaled source instead.
 * Text stickers come back through onActivityResult, and colors come back through the dialog
 * adapter calling onColorItemClick.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EraseActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.TextStickerActivity;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.ColorPickerAdapter;
import unnamed.DeleteIconEvent;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener;
import unnamed.DialogKeyListener;
import unnamed.DrawableSticker;
import unnamed.FlipIconEvent;
import unnamed.InterstitialAdHelper;
import unnamed.InterstitialLoadListener;
import unnamed.ScaleIconEvent;
import unnamed.StickerAdapter;
import unnamed.StickerIcon;
import unnamed.StickerTouchHandler;

/**
 * Acts as its own click listener for every button, for the sticker list and for the color list, so
 * all user actions end up in onClick, onItemClick or onColorItemClick.
 */
@SuppressWarnings("ALL")
public class BgEraserImageEdit extends BaseActivity implements View.OnClickListener, StickerAdapter.ItemClickListener, ColorPickerAdapter.ItemClickListener {

    /**
     * Source bitmaps for stickers, indexed by the adapter position passed to onItemClick; onCreate
     * replaces it with an empty list.
     */
    public ArrayList<Bitmap> imageList = null;
    /**
     * After onCreate this holds the copy scaled to fit the screen, which is the bitmap shown in
     * imgView; rlReset replaces it with currentBitmap.
     */
    public Bitmap originalBitmap;
    /**
     * Swatch colors for the background dialog; a ColorPickerAdapter position indexes straight into
     * this array, so the order here is the order on screen.
     */
    public int[] colorResIds = new int[]{
            R.color.font_clr1,
            R.color.font_clr2, R.color.font_clr3, R.color.font_clr4,
            R.color.font_clr5, R.color.font_clr6, R.color.font_clr7,
            R.color.font_clr8, R.color.font_clr9, R.color.font_clr10,
            R.color.font_clr11, R.color.font_clr12, R.color.font_clr13,
            R.color.font_clr14, R.color.font_clr15, R.color.font_clr16,
            R.color.font_clr17, R.color.font_clr18, R.color.font_clr19,
            R.color.font_clr20, R.color.font_clr21, R.color.font_clr22,
            R.color.font_clr23, R.color.font_clr24, R.color.font_clr25,
            R.color.font_clr26
    };
    public ImageView imgView;
    public ImageView bgImageView;
    public LinearLayout llText, llEraser, llBgColor;
    public RelativeLayout rlBack, rlNext, rlReset, rlTitle;
    public StickerView stickerView;
    /**
     * The image as first loaded in onCreate, before scaling; Back and Reset hand this on, so
     * neither carries stickers or background.
     */
    public Bitmap currentBitmap;
    public FrameLayout saveLayout;
    public Point displaySize;
    public int screenwidth;
    public int screenheight;
    /**
     * width and height end up holding the scaled image size that saveLayout and imgView are set
     * to.
     */
    public int width;
    public int height;
    public RecyclerView colorRecyclerView;
    public InterstitialAdHelper interstitialAd;

    // Renders the layout and trims the transparent border around its content.
    public Bitmap getCroppedBitmap() {

        // The bitmap is exactly the size of saveLayout, which onCreate sets to the scaled image; a
        // layout with zero width or height makes createBitmap throw, and the Next handler catches
        // that.
        Bitmap bitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        saveLayout.draw(canvas);

        System.gc();

        int minX = 0;
        int minY = 0;
        int maxX = bitmap.getWidth();
        int maxY = bitmap.getHeight();

        int[] pixel = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixel, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Scans column by column from the left, and the first column holding any non-zero pixel
        // becomes minX; setting x to the width ends the outer loop as well as the inner one.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a pixel value of exactly 0 counts as empty, so a fully transparent pixel
                // whose color bits are not zero still counts as content.
                if (pixel[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {

                    minX = x;
                    x = bitmap.getWidth();
                    break;
                }
            }
        }

        for (int y = 0; y < bitmap.getHeight(); y++) {
            // Columns left of minX are already known to be empty, so the row scan starts at minX.
            for (int x = minX; x < bitmap.getWidth(); x++) {
                if (pixel[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {

                    minY = y;
                    y = bitmap.getHeight();
                    break;
                }
            }
        }

        // The right and bottom scans stop at minX and minY. max values are exclusive, so in a
        // 100x50 render with content in columns 10 to 39 and rows 5 to 19 the result is minX 10,
        // minY 5, maxX 40, maxY 20, which gives a 30x15 crop.
        for (int x = bitmap.getWidth() - 1; x >= minX; x--) {
            for (int y = bitmap.getHeight() - 1; y >= minY; y--) {
                if (pixel[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {

                    maxX = x + 1;
                    x = -1;
                    break;
                }
            }
        }

        for (int y = bitmap.getHeight() - 1; y >= minY; y--) {
            for (int x = bitmap.getWidth() - 1; x >= minX; x--) {
                if (pixel[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {
                    maxY = y + 1;
                    y = -1;
                    break;
                }
            }
        }

        // If every pixel is 0, no scan finds a hit, the bounds stay 0 and the full size, and the
        // whole render is returned uncropped.
        bitmap = Bitmap.createBitmap(bitmap, minX, minY, maxX - minX, maxY - minY);

        return bitmap;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The sticker wraps the bitmap at this position in imageList, so the position must be
        // valid for that list.
        Drawable drawable = new BitmapDrawable(getResources(), imageList.get(position));
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    @Override
    public void onColorItemClick(View view, int position) {

        bgImageView.invalidate();
        // The image is cleared before the chosen color resource is set as the drawable of the
        // background view.
        bgImageView.setImageResource(0);
        bgImageView.setImageResource(colorResIds[position]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 5 is checked, not requestCode; the sticker bitmap is read from the
        // static TextStickerActivity.stickerBitmap rather than from the Intent.
        if (resultCode == 5) {
            Drawable drawable = new BitmapDrawable(getResources(), TextStickerActivity.stickerBitmap);
            stickerView.addSticker(new DrawableSticker(drawable));
        }
    }

    @Override
    public void onBackPressed() {
        // Only the positive button leaves the screen; the negative button has no listener, so it
        // just dismisses the dialog.
        new AlertDialog.Builder(BgEraserImageEdit.this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit this screen?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Leaving this way passes the unscaled source without stickers or
                            // background on to EditActivity, and this screen is finished.
                            BitmapHolder.bitmap = currentBitmap;
                            Intent it = new Intent(BgEraserImageEdit.this, EditActivity.class);
                            it.putExtra("POS", "NOPOS");
                            startActivity(it);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rlBack:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rlNext:
                try {
                    // Locking the sticker view before the capture stops any further sticker
                    // editing on it.
                    stickerView.setLocked(true);
                    BitmapHolder.bitmap = getCroppedBitmap();
                    if (BitmapHolder.bitmap != null) {
                        Intent it = new Intent(BgEraserImageEdit.this, EditActivity.class);
                        it.putExtra("POS", "NOPOS");
                        startActivity(it);

                        // The interstitial shows only if it has already loaded; the screen
                        // finishes either way once EditActivity has been started.
                        if (interstitialAd != null) {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rlReset:
                rlReset.setVisibility(View.INVISIBLE);
                // Restores the unscaled source into imgView, while imgView keeps the layout size
                // set in onCreate.
                BitmapHolder.bitmap = currentBitmap;
                imgView.setImageBitmap(BitmapHolder.bitmap);
                originalBitmap = BitmapHolder.bitmap;
                break;

            case R.id.ll_text:

                // Request code 5 matches the result code that onActivityResult tests for.
                startActivityForResult(new Intent(BgEraserImageEdit.this, TextStickerActivity.class), 5);

                break;

            case R.id.ll_eraser:
                try {
                    stickerView.setLocked(true);
                    saveLayout.setDrawingCacheEnabled(true);
                    Bitmap save = saveLayout.getDrawingCache();
                    // The drawing cache bitmap belongs to the view, so it is copied before the
                    // cache is disabled on the next line. This screen is not finished, so it stays
                    // on the back stack under EraseActivity.
                    BitmapHolder.bitmap = Bitmap.createBitmap(save);
                    saveLayout.setDrawingCacheEnabled(false);
                    startActivity(new Intent(BgEraserImageEdit.this, EraseActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.ll_bgcolor:

                final Dialog dialog = new Dialog(BgEraserImageEdit.this, R.style.Theme_Dialog);
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                dialog.getWindow().setBackgroundDrawableResource(R.color.white);
                wmlp.gravity = Gravity.BOTTOM;
                wmlp.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(wmlp);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_text);
                dialog.setOnDismissListener(new DialogDismissListener(BgEraserImageEdit.this));
                dialog.setOnKeyListener(new DialogKeyListener(BgEraserImageEdit.this, dialog));

                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                tvTitle.setText("Font Color");

                TextView tvCancle = dialog.findViewById(R.id.tvCancle);
                tvCancle.setOnClickListener(new DialogCancelListener(BgEraserImageEdit.this, dialog));

                colorRecyclerView = dialog.findViewById(R.id.rcView);
                // The manager is built as vertical and then switched, so the color list scrolls
                // horizontally.
                LinearLayoutManager layoutManager = new LinearLayoutManager(BgEraserImageEdit.this, LinearLayoutManager.VERTICAL, false);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                colorRecyclerView.setLayoutManager(layoutManager);
                ColorPickerAdapter colorAdapter = new ColorPickerAdapter(BgEraserImageEdit.this, colorResIds);
                colorRecyclerView.setAdapter(colorAdapter);
                // Routes swatch taps back to onColorItemClick on this activity.
                colorAdapter.itemClickListener = BgEraserImageEdit.this;

                dialog.show();

                // The title bar is hidden once the dialog is shown.
                rlTitle.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_bg_eraser);

        // The interstitial starts loading here, so it may be ready by the time Next is pressed.
        interstitialAd = new InterstitialAdHelper(BgEraserImageEdit.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new InterstitialLoadListener(this));
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        displaySize = new Point();
        imageList = new ArrayList<>();
        imgView = findViewById(R.id.imgView);
        saveLayout = findViewById(R.id.save_layout);
        bgImageView = findViewById(R.id.iv_bg);
        try {
            String str = getIntent().getStringExtra("Erase");

            // Image source priority: the erase file when the Erase extra is present, otherwise
            // BitmapHolder.bitmap, otherwise CropActivity.croppedBitmap; if none is available only
            // a toast is shown.
            if ("Erase".equals(str)) {
                File sdCard = Environment.getExternalStorageDirectory();
                File erasedFile = new File(sdCard, "/Man editor app/NEW.png");
                imgView.invalidate();
                imgView.setImageBitmap(null);
                imgView.setImageURI(Uri.fromFile(erasedFile));
            } else {
                if (BitmapHolder.bitmap == null) {
                    if (CropActivity.croppedBitmap != null) {
                        imgView.setImageBitmap(CropActivity.croppedBitmap);
                    } else {
                        Toast.makeText(BgEraserImageEdit.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    imgView.invalidate();
                    imgView.setImageBitmap(null);
                    imgView.setImageBitmap(BitmapHolder.bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no image to edit, or no NEW.png after an erase, the screen closes.
        if (imgView.getDrawable() == null) {
            finish();
            return;
        }
        // Both fields start as the same unscaled bitmap; only originalBitmap is replaced by a
        // scaled copy below.
        BitmapDrawable drawable = (BitmapDrawable) imgView.getDrawable();
        originalBitmap = drawable.getBitmap();
        currentBitmap = drawable.getBitmap();

        stickerView = findViewById(R.id.sticker_view);
        StickerTouchHandler stickerTouchHandler = new StickerTouchHandler(this);
        Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);

        // The int passed with each icon is its position on the sticker frame, and each icon gets
        // the event run when it is tapped.
        StickerIcon deleteIcon = new StickerIcon(closeDrawable, 0);
        deleteIcon.iconEvent = new DeleteIconEvent();

        StickerIcon zoomIcon = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        zoomIcon.iconEvent = new ScaleIconEvent();

        StickerIcon flipIcon = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.iconEvent = new FlipIconEvent();
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        if (originalBitmap != null) {
            // Grow or shrink the image in steps until it fits the screen area.
            width = originalBitmap.getWidth();
            height = originalBitmap.getHeight();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenwidth = metrics.widthPixels;
            screenheight = metrics.heightPixels;
            Bitmap item = null;
            float density = getResources().getDisplayMetrics().density;

            // The usable area is the screen minus 10 dp of width and 150 dp of height; on a
            // 1080x1920 screen at density 3 that is 1050 by 1470. An image at or above either
            // bound goes to the shrink branch.
            if (width < (screenwidth - (int) (10 * density)) && height < (screenheight - (int) (150 * density))) {
                // Each step is taken only when its result stays inside the bound, and the width
                // bound is 20 px tighter than in the entry test. Both sides are multiplied by the
                // same factor and truncated, so the aspect ratio stays close to the source.
                while ((int) (width * 1.1) < (screenwidth - (int) (10 * density)) - 20 && (int) (height * 1.1) < (screenheight - (int) (150 * density))) {
                    width = (int) (width * 1.1);
                    height = (int) (height * 1.1);
                }
                // With those bounds a 500x400 image grows in seven steps, 550x440, 605x484,
                // 665x532, 731x585, 804x643, 884x707, 972x777, and stops because 1069 is not below
                // 1030.
                item = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
            } else {
                // Shrinks by 10 percent until both sides are within the bounds. A 2000x1500 image
                // takes seven steps down to 955x715; an image exactly at a bound passes through
                // unchanged.
                while (width > (screenwidth - (int) (10 * density))
                        || height > (screenheight - (int) (150 * density))) {
                    width = (int) (width * 0.9);
                    height = (int) (height * 0.9);
                }
                item = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
            }

            // From here on originalBitmap is the scaled copy, and its size sets saveLayout and
            // imgView, so the area that getCroppedBitmap and the eraser snapshot render matches
            // the shown image.
            originalBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(originalBitmap.getWidth(),
                    originalBitmap.getHeight());

            saveLayout.setLayoutParams(params);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(originalBitmap.getWidth(),
                    originalBitmap.getHeight());

            imgView.setLayoutParams(imageParams);
            imgView.setImageBitmap(originalBitmap);
        }

        // These views are wired only after an image is found, because onCreate returns early and
        // finishes when there is none.
        rlTitle = findViewById(R.id.rlTitle);
        llEraser = findViewById(R.id.ll_eraser);
        llBgColor = findViewById(R.id.ll_bgcolor);
        llText = findViewById(R.id.ll_text);
        rlBack = findViewById(R.id.rlBack);
        rlNext = findViewById(R.id.rlNext);
        rlReset = findViewById(R.id.rlReset);
        llEraser.setOnClickListener(this);
        llBgColor.setOnClickListener(this);
        llText.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        rlNext.setOnClickListener(this);
        rlReset.setOnClickListener(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super discards everything saved, including view state, so a
        // recreated screen rebuilds itself from the intent and the static bitmaps.
        outState.clear();
    }

}
