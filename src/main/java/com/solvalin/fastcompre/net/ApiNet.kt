/*
 * Builds the Retrofit ApiService that ApiManager calls, on top of one OkHttpClient created on
 * first use. Responses arrive as LiveData through the call adapter, and the fastcompre.api.url
 * system property can override the base URL.
 */
package com.solvalin.fastcompre.net

import com.github.leonardoxh.livedatacalladapter.LiveDataCallAdapterFactory
import com.github.leonardoxh.livedatacalladapter.LiveDataResponseBodyConverterFactory

import interceptor.RetryInterceptor

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiNet {
    private var httpClient: OkHttpClient? = null
    private lateinit var api: ApiService
    private val okHttpClient: OkHttpClient?
        get() {
            // The client is built once and cached in httpClient, so the 60-second timeouts, retry
            // interceptor and NO_PROXY setting hold for every request.
            if (httpClient == null) {
                val builder = OkHttpClient.Builder()
                val retryInterceptor = RetryInterceptor(0)
                retryInterceptor.maxRetries = 4
                val client = builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
                    .readTimeout(60000, TimeUnit.MILLISECONDS)
                    .addInterceptor(retryInterceptor)
                    .proxy(Proxy.NO_PROXY)
                    .build()
                httpClient = client
            }
            return httpClient
        }
    private val retrofit: ApiService
        private get() {
            // Each access builds a new Retrofit and ApiService and overwrites api. Converter
            // factories are tried in the order added, so the LiveData body converter gets first
            // pick before Gson.
            val retrofit: Retrofit = Retrofit.Builder().baseUrl(
                System.getProperty("fastcompre.api.url", "https://www.appservice.example")
            )
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .addConverterFactory(LiveDataResponseBodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient!!)
                .build()
            api = retrofit.create(ApiService::class.java)
            return api
        }

    fun get(): ApiService {
        return retrofit
    }
}
