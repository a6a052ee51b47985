/*
 * Callback with a single no-argument method, called when an operation succeeds.
 */
package app.media;

public interface SuccessCallback {
  void success();
}
