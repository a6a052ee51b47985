/*
 * Shadows MediaMetadataRetriever so the app reads real duration, size and bitrate for files on the
 * host. Each setDataSource form records the file, and every extractMetadata call probes it again
 * through MediaStoreProvider.probe. Index 0 of the result is the width, 1 the height and 2 the
 * duration in ms; unmapped keys, or a missing file, give null.
 */
package host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Host part Robolectric lacks: MediaMetadataRetriever's values for real files, read by ffprobe
 * (Robolectric's own retriever only answers values a test registered).
 */
@Implements(MediaMetadataRetriever.class)
public class ProbeRetriever {
    private File file;

    @Implementation
    protected void setDataSource(String path) {
        file = new File(path);
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd) throws Exception {
        Field field = FileDescriptor.class.getDeclaredField("fd");
        field.setAccessible(true);
        // Reads the private int fd and follows the /proc/self/fd link to the file's path, which
        // requires a Linux host.
        file = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + field.getInt(fd))).toFile();
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws Exception {
        // Offset and length are ignored, so the whole file is probed.
        setDataSource(fd);
    }

    @Implementation
    protected String extractMetadata(int key) {
        if (file == null || !file.isFile()) return null;
        long[] info = MediaStoreProvider.probe(file);
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION: return String.valueOf(info[2]);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH: return String.valueOf(info[0]);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT: return String.valueOf(info[1]);
            case MediaMetadataRetriever.METADATA_KEY_BITRATE:
                // Bits per second from the size and the duration in ms: a 125000-byte file lasting
                // 1000 ms gives 125000*8000/1000 = 1000000; a zero duration gives null.
                return info[2] > 0 ? String.valueOf(file.length() * 8000 / info[2]) : null;
            default: return null;
        }
    }
}
