// Stands in for ffmpeg-kit's Log (com.arthenica.ffmpegkit): one line of ffmpeg's output.
package com.arthenica.ffmpegkit;

public class Log {
    private final long sessionId;
    private final String message;

    /**
     * This stub's Log has no level, unlike ffmpeg-kit's.
     */
    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }
}
