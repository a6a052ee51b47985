/*
 * Reads an image from a path on an okio FileSystem. getSource opens a buffered source lazily on
 * the first call and returns that same object afterwards; close sets the closed flag and quietly
 * closes both the opened source, if any, and the resource given to the constructor. Both are
 * synchronized on the instance, so an open cannot race a close, and once closed getSource throws
 * IllegalStateException.
 */
package image;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

import org.apache.commons.io.IOUtils;

public final class FileSource extends ConfigSpec {
    public final Closeable resource;
    public final FileSystem fileSystem;
    public final String key;
    public final Path path;
    public BufferedSource source;
    public boolean closed;
    @Override
    public synchronized void close() {
        this.closed = true;
        Closeable closeable = this.source;
        if (closeable != null) {
            IOUtils.closeQuietly(closeable);
        }
        Closeable closeable2 = this.resource;
        if (closeable2 != null) {
            IOUtils.closeQuietly(closeable2);
        }
    }

    @Override
    public synchronized BufferedSource getSource() throws IOException {
        BufferedSource it;

        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        it = this.source;
        if (it != null) {
            return it;
        }
        it = Okio.buffer(this.fileSystem.source(this.path));
        this.source = it;

        return it;
    }

    @Override
    public SourceMetadata getMetadata() {
        return metadata;
    }

    public final SourceMetadata metadata;

    public FileSource(Path path, FileSystem fileSystem, String key, Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = closeable;
        // getMetadata therefore returns null for every FileSource.
        this.metadata = null;
    }
}
