/*
 * Keeps an overlay window pinned vertically to an anchor view. On every scroll change it
 * recomputes the layout params' y from the anchor's on-screen rectangle and the fixed offset. It
 * then applies the result through the WindowManager.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class OverlayPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View anchorView;
    public final OverlayHost host;
    public final String position;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final WindowManager windowManager;

    public OverlayPositionListener(View view, OverlayHost host, String position, WindowManager.LayoutParams layoutParams, int offset, WindowManager windowManager) {
        this.anchorView = view;
        this.host = host;
        this.position = position;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.windowManager = windowManager;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        Rect rect = new Rect();
        // Skips the update while the anchor has no visible area or the overlay view has no window
        // token, since updateViewLayout needs a view attached to that window manager.
        if (this.anchorView.getGlobalVisibleRect(rect) && this.host.getView().getWindowToken() != null) {
            // positions "1" and "2" align to the anchor's bottom edge, all others to its top edge
            if (!"1".equals(this.position) && !"2".equals(this.position)) {
                // For example, a top of 400 and an offset of 50 place the overlay at y 350.
                this.layoutParams.y = rect.top - this.offset;
            } else {
                this.layoutParams.y = rect.bottom - this.offset;
            }
            // The same LayoutParams object is mutated and reapplied on each scroll.
            this.windowManager.updateViewLayout(this.host.getView(), this.layoutParams);
        }
    }
}
