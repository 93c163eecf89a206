/*
 * Runs one of two UI steps for the VideoExportDialog held in holder.second, chosen by variant.
 * Variant 0 dismisses the dialog and hands the exporter a zip file named after the template title
 * inside path. Any other variant switches the dialog to its finished state: it shows the close and
 * preview buttons and wires preview to a TypedClickListener that receives the same holder and
 * path.
 */
package app.dialogs;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import app.picker.TypedClickListener;
import bindings.PairBinding;
import com.google.android.material.card.MaterialCardView;

import java.io.File;

public final class ExportRunnable implements Runnable {
    public final int variant;
    public final PairBinding holder;
    public final String path;

    public ExportRunnable(PairBinding holder, String path, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                VideoExportDialog dialog = (VideoExportDialog) holder.second;
                dialog.dismiss();
                // With path "/cache/Resource" and title "Story" this gives
                // "/cache/Resource/Story.zip"; the file is not checked for existence before it is
                // passed on.
                File zipFile = new File(this.path, dialog.template.getTitle() + ".zip");
                dialog.exporter.onArchiveDownloaded(zipFile);
                return;
            }
            default: {
                // The views touched below belong to the dialog's binding, so this runnable has to
                // run on the UI thread after the dialog has been created.
                VideoExportDialog dialog = (VideoExportDialog) holder.second;
                ((TextView) dialog.binding.statusText).setText(dialog.activity.getResources().getString(2131886161));
                ((ImageView) dialog.binding.closeButton).setVisibility(View.VISIBLE);
                ((MaterialCardView) dialog.binding.previewButton).setVisibility(View.VISIBLE);
                ((MaterialCardView) dialog.binding.previewButton).setOnClickListener(new TypedClickListener(holder, 7, path));
                return;
            }
        }
    }
}
