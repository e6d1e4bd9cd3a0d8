/*
 * A Glide RequestBuilder that GlideRequestManager uses so that chained calls keep the
 * TypedRequestBuilder type. Each override calls the superclass method and casts the result.
 * Glide's builder methods return this builder or, under auto-clone and in clone(), a copy of the
 * same class, so the casts hold.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Final, so no further subclass can break the casts the overrides depend on.
 */
public final class TypedRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {
    @Override
    public final com.bumptech.glide.RequestBuilder load(Object model) {
        // load(Object) takes any model type that no more specific overload matches.
        return (TypedRequestBuilder) super.load(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(String str) {
        return (TypedRequestBuilder) super.load(str);
    }

    /**
     * Called from GlideRequestManager.as(). cls is the resource class the request decodes into,
     * for example Drawable for asDrawable().
     */
    public TypedRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Drawable colorDrawable) {
        return (TypedRequestBuilder) super.load(colorDrawable);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Integer num) {
        return (TypedRequestBuilder) super.load(num);
    }

    @Override
    public final TypedRequestBuilder decode(Class cls) {
        // The option methods from decode through dontTransform, and lock, declare
        // TypedRequestBuilder as their return type. load, listener, apply and clone keep the
        // superclass return type but still return this class.
        return (TypedRequestBuilder) super.decode(cls);
    }

    @Override
    public final TypedRequestBuilder diskCacheStrategy(DiskCacheStrategy value) {
        return (TypedRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public final TypedRequestBuilder downsample(DownsampleStrategy value) {
        return (TypedRequestBuilder) super.downsample(value);
    }

    @Override
    public final TypedRequestBuilder lock() {
        // Locks through super.lock() and returns this.
        super.lock();
        // Glide throws IllegalStateException on any later option change to a locked builder unless
        // auto-clone is on.
        return this;
    }

    @Override
    public final TypedRequestBuilder optionalCenterCrop() {
        return (TypedRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final TypedRequestBuilder optionalCenterInside() {
        return (TypedRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final TypedRequestBuilder optionalFitCenter() {
        return (TypedRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final TypedRequestBuilder override(int width, int height) {
        // Fixes the target size in pixels, for example 720 by 1280, instead of measuring the
        // target view.
        return (TypedRequestBuilder) super.override(width, height);
    }

    @Override
    public final TypedRequestBuilder priority(Priority priority) {
        return (TypedRequestBuilder) super.priority(priority);
    }

    @Override
    public final TypedRequestBuilder set(Option key, Object value) {
        return (TypedRequestBuilder) super.set(key, value);
    }

    @Override
    public final TypedRequestBuilder signature(Key value) {
        return (TypedRequestBuilder) super.signature(value);
    }

    @Override
    public final TypedRequestBuilder skipMemoryCache(boolean skip) {
        return (TypedRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public final TypedRequestBuilder dontTransform() {
        return (TypedRequestBuilder) super.dontTransform();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder listener(RequestListener value) {
        return (TypedRequestBuilder) super.listener(value);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder apply(BaseRequestOptions options) {
        return (TypedRequestBuilder) super.apply(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder clone() {
        // Returns a new builder of this class, so options set on the copy leave this one
        // unchanged.
        return (TypedRequestBuilder) super.clone();
    }
}
