package app.spans;

/**
 * A span that reports one size figure of its own (a text size, or a colour).
 */
public interface AttendanceCodeJobDetailBase {
  int getSpanSize();
}
