package app.ui;

/**
 * Implements h3.d_2. Calling a() has no effect.
 */
public final class StatusEditListener implements h3.d_2 {
    @Override
    public final void a() {
        // Nothing to handle here.
    }
}
