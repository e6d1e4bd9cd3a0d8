/*
 * A Glide RequestManager whose builder methods return TypedRequestBuilder instances. as() creates
 * the builder directly, while asBitmap, asDrawable and the load overloads go through the
 * superclass, which builds through as(), so casting their results holds. setRequestOptions makes
 * sure the stored options are an ImageLoadOptions.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends com.bumptech.glide.RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        super(glide, lifecycle, node, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder as(Class cls) {
        // Passes this manager's fields glide and context along with the requested class.
        return new TypedRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asBitmap() {
        // The cast holds because super.asBitmap() starts from the overridden as(), and
        // TypedRequestBuilder.apply keeps that type.
        return (TypedRequestBuilder) super.asBitmap();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asDrawable() {
        return (TypedRequestBuilder) super.asDrawable();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Drawable drawable) {
        // Glide's load(Drawable) runs asDrawable() and then load on that builder, and both steps
        // return this class.
        return (TypedRequestBuilder) super.load(drawable);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Integer num) {
        return (TypedRequestBuilder) super.load(num);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(String str) {
        return (TypedRequestBuilder) super.load(str);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Foreign option types are wrapped in the app's own options type first
        if (!(options instanceof ImageLoadOptions)) {
            // apply copies the given options onto a new ImageLoadOptions, so the superclass always
            // stores the app's own type. Options that already have that type pass through
            // unchanged.
            options = new ImageLoadOptions().apply(options);
        }
        // Stored while holding this manager's monitor, so concurrent calls do not interleave.
        synchronized (this) {
            super.setRequestOptions(options);
        }
    }
}
