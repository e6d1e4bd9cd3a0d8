/*
 * Takes no arguments; a listener reads the new colour from the wheel itself.
 */
package app.picker.wheel;

/**
 * Told each time the picked colour of a colour wheel changes.
 */
public interface ColorChangeListener {
    void onColorChanged();
}
