// Stand-in for the player bundled in the AppLovin SDK, which is not served: not the player itself.
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i_2;

/**
 * Stand-in for the player's subtitle output buffer.
 */
public abstract class k_2 extends i_2 {
}
