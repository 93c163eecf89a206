// Stand-in for ffmpeg-kit's FFmpegSession (not served): one run of the system's ffmpeg program.
// "saf:" arguments made by FFmpegKitConfig are written to a cache file first and copied to their
// content Uri once ffmpeg succeeded.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike ffmpeg-kit's session, this one keeps no session id, state or start and end times: only
 * the arguments, the merged output of the process and its return code.
 */
public final class FFmpegSession {
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StringBuilder output = new StringBuilder();
    private volatile ReturnCode returnCode;
    private volatile Process process;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback) {
        this.arguments = arguments.clone();
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
    }

    void run() {
        Map<File, FFmpegKitConfig.SafOutput> safOutputs = new LinkedHashMap<>();
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        for (String argument : arguments) {
            FFmpegKitConfig.SafOutput saf = FFmpegKitConfig.safOutput(argument);
            if (saf != null) {
                safOutputs.put(saf.file, saf);
                command.add(saf.file.getAbsolutePath());
            } else {
                command.add(argument);
            }
        }
        int code;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // ffmpeg must not wait for key presses on its input.
            process.getOutputStream().close();
            readLog(process.getInputStream());
            code = process.waitFor();
            // Unlike ffmpeg-kit, where ffmpeg writes straight into the Uri's descriptor, output
            // reaches the Uri only after a successful exit, so a failed run leaves the Uri
            // untouched and its cache file is deleted.
            if (code == 0) {
                for (FFmpegKitConfig.SafOutput saf : safOutputs.values()) {
                    try (OutputStream out = saf.context.getContentResolver().openOutputStream(saf.uri)) {
                        Files.copy(saf.file.toPath(), out);
                    }
                }
            }
        } catch (IOException e) {
            log(String.valueOf(e));
            code = 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            code = ReturnCode.CANCEL;
        } finally {
            for (File file : safOutputs.keySet()) {
                file.delete();
            }
        }
        returnCode = new ReturnCode(code);
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    // ffmpeg ends its progress lines with '\r', so both line ends split the log.
    private void readLog(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = reader.read()) != -1) {
            if (c == '\n' || c == '\r') {
                if (line.length() > 0) {
                    log(line.toString());
                    line.setLength(0);
                }
            } else {
                line.append((char) c);
            }
        }
        if (line.length() > 0) {
            log(line.toString());
        }
    }

    private void log(String message) {
        synchronized (output) {
            output.append(message).append('\n');
        }
        if (logCallback != null) {
            logCallback.apply(new Log(message));
        }
    }

    /** Null until ffmpeg has exited. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String[] getArguments() {
        return arguments.clone();
    }

    public String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }

    public void cancel() {
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }
}
