package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import Q.T_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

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
                int i = TemplateActivity.NO_VALUE;
                this.activity.onBackPressed();
                return;

            default:
                TemplateActivity activity = this.activity;
                int j = TemplateActivity.NO_VALUE;
                activity.getClass();

                C4.e_2 builder = new C4.e_2(activity);
                builder.o = new TemplateEventHandler(activity);

                ArrayList items = builder.v;
                // Item order must match the indexes in TemplateEventHandler.a: 0 is recent, 1 is
                // popular.
                items.add(new C4.g_2("Most Recent"));
                items.add(new C4.g_2("Most Popular"));

                builder.p = G.h_2.b(activity, 2131100330);
                builder.b = 1;
                builder.t = 17;

                Typeface typeface = H.r_2.b(activity, 2131296260);
                // Fails fast if the font resource cannot be loaded, rather than passing null into
                // the menu.
                Objects.requireNonNull(typeface);
                builder.u = typeface;
                builder.r = -1;
                builder.q = G.h_2.b(activity, 2131100295);
                builder.s = G.h_2.b(activity, 2131100330);

                C4.f_2 menu = new C4.f_2(activity, builder);
                // Stored on the activity so TemplateEventHandler can dismiss it after a choice.
                activity.sortMenu = menu;
                H.n_2 showTask = new H.n_2(menu, 18, view);
                // Show the menu only when it is hidden, the anchor is attached and its activity is alive
                if (!menu.J) {
                    WeakHashMap tags = T_2.a;
                    if (Q.E_2.b(view)) {
                        Context context = view.getContext();
                        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                            // Set before the post so a second click before the menu appears does
                            // not queue another show.
                            menu.J = true;
                            view.post(new Y.m_2(menu, view, showTask, 6));
                            return;
                        }
                    }
                }
                // Otherwise an already shown menu is dismissed, so the button toggles it.
                if (menu.L) {
                    menu.b();
                }
                return;
        }
    }
}
