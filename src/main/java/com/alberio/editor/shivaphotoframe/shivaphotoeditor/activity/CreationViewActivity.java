/*
 * Shows a list of image paths full screen in a swipeable pager and lets the user delete or share
 * the one on screen. The paths and the starting index arrive as the "imageList" and "position"
 * intent extras. imageList is shared by the delete and share handlers and by
 * FullscreenPagerAdapter, which builds one Glide-loaded page per path. Deleting removes the file
 * and its list entry, then notifies the adapter, whose POSITION_NONE makes the pager rebuild every
 * page. Back always opens a new CreationActivity and closes this one.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hisham.jazzyviewpagerlib.JazzyViewPager;
import com.sangcomz.fishbun.util.TouchImageView;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdsInitializer;
import unnamed.BannerAdView;
import unnamed.BaseActivity;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import unnamed.InitializationListener;
import unnamed.InitializationStatus;
import com.bumptech.glide.load.engine.GlideException;
import unnamed.PageContainer;

public class CreationViewActivity extends BaseActivity {

    public BannerAdView adView;
    public FrameLayout adContainer;
    public RelativeLayout backButton;
    public ArrayList<String> imageList;
    public FullscreenPagerAdapter pagerAdapter;
    public int startPosition;
    public ImageView shareButton;
    public JazzyViewPager viewPager;
    public ImageView deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_view);
        AdsInitializer.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        this.adContainer = findViewById(R.id.ad_view_container);
        this.adView = new BannerAdView(this);
        this.adView.setAdUnitId(getString(R.string.admob_banner));
        this.adContainer.addView(this.adView);
        loadBanner();

        String appPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Man editor app";
        File appRoot = new File(appPath);
        if (!appRoot.exists()) {
            appRoot.mkdirs();
        }

        // When an extra is missing, imageList is null and startPosition falls back to 0.
        Intent intent = getIntent();
        if (intent != null) {
            imageList = intent.getStringArrayListExtra("imageList");
            startPosition = intent.getIntExtra("position", 0);
        }

        backButton = findViewById(R.id.rlBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the back arrow and the system back
                // key lead to the same screen.
                onBackPressed();
            }
        });

        deleteButton = findViewById(R.id.imageDelete);
        shareButton = findViewById(R.id.imageShare);
        viewPager = findViewById(R.id.viewpager);
        // Accordion is the animation JazzyViewPager plays between pages.
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Accordion);
        pagerAdapter = new FullscreenPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Leaves 30 pixels of gap between neighbouring pages while swiping.
        viewPager.setPageMargin(30);
        // Set after setAdapter, since the pager cannot move to a page before it has an adapter;
        // index 0 opens the first image.
        viewPager.setCurrentItem(startPosition);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog appears only while at least one path remains; with an empty list only
                // the toast below shows.
                if (imageList.size() > 0) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(CreationViewActivity.this);
                    alertBuilder.setTitle("Delete image");
                    alertBuilder.setMessage("Are you sure you want to delete this image?");
                    // Not cancelable, so back or an outside tap does not close the dialog; only
                    // Yes or No does.
                    alertBuilder.setCancelable(false);
                    DialogInterface.OnClickListener yesClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The current item is still the page the user saw when tapping Yes,
                            // since nothing has changed the list yet.
                            String imagePath = imageList.get(viewPager.getCurrentItem());
                            final File file = new File("" + imagePath);
                            // When delete returns false, no toast shows and the list and pager
                            // stay as they were.
                            if (file.delete()) {
                                // Later paths shift down by one. getItemPosition returning
                                // POSITION_NONE makes the pager rebuild its pages to match.
                                imageList.remove(viewPager.getCurrentItem());
                                Toast.makeText(CreationViewActivity.this, "Image deleted susccessfully", Toast.LENGTH_SHORT).show();
                                // Rescans the deleted path so the media store drops its entry; the
                                // completion callback does nothing.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                                // getCount now returns one less and every page is rebuilt; for
                                // example 3 paths become 2 pages.
                                pagerAdapter.notifyDataSetChanged();
                            }
                        }
                    };
                    alertBuilder.setPositiveButton("Yes", yesClickListener);

                    // Set up the "No" Button for the dialog:
                    DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    };
                    alertBuilder.setNegativeButton("No", noClickListener);

                    // Show the AlertDialog
                    alertBuilder.show();
                    // Returning here limits the toast below to the empty-list case.
                    return;
                }
                Toast.makeText(CreationViewActivity.this, "Image not found!", Toast.LENGTH_SHORT).show();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageList.size() > 0) {
                    Activity context = CreationViewActivity.this;
                    String imagePath = "" + imageList.get(viewPager.getCurrentItem());
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must lie under a path that provider exposes, otherwise getUriForFile
                    // throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(context, "com.alberio.editor.shivaphotoframe.shivaphotoeditor.fileprovider", new File(imagePath));
                    shareIntent.setType("image/*");
                    // Sends a content URI, not a raw file path, as the single stream of the SEND
                    // action.
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    // createChooser shows the app picker each time instead of going straight to a
                    // remembered default.
                    context.startActivity(Intent.createChooser(shareIntent, "Share image using"));
                    return;
                }
                Toast.makeText(CreationViewActivity.this, "Image not found!", Toast.LENGTH_SHORT).show();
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

        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getAdaptiveBannerSize(this, adWidth);

        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // A new CreationActivity lists the folder again in its onCreate, so deleted images no
        // longer appear in the grid.
        startActivity(new Intent(CreationViewActivity.this, CreationActivity.class));
        finish();
    }

    /**
     * One page per entry in imageList, built on demand and recorded by position in the pager's own
     * map.
     */
    public class FullscreenPagerAdapter extends PagerAdapter {
        public FullscreenPagerAdapter() {
        }

        /**
         * Builds the page for this position, adds it to the container and returns the page itself
         * as the key object that isViewFromObject compares against.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent. It is added to the container below at MATCH_PARENT for
            // both sides.
            View layout = LayoutInflater.from(CreationViewActivity.this).inflate(R.layout.item_fullscreen_image, null);
            TouchImageView imageView = layout.findViewById(R.id.touchImageView);
            final ProgressBar progressBar = layout.findViewById(R.id.progressBar);
            // The spinner stays up until Glide reports either success or failure.
            progressBar.setVisibility(View.VISIBLE);

            RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide go on to set the drawable on the image view; true
                    // would mean the listener had handled it.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Failure hides the spinner too, leaving the black error drawable in view.
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            };
            RequestManager requestManager = Glide.with(CreationViewActivity.this);

            String imagePath = "" + imageList.get(position);

            // Black shows while loading and when loading fails. The listener replaces any existing
            // listeners.
            requestManager.load(imagePath)
                    .apply(new RequestOptions().placeholder(R.color.black).error(R.color.black))
                    .listener(imageLoadListener)
                    .into(imageView);

            container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Recorded by position so destroyItem can look the page up again through
            // findViewFromObject.
            viewPager.pagesByPosition.put(position, layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes by position through the pager's lookup, not through the object argument.
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            // Reads imageList on every call, so the count follows deletions once
            // notifyDataSetChanged runs.
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A plain page is matched by identity with the object instantiateItem returned; a
            // PageContainer wraps the page, so its first child is compared instead.
            if (!(view instanceof PageContainer)) {
                return view == object;
            }
            PageContainer viewWrapper = (PageContainer) view;
            View child = viewWrapper.getChildAt(0);
            if (child == object) {
                return true;
            }
            return false;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as gone on notifyDataSetChanged and is rebuilt, which keeps pages
            // matched to paths after a delete shifts them.
            return POSITION_NONE;
        }
    }
}
