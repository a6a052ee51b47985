/*
 * Routes each ApiResponse from BaseObserver's callback to onSuccess when code is 0, and otherwise
 * to onFailure with the server's code and message.
 */
package com.solvalin.fastcompre.net

abstract class ApiObserver<R> : BaseObserver<ApiResponse<R>>() {

    override fun callback(response: ApiResponse<R>) {
        if (response.isSuccess) {
            this.onSuccess(response)
        } else {
            this.onFailure(response.code, response.msg)
        }
    }

    abstract fun onSuccess(response: ApiResponse<R>?)
    abstract override fun onFailure(code: Int, msg: String?)

    companion object {
        private const val TAG = "Request"
    }
}
