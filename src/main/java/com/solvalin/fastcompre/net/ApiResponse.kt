/*
 * The envelope of code, message and payload that ApiObserver tests through isSuccess.
 */
package com.solvalin.fastcompre.net

class ApiResponse<T> {
    //code 0:响应正常
    var code = 0
    var msg: String? = null
    var data: T? = null

    //请求成功
    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "ApiResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}'
    }

    companion object {
        /**
         * code keeps its default of 0, so a response built here reports isSuccess, with msg left
         * null.
         */
        fun <T> success(body: T): ApiResponse<T> {
            val apiResponse = ApiResponse<T>()
            apiResponse.data = body
            return apiResponse
        }

        /**
         * Passing code 0 yields a response that still reports isSuccess.
         */
        fun <T> error(code: Int, errorMsg: String): ApiResponse<T> {
            val apiResponse = ApiResponse<T>()
            apiResponse.code = code
            apiResponse.msg = errorMsg
            return apiResponse
        }
    }
}
