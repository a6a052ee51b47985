/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour. Each part is
 * padded to at least two digits.
 */
package app.media;

public final class TimeFormatter {
  public static String pad2(long value) {
    // Values of 10 or more are not padded, so 125 hours prints as "125".
    String prefix = value < 10L ? "0" : "";
    String digits = String.valueOf(value);
    return new StringBuilder(prefix).append(digits).toString();
  }
  
  public static String formatDuration(long milliseconds) {
    // Integer division drops partial seconds: 1999 ms counts as one second.
    long totalSeconds = milliseconds / 1000L;
    long hours = totalSeconds / 3600L;
    // For 3725000 ms: 3725 seconds, 1 hour, 62-60=2 minutes, and 3725-(120+3600)=5 seconds, giving
    // "01:02:05". 65000 ms gives "01:05".
    long minutes = totalSeconds / 60L - hours * 60L;
    long hourSeconds = 3600L * hours;
    long second = totalSeconds - (minutes * 60L + hourSeconds);
    return hours == 0L ? (pad2(minutes) + ":" + pad2(second)) : (pad2(hours) + ":" + pad2(minutes) + ":" + pad2(second));
  }
}
