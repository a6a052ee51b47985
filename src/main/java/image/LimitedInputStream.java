/*
 * Passes reads, skips and close straight to the wrapped stream; the only added state is the
 * remaining counter that available() returns.
 */
package image;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available() count until the wrapped stream reaches its end
public final class LimitedInputStream extends InputStream {
    public final InputStream source;
    public int remaining;

    public LimitedInputStream(InputStream inputStream) {
        this.source = inputStream;
        // Starts at 2^30 and never counts down; it only drops to 0.
        this.remaining = 1073741824;
    }

    @Override
    public int read() throws IOException {
        int read = this.source.read();
        // Each read overload clears the counter on -1, so end of stream is noticed whichever
        // overload is used.
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int read = this.source.read(buffer);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.source.read(buffer, offset, length);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public int available() {
        return this.remaining;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    /**
     * Skips leave remaining as it is, even when they reach the end of the wrapped stream.
     */
    @Override
    public long skip(long n) throws IOException {
        return this.source.skip(n);
    }
}
