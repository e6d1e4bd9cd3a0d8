// Stand-in for the player bundled in the AppLovin SDK, which is not served: not the player itself.
package com.applovin.exoplayer2.i;

/**
 * Stand-in for the player's subtitle decoder.
 */
public abstract class c_2 {
    /**
     * Gives a used output buffer back to the decoder. The stand-in decodes nothing, so it keeps no
     * buffers.
     */
    public static void a(final c_2 decoder, final k_2 outputBuffer) {
    }
}
