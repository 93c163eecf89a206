// Stand-in for RecyclerView.AdapterDataObservable (package-private in recyclerview), which the
// decompiled code reaches as an adapter's "observable": its notices go through the adapter's own
// public notify methods.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterObservable {
    private final RecyclerView.Adapter<?> adapter;

    public AdapterObservable(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyChanged() {
        adapter.notifyDataSetChanged();
    }
}
