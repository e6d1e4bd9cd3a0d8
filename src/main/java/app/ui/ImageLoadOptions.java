package app.ui;

/**
 * Each override forwards to the superclass and casts the result, so chained calls keep the
 * ImageLoadOptions type. The cast throws ClassCastException if a superclass method returns an
 * object of another class.
 */
public final class ImageLoadOptions extends b3.f {
    @Override // b3.a_2
    public final b3.a_2 b() {
        return (ImageLoadOptions) super.b();
    }

    @Override // b3.a_2
    public final b3.a_2 c_5() {
        return (ImageLoadOptions) super.c_5();
    }

    /**
     * Returns the same result as c_5(), not Object.clone().
     */
    @Override // b3.a_2, java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        return (ImageLoadOptions) super.c_5();
    }

    @Override // b3.a_2
    public final b3.a_2 d(Class cls) {
        return (ImageLoadOptions) super.d(cls);
    }

    @Override // b3.a_2
    public final b3.a_2 e(l2.l_2 option) {
        return (ImageLoadOptions) super.e(option);
    }

    @Override // b3.a_2
    public final b3.a_2 f(s2.m_2 option) {
        return (ImageLoadOptions) super.f(option);
    }

    /**
     * The only override that does not forward to the superclass: it sets the inherited flag v and
     * returns this instance.
     */
    @Override // b3.a_2
    public final b3.a_2 h() {
        v = true;
        return this;
    }

    @Override // b3.a_2
    public final b3.a_2 i() {
        return (ImageLoadOptions) super.i();
    }

    @Override // b3.a_2
    public final b3.a_2 j() {
        return (ImageLoadOptions) super.j();
    }

    @Override // b3.a_2
    public final b3.a_2 k() {
        return (ImageLoadOptions) super.k();
    }

    @Override // b3.a_2
    public final b3.a_2 m(int width, int height) {
        return (ImageLoadOptions) super.m(width, height);
    }

    @Override // b3.a_2
    public final b3.a_2 n() {
        return (ImageLoadOptions) super.n();
    }

    @Override // b3.a_2
    public final b3.a_2 p(j2.g_2 option, Object value) {
        return (ImageLoadOptions) super.p(option, value);
    }

    @Override // b3.a_2
    public final b3.a_2 q(j2.f option) {
        return (ImageLoadOptions) super.q(option);
    }

    @Override // b3.a_2
    public final b3.a_2 r() {
        return (ImageLoadOptions) super.r();
    }

    @Override // b3.a_2
    public final b3.a_2 u() {
        return (ImageLoadOptions) super.u();
    }

    @Override // b3.a_2
    public final ImageLoadOptions a(b3.a_2<?> options) {
        return (ImageLoadOptions) super.a(options);
    }
}
