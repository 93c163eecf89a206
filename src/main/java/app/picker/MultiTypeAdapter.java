/*
 * Shows one of four kinds of list in a RecyclerView, fixed by the viewType given at construction:
 * videos, a map of assets, a map of ratio images, or a list of image paths. That one field decides
 * which collection items must hold, which holder onCreateViewHolder inflates and how
 * onBindViewHolder reads a row, so all three must agree. Images load through Glide or straight
 * from an asset bitmap. Rows get click listeners that call back into this adapter or into the
 * extra object.
 */
package app.picker;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutItemVideoBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.TripleHolder;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.RatioModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Video;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import databinding.ItemStoryAssetBinding;
import listeners.AssetClickListener;
import ui.RemoveClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 means an ArrayList of Video, 1 a Map from String to AssetModel, 2 a LinkedHashMap of
     * RatioModel, and any other value an ArrayList of String; items is cast to that type on every
     * call.
     */
    public final int viewType;
    public final Context context;
    public Object items;
    /**
     * Read only in video mode, where it is cast to ConfirmListener to handle a long-press delete.
     */
    public final Object extra;

    public MultiTypeAdapter(int viewType, Context context, Object items, Object extra) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public int getItemCount() {
        switch (viewType){
            // items must already hold the matching collection; a null or wrongly typed value
            // throws here.
            case 0 : return ((ArrayList<Video>)items).size();
            case 1 : return ((Map<String, AssetModel>)items).size();
            case 2 : return ((LinkedHashMap<?, RatioModel>)items).size();
            default: return ((ArrayList<String>)items).size();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0 : {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                ArrayList<Video> videoArrayList = (ArrayList<Video>) items;
                Video video = videoArrayList.get(position);
                ((ImageView) videoHolder.binding.videoThumbnail).setOnClickListener(new TypedClickListener( this, 3, video));
                // A long press deletes the video through the screen's listener (the extra).
                ((ImageView) videoHolder.binding.videoThumbnail).setOnLongClickListener(v -> {
                    ((dialogs.ConfirmListener) extra).onDelete(video);
                    return true;
                });



                // Glide loads the video file's frame into the thumbnail with a centre crop;
                // loading into the same view again, as happens when a holder is recycled, replaces
                // the earlier request.
                Glide.with(videoHolder.itemView.getContext())
                        .load(video.videoPath)
                        .centerCrop()
                        .into((ImageView) videoHolder.binding.videoThumbnail);
                break;
            }
            case 1 : {
                // A key is only found when position is below the map size; otherwise
                // key stays null and the lookup below returns null and throws.
                Map<String, AssetModel> map = (Map<String, AssetModel>) items;
                String key = null;
                int i = 0;
                // Maps have no index access, so walk the entries to find the key at this position
                for (Map.Entry<String,AssetModel> entry : map.entrySet()) {

                    // The loop keeps going after a match, so every bind walks the whole map;
                    // position 2 picks the third entry in the map's iteration order.
                    if(position==i) {
                        key = entry.getKey();
                    }
                    i++;
                }
                AssetHolder assetHolder = (AssetHolder) holder;
                ((ImageView) assetHolder.binding.imageView).setImageBitmap(map.get(key).getBitmap());

                // The listener gets this adapter but not the row's position or key.
                AssetClickListener assetClickListener = new AssetClickListener(4, this);
                assetHolder.itemView.setOnClickListener(assetClickListener);

                break;
            }
            case 2 :{
                LinkedHashMap<?, RatioModel> map = (LinkedHashMap<?, RatioModel>) items;
                // get is called with position boxed to an Integer, so a row is found only when the
                // map's keys are the Integers 0, 1, 2 and so on.
                RatioModel ratioModel = map.get(position);
                RelativeViewHolder ratioHolder = (RelativeViewHolder) holder;
                // The remove icon below is shown only when the image URL is non-empty.
                Glide.with(ratioHolder.itemView.getContext())
                        .load(ratioModel.getImageUrl())
                        .centerCrop()
                        .into((ImageView) ratioHolder.binding.second);
                ((ImageView) ratioHolder.binding.third).setVisibility( !ratioModel.getImageUrl().isEmpty() ? View.VISIBLE : View.GONE);
                ((ImageView) ratioHolder.binding.third).setOnClickListener(new RemoveClickListener(this, position, 2));
                break;
            }


            default: {
                ArrayList<String> list = (ArrayList<String>) items;
                // The default branch reuses the ratio cell and treats each string as an image
                // path, with the same rule for showing the remove icon.
                RelativeViewHolder ratioHolder = (RelativeViewHolder) holder;
                Glide.with(ratioHolder.itemView.getContext())
                        .load(list.get(position))
                        .centerCrop()
                        .into((ImageView) ratioHolder.binding.second);
                ((ImageView) ratioHolder.binding.third).setVisibility( !list.get(position).isEmpty() ? View.VISIBLE : View.GONE);
                ((ImageView) ratioHolder.binding.third).setOnClickListener(new RemoveClickListener(this, position, 3));
            }

        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This switches on the adapter's field, not the viewType argument, so every row in one
        // adapter gets the same holder type, matching getItemCount and onBindViewHolder.
        switch (this.viewType){
            case 0 : {
                // The context must be an AppCompatActivity here and in cases 1 and 2; the default
                // case passes it without the cast. Inflating with parent and false takes the
                // parent's layout params without attaching the view, which RecyclerView does
                // itself.
                View root = LayoutInflater.from((AppCompatActivity) this.context)
                        .inflate(R.layout.layout_item_video, parent, false);
                ImageView imageView = ViewBindings.findChildViewById(root, R.id.video_thumbnail);
                // Throws with the resource name when the layout lacks the thumbnail view, so a
                // layout mismatch shows up when the holder is created, not when it is bound.
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(root.getResources().getResourceName(R.id.video_thumbnail)));
                }
                ConstraintLayout layout = (ConstraintLayout) root;
                LayoutItemVideoBinding binding1 = new LayoutItemVideoBinding(3, imageView, layout);
                VideoViewHolder videoHolder = new VideoViewHolder(layout);
                videoHolder.binding = binding1;
                return videoHolder;
            }
            case 1 : {
                View root = LayoutInflater.from((AppCompatActivity) this.context)
                        .inflate(R.layout.item_story_asset, parent, false);
                // The asset layout is searched for the same video_thumbnail id that the video
                // layout uses.
                ImageView imageView = ViewBindings.findChildViewById(root, R.id.video_thumbnail);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(root.getResources().getResourceName(R.id.video_thumbnail)));
                }
                RelativeLayout layout = (RelativeLayout) root;
                ItemStoryAssetBinding binding2 = new ItemStoryAssetBinding(layout, imageView);
                AssetHolder assetHolder = new AssetHolder(layout);
                assetHolder.binding = binding2;
                return assetHolder;
            }
            case 2: {
                // Case 2 and the default case inflate the same cell and holder, so both bind
                // through binding.second and binding.third.
                TripleHolder binding = TripleHolder.inflatePickedImageCell(
                        LayoutInflater.from((AppCompatActivity) this.context),
                        parent);
                return new RelativeViewHolder(binding);
            }


            default:{
               TripleHolder binding = TripleHolder.inflatePickedImageCell(
                        LayoutInflater.from(this.context),
                        parent);
                return new RelativeViewHolder(binding);
            }


        }

    }




}
