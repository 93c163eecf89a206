// Stand-in for Glide's RequestBuilder as the app's inlined code builds it (its constructor is
// protected): a real RequestBuilder whose scrambled calls map to apply (a), load (x), set (k),
// transform/optionalTransform (o), listener (w), into(ImageView) (u) and into(Target, listener,
// executor) (v).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.concurrent.Executor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class o_2 extends RequestBuilder<Object> {

    public o_2(b_2 glide, q_2 manager, Class transcodeClass, Context context) {
        super(glide.glide, manager.manager, transcodeClass, context);
    }

    public o_2 a(BaseRequestOptions<?> options) {
        return (o_2) apply(options);
    }

    public o_2 x(Object model) {
        return (o_2) load(model);
    }

    public o_2 k(Option option, Object value) {
        return (o_2) set(option, value);
    }

    public o_2 o(Class resourceClass, Transformation transformation, boolean isRequired) {
        return (o_2) (isRequired ? transform(resourceClass, transformation) : optionalTransform(resourceClass, transformation));
    }

    public o_2 w(RequestListener requestListener) {
        return (o_2) listener(requestListener);
    }

    public ViewTarget<ImageView, Object> u(ImageView view) {
        return into(view);
    }

    /** The options argument is this builder itself in every call, as in Glide's own into(Target). */
    public Target v(Target target, RequestListener requestListener, BaseRequestOptions<?> options, Executor executor) {
        return into(target, requestListener, executor);
    }
}
