// Stand-in for the player bundled in the AppLovin SDK, which is not served: not the player itself.
package com.applovin.exoplayer2.c;

/**
 * Stand-in for the player's decoder output buffer.
 */
public abstract class i_2 {
    /**
     * Stand-in for the owner a used output buffer goes back to.
     */
    public interface a_2 {
        void releaseOutputBuffer(i_2 outputBuffer);
    }
}
