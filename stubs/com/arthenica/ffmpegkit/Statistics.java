// Stands in for ffmpeg-kit's Statistics (com.arthenica.ffmpegkit): the progress of a run, read
// from the time= field of ffmpeg's status lines, in milliseconds of output written.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final double time;

    /**
     * This stub keeps only the time; ffmpeg-kit's Statistics also carries frames, size, bitrate
     * and speed.
     */
    public Statistics(long sessionId, double time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public long getSessionId() {
        return sessionId;
    }

    public double getTime() {
        return time;
    }
}
