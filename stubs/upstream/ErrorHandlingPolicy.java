// Stand-in for ExoPlayer 2.18.1's DefaultLoadErrorHandlingPolicy (merged kind 0) as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the served default load error policy.
package upstream;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ErrorHandlingPolicy extends DefaultLoadErrorHandlingPolicy {
    public final int kind;

    public ErrorHandlingPolicy(int kind) {
        this.kind = kind;
    }
}
