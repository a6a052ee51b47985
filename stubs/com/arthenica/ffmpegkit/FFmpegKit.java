// Stands in for ffmpeg-kit's FFmpegKit (com.arthenica.ffmpegkit): a command string is split into
// arguments as ffmpeg-kit splits it (spaces, with '...' and "..." keeping spaces) and run by
// Debian's ffmpeg program, asynchronously on a background thread or in the calling thread.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    /**
     * Threads are made as needed with no upper bound, unlike ffmpeg-kit, whose async sessions
     * share a pool capped by the async concurrency limit set in FFmpegKitConfig.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-session");
        t.setDaemon(true);
        return t;
    });

    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(parseArguments(command), completeCallback, logCallback,
                statisticsCallback);
        executor.execute(session::run);
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeAsync(command, completeCallback, null, null);
    }

    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(parseArguments(command), null, null, null);
        session.run();
        return session;
    }

    static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingle = false;
        boolean inDouble = false;
        boolean started = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (c == '\'' && !inDouble) {
                inSingle = !inSingle;
                started = true;
            } else if (c == '"' && !inSingle) {
                inDouble = !inDouble;
                started = true;
            } else if (c == ' ' && !inSingle && !inDouble) {
                if (started) {
                    args.add(current.toString());
                    current.setLength(0);
                    started = false;
                }
            } else {
                current.append(c);
                started = true;
            }
        }
        if (started) {
            args.add(current.toString());
        }
        return args.toArray(new String[0]);
    }
}
