package com.solvalin.fastcompre.net

import androidx.lifecycle.Observer
import com.github.leonardoxh.livedatacalladapter.Resource
import retrofit2.HttpException

/**
 * Observes one call's LiveData: a response body goes to callback(); a failed call (no connection,
 * an HTTP error, no body) ends in onFailure with the HTTP code, or -1, and the error's message.
 */
abstract class BaseObserver<T> : Observer<Resource<T>> {

    override fun onChanged(value: Resource<T>) {
        val body = value.resource
        if (value.isSuccess && body != null) {
            callback(body)
        } else {
            val error = value.error
            onFailure((error as? HttpException)?.code() ?: -1, error?.message)
        }
    }

    abstract fun callback(response: T)

    abstract fun onFailure(code: Int, msg: String?)
}
