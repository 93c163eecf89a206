/*
 * Runnable run on the UI thread for EditStoryActivity. Kind 0 hands the render folder to
 * loadRender. Any other kind configures the Lottie view from the activity's json: the image
 * folder, a font delegate, the image delegate and text replacements. It then starts an
 * asynchronous parse and reveals the editor controls. CompositionResultListener kind 0 later
 * receives the parsed composition and applies it to both the view and the activity's separate
 * drawable. Any exception during configuration shows the generic retry message.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.view.View;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.TextDelegate;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.Secrets;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import java.io.File;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.support.AnimatorCallbackAdapter;
import app.media.AppUtils;
import app.media.LocalFontAssetDelegate;

public final class CompositionLoader implements Runnable {
    /**
     * 0 selects loadRender, and every other value selects the full view setup.
     */
    public final int kind;
    public final EditStoryActivity activity;
    /**
     * Render folder of the extracted template. Its images subfolder is where Lottie reads image
     * files, and the font delegate is built on it.
     */
    public final File folder;

    public CompositionLoader(EditStoryActivity editStoryActivity, File file, int kind) {
        this.kind = kind;
        this.activity = editStoryActivity;
        this.folder = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        File file = this.folder;
        EditStoryActivity editStoryActivity = this.activity;
        switch (kind) {
            case 0:
                editStoryActivity.loadRender(file);
                return;
            default:
                editStoryActivity.populateAssetList();
                String json = editStoryActivity.json;
                editStoryActivity.binding.lottieView.setDrawingCacheEnabled(false);
                editStoryActivity.binding.lottieView.setImageAssetsFolder(file.getAbsolutePath() + "/images");
                try {
                    // The key under which the json keeps its font list comes from Secrets for this
                    // package name. If the json lacks that key, no font delegate is installed.
                    String typefaceConfig = new Secrets().getTypefaceConfig(editStoryActivity.getPackageName());
                    JSONObject root = new JSONObject(json);
                    if (root.has(typefaceConfig)) {
                        JSONArray fonts = root.getJSONObject(typefaceConfig).getJSONArray("list");
                        // Every entry installs an identical font delegate for the folder, so the
                        // result is the same however many entries there are.
                        for (int position = 0; position < fonts.length(); position++) {
                            fonts.getJSONObject(position).getString("fName");
                            LocalFontAssetDelegate fontAssetLoader = new LocalFontAssetDelegate(file);
                            editStoryActivity.binding.lottieView.setFontAssetDelegate(fontAssetLoader);
                            editStoryActivity.lottieDrawable.setFontAssetDelegate(fontAssetLoader);
                        }
                    }
                    // EditStoryCallback's kind only affects onContinue, so here it serves only as
                    // the ImageAssetDelegate, answering bitmaps from the activity's assets map.
                    // The same instance goes to the view and the drawable.
                    EditStoryCallback editStoryCallback = new EditStoryCallback(editStoryActivity, 6);
                    editStoryActivity.binding.lottieView.setImageAssetDelegate(editStoryCallback);
                    editStoryActivity.lottieDrawable.setImageAssetDelegate(editStoryCallback);
                    // Each entry of texts maps a text string in the animation to the string shown
                    // in its place.
                    TextDelegate textDelegate = new TextDelegate(editStoryActivity.binding.lottieView);
                    for (Map.Entry entry : (Set<Map.Entry>) editStoryActivity.texts.entrySet()) {
                        textDelegate.setText((String) entry.getKey(), (String) entry.getValue());
                    }
                    editStoryActivity.binding.lottieView.setTextDelegate(textDelegate);
                    // The cache key joins title, id and the current time, so each load gets a new
                    // key and Lottie's composition cache cannot return an earlier parse of the
                    // same template.
                    LottieCompositionFactory.fromJsonString(json, editStoryActivity.template.getTitle() + "_" + editStoryActivity.template.getId() + "_" + System.currentTimeMillis()).addListener(new CompositionResultListener(editStoryActivity, 0));
                    editStoryActivity.binding.lottieView.addAnimatorListener(new AnimatorCallbackAdapter(8, editStoryActivity));
                    editStoryActivity.binding.loadingShimmer.stopShimmer();
                    editStoryActivity.binding.loadingShimmer.setVisibility(View.GONE);
                    editStoryActivity.binding.renderShimmer.setVisibility(View.GONE);
                    editStoryActivity.binding.renderShimmer.stopShimmer();
                    editStoryActivity.binding.controlsLayout.setVisibility(View.VISIBLE);
                    editStoryActivity.binding.recyclerView.setVisibility(View.VISIBLE);
                    editStoryActivity.resumePlayback();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(editStoryActivity, editStoryActivity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                    return;
                }
        }
    }
}
