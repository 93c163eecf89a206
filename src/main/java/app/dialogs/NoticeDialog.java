/*
 * Shows either an update notice (kind 0) or a please-wait notice (any other kind), chosen in
 * onCreate. The constructor keeps the context in content for every kind except 1, where content
 * stays an empty string. onCreate casts content back: the update layout inflates from it as a
 * Context, while the wait layout reads it as a String and shows it only when it is not empty. Both
 * layouts store their views in binding, and a missing view stops creation with a
 * NullPointerException naming it.
 */
package app.dialogs;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import bindings.PairBinding;
import listeners.AssetClickListener;
import permissions.PermissionRequest;

public final class NoticeDialog extends Dialog {
    public Object binding;
    public final int kind;
    /**
     * Holds either a Context or a String depending on kind; it is public and not final, so a
     * caller can put message text here before the dialog is created.
     */
    public Object content;

    public NoticeDialog(Context context, int kind) {
        super(context, R.style.DialogTheme);
        content = "";
        this.kind = kind;
        // Kind 1 keeps the empty string, which the wait layout treats as having no custom message.
        if (kind != 1) {
            content = context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (kind) {
            case 0: {
                super.onCreate(savedInstanceState);
                View v = LayoutInflater.from((Context) content).inflate(R.layout.dialog_update, null, false);
                int id = R.id.update_message;
                TextView message = ViewBindings.findChildViewById(v, id);
                if (message != null) {
                    ConstraintLayout layout = (ConstraintLayout) v;
                    binding = new PairBinding(layout, message);
                    setContentView(layout);
                    // The window spans the full width and only the height of its content. With
                    // setCancelable(false), back presses and outside taps leave the dialog open,
                    // so it closes only through the listener on the message.
                    this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.setCancelable(false);
                    ((TextView) ((PairBinding) binding).second).setOnClickListener(new AssetClickListener(8, this));
                    return;
                } else {
                    String resourceName = v.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            default: {
                super.onCreate(savedInstanceState);
                View v = getLayoutInflater().inflate(R.layout.dialog_please_wait, null, false);
                int id = R.id.notice_text;
                TextView description = ViewBindings.findChildViewById(v, id);
                if (description == null) {
                    String resourceName = v.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                RelativeLayout layout = (RelativeLayout) v;
                // PermissionRequest serves only as a holder here; the text view goes in first,
                // which is what the text update below reads. 4 is passed through unchanged.
                binding = new PermissionRequest(4, description, layout);
                switch (4) {
                    default:
                        setContentView(layout);
                        // An empty string leaves the text from the layout in place.
                        if (!((String) content).isEmpty()) {
                            ((TextView) ((PermissionRequest) binding).first).setText((String) content);
                        }
                        return;
                }
            }
        }
    }
}
