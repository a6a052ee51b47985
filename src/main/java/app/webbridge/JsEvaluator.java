/*
 * Wraps a WebView and a script as a Runnable so the script can be posted to the WebView's UI
 * thread. When run, it evaluates the script asynchronously and passes the result to a
 * JsResultCallback.
 */
package app.webbridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class JsEvaluator implements Runnable {
  public final WebView webView;
  
  public final String script;
  
  public JsEvaluator(WebView webView, String script) {
    this.webView = webView;
    this.script = script;
  }
  
  public void run() {
    JsEvaluator.JsResultCallback callback = new JsEvaluator.JsResultCallback();
    // Android requires evaluateJavascript to be called on the UI thread. The result arrives later
    // as a JSON-encoded string.
    webView.evaluateJavascript(script, (ValueCallback)callback);
  }
  
  public static final class JsResultCallback implements ValueCallback {
    public void onReceiveValue(Object value) {
      String result = (String)value;
    }
  }
}
