/*
 * Shows template download progress. onCreate inflates the layout, checks six child views in order
 * and wraps them in DialogTemplateDownloadBinding. It then makes the window non-cancelable and
 * full width, loads a banner when ads are enabled, wires the close button, and starts
 * DispatchRunnable 26 on a single-thread executor. ExportRunnable later reads binding, activity,
 * template and exporter from this dialog to either finish the screen or hand over the zip file, so
 * template and exporter must be set before that step runs.
 */
package app.dialogs;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.AdView;
import app.task.BannerSize;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import callbacks.TemplateArchiveCallback;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.android.material.card.MaterialCardView;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import app.support.DispatchRunnable;
import common.DialogTemplateDownloadBinding;
import core.AdRequestBuilder;
import core.AdRequest;
import listeners.AssetClickListener;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoExportDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    public DialogTemplateDownloadBinding binding;
    /**
     * ExportRunnable uses its title to name the zip file.
     */
    public TemplateModel template;
    /**
     * Receives the downloaded zip file through onArchiveDownloaded.
     */
    public TemplateArchiveCallback exporter;
    public final AppCompatActivity activity;
    /**
     * Computed once at construction and not created here. If getExternalCacheDir returns null,
     * File treats the parent as absent and the value becomes just "Resource" resolved to an
     * absolute path.
     */
    public final String cacheDir;

    public VideoExportDialog(AppCompatActivity context) {
        super(context, R.style.DialogTheme);
        this.activity = context;
        this.cacheDir = new File(context.getExternalCacheDir(), "Resource").getAbsolutePath();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatActivity context = activity;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_template_download, null, false);
        // id follows the lookups in order (ad_container, close_button, next_button,
        // download_status_text, rounded_progress, download_progress_text), so the exception names
        // the first view that is missing.
        int id = R.id.ad_container;
        FrameLayout adFrame = ViewBindings.findChildViewById(v, id);
        if (adFrame != null) {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(v, id);
            if (closeButton != null) {
                id = R.id.next_button;
                // next_button is kept as previewButton, which ExportRunnable shows once the work
                // is done.
                MaterialCardView previewButton = ViewBindings.findChildViewById(v, id);
                if (previewButton != null) {
                    id = R.id.download_status_text;
                    TextView infoText = ViewBindings.findChildViewById(v, id);
                    if (infoText != null) {
                        id = R.id.rounded_progress;
                        RoundedProgressBar progressBar = ViewBindings.findChildViewById(v, id);
                        if (progressBar != null) {
                            id = R.id.download_progress_text;
                            TextView progressText = ViewBindings.findChildViewById(v, id);
                            if (progressText != null) {
                                DialogTemplateDownloadBinding views = new DialogTemplateDownloadBinding((ConstraintLayout) v, adFrame, closeButton, previewButton, infoText, progressBar, progressText);
                                binding = views;
                                ConstraintLayout root;
                                // The switch is on the constant 11, and both branches pick the
                                // same root.
                                switch (11) {
                                    case 11:
                                        root = (ConstraintLayout) views.root;
                                        break;
                                    default:
                                        root = (ConstraintLayout) views.root;
                                        break;
                                }
                                setContentView(root);
                                // The dialog cannot be cancelled; the close button's
                                // AssetClickListener variant 9 is the wired way to leave it.
                                this.setCancelable(false);
                                this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                FrameLayout adContainer = (FrameLayout) binding.adContainer;
                                // The banner loads only when adsEnabled allows it; otherwise the ad
                                // frame stays empty.
                                if (AppPreferences.adsEnabled(context)) {
                                    // The ad unit id comes from the "_ads_banner" preference. This
                                    // code does not add the AdView to adContainer; both are handed
                                    // to ExportBannerListener.
                                    String adUnitId = AppPreferences.getString("_ads_banner");
                                    AdView adView = new AdView(context);
                                    adView.setAdUnitId(adUnitId);
                                    adView.setAdSize(BannerSize.STANDARD);
                                    adView.setAdListener(new com.google.ads.mediation.ExportBannerListener(adContainer, adView));
                                    AdRequestBuilder builder = new AdRequestBuilder(5);
                                    adView.loadAd(new AdRequest(builder));
                                }

                                ((ImageView) binding.closeButton).setOnClickListener(new AssetClickListener(9, this));
                                // Each open starts a new single-thread executor for the export
                                // work, shut down once that work ends.
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.execute(new DispatchRunnable(26, this));
                                executor.shutdown();
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null; id holds the id of that missing view.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
