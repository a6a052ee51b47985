/*
 * Immutable pair of a sample size and an enabled flag; DEFAULT holds sample size 0 with the flag
 * off.
 */
package image;

public final class DecodeConfig {
    public final boolean enabled;
    public static final DecodeConfig DEFAULT = new DecodeConfig(0, false);
    public final int sampleSize;

    public DecodeConfig(int sampleSize, boolean enabled) {
        this.enabled = enabled;
        this.sampleSize = sampleSize;
    }
}
