/*
 * Field-less subtype of SourceMetadata; instances differ from others only by type.
 */
package image;

public final class ResourceSource extends ConfigSpec.SourceMetadata {

}
