/*
 * Chooses, from a type number, how a colour wheel sizes its dots.
 */
package app.util;

import app.picker.wheel.ColorWheelView;

/**
 * Gives the ways a colour wheel draws its dots.
 */
public final class RendererFactory {
    private RendererFactory() {
    }

    /**
     * Type 1 draws dots that grow from the centre out to the rim; any other type draws dots of one
     * size.
     */
    public static ColorWheelView.Renderer forType(final int type) {
        if (type == 1) {
            // At ring 0 a dot is 0.4 × maxRadius and at ring 1 it is full size; ring 0.5 gives 0.4
            // + 0.3 = 0.7 × maxRadius.
            return (ring, maxRadius) -> maxRadius * (0.4f + 0.6f * ring);
        }
        return (ring, maxRadius) -> maxRadius;
    }
}
