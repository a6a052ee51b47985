package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again, up to [maxRetries] times in all, while the server answers with an error status.
 * [retryCount] is the number of tries already counted when a request starts.
 */
class RetryInterceptor(private val retryCount: Int) : Interceptor {
    var maxRetries = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // If retryCount is already at or above maxRetries, nothing is retried. maxRetries starts
        // at 0.
        var count = retryCount
        var response = chain.proceed(request)
        while (!response.isSuccessful && count < maxRetries) {
            count++
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
