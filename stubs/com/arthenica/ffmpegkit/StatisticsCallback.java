// Stands in for ffmpeg-kit's StatisticsCallback (com.arthenica.ffmpegkit).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
