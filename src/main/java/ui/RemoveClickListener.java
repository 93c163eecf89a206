package ui;

import android.view.View;

import app.picker.MultiTypeAdapter;
import listener.ItemPickListener;

/**
 * The remove icon of a picked-image cell: hands the cell's position to the adapter's callback.
 * Kind 2 is a ratio slot of the gallery (the slot is cleared), kind 3 a photo picked for the
 * slideshow (it is taken out of the list).
 */
public final class RemoveClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final int kind;

    public RemoveClickListener(MultiTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ItemPickListener) adapter.extra).onPicked(Integer.valueOf(position));
    }
}
