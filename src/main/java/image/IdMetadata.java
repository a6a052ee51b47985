/*
 * SourceMetadata subtype holding an integer id for the source.
 */
package image;

public final class IdMetadata extends ConfigSpec.SourceMetadata {
    public final int sourceId;

    public IdMetadata(int sourceId) {
        this.sourceId = sourceId;
    }
}
