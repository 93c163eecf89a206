/*
 * Drives one of three RecyclerView row kinds chosen by viewType: 0 for plain category names, 1 for
 * featured categories, and any other value for template previews. A featured row builds a nested
 * horizontal TemplateAdapter with viewType 2 over that category's templates, so one class serves
 * both the outer list and the inner strips. onCreateViewHolder inflates the row and checks its
 * views, and onBindViewHolder fills the row and attaches a TypedClickListener whose type code (2,
 * 4 or 5) decides where a click leads. The activity is used for inflating category rows, for Glide
 * loads, for nested adapters and for the click targets.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.CategoryModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FeaturedCategoryModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import databinding.ItemCategoryBinding;
import com.bumptech.glide.Glide;
import app.template.TemplateStore;
import webp.AnimatedWebpDrawable;
import webp.AnimatedWebpTransformation;

import java.util.ArrayList;

import android.view.ViewGroup;

public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime, and items must match it: CategoryModel for 0,
     * FeaturedCategoryModel for 1 and TemplateModel otherwise.
     */
    public final int viewType;
    /**
     * Passed on to every nested adapter and read by TypedClickListener to start activities and
     * show messages.
     */
    public final AppCompatActivity activity;
    public final ArrayList items;

    public TemplateAdapter(AppCompatActivity activity, ArrayList items, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Like bind, this switches on the viewType field and ignores the parameter, so each adapter
     * creates only one holder type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id = 0;
        switch (this.viewType) {
            case 0:
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false);
                TextView tvCatName = ViewBindings.findChildViewById(itemView, R.id.tv_cat_name);
                if (tvCatName != null) {
                    RelativeLayout root = (RelativeLayout) itemView;
                    // The row root must be a RelativeLayout; bind reads the name view back from
                    // this binding as nameText.
                    ItemCategoryBinding binding = new ItemCategoryBinding(root, tvCatName, 1);
                    return new CategoryViewHolder(binding);
                }
                id = R.id.tv_cat_name;
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            case 1:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_category, parent, false);
                // Views are checked in the order llCat, category_title, detail_recyclerview, and
                // id keeps the first missing one so the thrown message names its resource.
                LinearLayout llCat = ViewBindings.findChildViewById(itemView2, R.id.llCat);
                if (llCat != null) {
                    TextView categoryTitle = ViewBindings.findChildViewById(itemView2, R.id.category_title);
                    if (categoryTitle != null) {
                        RecyclerView recyclerView = ViewBindings.findChildViewById(itemView2, R.id.detail_recyclerview);
                        if (recyclerView != null) {
                            ConstraintLayout root2 = (ConstraintLayout) itemView2;
                            // Bind casts second, third and fourth back to llCat, the title and the
                            // nested RecyclerView, so this argument order must stay as it is.
                            TemplateStore binding2 = new TemplateStore(root2, llCat, categoryTitle, recyclerView, 22);
                            return new LayoutBindingHolder(binding2);
                        }
                        id = R.id.detail_recyclerview;
                    } else {
                        id = R.id.category_title;
                    }
                } else {
                    id = R.id.llCat;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView2.getResources().getResourceName(id)));
            default:
                View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_preview, parent, false);
                // A missing preview, ll_isPro or simmer view ends the same way, with an exception
                // naming the first one not found.
                ImageView preview = ViewBindings.findChildViewById(itemView3, R.id.preview);
                if (preview != null) {
                    LinearLayout llIsPro = ViewBindings.findChildViewById(itemView3, R.id.ll_isPro);
                    if (llIsPro != null) {
                        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(itemView3, R.id.simmer);
                        if (shimmer != null) {
                            ConstraintLayout root3 = (ConstraintLayout) itemView3;
                            // Here second is the preview image and fourth the shimmer, which bind
                            // reads back by those positions.
                            TemplateStore binding3 = new TemplateStore(root3, preview, llIsPro, shimmer, 23);
                            return new ShimmerBindingHolder(binding3);
                        }
                        id = R.id.simmer;
                    } else {
                        id = R.id.ll_isPro;
                    }
                } else {
                    id = R.id.preview;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView3.getResources().getResourceName(id)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                CategoryModel item = (CategoryModel) items.get(position);
                viewHolder.binding.nameText.setText(item.getCategoryName());

                // Type 2 opens this category's templates when the row is clicked.
                TypedClickListener listener = new TypedClickListener(this, 2, item);
                viewHolder.itemView.setOnClickListener(listener);
                break;

            case 1:
                LayoutBindingHolder featuredHolder = (LayoutBindingHolder) holder;
                FeaturedCategoryModel featured = (FeaturedCategoryModel) items.get(position);
                // A null entry leaves the recycled row as it was, with its old title, inner
                // adapter and click listener.
                if (featured != null) {
                    // Only the llCat strip, not the whole row, carries the type 4 click.
                    TemplateStore featuredBinding = featuredHolder.binding;
                    ((TextView) featuredBinding.third).setText(featured.getCategoryName());

                    // Each bind sets a fresh inner adapter over these templates and a fresh
                    // horizontal layout manager, so a recycled featured row never keeps the
                    // previous category's strip. The list must hold TemplateModel items, since
                    // viewType 2 takes the preview branch.
                    ArrayList templates = featured.getTemplateArrayList();

                    ((RecyclerView) featuredBinding.fourth).setAdapter(new TemplateAdapter(activity, templates, 2));
                    ((RecyclerView) featuredBinding.fourth).setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    ((LinearLayout) featuredBinding.second).setOnClickListener(new TypedClickListener(this, 4, featured));
                }
                break;

            default:
                TemplateModel template = (TemplateModel) items.get(position);
                // The shimmer starts on every bind, before the preview load begins, and each
                // ShimmerImageListener below receives this holder.
                ShimmerBindingHolder previewHolder = (ShimmerBindingHolder) holder;

                TemplateStore previewBinding = previewHolder.binding;
                ((ShimmerFrameLayout) previewBinding.fourth).startShimmer();

                // Type 5 opens the template preview when the device is online.
                TypedClickListener listener1 = new TypedClickListener(this, 5, template);
                previewHolder.itemView.setOnClickListener(listener1);

                // The extension runs from the last '.' and includes the dot, e.g. "a/b.gif" gives
                // ".gif". A URL with no dot makes substring(-1) throw. Matching is case-sensitive,
                // and any other preview loads as a plain drawable.
                String extension = template.getPreviewUrl().substring(template.getPreviewUrl().lastIndexOf("."));
                if (extension.contentEquals(".gif")) {
                    // The load needs a live activity; a null one fails here before any request
                    // starts.
                    // Requests a GifDrawable so the GIF preview plays instead of showing
                    // a still frame.
                    Glide.with(activity).asGif()
                            .load(template.getPreviewUrl())
                            .listener(new ShimmerImageListener<>(previewHolder, 0))
                            .into((ImageView) previewBinding.second);

                } else if (extension.contentEquals(".webp")) {

                    // The transformation is wrapped so Glide applies it to animated WebP frames;
                    // optionalTransform leaves other decoded types untransformed.
                    NoOpTransformation transformation = new NoOpTransformation();

                    Glide.with(activity).load(template.getPreviewUrl())
                            .optionalTransform(AnimatedWebpDrawable.class, new AnimatedWebpTransformation(transformation))
                            .listener(new ShimmerImageListener<>(previewHolder, 1))
                            .into((ImageView) previewBinding.second);
                } else {
                    // Everything else, such as ".png", goes through Glide's default decoding.
                    Glide.with(activity).load(template.getPreviewUrl())
                            .listener(new ShimmerImageListener<>(previewHolder, 1))
                            .into((ImageView) previewBinding.second);
                }
                break;
        }
    }
}
