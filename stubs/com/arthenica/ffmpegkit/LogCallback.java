// Stands in for ffmpeg-kit's LogCallback (com.arthenica.ffmpegkit).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface LogCallback {
    void apply(Log log);
}
