/*
 * Builds one of two dialog layouts, chosen by the kind fixed at construction. onCreate inflates
 * the layout, looks up each required child view, keeps the views in a holder object stored in
 * binding, stretches the window to full screen and attaches click listeners that each carry this
 * dialog and an integer variant. In kind 0 the second listener dismisses and then calls
 * confirmListener, so a caller must assign confirmListener before the user can tap confirm. If a
 * required view is absent, creation stops with a NullPointerException that names the missing
 * resource.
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

import app.template.TemplateStore;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import callbacks.ChoiceConfirmListener;
import com.google.android.gms.internal.ads.TripleHolder;
import com.google.android.material.card.MaterialCardView;

/**
 * Two-layout dialog: kind 0 is a cancel/confirm pair, any other kind shows two cards and a label
 * wired to PremiumChoiceClickListener.
 */
public final class ChoiceDialog extends Dialog {
    /**
     * A value of 0 selects the cancel/confirm layout in onCreate.
     */
    public static final int DEFAULT_KIND = 0;
    /**
     * Called by the confirm button after the dialog is dismissed; it stays null until a caller
     * assigns it.
     */
    public ChoiceConfirmListener confirmListener;
    /**
     * After onCreate this holds a TripleHolder for kind 0 or a TemplateStore for any other kind,
     * so readers must cast it according to kind.
     */
    public Object binding;
    public final int kind;
    /**
     * The premium layout is inflated from this context after casting it to AppCompatActivity, so
     * any kind other than 0 needs an activity context.
     */
    public final Context hostContext;

    public ChoiceDialog(Context context, int kind) {
        super(context, R.style.DialogTheme);
        this.kind = kind;
        hostContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only kind 0 takes the first branch; every other value, negative ones included, takes
        // default.
        switch (kind) {
            case 0: {
                super.onCreate(savedInstanceState);
                View v = getLayoutInflater().inflate(R.layout.dialog_choice_confirm, null, false);
                // id is reassigned before each lookup, so the exception below names the view that
                // failed; with only the cancel button present it names choice_confirm.
                int id = R.id.choice_cancel;
                TextView firstButton = ViewBindings.findChildViewById(v, id);
                if (firstButton != null) {
                    id = R.id.choice_confirm;
                    TextView secondButton = ViewBindings.findChildViewById(v, id);
                    if (secondButton != null) {
                        ConstraintLayout layout = (ConstraintLayout) v;
                        // The holder gets the root, the cancel button and the confirm button in
                        // that order, which is why second and third are the two buttons wired
                        // below; 17 is passed through unchanged.
                        binding = new TripleHolder(layout, firstButton, secondButton, 17);
                        // The switch is on a constant, so it always reaches its default branch
                        // once both buttons exist.
                        switch (17) {
                            default:
                                setContentView(layout);
                                // MATCH_PARENT for both width and height makes the dialog window
                                // cover the whole screen.
                                this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                ((TextView) ((TripleHolder) binding).second).setOnClickListener(new DismissClickListener(this, 0));
                                ((TextView) ((TripleHolder) binding).third).setOnClickListener(new DismissClickListener(this, 1));
                                return;
                        }
                    }
                }

                // This line is reached only after a lookup returned null, and id still holds that
                // view's id.
                String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default: {
                super.onCreate(savedInstanceState);
                // Unlike kind 0, this layout is inflated from hostContext instead of the dialog's
                // own inflater.
                View v = LayoutInflater.from((AppCompatActivity) hostContext).inflate(R.layout.dialog_premium_choice, null, false);
                int id = R.id.go_pro_card;
                MaterialCardView firstCard = ViewBindings.findChildViewById(v, id);
                if (firstCard != null) {
                    id = R.id.no_thanks_text;
                    TextView label = ViewBindings.findChildViewById(v, id);
                    if (label != null) {
                        id = R.id.watch_ad_card;
                        MaterialCardView secondCard = ViewBindings.findChildViewById(v, id);
                        if (secondCard != null) {
                            RelativeLayout layout = (RelativeLayout) v;
                            // TemplateStore holds the root, go-pro card, label and watch-ad card
                            // in that order. The listeners below therefore give variant 0 to the
                            // label, variant 1 to the watch-ad card and variant 2 to the go-pro
                            // card.
                            binding = new TemplateStore(layout, firstCard, label, secondCard, 24);
                            this.setContentView(layout);
                            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            ((TextView) ((TemplateStore) binding).third).setOnClickListener(new PremiumChoiceClickListener(this, 0));
                            ((MaterialCardView) ((TemplateStore) binding).fourth).setOnClickListener(new PremiumChoiceClickListener(this, 1));
                            ((MaterialCardView) ((TemplateStore) binding).second).setOnClickListener(new PremiumChoiceClickListener(this, 2));
                            return;
                        }
                    }
                }

                // id names the first of the three views whose lookup failed.
                String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }
}
