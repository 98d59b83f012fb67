/*
 * Shows an image passed in through BitmapHolder.bitmap or CropActivity.croppedBitmap, scales a
 * working copy to fit the screen, and lets the user preview adjustments, effects and filters on
 * it. The three bottom dialogs opened from onClick hold seek bars, a list of effect names and a
 * list of filter thumbnails. Picks from those lists come back into onEffectSelected and
 * onSelected, which render a preview from workBitmap into imageView. Next captures saveLayout
 * through trimBorders, stores the trimmed result in BitmapHolder.bitmap and starts EditActivity.
 * Confirming the back dialog instead stores the unscaled sourceBitmap. The fields are public, and
 * the listener and loader classes are built with this activity.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.filter.adapter.ThumbnailsAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AdjustCancelListener;
import unnamed.AdjustDialogDismissListener;
import unnamed.AdjustDialogKeyListener;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.BoxBlurFilter;
import unnamed.BrightnessFilter;
import unnamed.BrightnessSeekListener;
import unnamed.BulgeDistortionFilter;
import unnamed.CgaColorspaceFilter;
import unnamed.ChainFilter;
import unnamed.ColorBalanceFilter;
import unnamed.ContrastFilter;
import unnamed.ContrastSeekListener;
import unnamed.ConvolutionFilter;
import unnamed.CrosshatchFilter;
import unnamed.DilationFilter;
import unnamed.DirectionalSobelFilter;
import unnamed.DismissVisibilityListener;
import unnamed.EffectNameAdapter;
import unnamed.EffectsCancelListener;
import unnamed.EffectsKeyListener;
import unnamed.EmbossFilter;
import unnamed.ExposureFilter;
import unnamed.FalseColorFilter;
import unnamed.FilterApplyTask;
import unnamed.FilterDialogCancelListener;
import unnamed.FilterDialogKeyListener;
import unnamed.FilterDismissListener;
import unnamed.FilterItemModel;
import unnamed.FilterPipeline;
import unnamed.FilterRegistry;
import unnamed.FilterRenderer;
import unnamed.PhotoFilter;
import unnamed.FilterType;
import unnamed.GammaFilter;
import unnamed.GaussianBlurFilter;
import unnamed.GlassSphereFilter;
import unnamed.GrayscaleFilter;
import unnamed.HalftoneFilter;
import unnamed.HazeFilter;
import unnamed.HighlightShadowFilter;
import unnamed.HueFilter;
import unnamed.ImageFilter;
import unnamed.InvertFilter;
import unnamed.ItemAnimator;
import unnamed.ItemSpacingDecoration;
import unnamed.KuwaharaFilter;
import unnamed.LaplacianFilter;
import unnamed.LevelsFilter;
import unnamed.MonochromeFilter;
import unnamed.NonMaximumSuppressionFilter;
import unnamed.OpacityFilter;
import unnamed.PixelationFilter;
import unnamed.PosterizeFilter;
import unnamed.RgbDilationFilter;
import unnamed.RgbFilter;
import unnamed.SaturationFilter;
import unnamed.SaturationSeekListener;
import unnamed.SharpenFilter;
import unnamed.SketchFilter;
import unnamed.SmoothToonFilter;
import unnamed.SphereRefractionFilter;
import unnamed.SwirlFilter;
import unnamed.ThumbnailLoader;
import unnamed.ToonFilter;
import unnamed.TransformFilter;
import unnamed.UniformMatrix3Task;
import unnamed.VignetteFilter;
import unnamed.WeakPixelInclusionFilter;
import unnamed.WhiteBalanceFilter;

/**
 * Serves as its own click handler and as the callback for both the thumbnail adapter and the
 * effect-name adapter, so one instance receives every selection made in its dialogs.
 */
public class EffectsImageEdit extends Activity implements View.OnClickListener , ThumbnailsAdapter.OnThumbnailSelectedListener,EffectNameAdapter.EffectSelectListener {

    public Point point;
    public RelativeLayout backButton ,nextButton, titleBar;
    public ThumbnailsAdapter thumbnailsAdapter;
    public LinearLayout adjustButton, effectsButton, filtersButton;
    public ImageView imageView, overlayView;
    public List<FilterItemModel> filterItems;
    /**
     * The last effect filter rendered by onEffectSelected. Its class is compared with each new
     * pick so that choosing the same effect again does not render it again.
     */
    public ImageFilter currentFilter;
    public RecyclerView filterRecycler, effectRecycler;
    public int screenWidth, screenHeight;
    /**
     * Display size worked out in onCreate, not the size of the received image. The fit loops
     * overwrite the source dimensions they start from.
     */
    public int bitmapHeight, bitmapWidth;
    /**
     * The screen-fitted copy that every effect and filter preview starts from, so previews run at
     * display resolution.
     */
    public Bitmap workBitmap;
    /**
     * The bitmap as received, never scaled here. It is handed back unchanged when the user leaves
     * through the back dialog.
     */
    public Bitmap sourceBitmap;
    /**
     * Mutable copy made by onSelected for the chosen filter to work on, so workBitmap itself is
     * not given to the filter.
     */
    public Bitmap previewBitmap;
    /**
     * Sized to match workBitmap in onCreate. trimBorders draws this layout, so the saved image is
     * whatever it shows at that moment.
     */
    public FrameLayout saveLayout;
    /**
     * Labels passed to EffectNameAdapter. Index 0 shows the unfiltered image, and later positions
     * are shifted down by one when looked up in the effect registry.
     */
    public String[] effectNames = {"NON" ,"Contrast" , "Pixelation", "Hue", "Gamma", "Grayscale",
            "Sharpness", "Posterize", "Highlight" ,"Monochrome", "Vignette", "Dilation", "Kuwahara",
            "RGB", "Sketch", "Toon", "Smooth Toon", "Haze", "Color"};

    static {
        // Runs once when the class is initialised, before any onCreate. A library that cannot be
        // found makes class loading fail with UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onBackPressed() {
        // Only the positive answer leaves the screen. The negative button has no listener, so it
        // just dismisses the dialog and editing continues.
        new android.app.AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit this screen?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try{
                            // Returns the unscaled, unedited bitmap, so effects and filters
                            // previewed here are dropped when leaving this way.
                            BitmapHolder.bitmap = sourceBitmap;
                            Intent intent = new Intent(EffectsImageEdit.this,EditActivity.class);
                            // The same extra the Next path sends, so EditActivity is started the
                            // same way on both exits.
                            intent.putExtra("POS","NOPOS");
                            startActivity(intent);
                            // Finishing keeps this screen off the back stack once EditActivity is
                            // showing.
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_effects);
        point = new Point();
        imageView = findViewById(R.id.imgView);
        saveLayout = findViewById(R.id.save_layout);
        overlayView = findViewById(R.id.iv_overlay);
        try {
            // The shared holder takes priority over the cropped image. Clearing the view first
            // drops any drawable it held before the new bitmap is set.
            if(BitmapHolder.bitmap != null) {
                imageView.invalidate();
                imageView.setImageBitmap(null);
                imageView.setImageBitmap(BitmapHolder.bitmap);
            } else if (CropActivity.croppedBitmap != null) {
                imageView.setImageBitmap(CropActivity.croppedBitmap);
            } else {
                // With no image from either source there is nothing to edit. Returning here stops
                // the later getDrawable cast from running on a view with no bitmap.
                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } catch (Exception ex) {
            // Exceptions are only logged, and execution goes on to read whatever drawable the view
            // has.
            ex.printStackTrace();
        }
        // Both fields start as the same bitmap object taken back out of the view. The scaling
        // below reassigns workBitmap only, so sourceBitmap keeps the received image.
        this.workBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        this.sourceBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        titleBar = findViewById(R.id.rlTitle);
        adjustButton = this.findViewById(R.id.ll_adjust);
        effectsButton = this.findViewById(R.id.ll_effects);
        filtersButton = this.findViewById(R.id.ll_filters);
        backButton = this.findViewById(R.id.rlBack);
        nextButton = this.findViewById(R.id.rlNext);
        adjustButton.setOnClickListener(this);
        effectsButton.setOnClickListener(this);
        filtersButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        Bitmap bitmap = workBitmap;
        // The loops below begin from the received bitmap's own pixel size.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = workBitmap.getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        float density = getResources().getDisplayMetrics().density;
        // The available area; the fields keep the raw screen size. At density 3.0 the margins are
        // 30px and 450px.
        int maxWidth = this.screenWidth - ((int) (10.0F * density));
        int maxHeight = this.screenHeight - ((int) (density * 150.0F));
        // Grow small images by 10% steps, shrink large ones by 10% steps, until they fit the available area
        if (bitmapWidth < maxWidth && bitmapHeight < maxHeight) {
            // A step is taken only when its result still fits, and the width limit is 20px
            // tighter than the outer test. With a 1060px limit, a 500x400 image grows 550, 605,
            // 665, 731, 804, 884 and ends at 972x777.
            while ((int) (bitmapWidth * 1.1d) < maxWidth - 20 && (int) (bitmapHeight * 1.1d) < maxHeight) {
                bitmapWidth = (int) (bitmapWidth * 1.1d);
                bitmapHeight = (int) (bitmapHeight * 1.1d);
            }
            Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
        } else {
            // Also reached when only one side is over its limit. Each step cuts 10% and truncates.
            // With 1050x1470 limits, a 3000x2000 image passes 2700, 2430, 2187, 1968, 1771, 1593,
            // 1433, 1289, 1160 and stops at 1044x695. An image whose width equals the limit
            // exactly also lands here and keeps its size, because this test is strict.
            while (bitmapWidth > maxWidth || bitmapHeight > maxHeight) {
                bitmapWidth = (int) (bitmapWidth * 0.9d);
                bitmapHeight = (int) (bitmapHeight * 0.9d);
            }
            Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
        }
        // The copy actually kept. Everything shown, filtered and saved afterwards uses this size,
        // not the original resolution.
        workBitmap = Bitmap.createScaledBitmap(workBitmap, bitmapWidth, bitmapHeight, true);
        // Both containers take exactly the bitmap's size. trimBorders later allocates its capture
        // at imageView's size and draws saveLayout into it, so the two must match.
        this.saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(workBitmap.getWidth(), workBitmap.getHeight()));
        this.imageView.setLayoutParams(new FrameLayout.LayoutParams(workBitmap.getWidth(), workBitmap.getHeight()));
        this.imageView.setImageBitmap(workBitmap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_adjust: {
                // A new dialog is built on every tap. Default window attributes are copied, then
                // bottom gravity and the slide animation are applied before the content is set.
                Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                dialog.getWindow().setBackgroundDrawableResource(R.color.white);
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(params);
                // Android requires a window feature to be requested before content is added, which
                // is why this comes before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_adjust);
                dialog.setOnDismissListener(new AdjustDialogDismissListener(this));
                dialog.setOnKeyListener(new AdjustDialogKeyListener(this, dialog));
                ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Adjust");
                dialog.findViewById(R.id.tvCancle).setOnClickListener(new AdjustCancelListener(this, dialog));
                SeekBar brightnessBar = dialog.findViewById(R.id.seekbar_brightness);
                SeekBar contrastBar = dialog.findViewById(R.id.seekbar_contrast);
                SeekBar saturationBar = dialog.findViewById(R.id.seekbar_saturation);
                // Each bar runs from 0 to 100 and starts at 30, 25 and 20. How progress becomes a
                // brightness, contrast or saturation value is up to the listener classes, which
                // receive this activity.
                brightnessBar.setMax(100);
                brightnessBar.setProgress(30);
                contrastBar.setMax(100);
                contrastBar.setProgress(25);
                saturationBar.setMax(100);
                saturationBar.setProgress(20);
                brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
                contrastBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));
                saturationBar.setOnSeekBarChangeListener(new SaturationSeekListener(this));
                dialog.show();
                // The title bar stays hidden while a dialog covers the bottom of the screen.
                titleBar.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.ll_effects: {
                Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                dialog.getWindow().setBackgroundDrawableResource(R.color.white);
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(params);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_text);
                dialog.setOnDismissListener(new DismissVisibilityListener(this));
                dialog.setOnKeyListener(new EffectsKeyListener(this, dialog));
                ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Effect");
                dialog.findViewById(R.id.tvCancle).setOnClickListener(new EffectsCancelListener(this, dialog));
                // The effect and filter dialogs share the dialog_text layout, so both lists are
                // looked up under the same id.
                effectRecycler = dialog.findViewById(R.id.rcView);
                LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                effectRecycler.setLayoutManager(manager);
                EffectNameAdapter adapter = new EffectNameAdapter(this, effectNames);
                effectRecycler.setAdapter(adapter);
                // Setting the listener routes a tap on a name to onEffectSelected with the tapped
                // position.
                adapter.listener = this;
                dialog.show();
                titleBar.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.ll_filters: {
                Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                dialog.getWindow().setBackgroundDrawableResource(R.color.white);
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(params);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_text);
                dialog.setOnDismissListener(new FilterDismissListener(this));
                dialog.setOnKeyListener(new FilterDialogKeyListener(this, dialog));
                ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Filter");
                dialog.findViewById(R.id.tvCancle).setOnClickListener(new FilterDialogCancelListener(this, dialog));
                filterRecycler = dialog.findViewById(R.id.rcView);
                // A new empty list is made each time the dialog opens, and thumbnailsAdapter is
                // built over it. The ThumbnailLoader started below receives this activity, which
                // exposes these public fields.
                filterItems = new ArrayList<>();
                thumbnailsAdapter = new ThumbnailsAdapter(this, filterItems, this);
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                filterRecycler.setLayoutManager(manager);
                filterRecycler.setItemAnimator(new ItemAnimator());
                // 8dp turned into pixels for the gap between thumbnails, for example 24px at
                // density 3.0.
                int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, getResources().getDisplayMetrics());
                filterRecycler.addItemDecoration(new ItemSpacingDecoration(spacing));
                filterRecycler.setAdapter(thumbnailsAdapter);
                ThumbnailLoader loader = new ThumbnailLoader(this, getApplication());
                // The loader runs on its own plain thread, so the dialog appears without waiting
                // for thumbnails to be built.
                new Thread(loader).start();
                dialog.show();
                titleBar.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.rlBack:
                try {
                    // Reuses the same confirmation dialog as the system back key.
                    onBackPressed();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.rlNext:
                try {
                    // The trimmed capture is stored in the shared holder before it is tested, and
                    // EditActivity starts only when it is non-null. If imageView has not been laid
                    // out yet, its width is 0 and Bitmap.createBitmap throws. The catch logs it
                    // and the screen stays open.
                    if ((BitmapHolder.bitmap = trimBorders()) != null) {
                        Intent intent = new Intent(this,EditActivity.class);
                        intent.putExtra("POS","NOPOS");
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    // Renders the edited image and crops it to the bounds of its non-transparent pixels
    public Bitmap trimBorders() {
        // The capture uses ARGB_8888 and starts fully transparent, so any pixel the layout leaves
        // undrawn stays 0 and counts as border.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the layout and its children as they look now, including whichever preview is set
        // on imageView.
        saveLayout.draw(canvas);
        System.gc();
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();
        // Every pixel is copied into one array once, so the four scans below read memory instead
        // of calling getPixel.
        int[] pixels = new int[(bitmap.getHeight() * bitmap.getWidth())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Scans columns left to right and stops at the first column holding any non-zero pixel.
        // For a 100x80 capture with content in columns 10 to 89 and rows 5 to 74, this gives left
        // 10, top 5, right 90 and bottom 75, and the result is 80x70.
        int left = 0;
        findLeft:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {
                    left = x;
                    break findLeft;
                }
            }
        }
        // Starts at left because every column before it has already been found all zero.
        int top = 0;
        findTop:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = left; x < bitmap.getWidth(); x++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {
                    top = y;
                    break findTop;
                }
            }
        }
        findRight:
        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {
                    right = x + 1;
                    break findRight;
                }
            }
        }
        findBottom:
        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)] != 0) {
                    bottom = y + 1;
                    break findBottom;
                }
            }
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    public void onSelected(PhotoFilter filter) {
        // The filter gets a fresh mutable copy of workBitmap each time. Filters therefore never
        // stack; each pick starts from the screen-fitted, unfiltered image.
        Bitmap bitmap = previewBitmap = workBitmap.copy(Bitmap.Config.ARGB_8888, true);
        imageView.setImageBitmap(filter.apply(bitmap));
        previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void onEffectSelected(View view, int position) {
        // The registry is rebuilt on every call. The lookup below reads FilterRegistry.types by
        // index, so which filter a position chooses depends on the order of these add calls.
        FilterRegistry filters = new FilterRegistry();
        ImageFilter temp;
        filters.add("Contrast", FilterType.CONTRAST);
        filters.add("Pixelation", FilterType.PIXELATION);
        filters.add("Hue", FilterType.HUE);
        filters.add("Gamma", FilterType.GAMMA);
        filters.add("Grayscale", FilterType.GRAYSCALE);
        filters.add("Sharpness", FilterType.SHARPEN);
        filters.add("Posterize", FilterType.POSTERIZE);
        filters.add("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW);
        filters.add("Monochrome", FilterType.MONOCHROME);
        filters.add("Vignette", FilterType.VIGNETTE);
        filters.add("Dilation", FilterType.DILATION);
        filters.add("Kuwahara", FilterType.KUWAHARA);
        filters.add("RGB Dilation", FilterType.RGB_DILATION);
        filters.add("Sketch", FilterType.SKETCH);
        filters.add("Toon", FilterType.TOON);
        filters.add("Smooth Toon", FilterType.SMOOTH_TOON);
        filters.add("Haze", FilterType.HAZE);
        filters.add("Color Balance", FilterType.COLOR_BALANCE);
        // Position 0 shows workBitmap directly without building any filter. The view is cleared
        // first so the same bitmap object is set again.
        if(position == 0) {
            imageView.invalidate();
            imageView.setImageBitmap(null);
            imageView.setImageBitmap(workBitmap);
        } else {
            // Filters are picked by the ordinal of the registered type; the registry lacks "NON", so position - 1
            int ordinal = FilterRegistry.types.get(position - 1).ordinal();
            // The case numbers are FilterType ordinals. The cases cover 0 to 19, 46 to 66, 68 and
            // 69, and any other ordinal reaches the throwing default.
            switch (ordinal) {
                case 0:
                    temp = new ContrastFilter(2.0F);
                    break;
                case 1:
                    temp = new GrayscaleFilter();
                    break;
                case 2: {
                    SharpenFilter sharpen = new SharpenFilter();
                    temp = sharpen;
                    sharpen.sharpness = 2.0F;
                    // The sharpness is stored in the filter's field and also sent through setFloat
                    // at the filter's sharpnessLocation.
                    temp.setFloat(sharpen.sharpnessLocation, 2.0F);
                    break;
                }
                case 3: {
                    ConvolutionFilter convolution = new ConvolutionFilter();
                    temp = convolution;
                    // Rows are -1 0 1, -2 0 2, -1 0 1, the horizontal Sobel kernel. It is kept on
                    // the filter and queued through runOnDraw as a UniformMatrix3Task instead of
                    // being set straight away.
                    float[] kernel = convolution.convolutionKernel = new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F};
                    int kernelLocation = convolution.kernelLocation;
                    temp.runOnDraw(new UniformMatrix3Task(temp, kernelLocation, kernel));
                    break;
                }
                case 4: {
                    // The three filters are passed to ChainFilter in this list order: contrast,
                    // then directional Sobel, then grayscale.
                    LinkedList<ImageFilter> chain = new LinkedList<>();
                    chain.add(new ContrastFilter());
                    chain.add(new DirectionalSobelFilter());
                    chain.add(new GrayscaleFilter());
                    temp = new ChainFilter(chain);
                    break;
                }
                case 5:
                    temp = new EmbossFilter();
                    break;
                case 6:
                    temp = new PosterizeFilter();
                    break;
                case 7:
                    temp = new GammaFilter(2.0F);
                    break;
                case 8:
                    temp = new BrightnessFilter(1.5F);
                    break;
                case 9:
                    temp = new InvertFilter();
                    break;
                case 10:
                    temp = new HueFilter(90.0F);
                    break;
                case 11:
                    temp = new PixelationFilter();
                    break;
                case 12:
                    temp = new SaturationFilter(1.0F);
                    break;
                case 13:
                    temp = new ExposureFilter(0.0F);
                    break;
                case 14:
                    temp = new HighlightShadowFilter(0.0F, 1.0F);
                    break;
                case 15:
                    temp = new MonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
                    break;
                case 16:
                    temp = new OpacityFilter(1.0F);
                    break;
                case 17:
                    temp = new RgbFilter(1.0F, 1.0F, 1.0F);
                    break;
                case 18:
                    temp = new WhiteBalanceFilter(5000.0F, 0.0F);
                    break;
                case 19: {
                    PointF center = new PointF();
                    center.x = 0.5F;
                    center.y = 0.5F;
                    temp = new VignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
                    break;
                }
                case 46:
                    temp = new GaussianBlurFilter();
                    break;
                case 47:
                    temp = new CrosshatchFilter();
                    break;
                case 48:
                    temp = new BoxBlurFilter();
                    break;
                case 49:
                    temp = new CgaColorspaceFilter();
                    break;
                case 50:
                    temp = new DilationFilter();
                    break;
                case 51:
                    temp = new KuwaharaFilter();
                    break;
                case 52:
                    temp = new RgbDilationFilter();
                    break;
                case 53:
                    temp = new SketchFilter();
                    break;
                case 54:
                    temp = new ToonFilter();
                    break;
                case 55:
                    temp = new SmoothToonFilter();
                    break;
                case 56:
                    temp = new BulgeDistortionFilter();
                    break;
                case 57:
                    temp = new GlassSphereFilter();
                    break;
                case 58:
                    temp = new HazeFilter();
                    break;
                case 59:
                    temp = new LaplacianFilter();
                    break;
                case 60:
                    temp = new NonMaximumSuppressionFilter();
                    break;
                case 61:
                    temp = new SphereRefractionFilter();
                    break;
                case 62:
                    temp = new SwirlFilter();
                    break;
                case 63:
                    temp = new WeakPixelInclusionFilter();
                    break;
                case 64:
                    temp = new FalseColorFilter();
                    break;
                case 65:
                    temp = new ColorBalanceFilter();
                    break;
                case 66: {
                    LevelsFilter levels = new LevelsFilter();
                    temp = levels;
                    levels.setMin(0.0F, 3.0F, 1.0F, 0.0F, 1.0F);
                    break;
                }
                case 68:
                    temp = new HalftoneFilter();
                    break;
                case 69:
                    temp = new TransformFilter();
                    break;
                default:
                    throw new IllegalStateException("No filter of that type!");
            }
            ImageFilter current = this.currentFilter;
            // Renders only when there is no current filter or the new pick is a different class.
            // Picking the same effect again leaves the image as it is and throws away the new
            // instance.
            if (current == null || !current.getClass().equals(temp.getClass())) {
                this.currentFilter = temp;
                // A new pipeline is built on each render with workBitmap as its source, so effects
                // replace each other rather than piling up.
                FilterPipeline pipeline = new FilterPipeline(this);
                pipeline.source = workBitmap;
                pipeline.renderer.setSource(pipeline.source, false);
                pipeline.filter = currentFilter;
                FilterRenderer renderer = pipeline.renderer;
                // The apply task is queued on the renderer before getResult is called, and
                // getResult gives the bitmap that is shown.
                renderer.enqueue(new FilterApplyTask(renderer, pipeline.filter));
                imageView.setImageBitmap(pipeline.getResult());
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The bundle is emptied after the framework has filled it, so nothing is restored when the
        // activity is recreated. onCreate rebuilds the screen from BitmapHolder or CropActivity
        // instead.
        savedInstanceState.clear();
    }
}
