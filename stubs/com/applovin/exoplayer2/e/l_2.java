// Stand-in for the player bundled in the AppLovin SDK, which is not served: not the player itself.
package com.applovin.exoplayer2.e;

/**
 * Stand-in for the player's factory of media extractors.
 */
public interface l_2 {
}
