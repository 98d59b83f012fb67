/*
 * Lets the user pick a pack image, hand it with a snapshot of the photo to StickerFragment, and
 * pass the result on to EditActivity. onCreate takes the photo from BitmapHolder.bitmap or
 * CropActivity.croppedBitmap and keeps it as originalBitmap. The six-pack and eight-pack buttons
 * fill packBitmaps from an assets folder and list them in a bottom dialog. A tap there snapshots
 * saveLayout, trims it, and opens StickerFragment with that snapshot and the chosen image. The
 * fragment reports back through onImageUpdated, which shows the new bitmap and reveals Reset when
 * BitmapHolder.isEdited is set. Next captures saveLayout the same way for EditActivity; Reset and
 * the confirmed exit restore originalBitmap.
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

import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.StickerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MakeOverImageEdit extends BaseActivity implements View.OnClickListener, StickerAdapter.ItemClickListener, StickerFragment.BitmapUpdateListener {
    public RelativeLayout backLayout;
    public RelativeLayout titleLayout;
    public RelativeLayout nextLayout;
    public RelativeLayout resetLayout;
    public LinearLayout sixPackLayout;
    public LinearLayout eightPackLayout;


    /**
     * Container drawn into bitmaps both by showStickerFragment, which sizes its canvas from it,
     * and by Next, which sizes the canvas from imageView.
     */
    public FrameLayout saveLayout;

    public ImageView imageView;
    /**
     * Photo as first shown here; Reset and the confirmed exit put it back into
     * BitmapHolder.bitmap.
     */
    public Bitmap originalBitmap;
    public Point screenSize;
    public Dialog dialog;
    public RecyclerView stickerRecycler;
    /**
     * Pack images of the set last opened, indexed by the dialog positions that onItemClick passes
     * to showStickerFragment.
     */
    public ArrayList<Bitmap> packBitmaps = null;
    /**
     * Set in onClick before the dialog opens (0 for six packs, 1 for eight packs); onItemClick
     * acts only on 0 to 3.
     */
    public int packType;
    /**
     * Replaced on each pack tap; the fragment is added on the back stack, so back removes the
     * latest one first.
     */
    public Fragment stickerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_muscle);
        screenSize = new Point();

        packBitmaps = new ArrayList<>();

        imageView = findViewById(R.id.imgView);
        saveLayout = findViewById(R.id.save_layout);
        try {
            // The shared bitmap takes precedence over the crop result; with neither, the screen
            // closes and the return skips all setup below, including the click listeners.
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

        // Taken from the view so it matches whichever source was shown; the cast assumes a
        // BitmapDrawable.
        originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        titleLayout = findViewById(R.id.rlTitle);
        sixPackLayout = findViewById(R.id.ll_sixpack);
        eightPackLayout = findViewById(R.id.ll_eightpack);
        backLayout = findViewById(R.id.rlBack);
        nextLayout = findViewById(R.id.rlNext);
        resetLayout = findViewById(R.id.rlReset);

        sixPackLayout.setOnClickListener(this);
        eightPackLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Discards what super just saved, so a recreated screen reloads its photo from the static
        // holders instead of from restored view state.
        outState.clear();
    }

    // Crops the bitmap to the bounds of its non-transparent pixels.
    public final Bitmap cropToContent(Bitmap bitmap) {
        int top = 0, left = 0, right, bottom;

        right = bitmap.getWidth();
        bottom = bitmap.getHeight();

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // First column from the left with a non-zero pixel. An all-zero bitmap never breaks any of
        // the four scans, so the bounds stay at the full size and the whole area is returned.
        outerLoopByX:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int color = pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)];
                if(color != 0) {
                    left = x;
                    break outerLoopByX;
                }
            }
        }

        // Columns left of left are all zero, so each row is scanned from left onward.
        outerLoopByY:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = left; x < bitmap.getWidth(); x++) {
                int color = pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)];
                if(color != 0) {
                    top = y;
                    break outerLoopByY;
                }
            }
        }

        // Scanned only down to top, as rows above it are empty; the first non-empty column from
        // the right sets right.
        outerLoopByWidth:
        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                int color = pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)];
                if(color != 0) {
                    right = x + 1;
                    break outerLoopByWidth;
                }
            }
        }

        // e.g. content in rows 5..20 leaves top 5 and bottom 21, a height of 16.
        outerLoopByHeight:
        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                int color = pixels[BitmapPixelUtil.pixelIndex(bitmap, y, x)];
                if(color != 0) {
                    bottom = y + 1;
                    break outerLoopByHeight;
                }
            }
        }
        // right and bottom are exclusive ends here, so the width passed is right - left; e.g.
        // columns 10..59 give 50.
        bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        return bitmap;
    }

    /**
     * The adapter shares packBitmaps with onItemClick, so positions match only while the list
     * stays unchanged.
     */
    public void showStickerDialog(ArrayList<Bitmap> bmp, String title) {
        // A new dialog each call; this field is what the listeners and onItemClick dismiss.
        dialog = new Dialog(MakeOverImageEdit.this, R.style.Theme_Dialog);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(dialog.getWindow().getAttributes());
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(windowParams);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_sticker);
        // onClick hides the title while the dialog is up; dismiss, the cancel text and the back
        // key all show it again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface arg0) {
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    titleLayout.setVisibility(View.VISIBLE);
                }
                // Consumes every key, not only back, while the dialog is showing.
                return true;
            }
        });

        TextView tvCancel = dialog.findViewById(R.id.tvCancle);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        stickerRecycler = dialog.findViewById(R.id.rv_sticker);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Built vertical then switched, so the packs scroll in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerRecycler.setLayoutManager(linearLayoutManager);// layout manager
        StickerAdapter stickerAdapter = new StickerAdapter(this, bmp);
        stickerRecycler.setAdapter(stickerAdapter);// set adapter
        // Routes taps in the list to onItemClick here.
        stickerAdapter.clickListener = this;
        dialog.show();

    }

    public void loadPacks(String filename) {
        // Packs are opened by index: a "sixpacks" folder with 4 entries loads
        // MakeOver/sixpacks/sixpacks_0.png through sixpacks_3.png, so file names must run from 0
        // without gaps.
        String dir = "MakeOver/" + filename + "/" + filename + "_";
        AssetManager assetManager = getResources().getAssets();
        InputStream in = null;
        String files[] = null;
        try {
            files = assetManager.list("MakeOver/" + filename);
            for (int i = 0; i < files.length; i++) {

                in = assetManager.open(dir + i + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Appends, which is why onClick clears the list first.
                packBitmaps.add(bitmap);
                in.close();
                in = null;
            }

        } catch (IOException e) {
            // Loading stops at the first failure; packs already read stay in the list and are
            // still shown.
            Log.i("DEMO", "getAssets: " + e.getMessage());
        }

    }

    public void showStickerFragment(int pos) {
        // Sized from saveLayout itself; the drawn content is then trimmed to its non-transparent
        // bounds before being stored.
        Bitmap bitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        saveLayout.draw(canvas);
        System.gc();
        // BitmapHolder.bitmap now holds this snapshot before the fragment opens, replacing
        // whatever it held.
        BitmapHolder.bitmap = cropToContent(bitmap);

        stickerFragment = new StickerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.framelayout, stickerFragment);
        // Being on the back stack lets onBackPressed pop the fragment before asking to exit.
        fragmentTransaction.addToBackStack(null);
        Bundle bundle = new Bundle();// create bundle instance
        // "url" carries the trimmed snapshot and "stkurl" the chosen pack image, both as
        // Parcelable bitmaps.
        bundle.putParcelable("url", BitmapHolder.bitmap);
        // pos must be a valid index into packBitmaps, which holds the set loaded by the last pack
        // click.
        bundle.putParcelable("stkurl", packBitmaps.get(pos));
        stickerFragment.setArguments(bundle);
        fragmentTransaction.commit();

        // The title bar comes back half a second after the fragment is committed.
        new Handler().postDelayed(new Runnable() {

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
                            // Confirmed exit hands EditActivity the unedited photo, dropping any
                            // work done on this screen.
                            BitmapHolder.bitmap = originalBitmap;
                            Intent intent = new Intent(MakeOverImageEdit.this, EditActivity.class);
                            intent.putExtra("POS", "NOPOS");
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_eightpack:
                // loadPacks appends, so the old set is cleared first.
                packBitmaps.clear();
                loadPacks("eightpacks");
                // Set after loading but before the dialog opens, so it is in place by the time any
                // tap reaches onItemClick.
                packType = 1;
                showStickerDialog(packBitmaps, "Eight Packs");
                // Hidden until the dialog closes and its handlers show it again.
                titleLayout.setVisibility(View.INVISIBLE);

                break;
            case R.id.ll_sixpack:
                packBitmaps.clear();
                loadPacks("sixpacks");
                packType = 0;
                showStickerDialog(packBitmaps, "Six Packs");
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
                    // Canvas sized from imageView while saveLayout is what gets drawn; the result
                    // is trimmed like the fragment snapshot.
                    Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    saveLayout.draw(canvas);
                    System.gc();
                    BitmapHolder.bitmap = cropToContent(bitmap);

                    // On an exception the trace is printed and the screen stays open.
                    if (BitmapHolder.bitmap != null) {
                        Intent intent = new Intent(MakeOverImageEdit.this, EditActivity.class);
                        intent.putExtra("POS", "NOPOS");
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlReset:
                resetLayout.setVisibility(View.INVISIBLE);
                // Clearing isEdited means a later onImageUpdated shows Reset only once something
                // marks the image modified again.
                BitmapHolder.isEdited = false;
                BitmapHolder.bitmap = originalBitmap;
                // Only the main view is reset here; onImageUpdated shows the Reset button again
                // once isEdited is true.
                imageView.setImageBitmap(BitmapHolder.bitmap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each handled type opens the fragment for the tapped position and then closes the dialog,
        // whose dismiss listener shows the title again; other values do nothing.
        if (packType == 0) {
            showStickerFragment(position);
            // Dismissed only after showStickerFragment has read packBitmaps at this position.
            dialog.dismiss();
        } else if (packType == 1) {
            showStickerFragment(position);
            dialog.dismiss();
        } else if (packType == 2) {
            showStickerFragment(position);
            dialog.dismiss();
        } else if (packType == 3) {
            showStickerFragment(position);
            dialog.dismiss();
        }

    }

    @Override
    public void onImageUpdated(Bitmap bitmap) {
        // Callback of StickerFragment.BitmapUpdateListener; the given bitmap replaces the one
        // shown.
        imageView.invalidate();
        imageView.setImageBitmap(null);
        imageView.setImageBitmap(bitmap);
        // Reset appears only when the holder's flag marks the image as modified; it is never
        // hidden here.
        if (BitmapHolder.isEdited) {
            resetLayout.setVisibility(View.VISIBLE);
        }
    }
}
