package com.google.ads.mediation;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import app.task.AdView;

/**
 * An app class that R8 merged into this package: the banner listener of the export progress
 * dialog (VideoExportDialog). Once the banner has loaded it replaces whatever the ad frame held.
 */
public final class ExportBannerListener extends AdListener {
    public final FrameLayout frame;
    public final AdView adView;

    public ExportBannerListener(FrameLayout frame, AdView adView) {
        this.frame = frame;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // The frame is cleared only on load; if the banner fails, the frame keeps its earlier
        // content.
        frame.removeAllViews();
        // The banner must have no parent yet, or addView throws IllegalStateException.
        frame.addView(adView);
    }
}
