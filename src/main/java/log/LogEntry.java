/*
 * Holds two keys and three parameters and, on each toString call, renders them as one
 * comma-separated log line: a fresh timestamp, the app and device keys, two fixed identifier
 * fields, then the three parameters cut to at most 20 characters.
 */
package log;

import util.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {

    public final String secondParam;
    public final String firstParam;
    public final String appKey;
    public final String deviceKey;
    public final String thirdParam;

    public LogEntry(String appKey, String deviceKey, String firstParam, String secondParam, String thirdParam) {
        this.appKey = appKey;
        this.deviceKey = deviceKey;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }

    @Override
    public final String toString() {
        // The pattern gives 17 digits: year, month, day, hour, minute, second and millisecond,
        // taken from the clock at the time of the call.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer stringBuffer = new StringBuffer(dateFormat.format(Calendar.getInstance().getTime()));
        stringBuffer.append("," + this.appKey).append("," + this.deviceKey).append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202507280853");
        // the last three fields are cut to 20 characters
        String first = this.firstParam;
        // A 25-character value keeps only its first 20; exactly 20 passes through unchanged.
        if (!ToastUtils.isEmpty(first) && first.length() >= 20) {
            first = first.substring(0, 20);
        }
        stringBuffer.append("," + first);
        String second = this.secondParam;
        if (!ToastUtils.isEmpty(second) && second.length() >= 20) {
            second = second.substring(0, 20);
        }
        stringBuffer.append("," + second);
        String third = this.thirdParam;
        if (!ToastUtils.isEmpty(third) && third.length() >= 20) {
            third = third.substring(0, 20);
        }
        stringBuffer.append("," + third);
        return stringBuffer.toString();
    }
}
