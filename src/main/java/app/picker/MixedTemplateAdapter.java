/*
 * Backs a RecyclerView in one of two modes fixed by the constructor: a list of slideshow filters,
 * or a grid of story templates with native ad rows mixed in. In filter mode each row shows a name,
 * a preview handed to LutFilterTask, and a selection mark when its position equals the stored
 * selected position. In template mode, getItemViewType and getItemCount place ad rows at multiples
 * of the interval, and onBindViewHolder maps a row back to a template index by subtracting the ad
 * rows before it. Template previews load through Glide while a shimmer runs until BitmapTarget or
 * ShimmerDrawableListener stops it; ad rows show a cached NativeAd or start an AdLoadTask.
 */
package app.picker;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.TripleHolder;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterItem;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import databinding.ItemSlideshowFilterBinding;
import app.media.AppUtils;
import app.support.AdLoadTask;
import app.support.ComponentHolder;
import recycler.AdapterObservable;
import webp.AnimatedWebpDrawable;
import webp.AnimatedWebpTransformation;


/**
 * Every override branches on mode, which is final, so a given instance never switches between
 * filter rows and template rows.
 */
public final class MixedTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 binds the filter list, 1 binds the template grid with native ad rows.
    public final int mode;

    /**
     * Supplies the Glide request scope, the layout inflater for ad views and the selected-frame
     * drawable.
     */
    public final AppCompatActivity activity;
    /**
     * FilterItem entries in mode 0; in mode 1 an ArrayList of TemplateModel indexed by template
     * rather than by row, so ad rows have no entry of their own.
     */
    public List items;
    // Native ad cache in mode 1, selection listener in mode 0.
    public final Object adCache;
    // Ad interval in mode 1, selected position in mode 0.
    public int adInterval;
    /**
     * Decoded from the filter placeholder drawable by the filter-mode constructor; stays null in
     * template mode.
     */
    public Object placeholderBitmap;
    /**
     * Template-grid click callback (listener.ItemPickListener); a null one makes template clicks
     * do nothing.
     */
    public Object callback;
    /** Row-change notices for the filter list (ItemClickListener), through this adapter. */
    public final AdapterObservable observable = new AdapterObservable(this);

    /**
     * Template-grid constructor. The cache starts empty and is keyed by row position; an interval
     * of 0 or less means no ad rows in getItemViewType.
     */
    public MixedTemplateAdapter(AppCompatActivity context,
                                ArrayList templates,
                                int interval) {
        super();
        this.mode = 1;
        this.adCache = new HashMap();
        this.activity = context;
        this.items = templates;
        this.adInterval = interval;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_slideshow_filter, parent, false);
                RelativeLayout root = (RelativeLayout) view;

                // Each required child is looked up in turn, and missingId follows the first one
                // not found so the exception names it. For example, a layout without
                // filter_preview reaches the throw with missingId set to that ID.
                int id1 = R.id.filter_item_layout;
                int missingId = id1;
                LinearLayout innerLayout = ViewBindings.findChildViewById(view, id1);
                if (innerLayout != null) {
                    int id2 = R.id.filter_preview;
                    ImageView imgFilter = ViewBindings.findChildViewById(view, id2);
                    if (imgFilter != null) {
                        int id3 = R.id.filter_selected;
                        ImageView imgSelected = ViewBindings.findChildViewById(view, id3);
                        if (imgSelected != null) {
                            int id4 = R.id.filter_name;
                            TextView label = ViewBindings.findChildViewById(view, id4);
                            if (label != null) {
                                ItemSlideshowFilterBinding binding =
                                        new ItemSlideshowFilterBinding(root, root, imgFilter, imgSelected, label);
                                return new BindingViewHolder(binding);
                            }
                            missingId = id4;
                        } else {
                            missingId = id3;
                        }
                    } else {
                        missingId = id2;
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the numeric ID into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            default: {
                // View type 1 comes from getItemViewType() and means an ad row.
                if (viewType == 1) {
                    LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                    View adView = inflater2.inflate(R.layout.item_native_ad_row, parent, false);

                    // adContainerId starts as the container ID and is switched to the shimmer ID
                    // only when the container was found, so the message names whichever view is
                    // missing first.
                    int adContainerId = R.id.action_container;
                    FrameLayout adContainer = ViewBindings.findChildViewById(adView, adContainerId);
                    if (adContainer != null) {
                        int adShimmerId = R.id.shimmer_view;
                        ShimmerFrameLayout adShimmer = ViewBindings.findChildViewById(adView, adShimmerId);
                        if (adShimmer != null) {
                            ConstraintLayout adRoot = (ConstraintLayout) adView;
                            // The ad container and shimmer become the second and third elements
                            // that onBindViewHolder reads.
                            TripleHolder binding = new TripleHolder(adRoot, adContainer, adShimmer, 18);
                            return new TemplateAdHolder(binding);
                        }
                        adContainerId = adShimmerId;
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            + (adView.getResources().getResourceName(adContainerId)));
                } else {
                    LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
                    View itemView = inflater3.inflate(R.layout.item_template_grid, parent, false);

                    // The first three views throw as soon as each is missing; the last three chain
                    // their IDs so the final throw names the first missing one, as in the ad
                    // branch.
                    int id1 = R.id.template_cover;
                    ImageView cover = ViewBindings.findChildViewById(itemView, id1);
                    if (cover == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                + itemView.getResources().getResourceName(id1));
                    }
                    int id2 = R.id.action_container;
                    LinearLayout container = ViewBindings.findChildViewById(itemView, id2);
                    if (container == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                + itemView.getResources().getResourceName(id2));
                    }
                    int id3 = R.id.like_count;
                    TextView like = ViewBindings.findChildViewById(itemView, id3);
                    if (like == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                + itemView.getResources().getResourceName(id3));
                    }
                    int id4 = R.id.music_icon;
                    ImageView music = ViewBindings.findChildViewById(itemView, id4);
                    if (music != null) {
                        int id5 = R.id.shimmer_view;
                        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(itemView, id5);
                        if (shimmer != null) {
                            int id6 = R.id.view_count;
                            TextView views = ViewBindings.findChildViewById(itemView, id6);
                            if (views != null) {
                                ComponentHolder component = new ComponentHolder(
                                        (ConstraintLayout) itemView, cover, container, like, music,
                                        shimmer, views, 12);
                                return new TemplateItemHolder(component);
                            }
                            id5 = id6;
                        }
                        id4 = id5;
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            + itemView.getResources().getResourceName(id4));
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                // onCreateViewHolder in mode 0 only returns BindingViewHolder, so this cast holds
                // for every filter row.
                BindingViewHolder vh = (BindingViewHolder) holder;
                FilterItem item = (FilterItem) this.items.get(position);
                vh.binding.title.setText(item.name);

                ImageView imgFilter = vh.binding.preview;
                // A new LutFilterTask is built and started on every bind with this adapter, the
                // row's preview image and the filter.
                LutFilterTask task = new LutFilterTask(this, imgFilter, item);
                task.execute(new Void[0]);

                // The listener is given the bind-time position and the filter, so the position it
                // carries is the one this row had when last bound.
                vh.itemView.setOnClickListener(
                        new ItemClickListener(this, position, item, 0));

                // adInterval holds the selected position here; the filter-mode constructor sets it
                // to 0, so the first filter starts marked. The else branch clears mark and frame
                // because recycled rows keep the state of their previous item.
                if (this.adInterval == position) {
                    vh.binding.selectionMark.setVisibility(View.VISIBLE);
                    vh.binding.selectionFrame.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.filter_selected_frame));
                } else {
                    vh.binding.selectionMark.setVisibility(View.GONE);
                    vh.binding.selectionFrame.setBackground(null);
                }
                break;
            }

            default: {
                // Template rows: the row position is mapped to a template index by subtracting the
                // ad rows before it. With interval 5, row 7 reads template 7 - 7/5 = 6 and row 4
                // reads template 4; an ad row such as 5 also maps, to 4, though its model goes
                // unused.
                ArrayList src = (ArrayList) this.items;
                int interval = this.adInterval;
                TemplateModel model;
                if (interval <= 0) {
                    model = (TemplateModel) src.get(position);
                } else {
                    int adjusted = position - position / interval;
                    model = (TemplateModel) src.get(adjusted);
                }

                if (getItemViewType(position) == 1) {
                    TemplateAdHolder adHolder = (TemplateAdHolder) holder;
                    TripleHolder binding = adHolder.binding;
                    ((ShimmerFrameLayout) binding.third).startShimmer();

                    // Ads are cached per row position, not per template. A miss starts an
                    // AdLoadTask on a fresh single-thread executor with a main-looper handler;
                    // shutdown() only refuses new submissions, so the queued task still runs and
                    // the thread ends afterwards.
                    HashMap cache = (HashMap) this.adCache;
                    Object cached = cache.get(Integer.valueOf(position));
                    if (cached == null) {
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        executor.execute(
                                new AdLoadTask(this, position, binding, handler));
                        executor.shutdown();
                    } else {
                        // On a hit a fresh native_ad_grid view is inflated; the container is
                        // emptied first so a recycled row does not keep an earlier ad view beside
                        // the new one.
                        NativeAd ad = (NativeAd) cache.get(Integer.valueOf(position));
                        if (ad != null) {
                            View adLayout = this.activity.getLayoutInflater()
                                    .inflate(R.layout.native_ad_grid, null);
                            NativeAdView nativeAdView = (NativeAdView) adLayout;

                            ((FrameLayout) binding.second).removeAllViews();
                            ((FrameLayout) binding.second).addView(nativeAdView);
                            populateNativeAdView(ad, nativeAdView);
                        }
                    }
                    break;
                }

                // Content rows: the shimmer starts on each bind and is stopped only when the
                // preview load succeeds, through BitmapTarget or ShimmerDrawableListener.
                TemplateItemHolder itemHolder = (TemplateItemHolder) holder;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) itemHolder.binding.shimmer;
                shimmerLayout.startShimmer();

                // Likes and views are shown in the compact form produced by
                // AppUtils.formatCompactCount.
                String likes = AppUtils.formatCompactCount(model.getLikes());
                String views = AppUtils.formatCompactCount(model.getViews());

                ((TextView) itemHolder.binding.likeCount).setText(likes);
                ((TextView) itemHolder.binding.viewCount).setText(views);

                ((ImageView) itemHolder.binding.musicIcon).setVisibility(
                        model.getIsMusic() == 1 ? View.VISIBLE : View.GONE);

                // Each bind replaces the row's click listener with one bound to this model.
                TypedClickListener clickListener =
                        new TypedClickListener(this, 6, model);
                itemHolder.itemView.setOnClickListener(clickListener);

                // The loader is chosen from the text from the last dot onward, compared
                // case-sensitively. A URL with no dot makes substring(-1) throw. Any other preview
                // loads as a plain drawable.
                String previewUrl = model.getPreviewUrl();
                // For example, a URL ending in preview.webp?size=2 gives the extension
                // .webp?size=2, which matches nothing and loads as a plain drawable.
                String ext = previewUrl.substring(previewUrl.lastIndexOf("."));
                if (ext.contentEquals(".png") ||
                        ext.contentEquals(".jpg") ||
                        ext.contentEquals(".jpeg")) {

                    // Bitmap formats decode to a Bitmap that BitmapTarget puts into the preview
                    // itself.
                    Glide.with(this.activity).asBitmap().load(model.getPreviewUrl()).into(new BitmapTarget(itemHolder));
                } else if (ext.contentEquals(".gif")) {

                    // GIFs load as GifDrawable, matching listener mode 0, with Glide's HTTP
                    // timeout raised to 120000 ms.
                    Glide.with(this.activity).asGif()
                            .set(HttpGlideUrlLoader.TIMEOUT, 120000)
                            .load(model.getPreviewUrl())
                            .listener(new ShimmerDrawableListener<>(itemHolder, 0))
                            .into((ImageView) itemHolder.binding.preview);
                } else if (ext.contentEquals(".webp")) {

                    // Animated WebP frames pass through AnimatedWebpTransformation wrapping a
                    // transformation that returns each frame unchanged; optionalTransform applies
                    // it only when the result is an AnimatedWebpDrawable.
                    Transformation<Bitmap> xform = new NoOpTransformation();

                    Glide.with(this.activity).load(model.getPreviewUrl())
                            .optionalTransform(AnimatedWebpDrawable.class, new AnimatedWebpTransformation(xform))
                            .listener(new ShimmerDrawableListener<>(itemHolder, 1))
                            .into((ImageView) itemHolder.binding.preview);
                } else {
                    // Listener mode 1 treats whatever Glide decodes as a plain Drawable.
                    Glide.with(this.activity).load(model.getPreviewUrl())
                            .listener(new ShimmerDrawableListener<>(itemHolder, 1))
                            .into((ImageView) itemHolder.binding.preview);
                }
                break;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Row 0 is never an ad; with interval 5, rows 5, 10 and 15 are ads. A non-positive
        // interval gives no ad rows.
        switch (this.mode) {
            case 0:
                return 0;

            default:
                if (this.adInterval > 0 &&
                        position > 0 &&
                        position % this.adInterval == 0) {
                    return 1;
                }
                return 0;
        }
    }

    /**
     * Row count. Mode 1 shows a full interval of templates, then an ad row before each further
     * interval - 1 templates, but only when the list is longer than the interval. For example, 10
     * templates with interval 5 give 10 + 2 = 12 rows, with ads at 5 and 10. Exactly 5 templates
     * give 5 rows and no ad.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();

            default:
                // An interval of 0 or 1 adds no ad rows to the count.
                int extra = 0;
                ArrayList list = (ArrayList) this.items;
                if (list.size() > 0 &&
                        this.adInterval > 1 &&
                        list.size() > this.adInterval) {
                    extra = (list.size() - 2) / (this.adInterval - 1);
                }
                return extra + list.size();
        }
    }

    /**
     * Filter-list constructor: the selection listener is kept in adCache and selection starts at
     * position 0.
     */
    public MixedTemplateAdapter(AppCompatActivity context,
                                LinkedList filters,
                                SlideShowDispatcher selectionListener) {
        super();
        this.mode = 0;
        this.adInterval = 0;
        this.items = filters;
        this.adCache = selectionListener;
        this.activity = context;
        // Decoded once here and kept for the adapter's lifetime.
        this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_placeholder);
    }

    /**
     * Registers the asset views of a native_ad_grid layout with the NativeAdView, fills headline,
     * media, call to action and icon, and attaches the ad last, after its views are registered and
     * filled. Price and store views are registered but not filled here.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        TextView headline = (TextView) adView.getHeadlineView();
        headline.setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing call to action hides the button with INVISIBLE, keeping its space, while a
        // missing icon uses GONE and frees it.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            Button cta = (Button) adView.getCallToActionView();
            cta.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ImageView icon = (ImageView) adView.getIconView();
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }
}
