/*
 * Lets the user place hair, mustache, beard, eyebrow and eyeball stickers on a photo taken from
 * the shared BitmapHolder.bitmap, or from CropActivity.croppedBitmap when that is null. A category
 * button clears stickerBitmaps, fills it from the matching asset folder and opens a bottom dialog
 * listing them. Picking one draws saveLayout into a bitmap, trims its empty border, stores it in
 * BitmapHolder.bitmap and opens StickerFragment with that bitmap and the chosen sticker; the
 * fragment reports results back through onImageUpdated. Next draws and trims again and hands the
 * result to EditActivity through BitmapHolder.bitmap, while Back and Reset put originalBitmap
 * back.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.StickerFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AdRequest;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.BaseActivity;
import unnamed.InterstitialLoadListener;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.InterstitialAdHelper;
import unnamed.StickerAdapter;

public class ManStylesImageEdit extends BaseActivity implements View.OnClickListener, StickerAdapter.ItemClickListener, StickerFragment.BitmapUpdateListener {
    public ImageView imageView;
    /**
     * Container whose drawing is captured as the edited picture, both when a sticker is picked and
     * when the user moves on.
     */
    public FrameLayout saveLayout;
    /**
     * Image shown when the screen opened, read back from imageView at the end of onCreate; Reset
     * and leaving through Back restore it.
     */
    public Bitmap originalBitmap = null;
    public RelativeLayout backLayout;
    public RelativeLayout nextLayout;
    public RelativeLayout resetLayout;
    public LinearLayout hairStylesLayout;
    public LinearLayout mustacheLayout;
    public LinearLayout beardLayout;
    public LinearLayout eyebrowLayout;
    public LinearLayout eyeballLayout;
    public RelativeLayout titleLayout;
    public RecyclerView stickerList;
    public Dialog stickerDialog;
    public Point displaySize;
    /**
     * Holds only the stickers of the category opened last, so positions from the dialog's adapter
     * index into it directly.
     */
    public ArrayList<Bitmap> stickerBitmaps = null;
    /**
     * Set to 0 to 4 by the category buttons in the order hair, mustache, beard, eyebrow, eyeball.
     */
    public int styleIndex=0;
    public Fragment stickerFragment;

    public InterstitialAdHelper interstitialAd;

    /**
     * Builds a fresh bottom-anchored dialog on each call and replaces stickerDialog, so
     * onItemClick always dismisses the one shown last. Dismissing by any route brings the title
     * bar back.
     */
    public void showStickerDialog(ArrayList<Bitmap> stickers, String name) {

        stickerDialog = new Dialog(this, R.style.Theme_Dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(stickerDialog.getWindow().getAttributes());
        stickerDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        stickerDialog.getWindow().setAttributes(layoutParams);
        // Window.FEATURE_NO_TITLE has to be requested before setContentView.
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setCancelable(true);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        stickerDialog.setOnDismissListener(dialog -> titleLayout.setVisibility(View.VISIBLE));
        stickerDialog.setOnKeyListener((dialog, keyCode, event) ->{
            // Because the listener returns true for every key, the dialog consumes all key events,
            // not only back.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                stickerDialog.dismiss();
                titleLayout.setVisibility(View.VISIBLE);
            }
            return true;
        });
        TextView tvCancle = stickerDialog.findViewById(R.id.tvCancle);
        TextView tvTitle = stickerDialog.findViewById(R.id.tvTitle);
        tvTitle.setText(name);
        tvCancle.setOnClickListener((View v) -> {
            stickerDialog.dismiss();
            titleLayout.setVisibility(View.VISIBLE);
        });
        stickerList = stickerDialog.findViewById(R.id.rv_sticker);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The orientation set here replaces the one given to the constructor, so the sticker row
        // scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerList.setLayoutManager(layoutManager);
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickers);
        stickerList.setAdapter(stickerAdapter);
        // Routes taps on a sticker to onItemClick in this activity.
        stickerAdapter.clickListener = this;
        stickerDialog.show();
    }

    /**
     * Crops bmp to the smallest rectangle holding every pixel whose ARGB int is non-zero; pixels
     * are looked up through BitmapPixelUtil.pixelIndex with the row passed before the column.
     * Example: a 10x10 bitmap with non-zero pixels only in columns 2 to 4 and rows 3 to 5 gives
     * smallX 2, smallY 3, largeX 5, largeY 6, a 3x3 crop at (2, 3). With no non-zero pixel at all,
     * the bounds keep their starting values and the full bitmap is returned.
     */
    public final Bitmap trimBitmap(Bitmap bmp) {
        int smallX = 0;
        int smallY = 0;
        int largeX = bmp.getWidth();
        int largeY = bmp.getHeight();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // Left edge: the first column, scanned from the left, that holds a non-zero pixel.
        loop : for (int i = 0; i < bmp.getWidth(); i++) {
            for (int j = 0; j < bmp.getHeight(); j++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bmp,j, i)] != 0) {
                    smallX = i;
                    break loop;
                }
            }
        }

        // Top edge: the first row with a non-zero pixel. Columns left of smallX are skipped
        // because the first scan found them empty.
        loop : for (int i = 0; i < bmp.getHeight(); i++) {
            for (int j = smallX; j < bmp.getWidth(); j++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bmp,i, j)] != 0) {
                    smallY = i;
                    break loop;
                }
            }
        }

        // Right edge, scanning from the last column. The search stops at smallX and smallY, since
        // nothing outside them can be non-zero.
        loop : for (int i = bmp.getWidth() - 1; i >= smallX; i--) {
            for (int j = bmp.getHeight() - 1; j >= smallY; j--) {
                if (pixels[BitmapPixelUtil.pixelIndex(bmp,j, i)] != 0) {
                    largeX = i + 1;
                    break loop;
                }
            }
        }

        // Bottom edge, scanning up from the last row; largeX and largeY are exclusive, hence the +
        // 1, so the widths below are plain differences.
        loop : for (int i = bmp.getHeight() - 1; i >= smallY; i--) {
            for (int j = bmp.getWidth() - 1; j >= smallX; j--) {
                if (pixels[BitmapPixelUtil.pixelIndex(bmp,i, j)] != 0) {
                    largeY = i + 1;
                    break loop;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX, largeY - smallY);
        return bitmap;
    }

    /**
     * Appends the stickers of one category to stickerBitmaps, so callers clear it first. The
     * folder listing sets only how many files to load; names are built as folder_0.png,
     * folder_1.png and so on, e.g. three entries in ManStyles/hair open hair_0.png to hair_2.png.
     * An IOException ends the loop and is only logged, leaving the bitmaps read before it in the
     * list.
     */
    public void loadStickerAssets(String folder) {
        String filePrefix = "ManStyles/" + folder + "/" + folder + "_";
        AssetManager am = ManStylesImageEdit.this.getResources().getAssets();
        String[] files = null;
        try {
            files = am.list("ManStyles/" + folder);
            InputStream istr;
            Bitmap bitmap;
            for (int i = 0; i < files.length; i++) {
                istr = am.open(filePrefix+i+".png");
                bitmap = BitmapFactory.decodeStream(istr);
                stickerBitmaps.add(bitmap);
                istr.close();
            }
        } catch (IOException e) {
            Log.i("DEMO", "getAssets: " + e.getMessage());
        }
    }

    /**
     * Takes a snapshot of saveLayout at its own size, so the canvas starts fully transparent and
     * the trim removes whatever saveLayout leaves unpainted. pos must index stickerBitmaps as it
     * was loaded for the open dialog.
     */
    public void showStickerEditor(int pos) {
        Bitmap transparent = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transparent);

        saveLayout.draw(canvas);
        System.gc();
        BitmapHolder.bitmap = trimBitmap(transparent);
        stickerFragment = new StickerFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.framelayout, stickerFragment);
        // Putting the fragment on the back stack lets onBackPressed pop it before asking to leave
        // the screen.
        fragmentTransaction.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putParcelable("url", BitmapHolder.bitmap);
        bundle.putParcelable("stkurl", stickerBitmaps.get(pos));
        stickerFragment.setArguments(bundle);
        fragmentTransaction.commit();
        // The title bar, hidden when the dialog opened, reappears half a second after the fragment
        // is committed.
        new Handler().postDelayed(() -> titleLayout.setVisibility(View.VISIBLE), 500);
    }

    @Override
    public void onBackPressed() {
        // An open sticker editor closes first; only then does back ask to leave the screen.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit this screen?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    Intent intent;
                    try {
                        // Leaving through Back discards every sticker placed here, since
                        // EditActivity is handed the image this screen started with.
                        BitmapHolder.bitmap = originalBitmap;
                        intent = new Intent(ManStylesImageEdit.this, EditActivity.class);
                        intent.putExtra("POS", "NOPOS");
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Undoes all sticker edits at once and hides the button until onImageUpdated shows it
            // again.
            case R.id.rlReset:
                resetLayout.setVisibility(View.INVISIBLE);
                BitmapHolder.isEdited=false;
                BitmapHolder.bitmap=originalBitmap;
                imageView.setImageBitmap(BitmapHolder.bitmap);
                break;

            case R.id.rlBack:
                try {
                    onBackPressed();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ll_hairstyles:
                // Each category case follows the same order: clear the old stickers, load the
                // folder, record styleIndex, then open the dialog. The title bar is hidden while
                // the dialog is open and shown again when it closes.
                stickerBitmaps.clear();
                loadStickerAssets("hair");
                styleIndex = 0;
                showStickerDialog(stickerBitmaps,"Hair Styles");
                titleLayout.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_mustache:
                stickerBitmaps.clear();
                loadStickerAssets("mustache");
                styleIndex = 1;
                showStickerDialog(stickerBitmaps,"Mustache");
                titleLayout.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_beard:
                stickerBitmaps.clear();
                loadStickerAssets("beard");
                styleIndex = 2;
                showStickerDialog(stickerBitmaps,"Beard");
                titleLayout.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_eyebrowse:
                stickerBitmaps.clear();
                loadStickerAssets("eyebrow");
                styleIndex = 3;
                showStickerDialog(stickerBitmaps,"Eye Browse");
                titleLayout.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_eyeball:
                stickerBitmaps.clear();
                loadStickerAssets("eyeball");
                styleIndex = 4;
                showStickerDialog(stickerBitmaps,"Eye Ball");
                titleLayout.setVisibility(View.INVISIBLE);
                break;


            case R.id.rlNext:
                try {
                // The bitmap takes imageView's size while saveLayout is drawn into it, so any part
                // of saveLayout beyond that size is cut off before trimming.
                Bitmap transparent = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(transparent);
                saveLayout.draw(canvas);
                System.gc();
                BitmapHolder.bitmap=trimBitmap(transparent);
                if (BitmapHolder.bitmap!=null) {
                        intent = new Intent(this, EditActivity.class);
                        intent.putExtra("POS", "NOPOS");
                        startActivity(intent);
                        // The ad is shown only if the load started in onCreate has finished;
                        // otherwise the user goes on without it.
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
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_style);

        // The interstitial starts loading as the screen opens so it may be ready by the time Next
        // is pressed.
        interstitialAd = new InterstitialAdHelper(ManStylesImageEdit.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new InterstitialLoadListener(ManStylesImageEdit.this));
        interstitialAd.loadAd(new AdRequest.Builder().build());


        displaySize = new Point();

        stickerBitmaps = new ArrayList<Bitmap>();
        imageView = findViewById(R.id.imgView);
        saveLayout = findViewById(R.id.save_layout);
        try {
            // BitmapHolder.bitmap takes priority over the cropped image; with neither present the
            // screen closes at once.
            if (BitmapHolder.bitmap!=null) {
                imageView.invalidate();
                imageView.setImageBitmap(null);
                imageView.setImageBitmap(BitmapHolder.bitmap);
            } else if (CropActivity.croppedBitmap != null) {
                imageView.setImageBitmap(CropActivity.croppedBitmap);
            } else {
                Toast.makeText(ManStylesImageEdit.this, ManStylesImageEdit.this.getResources().getString(R.string.toast_cannot_retrieve_cropped_image), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read from the drawable rather than from the source fields, so it matches whichever
        // branch above set the image.
        originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        titleLayout = findViewById(R.id.rlTitle);
        hairStylesLayout = findViewById(R.id.ll_hairstyles);
        mustacheLayout = findViewById(R.id.ll_mustache);
        beardLayout = findViewById(R.id.ll_beard);
        eyebrowLayout = findViewById(R.id.ll_eyebrowse);
        eyeballLayout = findViewById(R.id.ll_eyeball);
        backLayout = findViewById(R.id.rlBack);
        nextLayout = findViewById(R.id.rlNext);
        resetLayout = findViewById(R.id.rlReset);

        hairStylesLayout.setOnClickListener(this);
        mustacheLayout.setOnClickListener(this);
        beardLayout.setOnClickListener(this);
        eyebrowLayout.setOnClickListener(this);
        eyeballLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Clearing the bundle after super drops what the views and fragments stored, so a
        // recreated activity gets none of that state back.
        savedInstanceState.clear();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (styleIndex==0){
            showStickerEditor(position);
            stickerDialog.dismiss();
        }else if (styleIndex==1){
            showStickerEditor(position);
            stickerDialog.dismiss();
        }else if (styleIndex==2){
            showStickerEditor(position);
            stickerDialog.dismiss();
        }else if (styleIndex==3){
            showStickerEditor(position);
            stickerDialog.dismiss();
        }else if (styleIndex==4){
            showStickerEditor(position);
            stickerDialog.dismiss();
        }
    }

    @Override
    public void onImageUpdated(Bitmap bitmap) {
        imageView.invalidate();
        imageView.setImageBitmap(null);
        imageView.setImageBitmap(bitmap);
        // The reset button appears only while BitmapHolder.isEdited is set.
        if(BitmapHolder.isEdited)
            resetLayout.setVisibility(View.VISIBLE);
    }
}
