// Stands in for ffmpeg-kit's FFmpegSession (com.arthenica.ffmpegkit): one run of Debian's ffmpeg
// program on the command's arguments. Each output line goes to the log callback, each time= in a
// status line to the statistics callback, and at the end the exit code (getReturnCode) and the
// whole output (getOutput) make the result given to the complete callback. A program that cannot
// be started leaves the return code null, as a failed session does.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegSession {
    private static final AtomicLong ids = new AtomicLong(1);
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final long sessionId = ids.getAndIncrement();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final StringBuilder output = new StringBuilder();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                  LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    void run() {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        // No terminal to answer ffmpeg's questions (e.g. overwrite?), as in the app.
        cmd.add("-nostdin");
        cmd.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = in.read()) != -1) {
                    // Status lines end in \r, other lines in \n.
                    if (c == '\n' || c == '\r') {
                        onLine(line.toString());
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                }
                onLine(line.toString());
            }
            returnCode = new ReturnCode(process.waitFor());
        } catch (IOException e) {
            // Only the exception's text is kept here, not the full stack trace that ffmpeg-kit
            // records for a failed session.
            failStackTrace = e.toString();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            returnCode = new ReturnCode(ReturnCode.CANCEL);
        }
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    private void onLine(String line) {
        if (line.isEmpty()) {
            return;
        }
        synchronized (output) {
            output.append(line).append('\n');
        }
        if (logCallback != null) {
            logCallback.apply(new Log(sessionId, line));
        }
        Matcher m = TIME.matcher(line);
        if (statisticsCallback != null && m.find()) {
            double ms = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                    + Double.parseDouble(m.group(3))) * 1000;
            statisticsCallback.apply(new Statistics(sessionId, ms));
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public String getCommand() {
        return String.join(" ", arguments);
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
