/*
 * Builds a BemetricsApi from a Retrofit instance on the given base URL, with Gson conversion and
 * an OkHttp client that logs whole request and response bodies.
 */
package com.ixtenia.bridgeanalytics.di

import com.ixtenia.bridgeanalytics.bemetrics.BemetricsApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AnalyticsDependencyProvider(private val domain: String) {
    /**
     * Retrofit rejects a base URL that lacks a trailing slash, so domain must end in one.
     */
    private fun getRetrofit() = Retrofit.Builder()
        .baseUrl(domain)
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                ).build()
        ).build()

    fun getBemetricsApi() = getRetrofit().create(BemetricsApi::class.java)
}
