/*
 * Receives the TTAdSdk init result. Success and failure are both ignored.
 */
package app.ads.callbacks

import com.bytedance.sdk.openadsdk.TTAdSdk

class SdkInitCallback : TTAdSdk.Callback {
    override fun success() {
    }

    override fun fail(code: Int, msg: String) {
    }
}
