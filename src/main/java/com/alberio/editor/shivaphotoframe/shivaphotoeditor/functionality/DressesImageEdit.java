/*
 * Lets the user dress the loaded photo in clothing stickers and pass the result on. onCreate takes
 * the photo from BitmapHolder.bitmap, falling back to CropActivity.croppedBitmap, and keeps it as
 * originalBitmap. Tapping a category refills stickerBitmaps from a folder under Dresses in the
 * assets and shows it in a bottom dialog. Picking a sticker snapshots saveLayout, crops its
 * transparent border and opens a StickerFragment on the back stack, which reports edits through
 * onImageUpdated. BitmapHolder.bitmap is the shared state: Next stores the cropped snapshot there
 * before opening EditActivity, while reset and a confirmed exit put originalBitmap there.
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
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.InterstitialAdHelper;
import unnamed.StickerAdapter;
import androidx.fragment.app.FragmentTransaction;
import unnamed.InterstitialLoadListener;

/**
 * Listens for its own button clicks, for taps in the sticker list through StickerAdapter, and for
 * edited images from StickerFragment, so all three callbacks work on the same fields.
 */
public class DressesImageEdit extends BaseActivity implements View.OnClickListener, StickerAdapter.ItemClickListener, StickerFragment.BitmapUpdateListener {
    public RecyclerView stickerList;

    public Dialog stickerDialog;

    public ImageView imageView;

    /**
     * Stickers of the category tapped last; onClick clears and refills it, the dialog's adapter
     * shows this same list, and showStickerEditor reads it by the tapped position, so positions
     * stay in step.
     */
    public ArrayList<Bitmap> stickerBitmaps = null;

    /**
     * Set by onClick to 0–4 for the category tapped and read by onItemClick; a value with no
     * branch there makes a tap do nothing.
     */
    public int category;

    /**
     * Container drawn into a bitmap whenever the current look is captured, in showStickerEditor
     * and on Next.
     */
    public FrameLayout saveLayout;

    public Point displaySize;

    public Fragment stickerFragment;

    public LinearLayout suitLayout, blazerLayout, ethnicLayout, formalLayout, jacketLayout;
    public RelativeLayout titleLayout,backButton,nextButton, resetLayout;

    /**
     * Image as first shown, before any sticker; reset and a confirmed exit put it back into
     * BitmapHolder.bitmap.
     */
    public Bitmap originalBitmap;

    public InterstitialAdHelper interstitialAd;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_outfit);

//        Ads
        interstitialAd = new InterstitialAdHelper(this);
        // The ad loads here so it may be ready by the time Next is tapped; Next shows it only if
        // isLoaded reports true.
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new InterstitialLoadListener(this));
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        displaySize = new Point();
        stickerBitmaps = new ArrayList<Bitmap>();
        imageView = findViewById(R.id.imgView);
        saveLayout = findViewById(R.id.save_layout);

        try {
            // A bitmap already in BitmapHolder wins over the crop result.
            if (BitmapHolder.bitmap != null) {
                imageView.invalidate();
                imageView.setImageBitmap(null);
                imageView.setImageBitmap(BitmapHolder.bitmap);
            } else if (CropActivity.croppedBitmap != null) {
                imageView.setImageBitmap(CropActivity.croppedBitmap);
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                // Returning right after finish keeps the code below from reading a drawable that
                // was never set.
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast runs outside the try; the screen has closed above unless one of the two
        // holders supplied an image. originalBitmap keeps the unedited image for reset and back.
        originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        titleLayout = findViewById(R.id.rlTitle);

        suitLayout = findViewById(R.id.ll_suite);
        blazerLayout = findViewById(R.id.ll_blazer);
        ethnicLayout = findViewById(R.id.ll_ethnic);
        formalLayout = findViewById(R.id.ll_formal);
        jacketLayout = findViewById(R.id.ll_jacket);

        backButton = findViewById(R.id.rlBack);
        nextButton = findViewById(R.id.rlNext);
        resetLayout = findViewById(R.id.rlReset);

        // All eight views share this activity as listener; onClick tells them apart by id.
        suitLayout.setOnClickListener(this);
        blazerLayout.setOnClickListener(this);
        ethnicLayout.setOnClickListener(this);
        formalLayout.setOnClickListener(this);
        jacketLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetLayout.setOnClickListener(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the superclass wrote, view and fragment state
        // included, so a recreated screen starts only from what onCreate reads.
        outState.clear();
    }

    //Method to display the new sticker dialog with a list of stickers
    public void showStickerDialog(ArrayList<Bitmap> stickers, String title) {
        // A new dialog is built on each call and replaces the reference in stickerDialog, so
        // onItemClick dismisses the one shown last.
        stickerDialog = new Dialog(this, R.style.Theme_Dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(stickerDialog.getWindow().getAttributes());
        stickerDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        stickerDialog.getWindow().setAttributes(lp);
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setCancelable(true);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        // However the dialog closes, the title bar hidden by onClick comes back here; the cancel
        // and key handlers also set it directly.
        stickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                titleLayout.setVisibility(View.VISIBLE);
            }
        });

        stickerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key event the dialog receives; back closes the
                // dialog.
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    stickerDialog.dismiss();
                    titleLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        TextView textCancle = stickerDialog.findViewById(R.id.tvCancle);
        TextView textTitle = stickerDialog.findViewById(R.id.tvTitle);
        textTitle.setText(title);
        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerDialog.dismiss();
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        stickerList = stickerDialog.findViewById(R.id.rv_sticker);
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This call overrides the orientation given to the constructor, so the list scrolls
        // sideways.
        horizontalLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerList.setLayoutManager(horizontalLayout);


        // set data and list adapter
        StickerAdapter stickerAdapter = new StickerAdapter(this,
                stickers);

        // Setting this activity as the adapter's clickListener routes each tapped item to
        // onItemClick with its position in stickers.
        stickerList.setAdapter(stickerAdapter);
        // Insert to ItemClickListener Interface to get click event from RecyclerView childs
        stickerAdapter.clickListener = this;

        stickerDialog.show();

    }
    
    //Load stickers from assets folder
    public void loadAssetStickers(String folderName) {
        // Files are opened by number, not by the names listed: the listing only supplies the
        // count. For folder suits with three entries the loop opens Dresses/suits/suits_0.png,
        // suits_1.png and suits_2.png, so the files must be numbered from 0 without gaps.
        String filePrefix = "Dresses/" + folderName + "/" + folderName + "_";
        AssetManager assets = getResources().getAssets();
        InputStream istr;
        Bitmap bitmap;
        try {
            // An IOException, such as a missing numbered file, ends the loop while stickers
            // decoded before it stay in the list. New bitmaps are appended, so callers clear the
            // list first.
            String[] listFiles = assets.list("Dresses/" + folderName);
            for (int i = 0; i < listFiles.length; i++) {
                istr = assets.open(filePrefix + i + ".png");
                bitmap = BitmapFactory.decodeStream(istr);
                stickerBitmaps.add(bitmap);

                istr.close();
            }
       } catch (IOException e) {
            Log.i("DEMO", "getAssets: " + e.getMessage());
        }
    }
    @Override
        public void onItemClick(View view, int position) {

        // Every branch does the same: open the editor with the tapped sticker, then close the
        // list.
        if(category == 0){
            showStickerEditor(position);
            stickerDialog.dismiss();

        }
        else if(category == 1){
            showStickerEditor(position);
            stickerDialog.dismiss();


        }
        else if(category == 2){
            showStickerEditor(position);
            stickerDialog.dismiss();


        }
        else if(category == 3){
            showStickerEditor(position);

            stickerDialog.dismiss();


        }
        else if(category == 4){
            showStickerEditor(position);
            stickerDialog.dismiss();


        }
        else if(category == 5){

            showStickerEditor(position);
            stickerDialog.dismiss();


        }
    }

        /**
         * Snapshots what saveLayout shows, crops it and opens StickerFragment in R.id.framelayout
         * with the snapshot under "url" and the chosen sticker under "stkurl". Bitmap.createBitmap
         * rejects a zero width or height, so saveLayout must already be laid out.
         */
        public void showStickerEditor(int stickerId) {
            //Save bitmap from existing edits
            Bitmap bitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            saveLayout.draw(canvas);

            System.gc();

            //Crop out transparent edges
            Bitmap croppedOriginal = cropTransparentEdges(bitmap);
            // The snapshot also goes into BitmapHolder.bitmap, the shared image other screens
            // read.
            BitmapHolder.bitmap = croppedOriginal;

            //Create StickerFragment and load saved BitmapHolder.bitmap
            stickerFragment = new StickerFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.framelayout, stickerFragment);
            // The back stack entry lets onBackPressed close the editor before offering to leave
            // the screen.
            fragmentTransaction.addToBackStack(null);

            Bundle bundle = new Bundle();
            bundle.putParcelable("url", BitmapHolder.bitmap);
            // stickerId is a position in stickerBitmaps, which must still hold the list the dialog
            // showed.
            bundle.putParcelable("stkurl", stickerBitmaps.get(stickerId));

            stickerFragment.setArguments(bundle);
            fragmentTransaction.commit();

            // The title bar comes back half a second after the transaction is committed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_suite:
                category = 0;
                // Each category clears the list, fills it from its asset folder, shows it under
                // its heading and hides the title bar until the dialog closes.
                stickerBitmaps.clear();
                loadAssetStickers("suits");

         showStickerDialog(stickerBitmaps,"Suits");
                titleLayout.setVisibility(View.INVISIBLE);

                break;
            case R.id.ll_blazer:
                category = 1;
                stickerBitmaps.clear();
                loadAssetStickers("blazer");
                showStickerDialog(stickerBitmaps,"Blazer");
                titleLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_ethnic:
                category = 2;
                stickerBitmaps.clear();
                loadAssetStickers("traditional");

                showStickerDialog(stickerBitmaps,"Traditional");
                titleLayout.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_formal:
                category = 3;
                stickerBitmaps.clear();
                loadAssetStickers("formal");
                showStickerDialog(stickerBitmaps,"Formal");
                titleLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_jacket:
                category = 4;
                stickerBitmaps.clear();
                  loadAssetStickers("jacket");
                showStickerDialog(stickerBitmaps,"Jacket");
                titleLayout.setVisibility(View.INVISIBLE);
                break;



            case R.id.rlBack:
                try {
                    // The on-screen back button takes the same path as the device back key.
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.rlNext:
                try {
                    // The canvas takes imageView's size while saveLayout is drawn into it; the
                    // result is cropped before being stored for EditActivity.
                    Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);

                    saveLayout.draw(canvas);

                    System.gc();

                    //Crop out transparent edges
                    Bitmap croppedBitmap = cropTransparentEdges(bitmap);
                    BitmapHolder.bitmap = croppedBitmap;

                    // Only a non-null crop leaves the screen; any exception along the way is
                    // printed and the screen stays open.
                    if (croppedBitmap != null) {
                        //Forward image to next activity.
                        Intent intent = new Intent(this, EditActivity.class);
                        intent.putExtra("POS", "NOPOS");
                        startActivity(intent);

                        // The ad shows after EditActivity starts and before finish, and is skipped
                        // when it has not loaded yet.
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
                // Reset drops all stickers at once: the button hides, the edit flag clears and the
                // first image comes back.
                resetLayout.setVisibility(View.INVISIBLE);
                BitmapHolder.isEdited=false;
                BitmapHolder.bitmap =originalBitmap;
                imageView.setImageBitmap(BitmapHolder.bitmap);

                break;

        }
    }


    /**
     * Called from StickerFragment with the edited image; the reset button appears only when
     * BitmapHolder.isEdited is true, and this method never hides it.
     */
    @Override
    public void onImageUpdated(Bitmap bitmap) {
        imageView.invalidate();
        imageView.setImageBitmap(null);
           imageView.setImageBitmap(bitmap);
        if(BitmapHolder.isEdited){
            resetLayout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Finds the smallest box holding every nonzero pixel value and returns that part of bitmap,
     * scanning inward from each edge; left and top are inclusive, right and bottom exclusive. If
     * every value is zero the bounds keep their starting values and the whole bitmap comes back.
     * For a 100×80 bitmap whose nonzero values span columns 10–59 and rows 5–44, the scans give
     * left 10, top 5, right 60, bottom 45 and a 50×40 result.
     */
    public final Bitmap cropTransparentEdges(Bitmap bitmap) {
        int left = 0;
        int top = 0;
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();

        // All pixels are read once into one array so the four scans index memory instead of
        // querying the bitmap per pixel.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        leftSearch:

        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int alpha = (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)]) ;

                // The whole color value is tested, so only a value of zero counts as empty; an
                // opaque black pixel counts as content.
                if (alpha != 0) {
                    left = x;
                    break leftSearch;
                }
            }
        }

        topSearch:

        for (int y = 0; y < bitmap.getHeight(); y++) {
            // Columns before left were already found empty, so this scan starts at left.
            for (int x = left; x < bitmap.getWidth(); x++) {
                int alpha = (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)]);

                if (alpha != 0) {
                    top = y;
                    break topSearch;
                }
            }
        }

        rightSearch:

        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                int alpha = (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)]) ;

                if (alpha != 0) {
                    right = x + 1;
                    break rightSearch;
                }
            }
        }

        bottomSearch:

        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                int alpha = (pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)]) ;

                if (alpha != 0) {
                    bottom = y + 1;
                    break bottomSearch;
                }
            }
        }

        // right and bottom are one past the last content column and row, and the size is taken
        // as their difference from left and top.
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);

        return croppedBitmap;
    }
    @Override
    public void onBackPressed() {
        // An open sticker editor closes first; only then does back ask to leave the screen.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }
        // Confirming puts originalBitmap back into BitmapHolder.bitmap, so EditActivity gets the
        // image without any dress, and this screen closes; choosing no only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit this screen?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            BitmapHolder.bitmap = originalBitmap;
                            Intent intent = new Intent(DressesImageEdit.this, EditActivity.class);
                            intent.putExtra("POS", "NOPOS");
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
