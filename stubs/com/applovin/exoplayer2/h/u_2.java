// Stand-in for the player bundled in the AppLovin SDK, which is not served: not the player itself.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

/**
 * Stand-in for the player's progressive media source.
 */
public final class u_2 {
    /**
     * Stand-in for the source's factory.
     */
    public static final class a_2 {
        /**
         * Makes an extractor over the given extractors factory. The stand-in extracts nothing.
         */
        public static s_2 b(final l_2 extractorsFactory) {
            return new s_2() {
            };
        }
    }
}
