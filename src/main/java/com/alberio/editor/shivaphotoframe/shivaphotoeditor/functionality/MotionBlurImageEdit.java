/*
 * Lets the user trace a region on an input photo, shows that region as a fading trail of 16 copies
 * along a chosen direction, and hands the composed picture to EditActivity. The copies are either
 * plain or passed through Preconditions.prepareBitmap. onCreate picks the input bitmap, fits it to
 * the screen and builds the CropView through layoutCropView. The done button checks
 * CropView.pieces and starts ProcessImageTask. The two motion buttons call showTiles and open the
 * adjust dialog, whose seek bars move every tile through placeTile; these steps share radius,
 * angle, tileAlpha, tileViews and originalBitmap, and need croppedBitmap to be non-null first.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;

import java.io.File;

import unnamed.AdRequest;
import unnamed.BitmapHolder;
import unnamed.CropView;
import unnamed.InterstitialAdHelper;
import unnamed.InterstitialLoadListener;
import unnamed.Preconditions;
import unnamed.ProcessImageTask;

public class MotionBlurImageEdit extends Activity implements View.OnClickListener {

    /**
     * Replaced by a new CropView over originalBitmap each time layoutCropView runs, so any trace
     * on the old one is dropped.
     */
    public CropView cropView;
    public int imageHeight;
    /**
     * Fitted display size of the input, computed by the grow-or-shrink loop in onCreate and used
     * to rescale originalBitmap.
     */
    public int imageWidth;
    public LinearLayout optionsLayout;
    public ProgressDialog progressDialog;
    public int screenHeight;
    public int screenWidth;

    /**
     * Sixteen views built by showTiles, where index i sits i * radius pixels from the origin; null
     * until showTiles first runs, so placeTile cannot be called before that.
     */
    public ImageView[] tileViews;
    public RelativeLayout titleLayout;

    public InterstitialAdHelper interstitialAd;
    /**
     * Starts as the input bitmap and is replaced at the end of onCreate by a copy scaled to
     * imageWidth x imageHeight; layoutCropView sizes the crop and tile layouts from it.
     */
    public Bitmap originalBitmap;
    public Point point;
    /**
     * Pixel step between neighbouring tiles, edited by the 0..50 seek bar and set back to 25 by
     * reset and by a failed crop check.
     */
    public int radius = 25;
    /**
     * Direction of the trail in degrees, edited by the 0..360 seek bar; neither reset nor a failed
     * crop check changes it.
     */
    public int angle = 235;
    /**
     * Running opacity that showTiles raises by 15 per tile; callers set it to 50 before each call
     * so the sequence restarts.
     */
    public int tileAlpha = 50;
    public LinearLayout motionButton;
    public LinearLayout motionBlurButton;
    public RelativeLayout backButton;
    public RelativeLayout nextButton;
    public RelativeLayout resetLayout;
    public RelativeLayout handCropView;
    public RelativeLayout handCropViewLayout;
    public RelativeLayout motionEffectRoot;
    public RelativeLayout newDrawLayout;
    public FloatingActionButton doneButton;
    public RelativeLayout magnifierLayout;
    public ImageView magnifierImage;
    public ImageView cuttedImage;
    /**
     * Created while the activity is constructed on the main thread, so every delayed post below
     * runs on the UI thread.
     */
    public Handler handler = new Handler();
    public RelativeLayout helpScreenLayout;
    /**
     * Must be non-null before next or either motion button does more than show a toast; it is also
     * tile 0 when the ll_motionblur button is used.
     */
    public Bitmap croppedBitmap;
    /**
     * Output of prepareBitmap fitted into croppedBitmap's bounds, drawn on tiles 1..15 by the
     * ll_motionblur button.
     */
    public Bitmap blurredBitmap;
    /**
     * Unscaled input, kept so that back navigation can return the picture at the size it arrived.
     */
    public Bitmap sourceBitmap;

    /**
     * Deletes a file, or a directory after deleting its children depth first; stops and returns
     * false at the first child that fails, and returns false for null or a path that is neither a
     * directory nor a file.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            return false;
        } else {
            return fileOrDirectory.delete();
        }
    }

    
    /**
     * Opens a bottom dialog with radius and angle seek bars, where moving either one repositions
     * all 16 tiles at once. Every way of closing it shows the title bar again, which the callers
     * hide right after opening it.
     */
    public void showAdjustDialog() {
        final Dialog dialog = new Dialog(MotionBlurImageEdit.this, R.style.Theme_Dialog);
        WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
        layoutparams.copyFrom(dialog.getWindow().getAttributes());
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        // The dialog slides up from the bottom edge.
        layoutparams.gravity = Gravity.BOTTOM;
        layoutparams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(layoutparams);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_motionadjust);
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialoginterface) {
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        dialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
            // Returns true for every key, so the dialog consumes all key events. Only back closes
            // it.
            public boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent keyevent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    titleLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Adjust");
        dialog.findViewById(R.id.tvCancle).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        SeekBar radiusBar = dialog.findViewById(R.id.offset_distance_seekbar);
        SeekBar angleBar = dialog.findViewById(R.id.motion_rotation_seekabr);
        // The radius range is 0..50 and the angle range is 0..360. Both start at the current
        // values, 25 and 235 until the user moves them.
        radiusBar.setMax(50);
        // Progress is set before the listeners are attached, so opening the dialog does not move
        // the tiles.
        radiusBar.setProgress(radius);
        angleBar.setMax(360);
        angleBar.setProgress(angle);
        radiusBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
                // radius is stored even with no crop, but the tiles only move once croppedBitmap
                // exists.
                radius = seekbar.getProgress();
                if (croppedBitmap != null) {
                    System.out.println("##### radius_new " + radius);
                    // Tiles are moved from 15 down to 0, the same order in which showTiles creates
                    // them.
                    for (int j = 15; j >= 0; j--) {
                        placeTile(j, radius, angle);
                    }

                }
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            public void onStopTrackingTouch(SeekBar seekbar) {
            }
        });
        angleBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
                // Unlike the radius bar, a change here is dropped entirely while there is no crop.
                if (croppedBitmap != null) {
                    angle = seekbar.getProgress();
                    System.out.println("##### angle_new " + angle);
                    for (int j = 15; j >= 0; j--) {
                        placeTile(j, radius, angle);
                    }

                }
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            public void onStopTrackingTouch(SeekBar seekbar) {
            }
        });
        dialog.show();
    }


    /**
     * Asks for confirmation. On yes, the unscaled sourceBitmap goes back through
     * BitmapHolder.bitmap to EditActivity with POS set to NOPOS, and this screen finishes; no only
     * closes the prompt.
     */
    public void onBackPressed() {
        new android.app.AlertDialog.Builder(this).setTitle("Exit").setMessage("Are you sure you want to exit this screen?").setPositiveButton(android.R.string.yes, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                try {
                    BitmapHolder.bitmap = sourceBitmap;
                    Intent intent = new Intent(MotionBlurImageEdit.this, EditActivity.class);
                    intent.putExtra("POS", "NOPOS");
                    startActivity(intent);
                   finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }).setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Routes the back, next and two motion buttons; next and both motion buttons show a toast and
     * stop while croppedBitmap is null.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack :
                try {
                    onBackPressed();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;

            case R.id.rlNext :
                if (croppedBitmap == null) {
                    Toast.makeText(this, "Please crop it", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    // The drawing cache is on only for this snapshot of the crop layout with its
                    // tiles, which becomes the bitmap EditActivity receives.
                    handCropViewLayout.setDrawingCacheEnabled(true);
                    BitmapHolder.bitmap = Bitmap.createBitmap(handCropViewLayout.getDrawingCache());
                    handCropViewLayout.setDrawingCacheEnabled(false);
                    if (BitmapHolder.bitmap != null) {
                        Intent intent1 = new Intent(this, EditActivity.class);
                        intent1.putExtra("POS", "NOPOS");
                        startActivity(intent1);
                        // The interstitial is shown only if it has finished loading, after
                        // EditActivity has already been started.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        finish();
                    }
                } catch (Exception exception1) {
                    exception1.printStackTrace();
                }
                break;

            case R.id.ll_motion :
                try {
                    if (croppedBitmap == null) {
                        Toast.makeText(this, "Please crop it", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    showAdjustDialog();
                    titleLayout.setVisibility(View.INVISIBLE);
                    // Reset to 50 so the 16 tiles get the same fading sequence on every press,
                    // from 65 on tile 15 up to 255 on tiles 2 to 0.
                    tileAlpha = 50;
                    showTiles(croppedBitmap, 1);
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                break;

            case R.id.ll_motionblur :
                try {
                    if (croppedBitmap == null) {
                        Toast.makeText(this, "Please crop it", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    tileAlpha = 50;
                    blurredBitmap = croppedBitmap;
                    // prepareBitmap's output may differ in size from the crop, so it is fitted
                    // below before use.
                    blurredBitmap = Preconditions.prepareBitmap(this, croppedBitmap);
                    int cropWidth = croppedBitmap.getWidth();
                    int cropHeight = croppedBitmap.getHeight();
                    try {
                        int blurWidth = blurredBitmap.getWidth();
                        int blurHeight = blurredBitmap.getHeight();
                        float fitWidth = cropWidth;
                        float fitHeight = cropHeight;
                        // Fit the processed bitmap into the cropped bitmap's bounds, keeping its aspect ratio
                        if (blurHeight != cropHeight || blurWidth != cropWidth) {
                            // Example: a 400x300 crop and an 800x800 result give scales 0.5 and
                            // 0.375; the smaller one wins, so the processed copy becomes 300x300.
                            float scale = (float) cropWidth / blurWidth;
                            float heightScale = (float) cropHeight / blurHeight;
                            if (scale >= heightScale) {
                                scale = heightScale;
                            }
                            fitWidth = blurWidth * scale;
                            fitHeight = scale * blurHeight;
                        }
                        // If scaling throws, blurredBitmap keeps prepareBitmap's output at its own
                        // size.
                        blurredBitmap = Bitmap.createScaledBitmap(blurredBitmap, (int) fitWidth, (int) fitHeight, true);
                    } catch (Exception exception3) {
                    }
                    // Here the dialog opens after the tiles exist, while the ll_motion button
                    // opens it first; the seek bars only act on later user moves, so both orders
                    // work.
                    showTiles(blurredBitmap, 5);
                    showAdjustDialog();
                    titleLayout.setVisibility(View.INVISIBLE);
                } catch (Exception exception4) {
                    exception4.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sets up the ad, buttons and help overlay, picks the input bitmap, wires reset and done, then
     * fits originalBitmap to the screen and sizes the crop layout to it.
     */
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_motion_blur_image_edit);
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new InterstitialLoadListener(this));
        if (interstitialAd != null)
        {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        titleLayout = findViewById(R.id.rlTitle);
        motionButton = findViewById(R.id.ll_motion);
        motionBlurButton = findViewById(R.id.ll_motionblur);
        backButton = findViewById(R.id.rlBack);
        nextButton = findViewById(R.id.rlNext);
        motionButton.setOnClickListener(this);
        motionBlurButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        int maxWidth = getResources().getDisplayMetrics().widthPixels;

        helpScreenLayout = findViewById(R.id.help_screen_layout);
        // The help overlay shows on every start, and either of its two buttons hides it.
        helpScreenLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.help_new).setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view) {
                helpScreenLayout.setVisibility(View.INVISIBLE);
            }

        });
        findViewById(R.id.cancel_new).setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view) {
                helpScreenLayout.setVisibility(View.INVISIBLE);
            }
        });
        resetLayout = findViewById(R.id.rlReset);
        handCropView = findViewById(R.id.hand_crop_view);
        handCropViewLayout = findViewById(R.id.hand_crop_view_layout);
        doneButton = findViewById(R.id.done);
        newDrawLayout = findViewById(R.id.new_draw_layout);
        motionEffectRoot = findViewById(R.id.rootRelative_motion_effect);
        motionEffectRoot.setVisibility(View.INVISIBLE);
        magnifierImage = findViewById(R.id.imageview_magnifire);
        magnifierLayout = findViewById(R.id.magnifire_layout);
        cuttedImage = findViewById(R.id.cutted_image);
        // The options row is the motion button's parent; reset clears its background.
        optionsLayout = (LinearLayout)motionButton.getParent();
        try
        {
            // A bitmap in BitmapHolder takes precedence over CropActivity.croppedBitmap; if
            // neither is set the activity finishes and onCreate returns at once.
            if (BitmapHolder.bitmap != null)
            {
                originalBitmap = BitmapHolder.bitmap;
                sourceBitmap = originalBitmap;
            } else
            {
                Bitmap bitmap = CropActivity.croppedBitmap;
                originalBitmap = bitmap;
                sourceBitmap = bitmap;
                if (bitmap == null) {
                    finish();
                    return;
                }
            }
            // This first crop view is built from the unscaled bitmap; the delayed call at the end
            // of the try block rebuilds it once originalBitmap has been fitted.
            layoutCropView();
            handCropViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                // Runs once after the first layout, by which time originalBitmap already holds the
                // fitted copy, and matches the crop layout to that size.
                public void onGlobalLayout() {
                    handCropViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    handCropViewLayout.getLayoutParams().width = originalBitmap.getWidth();
                    handCropViewLayout.getLayoutParams().height = originalBitmap.getHeight();
                }
            });
            resetLayout.setOnClickListener(new android.view.View.OnClickListener() {

                // Clears the trace and the tiles and restores radius to 25, while angle keeps its
                // value.
                public void onClick(View view) {
                    layoutCropView();
                    if (optionsLayout != null)
                    {
                        optionsLayout.setBackgroundResource(0);
                    }
                    radius = 25;
                    motionEffectRoot.setVisibility(View.INVISIBLE);
                    newDrawLayout.removeAllViews();
                    cuttedImage.setImageBitmap(null);
                }
            });
            doneButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v) {
                    // The work is posted 500 ms later on the same main thread, which lets the
                    // progress dialog draw before the capture runs.
                    progressDialog = ProgressDialog.show(MotionBlurImageEdit.this, "Please Wait", "Image is processing");
                    Runnable r = new Runnable() {

                        public void run() {
                            Intent resultIntent = new Intent();
                            View cropLayout = findViewById(R.id.hand_crop_view_layout);
                            cropLayout.setDrawingCacheEnabled(true);
                            Bitmap snapshot = Bitmap.createBitmap(cropLayout.getDrawingCache());
                            cropLayout.setDrawingCacheEnabled(false);
                            // A new ARGB_8888 bitmap of the snapshot's size receives a full draw
                            // of the layout.
                            Bitmap result = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(),Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(result);
                            cropLayout.draw(canvas);
                            // The captured bitmap is returned as the "erase_image" extra with
                            // RESULT_OK.
                            resultIntent.putExtra("erase_image", result);
                            setResult(RESULT_OK, resultIntent);
                            progressDialog.dismiss();
                            motionEffectRoot.setVisibility(View.VISIBLE);
                            // The size of the static CropView.pieces decides the outcome: 0 and 1
                            // to 10 each show their own toast, then reset the crop view, radius
                            // and tiles.
                            int pointCount = CropView.pieces.size();
                            if (pointCount == 0)
                            {
                                Toast.makeText(MotionBlurImageEdit.this, "Please crop it", Toast.LENGTH_SHORT).show();
                                layoutCropView();
                                radius = 25;
                                motionEffectRoot.setVisibility(View.INVISIBLE);
                                newDrawLayout.removeAllViews();
                                cuttedImage.setImageBitmap(null);
                            } else
                            if (pointCount <= 10)
                            {
                                Toast.makeText(MotionBlurImageEdit.this, "Please crop it properly", Toast.LENGTH_SHORT).show();
                                layoutCropView();
                                radius = 25;
                                motionEffectRoot.setVisibility(View.INVISIBLE);
                                newDrawLayout.removeAllViews();
                                cuttedImage.setImageBitmap(null);
                            } else
                            {
                                // With more than 10 entries, a second progress dialog replaces the
                                // first in progressDialog and ProcessImageTask runs 500 ms later.
                                progressDialog = ProgressDialog.show(MotionBlurImageEdit.this, "Please Wait", "Image is processing");
                                Runnable r = new ProcessImageTask(MotionBlurImageEdit.this);
                                handler.postDelayed(r, 500L);
                            }
                        }

                    };
                    handler.postDelayed(r, 500L);
                }
            });
            // After 500 ms originalBitmap has been replaced by its fitted copy, so this rebuilds
            // the crop view at the display size.
            handler.postDelayed(new Runnable() {
                public void run() {
                    layoutCropView();
                }
            }, 500L);
        }
        catch (Exception exception1)
        {
            exception1.printStackTrace();
        }
        point = new Point();
        imageWidth = originalBitmap.getWidth();
        imageHeight = this.originalBitmap.getHeight();
        int dWidth = getResources().getDisplayMetrics().widthPixels;
        int dHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = dWidth;
        screenHeight = dHeight;
        // The available area is the screen width minus 10dp, and the screen height minus 150dp.
        maxWidth = dWidth - (int)(10F * getResources().getDisplayMetrics().density);
        // Example: a 1080x1920 screen at density 3 gives an available area of 1050x1470.
        int maxHeight = dHeight - (int)(150F * getResources().getDisplayMetrics().density);
        // Grow small images by 10% steps, shrink large ones by 10% steps, until they fit the available area
        if (imageWidth < maxWidth && imageHeight < maxHeight)
        {
            // Grow branch, taken only when both sides are under the limits: a 500x400 image steps
            // through 550x440, 605x484 and so on to 972x777, and stops because 972 * 1.1 = 1069
            // reaches the width limit of 1050 - 20.
            do
            {
                if ((int)(imageWidth * 1.1D) >= maxWidth - 20 || (int)(imageHeight * 1.1D) >= maxHeight)
                {
                    break;
                }
                imageWidth = (int)(imageWidth * 1.1D);
                imageHeight = (int)(imageHeight * 1.1D);
            } while (true);
            Bitmap.createScaledBitmap(originalBitmap, imageWidth, imageHeight, true);
        } else
        {
            // Shrink branch, taken when either side reaches its limit: a 2000x1500 image shrinks
            // in seven steps to 955x715, the first size within 1050x1470, while an image exactly
            // 1050 wide stops with no change.
            do
            {
                if (imageWidth <= maxWidth && imageHeight <= maxHeight)
                {
                    break;
                }
                imageWidth = (int)(imageWidth * 0.9D);
                imageHeight = (int)(imageHeight * 0.9D);
            } while (true);
            Bitmap.createScaledBitmap(originalBitmap, imageWidth, imageHeight, true);
        }
        // Only this call's result is kept; it becomes originalBitmap and sets the crop layout's
        // size.
        originalBitmap = Bitmap.createScaledBitmap(this.originalBitmap, imageWidth, imageHeight, true);
        handCropViewLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(originalBitmap.getWidth(), this.originalBitmap.getHeight()));
    }
    /**
     * Frees the bitmaps this screen created and deletes the app cache directory, ignoring any
     * failure there.
     */
    public void onDestroy()
    {
        super.onDestroy();
        // sourceBitmap is not recycled here, because back navigation may have handed it on through
        // BitmapHolder.bitmap.
        if (originalBitmap != null)
        {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (croppedBitmap != null)
        {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
        if (blurredBitmap != null)
        {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        try
        {
            // deleteRecursive removes the cache directory itself along with its contents.
            deleteRecursive(getCacheDir());
        }
        catch (Exception exception)
        {
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * The bundle is emptied after the superclass writes to it, so a recreated activity gets no
     * saved view state and reloads its input from BitmapHolder or CropActivity.
     */
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.clear();
    }


    // Moves the tile by tile * step pixels along the direction of degrees
    public void placeTile(int tile, int step, int degrees) {
        // x is the tile's distance from the origin in pixels. For example, tile 15 at radius 25 and
        // angle 235 gives x = 375, which lands at about (-215, -307).
        int x = tile * step;
        System.out.println("#### x axis " + x * Math.cos(degrees) + " y axis " + x * Math.sin(degrees) + " i " + tile);
        double radians = Math.toRadians(degrees);
        // View y grows downward, so angles between 180 and 360 put the trail above the origin.
        this.tileViews[tile].setX((float) (x * Math.cos(radians)));
        this.tileViews[tile].setY((float) (x * Math.sin(radians)));
        // A tile is visible when its offset is at least 2 pixels, and tile 0 is always visible.
        // With radius 0, tiles 1 to 15 are hidden rather than stacked on tile 0; at radius 1, tile
        // 1 is hidden too.
        if (x >= 2)
        {
            this.tileViews[tile].setVisibility(View.VISIBLE);
            return;
        } else if (tile == 0)
        {
            this.tileViews[tile].setVisibility(View.VISIBLE);
            return;
        } else
        {
            this.tileViews[tile].setVisibility(View.INVISIBLE);
            return;
        }

    }

    /**
     * mode selects what is drawn. 1 draws plain copies. 5 draws blurred copies, with the original crop as
     * tile 0. Any other value leaves every tile at full opacity.
     */
    public void showTiles(Bitmap bitmap, int mode) {
        // Drops the previous tiles, then adds 16 new ones from 15 down to 0, so tile 0 is added
        // last and drawn on top.
        newDrawLayout.removeAllViews();
        tileViews = new ImageView[16];
        for (int index = 15; index >= 0; index--)
        {
            tileViews[index] = new ImageView(getApplicationContext());
            tileViews[index].setTag(Integer.valueOf(index));
            tileViews[index].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            newDrawLayout.addView(tileViews[index]);
            tileViews[index].setImageBitmap(bitmap);
            placeTile(index, radius, angle);
            if (mode == 1)
            {
                // Tile i gets 50 + 15 * (16 - i), so tile 15 is 65 and tile 3 is 245; tiles 2 to 0
                // would pass 255 and are capped.
                tileAlpha += 15;
                if (tileAlpha < 256)
                {
                    tileViews[index].setAlpha(tileAlpha);
                } else
                {
                    tileViews[index].setAlpha(255);
                }
            } else
            if (mode == 5)
            {
                if (index == 0)
                {
                    // The untouched crop replaces the processed bitmap on tile 0 only, so the
                    // leading copy stays as traced.
                    tileViews[index].setImageBitmap(croppedBitmap);
                }
                tileAlpha += 15;
                if (tileAlpha < 256)
                {
                    tileViews[index].setAlpha(tileAlpha);
                } else
                {
                    tileViews[index].setAlpha(255);
                }
            }
        }

        // Rebuilding the crop view here discards the finished trace, so the tiles appear over a
        // fresh crop view of originalBitmap.
        layoutCropView();
    }

    /**
     * Replaces the crop view with a new CropView over originalBitmap and sizes both the crop
     * container and the tile layout to that bitmap, so the tiles are laid out over the same area
     * as the trace.
     */
    public void layoutCropView() {
        handCropView.removeAllViews();
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)handCropView.getLayoutParams();
        layoutparams.height = originalBitmap.getHeight();
        layoutparams.width = originalBitmap.getWidth();
        handCropView.setLayoutParams(layoutparams);
        RelativeLayout.LayoutParams drawLayoutParams = (RelativeLayout.LayoutParams)newDrawLayout.getLayoutParams();
        drawLayoutParams.height = originalBitmap.getHeight();
        drawLayoutParams.width = originalBitmap.getWidth();
        newDrawLayout.setLayoutParams(drawLayoutParams);
        cropView = new CropView(this, originalBitmap);
        handCropView.addView(cropView);
    }

}
