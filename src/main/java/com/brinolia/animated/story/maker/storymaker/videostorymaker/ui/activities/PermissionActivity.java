package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.MediaPermissions;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.material.card.MaterialCardView;

import databinding.ActivityPermissionBinding;

/**
 * Asks for storage or video access; showGrantedState switches the card for a message and changes
 * the button text.
 */
public class PermissionActivity
        extends AppCompatActivity {
    public ActivityPermissionBinding binding;
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultListener(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each lookup below sets missingId first, so the error names the first view that is
        // absent.
        View view = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.btn_action;
            TextView actionButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_action);
            if (actionButton != null) {
                missingId = R.id.permission_card;
                MaterialCardView permissionCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.permission_card);
                if (permissionCard != null) {
                    missingId = R.id.granted_layout;
                    LinearLayout grantedLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.granted_layout);
                    if (grantedLayout != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new ActivityPermissionBinding(root, adContainer, actionButton, permissionCard, grantedLayout);
                        setContentView(root);
                        // Called with the ad container after the content view is set.
                        NativeAds.loadRowAd(this, (FrameLayout) binding.adContainer);

                        binding.permissionCard.setOnClickListener(new PermissionClickListener(this, 0));

                        binding.actionButton.setOnClickListener(new PermissionClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void requestStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above asks for READ_MEDIA_VIDEO only when MediaPermissions.checkVideos is not 0; a result of 0
            // shows the granted state straight away.
            if (MediaPermissions.checkVideos(this) != 0) {
                permissionLauncher.launch("android.permission.READ_MEDIA_VIDEO");
            } else {
                showGrantedState();
            }
        } else {
            (new permissions.PermissionRequest(this)).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionResultListener(this));
        }
    }

    public final void showGrantedState() {
        binding.permissionCard.setVisibility(View.GONE);
        binding.grantedLayout.setVisibility(View.VISIBLE);
        binding.actionButton.setText(getResources().getString(R.string.permission_granted_continue));
    }
}
