package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/**
 * Overrides the Glide builder methods so each returns a TypedRequestBuilder. Each cast assumes the
 * superclass method returns this builder or a copy of the same class.
 */
public final class TypedRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {
    @Override
    public final com.bumptech.glide.RequestBuilder C(h2.a_2 model) {
        return (TypedRequestBuilder) F(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder E(String str) {
        return (TypedRequestBuilder) F(str);
    }

    public TypedRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder B(ColorDrawable colorDrawable) {
        return (TypedRequestBuilder) super.B(colorDrawable);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder D(Integer num) {
        return (TypedRequestBuilder) super.D(num);
    }

    @Override
    public final b3.a_2 a(b3.a_2 options) {
        // Routes through w_4 rather than super.a, so options applied via a and via w_4 take the
        // same path.
        return (TypedRequestBuilder) super.w_4(options);
    }

    @Override
    public final b3.a_2 c_5() {
        // c_5 and clone both return super.y_2(), so they give the same result.
        return (TypedRequestBuilder) super.y_2();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Returns super.y_2() without calling super.clone(). CloneNotSupportedException is
        // declared but never thrown here.
        return (TypedRequestBuilder) super.y_2();
    }

    @Override
    public final b3.a_2 d(Class cls) {
        return (TypedRequestBuilder) super.d(cls);
    }

    @Override
    public final b3.a_2 e(l2.l_2 value) {
        return (TypedRequestBuilder) super.e(value);
    }

    @Override
    public final b3.a_2 f(s2.m_2 value) {
        return (TypedRequestBuilder) super.f(value);
    }

    @Override
    public final b3.a_2 h() {
        // Sets the flag directly and returns this, with no call to super.h().
        v = true;
        return this;
    }

    @Override
    public final b3.a_2 i() {
        return (TypedRequestBuilder) super.i();
    }

    @Override
    public final b3.a_2 j() {
        return (TypedRequestBuilder) super.j();
    }

    @Override
    public final b3.a_2 k() {
        return (TypedRequestBuilder) super.k();
    }

    @Override
    public final b3.a_2 m(int i, int j) {
        return (TypedRequestBuilder) super.m(i, j);
    }

    @Override
    public final b3.a_2 n() {
        return (TypedRequestBuilder) super.n();
    }

    @Override
    public final b3.a_2 p(j2.g_2 key, Object value) {
        return (TypedRequestBuilder) super.p(key, value);
    }

    @Override
    public final b3.a_2 q(j2.f value) {
        return (TypedRequestBuilder) super.q(value);
    }

    @Override
    public final b3.a_2 r() {
        return (TypedRequestBuilder) super.r();
    }

    @Override
    public final b3.a_2 u() {
        return (TypedRequestBuilder) super.u();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder v(b3.e_2 value) {
        return (TypedRequestBuilder) super.v(value);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder w_4(b3.a_2 options) {
        return (TypedRequestBuilder) super.w_4(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder y_2() {
        return (TypedRequestBuilder) super.y_2();
    }
}
