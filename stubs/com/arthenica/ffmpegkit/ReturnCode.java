// Stands in for ffmpeg-kit's ReturnCode (com.arthenica.ffmpegkit): the exit code of the ffmpeg run.
package com.arthenica.ffmpegkit;

/**
 * ffmpeg-kit's ReturnCode also has isValueSuccess, isValueError and isValueCancel, which this stub
 * lacks.
 */
public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
