/*
 * Lets the user crop a picture passed in as a URI, then hands the result on to EditActivity.
 * onCreate starts loading an interstitial ad, queues the image load on the crop view's executor
 * and wires every button to this class's onClick. The load task's callback sets imageLoaded, which
 * gates rotating and finishing, while the aspect-ratio buttons work at any time. On Done, the
 * cropped bitmap goes into the static croppedBitmap rather than the intent, EditActivity is
 * started, the interstitial shows if it has loaded, and this screen finishes.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.isseiaoki.simplecropview.CropImageView;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.CropLoadCallback;
import unnamed.ImageLoadTask;
import unnamed.InterstitialAdHelper;
import unnamed.InterstitialLoadListener;

public class CropActivity extends BaseActivity implements View.OnClickListener{

    public RelativeLayout backButton;
    public ImageView doneButton;
    public InterstitialAdHelper interstitialAd;
    /**
     * Static, so the latest crop stays reachable after this activity finishes, until the next Done
     * overwrites it.
     */
    public static Bitmap croppedBitmap;
    public CropImageView cropImageView;
    public Uri sourceUri;
    public ImageView rotateLeftButton, rotateRightButton;
    public ProgressBar progressBar;

    public ImageView fitImageButton;
    public ImageView square11Button;
    public ImageView ratio34Button;
    public ImageView ratio43Button;
    public ImageView ratio916Button;
    public ImageView ratio169Button;
    public ImageView freeButton;

    /**
     * Marks the image loaded and hides the spinner once it shows. It is the load task's callback.
     */
    public final CropLoadCallback callback = new CropLoadCallback() {
        @Override
        public void onSuccess() {
            imageLoaded = true;
            progressBar.setVisibility(View.GONE);
        }
    };
    /**
     * Stays false until the load callback runs; Done and both rotate buttons do nothing before
     * that.
     */
    public Boolean imageLoaded = false;
    /**
     * Not assigned anywhere in this class, so the load task gets a null frame and the frame-scale
     * branch below always runs.
     */
    public RectF initialFrame = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_new);

        this.interstitialAd = new InterstitialAdHelper(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.interstitialAd.setAdListener(new InterstitialLoadListener(this));

        // The helper was assigned just above, so the ad load always starts here, well before Done
        // can show it.
        if (this.interstitialAd != null) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        this.cropImageView = findViewById(R.id.cropImageView);

        // getExtras() returns null for an intent with no extras, which would throw here; a missing
        // "URI" key alone just yields null.
        sourceUri = this.getIntent().getExtras().getParcelable("URI");

        if(sourceUri != null){
            if (initialFrame == null) {

                cropImageView.setInitialFrameScale(0.0f);
            }
            // The load is queued on cropImageView.executor, so the image is not ready when onCreate
            // returns.
            cropImageView.executor.submit(new ImageLoadTask(cropImageView, sourceUri, initialFrame, true, callback));
        } else {

            // With no URI nothing is loaded, imageLoaded stays false, and Done and rotate stay
            // inactive.
            Toast.makeText(CropActivity.this, "Null", Toast.LENGTH_SHORT).show();
        }

        progressBar = findViewById(R.id.progressBar);

        backButton = findViewById(R.id.icBack1);
        backButton.setOnClickListener(this);
        doneButton = findViewById(R.id.icDone1);
        doneButton.setOnClickListener(this);
        rotateLeftButton = findViewById(R.id.icRotateLeft);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton = findViewById(R.id.icRotateRight);
        rotateRightButton.setOnClickListener(this);

        fitImageButton = findViewById(R.id.buttonFitImage);
        fitImageButton.setOnClickListener(this);
        square11Button = findViewById(R.id.button1_1);
        square11Button.setOnClickListener(this);
        ratio34Button = findViewById(R.id.button3_4);
        ratio34Button.setOnClickListener(this);
        ratio43Button = findViewById(R.id.button4_3);
        ratio43Button.setOnClickListener(this);
        ratio916Button = findViewById(R.id.button9_16);
        ratio916Button.setOnClickListener(this);
        ratio169Button = findViewById(R.id.button16_9);
        ratio169Button.setOnClickListener(this);
        freeButton = findViewById(R.id.buttonFree);
        freeButton.setOnClickListener(this);
        // Starts in fit-image mode, but resetButtonColors leaves every button black, so no ratio
        // button is highlighted until one is tapped.
        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
        resetButtonColors();
    }

    /**
     * Tints all seven ratio buttons black; each ratio case calls this first and then tints its own
     * button with the accent colour, so at most one shows as selected.
     */
    public final void resetButtonColors() {
        fitImageButton.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
        square11Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
        ratio34Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
        ratio43Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
        ratio916Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
        ratio169Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
        freeButton.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.icBack1:
                // Routes through the dispatcher so any registered back callbacks run before the
                // default, which finishes the activity.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.icDone1:
                try {
                    // The assignment inside the condition stores the crop in the static field; a
                    // null crop keeps the user on this screen.
                    if (imageLoaded && (croppedBitmap = cropImageView.getCroppedBitmap()) != null) {
                        try {
                            Intent intent = new Intent(this, EditActivity.class);
                            intent.putExtra("POS", "POS");
                            startActivity(intent);
                            // Shown only when already loaded; an ad that is still loading is
                            // skipped, not waited for.
                            if (this.interstitialAd != null) {
                                if (this.interstitialAd.isLoaded()) {
                                    this.interstitialAd.show();
                                }
                            }
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.icRotateLeft:
                // Rotation needs the loaded image, so taps before the callback are ignored.
                if (imageLoaded) {
                    // ROTATE_M90D turns counter-clockwise by 90 degrees; ROTATE_90D in the next
                    // case turns clockwise.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                }
                break;
            case R.id.icRotateRight:
                if (imageLoaded) {
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                }
                break;
            case R.id.buttonFitImage:
                // Reset comes before tinting, so the previously selected button loses its accent.
                resetButtonColors();
                fitImageButton.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
                cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.button1_1:
                resetButtonColors();
                square11Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
                // SQUARE is the 1:1 frame that this button stands for.
                cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                resetButtonColors();
                ratio34Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                resetButtonColors();
                ratio43Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                resetButtonColors();
                ratio916Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                resetButtonColors();
                ratio169Button.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case R.id.buttonFree:
                resetButtonColors();
                freeButton.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
                cropImageView.setCropMode(CropImageView.CropMode.FREE);
                break;
            default:
                break;
        }
    }
}
