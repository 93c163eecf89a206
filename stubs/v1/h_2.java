// Stand-in for Glide's Executors under the scrambled name the inlined into(Target) code reads:
// a is its private main-thread executor (Executors.mainThreadExecutor()).
package v1;

import java.util.concurrent.Executor;

import com.bumptech.glide.util.Executors;

public final class h_2 {
    public static final Executor a = Executors.mainThreadExecutor();

    private h_2() {
    }
}
