// Stand-in for Glide as the app's inlined Glide.with(activity) reaches it (not public in that shape):
// b(Context) is Glide.get(Context), E its RequestManagerRetriever (a private field), whose c(Context)
// hands out the request manager bound to that context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public final Glide glide;
    public final Retriever E;

    private b_2(Glide glide) {
        this.glide = glide;
        this.E = new Retriever(this);
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    /** The RequestManagerRetriever: c(context) is get(context), wrapped for the inlined builder code. */
    public static final class Retriever {
        private final b_2 owner;

        Retriever(b_2 owner) {
            this.owner = owner;
        }

        public q_2 c(Context context) {
            return new q_2(owner, owner.glide.getRequestManagerRetriever().get(context), context);
        }
    }
}
