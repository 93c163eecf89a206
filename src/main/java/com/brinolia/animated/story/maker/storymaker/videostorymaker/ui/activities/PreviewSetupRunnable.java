/*
 * Runs one of two PreviewActivity setup steps, chosen by mode. Mode 0 hands the file to
 * prepareMedia. Any other mode configures the animation view from previewJson, with images and
 * fonts from the folder, text replacements from variableMap, and a freshly parsed composition. It
 * then hides the shimmer, shows the action buttons and starts audio and animation together. Any
 * failure in that setup is logged and turned into an on-screen message.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.media.MediaPlayer;
import android.widget.LinearLayout;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.TextDelegate;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.Secrets;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import java.io.File;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.LocalFontAssetDelegate;
import app.media.AppUtils;
import app.support.AnimatorCallbackAdapter;

public final class PreviewSetupRunnable implements Runnable {
    public final PreviewActivity activity;
    public final File file;
    public final int mode;

    public PreviewSetupRunnable(PreviewActivity previewActivity, File file, int mode) {
        this.mode = mode;
        this.activity = previewActivity;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 prepares the media; every other value takes the animation setup path.
        switch (this.mode) {
            case 0:
                this.activity.prepareMedia(this.file);
                return;
            default:
                PreviewActivity previewActivity = this.activity;
                String previewJson = previewActivity.previewJson;
                File file = this.file;
                ((LottieAnimationView) previewActivity.binding.animationView).setDrawingCacheEnabled(false);
                ((LottieAnimationView) previewActivity.binding.animationView).setImageAssetsFolder(file.getAbsolutePath() + "/images");
                try {
                    String typefaceConfig = new Secrets().getTypefaceConfig(previewActivity.getPackageName());
                    JSONObject root = new JSONObject(previewJson);
                    // The key name comes from Secrets at runtime; when the JSON lacks that key, no
                    // font delegate is set.
                    if (root.has(typefaceConfig)) {
                        JSONArray fonts = root.getJSONObject(typefaceConfig).getJSONArray("list");
                        // The font delegate is set once for each font entry, and each delegate
                        // reads from the same folder; an empty list sets none.
                        for (int index = 0; index < fonts.length(); index++) {
                            JSONObject font = fonts.getJSONObject(index);
                            font.getString("fName");
                            ((LottieAnimationView) previewActivity.binding.animationView).setFontAssetDelegate(new LocalFontAssetDelegate(file));
                        }
                    }
                    ((LottieAnimationView) previewActivity.binding.animationView).setImageAssetDelegate(new PreviewCallbacks(previewActivity));
                    TextDelegate textDelegate = new TextDelegate((LottieAnimationView) previewActivity.binding.animationView);
                    // Each variableMap key is replaced by its value in the animation's text
                    // layers, and both must be Strings or the cast fails.
                    for (Map.Entry entry : (Set<Map.Entry>) previewActivity.variableMap.entrySet()) {
                        textDelegate.setText((String) entry.getKey(), (String) entry.getValue());
                    }
                    ((LottieAnimationView) previewActivity.binding.animationView).setTextDelegate(textDelegate);
                    // Including the current time gives each parse its own cache key, for example
                    // "Party_12_<millis>", so Lottie does not reuse a composition cached from an
                    // earlier run.
                    LottieCompositionFactory.fromJsonString(previewJson, previewActivity.template.getTitle() + "_" + previewActivity.template.getId() + "_" + System.currentTimeMillis()).addListener(new CompositionResultListener(previewActivity, 1));
                    ((LottieAnimationView) previewActivity.binding.animationView).addAnimatorListener(new AnimatorCallbackAdapter(9, previewActivity));
                    ((ShimmerFrameLayout) previewActivity.binding.shimmerView).stopShimmer();
                    ((ShimmerFrameLayout) previewActivity.binding.shimmerView).setVisibility(View.GONE);
                    ((LinearLayout) previewActivity.binding.actionContainer).setVisibility(View.VISIBLE);
                    MediaPlayer mediaPlayer = previewActivity.mediaPlayer;
                    // Audio starts only when a player exists; the animation plays either way.
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    ((LottieAnimationView) previewActivity.binding.animationView).playAnimation();
                    return;
                } catch (Exception e) {
                    // Steps after a failure are skipped, so the shimmer stays up and the action
                    // buttons stay hidden.
                    e.printStackTrace();
                    AppUtils.showMessage(previewActivity, previewActivity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                    return;
                }
        }
    }
}
