/*
 * Closeable base for image inputs; subclasses supply a buffered okio source and metadata about its
 * origin.
 */
package image;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public abstract class ConfigSpec implements Closeable {
    public abstract BufferedSource getSource() throws IOException;

    public abstract SourceMetadata getMetadata();

    public abstract static class SourceMetadata {

    }
}
