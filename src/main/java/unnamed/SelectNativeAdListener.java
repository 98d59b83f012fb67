/*
 * A listener for a Facebook native ad shown on SelectActivity. When the activity's current ad
 * loads, it inflates the ad layout into the native ad container and places an AdOptionsView in the
 * ad choices container. It then fills the title, body, social context, sponsored label and
 * call-to-action from the ad and registers the views for interaction. The other callbacks only
 * log.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.SelectActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectNativeAdListener implements NativeAdListener
{
   public final SelectActivity activity;

   public SelectNativeAdListener(final SelectActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onAdClicked(final Ad ad)
   {
      Log.d(SelectActivity.TAG, "Native ad clicked!");
   }

   @Override
   public void onAdLoaded(final Ad ad)
   {
      final SelectActivity activity = this.activity;
      final NativeAd nativeAd = activity.nativeAd;
      // Callbacks for any ad other than the activity's current one, or arriving while it is null,
      // are ignored.
      if (nativeAd == null || nativeAd != ad)
         return;
      // Releases any views from an earlier registration before the new layout is registered below.
      nativeAd.unregisterView();
      activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
      final LayoutInflater layoutInflater = LayoutInflater.from(activity);
      final NativeAdLayout nativeAdLayout = activity.nativeAdLayout;
      // The layout is inflated without attaching and then added to the container explicitly, while
      // the container's LayoutParams still apply.
      activity.adView = (LinearLayout) layoutInflater.inflate(R.layout.fb_native_og_second, nativeAdLayout, false);
      activity.nativeAdLayout.addView(activity.adView);

      // The ad choices container is looked up on the activity as a whole, not inside the newly
      // inflated ad view.
      final LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
      final AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
      adOptionsView.setIconColor(Color.DKGRAY);
      // Clearing first keeps a single AdOptionsView at index 0 across repeated loads.
      adChoicesContainer.removeAllViews();
      adChoicesContainer.addView(adOptionsView, 0);

      // Create native UI using the ad metadata.
      final AdIconView nativeAdIcon = activity.adView.findViewById(R.id.native_ad_icon);
      final TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
      final com.facebook.ads.MediaView nativeAdMedia = activity.adView.findViewById(R.id.native_ad_media);
      final TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
      final TextView nativeAdBody = activity.adView.findViewById(R.id.native_ad_body);
      final TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
      final Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

      // Setting the Text.
      nativeAdTitle.setText(nativeAd.getAdvertiserName());
      nativeAdBody.setText(nativeAd.getAdBodyText());
      nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
      // Without a call to action, the button becomes INVISIBLE but keeps its space in the layout,
      // and its text is still set below.
      nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
      nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
      sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

      // You can use the following to specify the clickable areas.
      final List<View> clickableViews = new ArrayList<>();
      clickableViews.add(nativeAdCallToAction);
      nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
      Log.d(SelectActivity.TAG, "Native ad is loaded and ready to be displayed!");
   }

   @Override
   public void onError(final Ad ad, final AdError adError)
   {
      // A load failure is only logged, and the container is left as it is.
      Log.e(SelectActivity.TAG, "Native ad failed to load: " + adError.getErrorMessage());
   }

   @Override
   public void onLoggingImpression(final Ad ad)
   {
      Log.d(SelectActivity.TAG, "Native ad impression logged!");
   }

   @Override
   public void onMediaDownloaded(final Ad ad)
   {
      Log.e(SelectActivity.TAG, "Native ad finished downloading all assets.");
   }
}
