package scrolling;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.HomeActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.HomeApiCallback;

import java.util.HashMap;

import app.media.AppUtils;
import network.ApiClient;

/**
 * Endless paging of the all-templates grid: when the user scrolls near its end and no page is
 * loading, the next page is requested; HomeApiCallback(2) appends it and clears isLoading.
 */
public final class GridScrollListener extends RecyclerView.OnScrollListener {
    /** How close to the last item the next page is requested. */
    private static final int THRESHOLD = 4;

    public final int kind;
    public final HomeActivity activity;

    public GridScrollListener(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a downward scroll can reach the end. While a page is loading, no second request
        // goes out, because isLoading stays true until HomeApiCallback clears it.
        if (dy <= 0 || activity.isLoading) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (layoutManager == null || adapter == null) {
            return;
        }
        // Example: with 40 items, the request fires once item 36 is the last visible one.
        if (layoutManager.findLastVisibleItemPosition() < adapter.getItemCount() - THRESHOLD) {
            return;
        }
        // When offline, nothing is changed, so a later scroll tries again.
        if (!AppUtils.isOnline(activity)) {
            return;
        }
        // isLoading is set and the page is advanced before the call, so scroll events during the
        // call cannot request the same page.
        activity.isLoading = true;
        activity.page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("sort", "recent");
        params.put("mode", "live");
        params.put("page", String.valueOf(activity.page));
        ApiClient.getInstance(activity).service.getAllTemplates(params).enqueue(new HomeApiCallback(activity, 2));
    }
}
