package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/**
 * Request manager whose builders are TypedRequestBuilder instances, so the casts in the overrides
 * below hold.
 */
public final class GlideRequestManager extends com.bumptech.glide.RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, y2.i_2 lifecycle, y2.n_2 node, Context context) {
        super(glide, lifecycle, node, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder i(Class cls) {
        // Passes this manager's fields c and d along with the requested class.
        return new TypedRequestBuilder(this.c, this, cls, this.d);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder j() {
        return (TypedRequestBuilder) super.j();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder k() {
        return (TypedRequestBuilder) super.k();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder m(ColorDrawable colorDrawable) {
        return (TypedRequestBuilder) super.m(colorDrawable);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder n(Integer num) {
        return (TypedRequestBuilder) super.n(num);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder o(String str) {
        return (TypedRequestBuilder) super.o(str);
    }

    @Override
    public final void r(b3.f options) {
        // Foreign option types are wrapped in the app's own options type first
        if (!(options instanceof ImageLoadOptions)) {
            // Options that are not ImageLoadOptions are merged into a new ImageLoadOptions, so the
            // stored value is always built from the app's own options type.
            options = new ImageLoadOptions().a(options);
        }
        // The field is written under this object's lock, so a reader that also locks sees either
        // the old or the new value.
        synchronized (this) {
            this.l = options.c_5().b();
        }
    }
}
