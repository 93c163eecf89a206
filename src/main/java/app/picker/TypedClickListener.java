/*
 * Routes a row click to an action chosen by an integer type code fixed at construction. owner is
 * the adapter or binding the click came from, and payload is the row's item. Codes 0, 1 and 6 hand
 * the item to a pick callback; 2, 4 and 5 start TemplateActivity or PreviewActivity from the
 * adapter's activity when online; 3 starts VideoPreviewActivity; any other code posts an
 * ExportRunnable. owner and payload must have the types the code expects, or the casts throw
 * ClassCastException at click time.
 */
package app.picker;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import bindings.PairBinding;
import app.dialogs.ExportRunnable;
import listener.ItemPickListener;
import app.media.AppUtils;

import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.CategoryModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FeaturedCategoryModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.GalleryImage;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Video;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PreviewActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.TemplateActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.VideoPreviewActivity;

public final class TypedClickListener implements View.OnClickListener {
    /**
     * Set once by the adapter that builds this listener, and each value expects its own owner and
     * payload types.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    public TypedClickListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                GalleryAdapter adapter = (GalleryAdapter) owner;
                GalleryImage item = (GalleryImage) payload;
                // The gallery's listener must be non-null here, because only code 6 checks its
                // callback for null.
                adapter.listener.onPicked(item);
            }

            case 1 -> {
                GalleryAdapter adapter = (GalleryAdapter) owner;
                String item = (String) payload;
                adapter.listener.onPicked(item);
            }

            // Types 2 and 4 build the same extras. The id becomes a string either way, and countNavigation
            // runs before the online check.
            case 2 -> {
                TemplateAdapter adapter = (TemplateAdapter) owner;
                CategoryModel item = (CategoryModel) payload;
                // The adapter's activity is the Context for the counter, the online check and the
                // Intent, and it also calls startActivity.
                AppCompatActivity context = adapter.activity;
                AppPreferences.countNavigation(context);
                // Offline clicks only show a short message and start nothing.
                if (AppUtils.isOnline(context))
                    context.startActivity(new Intent(context, TemplateActivity.class).putExtra("_cat_id", "" + item.getCategoryId()).putExtra("_cat_name", item.getCategoryName()));
                else
                    AppUtils.showCondensedMessage(context, context.getResources().getString(R.string.check_internet_conection));
            }

            case 4 -> {
                TemplateAdapter adapter = (TemplateAdapter) owner;
                FeaturedCategoryModel item = (FeaturedCategoryModel) payload;
                AppCompatActivity context = adapter.activity;
                AppPreferences.countNavigation(context);
                if (AppUtils.isOnline(context))
                    context.startActivity(new Intent(context, TemplateActivity.class).putExtra("_cat_id", String.valueOf(item.getCategoryId())).putExtra("_cat_name", item.getCategoryName()));
                else
                    AppUtils.showCondensedMessage(context, context.getResources().getString(R.string.check_internet_conection));
            }
            // Unlike 2 and 4, AppPreferences.countNavigation runs only when online.
            case 5 -> {
                TemplateAdapter adapter = (TemplateAdapter) owner;
                TemplateModel item = (TemplateModel) payload;
                AppCompatActivity context = adapter.activity;
                if (AppUtils.isOnline(context)) {
                    AppPreferences.countNavigation(context);
                    // The whole TemplateModel travels as an Intent extra under "_template_object".
                    context.startActivity(new Intent(context, PreviewActivity.class).putExtra("_template_object", item));
                } else {
                    AppUtils.showCondensedMessage(context, context.getResources().getString(R.string.check_internet_conection));
                }
            }
            case 3 -> {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                Video item = (Video) payload;
                // The adapter's context must be an AppCompatActivity for this cast to hold.
                AppCompatActivity context = (AppCompatActivity) adapter.context;
                AppPreferences.countNavigation(context);
                // Video clicks skip the online check, and only the file path goes into the Intent.
                context.startActivity(new Intent(context, VideoPreviewActivity.class).putExtra("_video_path", item.videoPath));
            }
            case 6 -> {
                MixedTemplateAdapter adapter = ((MixedTemplateAdapter) owner);
                TemplateModel item = (TemplateModel) payload;
                // A null callback makes the click do nothing.
                ItemPickListener listener = (ItemPickListener) adapter.callback;
                if (listener != null) {
                    listener.onPicked(item);
                }
            }
            // Every other type value lands here, not just one, and treats owner as PairBinding.
            // The work is posted to this thread's looper, so it runs after onClick returns.
            default -> {
                PairBinding pair = (PairBinding) owner;
                String item = (String) payload;
                // new Handler() throws on a thread without a Looper; clicks arrive on the main
                // thread, which has one.
                new Handler().post(new ExportRunnable(pair, item, 0));
            }
        }
    }
}
