package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Click handler for the TemplateActivity toolbar: action 0 goes back, any other value opens the
 * sort menu.
 */
public final class TemplateToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final TemplateActivity activity;

    public TemplateToolbarClickListener(TemplateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.onBackPressed();
                return;

            default:
                TemplateActivity activity = this.activity;
                activity.getClass();

                PowerMenu.Builder builder = new PowerMenu.Builder(activity);
                builder.setOnMenuItemClickListener(new TemplateEventHandler(activity));

                ArrayList<PowerMenuItem> items = new ArrayList<>();
                // Item order must match the indexes in TemplateEventHandler.onItemClick: 0 is recent, 1 is
                // popular.
                items.add(new PowerMenuItem("Most Recent"));
                items.add(new PowerMenuItem("Most Popular"));
                builder.addItemList(items);

                builder.setTextColor(ContextCompat.getColor(activity, R.color.menu_text_color));
                builder.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT);
                builder.setTextGravity(Gravity.CENTER);

                Typeface typeface = ResourcesCompat.getFont(activity, R.font.app_font_medium);
                // Fails fast if the font resource cannot be loaded, rather than passing null into
                // the menu.
                Objects.requireNonNull(typeface);
                builder.setTextTypeface(typeface);
                builder.setSelectedTextColor(Color.WHITE);
                builder.setMenuColor(ContextCompat.getColor(activity, R.color.menu_bg_color));
                builder.setSelectedMenuColor(ContextCompat.getColor(activity, R.color.menu_text_color));

                PowerMenu menu = builder.build();
                // Stored on the activity so TemplateEventHandler can dismiss it after a choice.
                activity.sortMenu = menu;
                // Show the menu only when it is hidden, the anchor is attached and its activity is alive
                if (!menu.isShowing()) {
                    if (ViewCompat.isAttachedToWindow(view)) {
                        Context context = view.getContext();
                        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                            view.post(() -> menu.showAsDropDown(view));
                            return;
                        }
                    }
                }
                // Otherwise an already shown menu is dismissed, so the button toggles it.
                menu.dismiss();
                return;
        }
    }
}
