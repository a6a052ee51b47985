package app.webbridge;

import android.net.Network;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import holder.WeakRefHolder;
import logging.Logger;
import tracking.Tracker;

public final class HttpRequestTask implements Runnable {
  public final WebBridge owner;
  
  public final Network network;
  
  public final String url;
  
  public final String method;
  
  public final Map headers;
  
  public final String body;
  
  public final Runnable onComplete;
  
  public void run() {
    Map headers = this.headers;
    String method = this.method;
    WebBridge owner = this.owner;
    StringBuilder responseBuilder = new StringBuilder();
    HttpsURLConnection connection = null;
    OutputStream out = null;
    BufferedReader reader = null;
    try {
      // Opening through this Network binds the connection to it, whatever the default route is.
      // The cast makes a non-HTTPS URL fail here and go to the catch.
      connection = (HttpsURLConnection)this.network.openConnection(new URL(this.url));
      // Upper-casing means the method works in any case, e.g. "post".
      connection.setRequestMethod(method.toUpperCase());
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      Iterator<String> keys = headers.keySet().iterator();
      while (keys.hasNext()) {
        String key = keys.next();
        connection.setRequestProperty(key, (String)headers.get(key));
      } 
      // Only POST sends the body, encoded as UTF-8.
      if (TextUtils.equals("POST", method.toUpperCase())) {
        out = connection.getOutputStream();
        out.write(this.body.getBytes(StandardCharsets.UTF_8));
        out.flush();
      } 
      // Throws for HTTP error statuses, so those reach the catch and no response is delivered.
      InputStream inputStream = connection.getInputStream();
      reader = new BufferedReader(new InputStreamReader(inputStream));
      String line;
      while ((line = reader.readLine()) != null) {
        // Every line, including the last, ends with "\n" whatever the server's line endings are.
        responseBuilder.append(line).append("\n");
      } 
      WebBridge.onResponse(owner, responseBuilder.toString());
    } catch (Throwable e) {
      Logger.error(e);
      WeakRefHolder holder = owner.holderRef.get();
      if (holder != null)
        Tracker.track(holder, "biz", "AlipayChinaMobileBridge", "sendNetworkAsyncError");
    } finally {
      // Streams are closed before disconnect.
      if (out != null)
        try {
          out.close();
        } catch (IOException ioException) {
          Logger.error(ioException);
        }  
      if (reader != null)
        try {
          reader.close();
        } catch (IOException ioException) {
          Logger.error(ioException);
        }  
      if (connection != null)
        connection.disconnect(); 
    } 
    // Runs after cleanup, on success and failure alike.
    if (this.onComplete != null)
      this.onComplete.run(); 
  }
  
  public HttpRequestTask(WebBridge owner, Network network, String url, String method, Map headers, String body, Runnable onComplete) {
    this.owner = owner;
    this.network = network;
    this.url = url;
    this.method = method;
    this.headers = headers;
    this.body = body;
    this.onComplete = onComplete;
  }
}
