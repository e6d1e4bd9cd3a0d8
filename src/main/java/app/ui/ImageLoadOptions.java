/*
 * Subclasses Glide's RequestOptions so that chained option calls keep returning ImageLoadOptions
 * instead of the base type. Each override delegates to the superclass and casts the result. The
 * casts rely on Glide returning either this object or a clone of it, and a clone keeps the runtime
 * class. Callers can therefore chain settings such as size, priority and caching and still hold
 * the subtype at the end.
 */
package app.ui;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoadOptions extends RequestOptions {
    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions autoClone() {
        // In Glide, autoClone makes later changes on a locked instance work on a copy rather than
        // failing. The cast holds because that copy is still an ImageLoadOptions.
        return (ImageLoadOptions) super.autoClone();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions clone() {
        // The superclass clone copies the option values into a new object of the same runtime
        // class, which is why this downcast succeeds.
        return (ImageLoadOptions) super.clone();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions decode(Class cls) {
        return (ImageLoadOptions) super.decode(cls);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions diskCacheStrategy(DiskCacheStrategy option) {
        return (ImageLoadOptions) super.diskCacheStrategy(option);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions downsample(DownsampleStrategy option) {
        return (ImageLoadOptions) super.downsample(option);
    }

    /**
     * Locks through super.lock() and, unlike the other overrides, casts nothing: it
     * returns this instance.
     */
    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions lock() {
        super.lock();
        return this;
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions optionalCenterCrop() {
        return (ImageLoadOptions) super.optionalCenterCrop();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions optionalCenterInside() {
        return (ImageLoadOptions) super.optionalCenterInside();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions optionalFitCenter() {
        return (ImageLoadOptions) super.optionalFitCenter();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions override(int width, int height) {
        // Width and height are the target size in pixels that Glide loads the image at, in place
        // of the size of the target view.
        return (ImageLoadOptions) super.override(width, height);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions priority(Priority priority) {
        return (ImageLoadOptions) super.priority(priority);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions set(Option option, Object value) {
        return (ImageLoadOptions) super.set(option, value);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions signature(Key option) {
        return (ImageLoadOptions) super.signature(option);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions skipMemoryCache(boolean skip) {
        return (ImageLoadOptions) super.skipMemoryCache(skip);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions dontTransform() {
        return (ImageLoadOptions) super.dontTransform();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageLoadOptions apply(BaseRequestOptions<?> options) {
        // Merges the given options into this one. Passing a plain RequestOptions still returns
        // this ImageLoadOptions, because the receiver is what is returned.
        return (ImageLoadOptions) super.apply(options);
    }
}
