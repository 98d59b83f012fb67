/*
 * Shows the JPEG files saved in a folder under external storage as a two-column grid, with a
 * banner ad loaded on start. onCreate makes sure the folder exists, decides whether to show the
 * empty-state text, collects matching full paths into imagePaths and hands that list to
 * ImageAdapter. The adapter loads each path with Glide into a cell whose delete, share and image
 * taps each go to their own listener. The adapter holds the same list object as the activity, so
 * the grid and imagePaths are one list.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdsInitializer;
import unnamed.BannerAdView;
import unnamed.BaseActivity;
import unnamed.DeleteImageClickListener;
import unnamed.ImageClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import unnamed.InitializationListener;
import unnamed.InitializationStatus;
import unnamed.ItemSpacingDecoration;
import unnamed.ShareImageClickListener;

public class CreationActivity extends BaseActivity {

    public BannerAdView adView;

    public FrameLayout adContainer;
    /**
     * Starts with a slash because it is appended to the storage root path by plain string
     * concatenation.
     */
    public String folderName = "/Man editor app";
    public TextView noDataText;
    public String folderPath = "";
    public RecyclerView recyclerView;
    public RelativeLayout backButton;
    public File[] listfile;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Points at the same folder as folderName under the storage root, but is built with File; the
     * JPEG scan below reads this one.
     */
    public File appDirectory = new File(Environment.getExternalStorageDirectory(), "Man editor app");

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        // The completion callback does nothing, so nothing below waits for initialization to
        // finish.
        AdsInitializer.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        this.adContainer = findViewById(R.id.ad_view_container);
        this.adView = new BannerAdView(this);
        this.adView.setAdUnitId(getString(R.string.admob_banner));
        this.adContainer.addView(this.adView);
        // Called after the view is in its container; loadBanner only sets the size and requests
        // the ad.
        loadBanner();
        this.recyclerView = findViewById(R.id.recycleImages);
        this.backButton = findViewById(R.id.rlBack);
        noDataText = findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(1));
        String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        File folder = new File(sdcard + folderName);
        // mkdirs creates any missing parents too; if it fails, getImagePaths returns null and this
        // first empty check does not show the text.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        folderPath = folder.getAbsolutePath();
        // getImagePaths lists the folder once per call, and it counts every entry, not only JPEGs.
        // A folder holding only non-image files is caught after the JPEG listing below.
        if (getImagePaths() != null && getImagePaths().size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        }

        // Skipped when the folder is missing or not a directory; imagePaths then stays empty and
        // the check after the second setAdapter shows the empty text.
        if (appDirectory.isDirectory()) {
            // listFiles returns null on an I/O error, which the loop condition guards against.
            listfile = appDirectory.listFiles();

            for (int i = 0; listfile != null && i < listfile.length; i++) {
                // A substring test on the whole path in four exact spellings, so "a.jpg" and
                // "b.JPEG" match but "c.Jpg" does not.
                if (listfile[i].getAbsolutePath().contains(".jpg") || listfile[i].getAbsolutePath().contains(".JPG") || listfile[i].getAbsolutePath().contains(".jpeg") || listfile[i].getAbsolutePath().contains(".JPEG")) {
                    imagePaths.add(listfile[i].getAbsolutePath());
                }

            }

            Log.d("JB", "JB_IMG = "+imagePaths.toString());
            recyclerView.setAdapter(new ImageAdapter(imagePaths));
        }

        // Runs whether or not the directory exists, so the grid always gets an adapter, bound to
        // an empty list when nothing was found.
        recyclerView.setAdapter(new ImageAdapter(imagePaths));
        if (imagePaths.isEmpty()) {
            noDataText.setVisibility(View.VISIBLE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Sizes the banner to the screen width and loads it.
    private void loadBanner() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.params.testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest adRequest = adRequestBuilder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive size: 1080 px at density 2.75 gives 392.7, truncated to
        // 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getAdaptiveBannerSize(this, adWidth);

        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    /**
     * Returns the bare entry names in folderPath, unfiltered and not full paths, as a new list on
     * every call. Returns null when the folder does not exist or cannot be listed.
     */
    public final ArrayList<String> getImagePaths() {
        File file = new File(folderPath);
        if (file.exists() && file.list() != null) {
            return new ArrayList<String>(Arrays.asList(file.list()));
        } else {
            return null;
        }
    }

    /**
     * Grid adapter over full file paths; it reads positions straight from its list, so a change to
     * that list shows only after a notify call.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<String> images;
        /**
         * Exposes the enclosing activity to code that holds only the adapter.
         */
        public final CreationActivity activity = CreationActivity.this;

        public ImageAdapter(ArrayList<String> imagePaths) {
            // Stores the caller's list itself, so the activity's imagePaths and images are the
            // same object.
            this.images = imagePaths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Context context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);

            // Inflated against the parent for its layout params but not attached, because
            // RecyclerView attaches the cell itself.
            return new ImageViewHolder(from.inflate(R.layout.image_item, viewGroup, false));
        }

        /**
         * Loads the path at this position into the cell's image view.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            // Glide.with on the activity ties the request to the activity's lifecycle, so loads
            // stop when it is destroyed.
            RequestManager requestManager = Glide.with(CreationActivity.this);

            String imagePath = images.get(i);

            // into() also clears any earlier request on this image view, so a recycled cell does
            // not end up showing an older path.
            requestManager.load(imagePath).into(imageViewHolder.imageView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        /**
         * Holds a cell's three views; listeners are attached once per holder, not per bind, and
         * get the holder and adapter rather than a fixed position.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView deleteButton;
            public ImageView imageView;
            public ImageView shareButton;

            public ImageViewHolder(View view) {
                super(view);


                imageView = view.findViewById(R.id.imageView);
                deleteButton = view.findViewById(R.id.imgDelete);
                shareButton = view.findViewById(R.id.imgShare);

                deleteButton.setOnClickListener(new DeleteImageClickListener(ImageViewHolder.this, ImageAdapter.this));
                shareButton.setOnClickListener(new ShareImageClickListener(ImageViewHolder.this, ImageAdapter.this));
                imageView.setOnClickListener(new ImageClickListener(ImageViewHolder.this, ImageAdapter.this));
            }

        }
    }
}
