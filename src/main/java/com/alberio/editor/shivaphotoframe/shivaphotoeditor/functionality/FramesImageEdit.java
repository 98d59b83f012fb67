/*
 * Lets the user lay a chosen frame image over a photo and pass the combined result on to
 * EditActivity. onCreate takes the photo from BitmapHolder.bitmap or CropActivity.croppedBitmap
 * and keeps it as originalBitmap. The attitude and love buttons load a folder of frame PNGs from
 * assets into frameBitmaps and list them in a bottom dialog. A tap in that dialog reaches
 * onItemClick, which puts the tapped frame into frameImageView. Next draws saveLayout into a
 * bitmap, trims its transparent margins, stores it in BitmapHolder.bitmap and opens EditActivity;
 * Reset and the confirmed exit put originalBitmap back into BitmapHolder.bitmap instead.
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.BitmapPixelUtil;
import unnamed.StickerAdapter;

public class FramesImageEdit extends BaseActivity implements View.OnClickListener, StickerAdapter.ItemClickListener
 {
    public RelativeLayout backLayout;
    public RelativeLayout titleLayout;
    public RelativeLayout nextLayout;
    public RelativeLayout resetLayout;
    public LinearLayout attitudeLayout;
    public LinearLayout loveLayout;

    public ImageView imageView, frameImageView;
    /**
     * Photo as first shown here, read back from imageView in onCreate; Reset and the confirmed
     * exit both return it to BitmapHolder.bitmap, so frame choices are dropped.
     */
    public Bitmap originalBitmap;
    public Point screenSize;
    public Dialog dialog;
    public RecyclerView stickerRecycler;
    /**
     * Frames of the set last opened; the sticker dialog and onItemClick index this same list, so a
     * tapped position picks the bitmap shown at that spot.
     */
    public ArrayList<Bitmap> frameBitmaps = null;
    /**
     * Set by onClick before the dialog opens (0 for attitude, 3 for love) and checked by
     * onItemClick.
     */
    public int frameType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_frame);
        screenSize = new Point();

        frameBitmaps = new ArrayList<>();

        imageView = findViewById(R.id.imgView);
        saveLayout = findViewById(R.id.save_layout);
        frameImageView = findViewById(R.id.iv_frame);
        try {
            // An image already in BitmapHolder wins over the crop result; with neither, the screen
            // closes at once and the return skips all view setup below.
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

        // Read from the drawable rather than from the source fields, so it is whichever of the two
        // bitmaps was just shown; the cast assumes the drawable is a BitmapDrawable.
        originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        titleLayout = findViewById(R.id.rlTitle);
        attitudeLayout = findViewById(R.id.ll_attitude);
        loveLayout = findViewById(R.id.ll_love);
        backLayout = findViewById(R.id.rlBack);
        nextLayout = findViewById(R.id.rlNext);
        resetLayout = findViewById(R.id.rlReset);

        attitudeLayout.setOnClickListener(this);
        loveLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the state the base class just wrote is discarded and a recreated
        // screen reloads its photo from BitmapHolder or CropActivity rather than from saved view
        // state.
        outState.clear();
    }

    /**
     * Container that captureTrimmedLayout draws into the output bitmap, so what it holds on screen
     * is what EditActivity receives.
     */
    public RelativeLayout saveLayout;

    // Draws the layout and crops it to the bounds of its non-transparent pixels.
    public Bitmap captureTrimmedLayout() {
        int top = 0, left = 0, right, bottom;

        // The canvas takes imageView's width and height, while saveLayout is what gets drawn into
        // it.
        Bitmap b = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        saveLayout.draw(c);
        System.gc();

        right = b.getWidth();
        bottom = b.getHeight();

        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());

        // Scans column by column from the left; the first column with any non-zero pixel becomes
        // left. If every pixel is zero no scan ever breaks, so left and top stay 0, right and
        // bottom keep the full size, and the whole area is returned.
        outerloop:
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int color = pixels[BitmapPixelUtil.pixelIndex(b, y, x)];
                if (color != 0) {
                    left = x;
                    break outerloop;
                }
            }
        }

        // Columns before left are already known to be empty, so each row is scanned from left
        // onward.
        outerloop:
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = left; x < b.getWidth(); x++) {
                int color = pixels[BitmapPixelUtil.pixelIndex(b, y, x)];
                if (color != 0) {
                    top = y;
                    break outerloop;
                }
            }
        }

        // Rows above top hold nothing, so each column is scanned only down to top; the first
        // non-empty column from the right sets right one past it.
        outerloop:
        for (int x = b.getWidth() - 1; x >= left; x--) {
            for (int y = b.getHeight() - 1; y >= top; y--) {
                int color = pixels[BitmapPixelUtil.pixelIndex(b, y, x)];
                if (color != 0) {
                    right = x + 1;
                    break outerloop;
                }
            }
        }

        // Same search from the bottom; e.g. content in rows 5..20 gives top 5 and bottom 21, a
        // height of 16.
        outerloop:
        for (int y = b.getHeight() - 1; y >= top; y--) {
            for (int x = b.getWidth() - 1; x >= left; x--) {
                int color = pixels[BitmapPixelUtil.pixelIndex(b, y, x)];
                if (color != 0) {
                    bottom = y + 1;
                    break outerloop;
                }
            }
        }
        // right and bottom are exclusive ends, one past the last non-zero column and row; e.g.
        // content in columns 10..59 gives left 10, right 60, width 60 - 10 = 50.
        b = Bitmap.createBitmap(b, left, top, right - left, bottom - top);
        return b;
    }

    public void showStickerDialog(ArrayList<Bitmap> bmp, String title) {
        // Each call builds a fresh dialog and overwrites this field, which the listeners below use
        // to dismiss it.
        dialog = new Dialog(FramesImageEdit.this, R.style.Theme_Dialog);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(dialog.getWindow().getAttributes());
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(windowParams);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_sticker);
        // onClick hides the title bar while the dialog is open; dismiss, the cancel text and the
        // back key all make it visible again.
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
                // True is returned for every key, not only back, so the dialog consumes all key
                // events while shown.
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
        // The manager is built vertical and then switched, so the frames scroll in one horizontal
        // row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerRecycler.setLayoutManager(linearLayoutManager);// layoutManager
        StickerAdapter stickerAdapter = new StickerAdapter(this, bmp);
        stickerRecycler.setAdapter(stickerAdapter);// set adapter
        // Taps in the list are delivered to onItemClick of this activity.
        stickerAdapter.clickListener = this;
        dialog.show();

    }

    public void loadFrames(String filename) {
        // Frames are opened by index rather than by the listed names: a folder "attitudeframe"
        // with 3 entries opens Frames/attitudeframe/attitudeframe_0.png, _1.png and _2.png, so its
        // files must follow that pattern from 0 with no gaps.
        String dir = "Frames/" + filename + "/" + filename + "_";
        AssetManager assetManager = getResources().getAssets();
        InputStream in = null;
        String files[] = null;
        try {
            files = assetManager.list("Frames/" + filename);
            for (int i = 0; i < files.length; i++) {

                in = assetManager.open(dir + i + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Appends to the shared list; callers clear it first so the dialog shows one set
                // only.
                frameBitmaps.add(bitmap);
                in.close();
                in = null;
            }

        } catch (IOException e) {
            // On a failed list or open, loading stops; frames read before the failure stay in
            // frameBitmaps and the dialog still opens with them.
            Log.i("DEMO", "getAssets: " + e.getMessage());
        }

    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit this screen?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Confirming exit hands EditActivity the unframed photo, dropping any
                            // frame chosen here.
                            BitmapHolder.bitmap = originalBitmap;
                            Intent intent = new Intent(FramesImageEdit.this, EditActivity.class);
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
            case R.id.ll_attitude:
                frameType = 0;
                // Cleared before loading because loadFrames only appends.
                frameBitmaps.clear();
                loadFrames("attitudeframe");
                showStickerDialog(frameBitmaps, "Frames");
                // Hidden after the dialog is shown; the dialog's dismiss, cancel and back handlers
                // restore it.
                titleLayout.setVisibility(View.INVISIBLE);

                break;
            case R.id.ll_love:
                frameType = 3;
                frameBitmaps.clear();
                loadFrames("loveframe");
                showStickerDialog(frameBitmaps, "Love Frame");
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
                    // Replaces the shared bitmap with the trimmed capture; if anything here
                    // throws, the trace is printed and the screen stays open.
                    BitmapHolder.bitmap = captureTrimmedLayout();

                    if (BitmapHolder.bitmap != null) {
                        Intent intent = new Intent(FramesImageEdit.this, EditActivity.class);
                        intent.putExtra("POS", "NOPOS");
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlReset:
                // Reset hides its own button and shows the original photo again; frameImageView
                // keeps whatever frame it holds.
                resetLayout.setVisibility(View.INVISIBLE);
                BitmapHolder.bitmap = originalBitmap;
                imageView.setImageBitmap(BitmapHolder.bitmap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every handled frameType does the same thing, putting the tapped frame into the overlay
        // view; a value outside 0..4 leaves the overlay unchanged.
        if (frameType == 0) {
            frameImageView.setImageBitmap(frameBitmaps.get(position));
        } else if (frameType == 1) {
            frameImageView.setImageBitmap(frameBitmaps.get(position));
        } else if (frameType == 2) {
            frameImageView.setImageBitmap(frameBitmaps.get(position));
        } else if (frameType == 3) {
            frameImageView.setImageBitmap(frameBitmaps.get(position));
        } else if (frameType == 4) {
            frameImageView.setImageBitmap(frameBitmaps.get(position));
        }

    }
}
