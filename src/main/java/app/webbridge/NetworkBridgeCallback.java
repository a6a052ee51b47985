package app.webbridge;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.HashMap;
import java.util.Map;

import executor.TaskExecutor;
import logging.Logger;

public final class NetworkBridgeCallback extends ConnectivityManager.NetworkCallback {
  public final WebBridge owner;
  
  public final ConnectivityManager connectivityManager;
  
  public final String url;
  
  public final String method;
  
  public final Map headers;
  
  public final String body;
  
  /**
   * Called for each matching network as it becomes available. Only a cellular one starts the
   * request; any other is just logged.
   */
  public void onAvailable(Network network) {
    Logger.info("mspl", "AlipayChinaMobileBridge checkNetworkAndRequest onAvailable");
    try {
      // getNetworkCapabilities returns null for an unknown network, and the resulting exception
      // lands in the catch below.
      NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
      // transport 0 is cellular
      boolean capStatus = capabilities.hasTransport(0);
      if (capStatus) {
        WebBridge bridge = this.owner;
        String url = this.url;
        String method = this.method;
        Map headers = this.headers;
        String body = this.body;
        final NetworkBridgeCallback selfRef = this;
        // Unregistering waits until the request ends, so the callback stays registered while it
        // runs. HttpRequestTask calls this after both success and failure.
        Runnable unregister = new Runnable() {
          public void run() {
            NetworkBridgeCallback.this.connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)selfRef);
          }
        };
        Logger.info("mspl", "AlipayChinaMobileBridge sendNetworkAsync");
        TaskExecutor.execute(new HttpRequestTask(bridge, network, url, method, headers, body, unregister));
      } else {
        Logger.info("mspl", "AlipayChinaMobileBridge sendNetworkByWifiBridge net error ");
      } 
    } catch (Throwable throwable) {
      Logger.error(throwable);
    } 
  }
  
  public NetworkBridgeCallback(WebBridge owner, ConnectivityManager connectivityManager, String url, String method, HashMap headers, String body) {
    this.owner = owner;
    this.connectivityManager = connectivityManager;
    this.url = url;
    this.method = method;
    this.headers = headers;
    this.body = body;
  }
}
