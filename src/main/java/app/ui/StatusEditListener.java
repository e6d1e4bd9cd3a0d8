package app.ui;

import app.picker.wheel.ColorChangeListener;

/**
 * Implements ColorChangeListener. Calling onColorChanged() has no effect.
 */
public final class StatusEditListener implements ColorChangeListener {
    @Override
    public final void onColorChanged() {
        // Nothing to handle here.
    }
}
