/*
 * Starts from the photo in BitmapHolder.bitmap, or else CropActivity.croppedBitmap, and keeps a
 * copy in originalBitmap. Tapping a category clears stickerBitmaps, refills it from an assets
 * folder and shows it in a bottom dialog. Picking a sticker snapshots saveLayout, crops it and
 * opens a StickerFragment on the back stack, which reports back through onImageUpdated. Next
 * snapshots again and starts EditActivity. Reset and a confirmed exit put originalBitmap back into
 * BitmapHolder instead.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.InterstitialAdHelper;
import unnamed.InterstitialLoadListener;
import unnamed.StickerAdapter;

/**
 * Places accessory stickers on the edited photo and passes the result on through
 * BitmapHolder.bitmap.
 */
public class AccessoriesImageEdit extends BaseActivity implements View.OnClickListener, StickerAdapter.ItemClickListener, StickerFragment.BitmapUpdateListener {
    /**
     * Category code set by onClick: 0 sunglass, 1 cap, 3 tie, 4 chain, 5 earring. onItemClick
     * reads it.
     */
    public int selectedType;
    public ImageView imageView;
    public FrameLayout saveLayout;
    public InterstitialAdHelper interstitialAd;
    public LinearLayout sunglassLayout, capLayout, tieLayout, chainLayout, earringsLayout;
    public RelativeLayout backLayout, nextLayout,resetLayout;
    /**
     * One list shared by every category. onClick refills it, the dialog adapter shows it, and
     * showStickerFragment indexes it by the tapped position.
     */
    public ArrayList<Bitmap> stickerBitmaps = null;
    public Dialog stkdialog;
    public RecyclerView stkrecyclerview;
    /**
     * The bitmap shown when the screen opened. Reset and the exit dialog restore it.
     */
    public Bitmap originalBitmap;
    public RelativeLayout titleLayout;
    public Point screenSize;
    public Fragment currentFragment;

    /**
     * Builds a new bottom-anchored dialog on every call and assigns it to stkdialog, which
     * onItemClick later dismisses.
     */
    public void showStickerDialog(ArrayList<Bitmap> stickerList, String title) {

        stkdialog = new Dialog(AccessoriesImageEdit.this, R.style.Theme_Dialog);
        final WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(stkdialog.getWindow().getAttributes());
        stkdialog.getWindow()
                .setBackgroundDrawableResource(R.color.white);
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        stkdialog.getWindow().setAttributes(wmlp);
        // requestWindowFeature has to run before setContentView, because Android refuses window
        // features once content has been added.
        stkdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stkdialog.setCancelable(true);
        stkdialog.setContentView(R.layout.dialog_sticker);
        stkdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        stkdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    stkdialog.dismiss();
                    titleLayout.setVisibility(View.VISIBLE);
                }
                // Returning true consumes every key, not only back, so no key event reaches the
                // dialog's default handling.
                return true;
            }
        });
        TextView cancle = stkdialog.findViewById(R.id.tvCancle);
        TextView textTitle = stkdialog.findViewById(R.id.tvTitle);
        textTitle.setText(title);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stkdialog.dismiss();
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        stkrecyclerview = stkdialog.findViewById(R.id.rv_sticker);
        LinearLayoutManager llm = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // The manager is created vertical and then switched, so the sticker strip scrolls
        // horizontally.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        stkrecyclerview.setLayoutManager(llm);
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickerList);
        stkrecyclerview.setAdapter(stickerAdapter);
        // Sending adapter taps to this activity makes the picked position arrive in onItemClick.
        stickerAdapter.clickListener = this;
        stkdialog.show();
    }

    // Trims the fully transparent borders around the drawn content.
    public final Bitmap cropTransparent(Bitmap bitmap) {

        // Four scans narrow the box: left, then top, right and bottom, each reusing the earlier
        // bounds. If no pixel is nonzero, every bound keeps its start value and the whole bitmap
        // comes back uncropped.
        int start = 0, startY = 0, endWidth = bitmap.getWidth(), endHeight = bitmap.getHeight();
        boolean flag = false;
        // All pixels are copied once, so each scan reads the array. BitmapPixelUtil.pixelIndex is
        // called with the row before the column.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Walks columns from the left and stops at the first column holding a pixel whose ARGB
        // value is not 0. A pixel with alpha 0 but nonzero colour bits still counts as content.
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, j, i)] != 0) {
                    start = i;
                    flag = true;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }

        flag = false;
        for (int i = 0; i < bitmap.getHeight(); i++) {
            // Columns left of start are already known to be empty, so the top scan begins at
            // start.
            for (int j = start; j < bitmap.getWidth(); j++) {
                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, i, j)] != 0) {
                    startY = i;
                    flag = true;
                    break;
                }

            }
            if (flag) {
                break;
            }
        }

        flag = false;
        for (int i = bitmap.getWidth() - 1; i >= start; i--) {
            for (int j = bitmap.getHeight() - 1; j >= startY; j--) {

                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, j, i)] != 0) {
                    // Plus one makes the bound exclusive, as createBitmap's width argument
                    // expects.
                    endWidth = i + 1;
                    flag = true;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }

        flag = false;
        for (int i = bitmap.getHeight() - 1; i >= startY; i--) {
            for (int j = bitmap.getWidth() - 1; j >= start; j--) {

                if (pixels[BitmapPixelUtil.pixelIndex(bitmap, i, j)] != 0) {
                    // Exclusive like endWidth, so endHeight minus startY is the row count.
                    endHeight = i + 1;
                    flag = true;
                    break;
                }

            }
            if (flag) {
                break;
            }
        }

        // Example: 100x80 with content in columns 10..59 and rows 5..44 gives start 10, startY 5,
        // endWidth 60, endHeight 45. The result is 50x40.
        return Bitmap.createBitmap(bitmap, start, startY, endWidth - start, endHeight - startY);
    }

    /**
     * Loads name_0.png, name_1.png and so on, one per entry in the folder. stickerBitmaps must
     * already exist. An IOException is logged and ends the loop, keeping the images already added.
     */
    public void loadAccessories(String name) {
        // Files are named after the folder, so the folder "cap" must hold cap_0.png, cap_1.png and
        // so on.
        String filePrefix = "Accessories/" + name + "/" + name + "_";
        AssetManager asm = getResources().getAssets();
        InputStream is = null;
        String[] list = null;
        try {
            list = asm.list("Accessories/" + name);
            // The entry count from list() decides how many numbered files are opened. Any entry
            // that is not one of the numbered PNGs raises that count.
            for (int i = 0; i < list.length; i++) {
                is = asm.open(filePrefix + i + ".png");
                Bitmap temp = BitmapFactory.decodeStream(is);
                stickerBitmaps.add(temp);
                is.close();
            }
        } catch (IOException e) {
            Log.i("DEMO", "getAssets: " + e.getMessage());
        }
    }

    public void showStickerFragment(int pos) {
        // saveLayout must already be laid out, because Bitmap.createBitmap throws on a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        saveLayout.draw(canvas);
        System.gc();
        // The snapshot goes into BitmapHolder before the fragment is built, so the fragment and
        // later steps see the same cropped image.
        BitmapHolder.bitmap = cropTransparent(bitmap);
        currentFragment = new StickerFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(R.id.framelayout, currentFragment);
        // Putting the fragment on the back stack lets onBackPressed pop it before it offers to
        // leave the screen.
        ft.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putParcelable("url", BitmapHolder.bitmap);
        // pos comes from the dialog adapter built on this same list, so it indexes the category
        // loaded last.
        bundle.putParcelable("stkurl", stickerBitmaps.get(pos));
        currentFragment.setArguments(bundle);
        ft.commit();
        Handler handler = new Handler();
        // After 500 ms the title bar returns. onClick hid it when it opened the dialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                titleLayout.setVisibility(View.VISIBLE);

            }
        }, 500);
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
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Restoring originalBitmap drops any sticker edits before EditActivity
                            // reads BitmapHolder.
                            BitmapHolder.bitmap = originalBitmap;
                            Intent intent = new Intent(AccessoriesImageEdit.this, EditActivity.class);
                            intent.putExtra("POS", "NOPOS");
                            AccessoriesImageEdit.this.startActivity(intent);
                            AccessoriesImageEdit.this.finish();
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
            case R.id.ll_sunglass:
                // Each category case follows one order. The list is cleared first because
                // loadAccessories appends. selectedType is set before the dialog opens, so a tap
                // lands on the right branch. The title is hidden last and comes back when the
                // dialog closes or a sticker is opened.
                stickerBitmaps.clear();
                loadAccessories("sunglass");
                selectedType = 0;
                showStickerDialog(stickerBitmaps, "Sunglass");
                titleLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_cap:
                stickerBitmaps.clear();
                loadAccessories("cap");
                selectedType = 1;
                showStickerDialog(stickerBitmaps, "Cap");
                titleLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_tie:
                stickerBitmaps.clear();
                loadAccessories("tie");
                selectedType = 3;
                showStickerDialog(stickerBitmaps, "Tie");
                titleLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_chain:
                stickerBitmaps.clear();
                loadAccessories("chain");
                selectedType = 4;
                showStickerDialog(stickerBitmaps, "Chain");
                titleLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_earrings:
                stickerBitmaps.clear();
                loadAccessories("earring");
                selectedType = 5;
                showStickerDialog(stickerBitmaps, "Ear Ring");
                titleLayout.setVisibility(View.INVISIBLE);
                break;

            case R.id.rlBack:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rlNext:
                try {
                    // The snapshot takes imageView's size while saveLayout is drawn into it from
                    // the top-left. cropTransparent then trims any transparent edges before the
                    // result goes to EditActivity.
                    Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    saveLayout.draw(canvas);
                    System.gc();
                    BitmapHolder.bitmap = cropTransparent(bitmap);
                    if (BitmapHolder.bitmap != null) {
                        Intent intent = new Intent(this, EditActivity.class);
                        intent.putExtra("POS", "NOPOS");
                        startActivity(intent);
                        // The ad is shown after EditActivity starts but before this activity
                        // finishes.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rlReset:
                // Hidden until onImageUpdated sees BitmapHolder.isEdited again.
                resetLayout.setVisibility(View.INVISIBLE);
                BitmapHolder.isEdited = false;
                // The chained assignment puts originalBitmap both into BitmapHolder and onto the
                // screen.
                Bitmap bitmap=BitmapHolder.bitmap = originalBitmap;
                imageView.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_fashion);
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new InterstitialLoadListener(this));
        // Ad loading starts at creation, so the ad may be ready by the time Next is tapped.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        screenSize = new Point();
        stickerBitmaps = new ArrayList<>();
        imageView = findViewById(R.id.imgView);
        saveLayout = findViewById(R.id.save_layout);
        try {
            // BitmapHolder takes priority over the crop result. When neither is set, the screen
            // closes and return skips the rest of setup.
            if (BitmapHolder.bitmap != null) {
                imageView.invalidate();
                imageView.setImageBitmap(null);
                imageView.setImageBitmap(BitmapHolder.bitmap);
            } else if (CropActivity.croppedBitmap != null) {
                imageView.setImageBitmap(CropActivity.croppedBitmap);
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Whichever bitmap was shown becomes originalBitmap. The cast holds because setImageBitmap
        // wraps the bitmap in a BitmapDrawable.
        originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        titleLayout = findViewById(R.id.rlTitle);
        sunglassLayout = findViewById(R.id.ll_sunglass);
        capLayout = findViewById(R.id.ll_cap);
        tieLayout = findViewById(R.id.ll_tie);
        chainLayout = findViewById(R.id.ll_chain);
        earringsLayout = findViewById(R.id.ll_earrings);
        backLayout = findViewById(R.id.rlBack);
        nextLayout = findViewById(R.id.rlNext);
        resetLayout= findViewById(R.id.rlReset);
        // All eight views share onClick, which switches on the view id.
        sunglassLayout.setOnClickListener(this);
        capLayout.setOnClickListener(this);
        tieLayout.setOnClickListener(this);
        chainLayout.setOnClickListener(this);
        earringsLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing after super removes everything the superclass just saved, so a recreated
        // activity gets back no saved state.
        bundle.clear();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Every code from 0 to 5 opens the editor for the tapped sticker and closes the picker.
        // Any other value leaves the dialog open and does nothing.
        if (selectedType == 0) {
            showStickerFragment(pos);
            stkdialog.dismiss();
        } else if (selectedType == 1) {
            showStickerFragment(pos);
            stkdialog.dismiss();
        } else if (selectedType == 2) {
            showStickerFragment(pos);
            stkdialog.dismiss();
        } else if (selectedType == 3) {
            showStickerFragment(pos);
            stkdialog.dismiss();
        } else if (selectedType == 4) {
            showStickerFragment(pos);
            stkdialog.dismiss();
        } else if (selectedType == 5) {
            showStickerFragment(pos);
            stkdialog.dismiss();
        }
    }

    @Override
    public void onImageUpdated(Bitmap bitmap) {
        imageView.invalidate();
        imageView.setImageBitmap(null);
        imageView.setImageBitmap(bitmap);
        // This only ever shows the reset button. It is hidden again only by the reset case in
        // onClick.
        if(BitmapHolder.isEdited){
            resetLayout.setVisibility(View.VISIBLE);
        }
    }
}
