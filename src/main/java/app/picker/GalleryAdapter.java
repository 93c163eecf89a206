/*
 * Drives a RecyclerView that shows either photo albums or single image paths, depending on the
 * viewType passed to the constructor. onCreateViewHolder inflates the album row or the image row
 * and checks that each required child view exists. onBindViewHolder fills the row from items and
 * loads its picture with Glide, and each row gets a TypedClickListener that passes the picked
 * album or path to listener. items must hold GalleryImage objects when viewType is 0 and String
 * paths otherwise, or the casts in bind throw.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.GalleryImage;

import databinding.ItemGalleryAlbumBinding;
import listener.ItemPickListener;

import java.util.ArrayList;

import android.view.ViewGroup;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects album rows; any other value selects single-image rows for every position.
     */
    public final int viewType;
    public final ArrayList items;
    public final ItemPickListener listener;

    /**
     * items is kept by reference, so changes to the caller's list show only after the adapter is
     * notified.
     */
    public GalleryAdapter(ArrayList items, ItemPickListener listener, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                GalleryImageViewHolder viewHolder = (GalleryImageViewHolder) holder;

                GalleryImage item = (GalleryImage) items.get(position);
                // The count is the album's image total in parentheses, e.g. three images give
                // "(3)".
                String imageCount = "(" + item.getImageArrayList().size() + ")";
                ItemGalleryAlbumBinding itemGalleryBinding = viewHolder.binding;
                itemGalleryBinding.albumNameText.setText(item.getAlbumName());
                itemGalleryBinding.countText.setText(imageCount);

                View view = viewHolder.itemView;
                // The first image path is the thumbnail, so an album with an empty image list
                // throws here.
                com.bumptech.glide.Glide.with(view.getContext()).load(((String) item.getImageArrayList().get(0)
                )).into(itemGalleryBinding.thumbnail);

                // Type 0 makes the click hand the whole GalleryImage to listener.
                view.setOnClickListener(new TypedClickListener(this, 0, item));
                break;

            default:
                StringImageViewHolder viewHolder2 = (StringImageViewHolder) holder;
                String item2 = (String) items.get(position);
                View view1 = viewHolder2.itemView;
                com.bumptech.glide.Glide.with(view1.getContext()).load(item2).into((ImageView) viewHolder2.binding.second);
                // Type 1 makes the click hand the path string to listener.
                view1.setOnClickListener(new TypedClickListener(this, 1, item2));
                break;
        }


    }

    /**
     * The parameter viewType is ignored and the field picks the layout, so all rows in one adapter
     * share a holder type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id = 0;
        switch (this.viewType) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_album, parent, false);
                // Children are looked up in a fixed order, and id records the first missing one so
                // the exception can name it; e.g. a found count text but no thumbnail gives
                // iv_featured_image.
                TextView countText = ViewBindings.findChildViewById(itemView, R.id.item_galleyWise_total_tv);
                if (countText != null) {
                    ImageView thumbnail = ViewBindings.findChildViewById(itemView, R.id.iv_featured_image);
                    if (thumbnail != null) {
                        TextView albumNameText = ViewBindings.findChildViewById(itemView, R.id.item_gallery_album_name);
                        if (albumNameText != null) {
                            // The album layout's root must be a LinearLayout for this cast to
                            // hold.
                            ItemGalleryAlbumBinding binding = new ItemGalleryAlbumBinding((LinearLayout) itemView, countText, thumbnail, albumNameText);
                            return new GalleryImageViewHolder(binding);
                        }
                        id = R.id.item_gallery_album_name;
                    } else {
                        id = R.id.iv_featured_image;
                    }
                } else {
                    id = R.id.item_galleyWise_total_tv;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            default:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false);
                ImageView imageView = ViewBindings.findChildViewById(itemView2, R.id.iv_featured_image);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView2.getResources().getResourceName(R.id.iv_featured_image)));
                } else {
                    // The root must be a ConstraintLayout, which the holder hands to RecyclerView;
                    // bind later reads the image view back as second.
                    ConstraintLayout root = (ConstraintLayout) itemView2;
                    com.google.gson.internal.ImageBindingOrRecordListener binding2 = new com.google.gson.internal.ImageBindingOrRecordListener(root, imageView);
                    return new StringImageViewHolder(binding2);
                }
        }
    }
}
