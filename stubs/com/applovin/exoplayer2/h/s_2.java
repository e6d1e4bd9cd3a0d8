// Stand-in for the player bundled in the AppLovin SDK, which is not served: not the player itself.
package com.applovin.exoplayer2.h;

/**
 * Stand-in for the player's extractor of progressive media.
 */
public interface s_2 {
    /**
     * Stand-in for the factory that makes one extractor per load.
     */
    interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
