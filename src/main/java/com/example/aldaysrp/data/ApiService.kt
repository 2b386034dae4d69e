/*
 * Declares the server's HTTP endpoints and builds one shared Retrofit client for them, with Gson
 * turning each JSON reply into its data type.
 */
package com.example.aldaysrp.data

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * Each suspend call throws on a failed request or non-2xx reply rather than returning.
 */
interface ApiService {
    @GET("api/status")
    suspend fun getServerStatus(): ServerStatus

    @GET("api/changelog")
    suspend fun getChangelog(): List<Changelog>

    @GET("api/apv")
    suspend fun getAPVCategories(): List<APVCategory>

    @GET("api/announcements")
    suspend fun getAnnouncements(): List<Announcement>

    @GET("api/app/latest")
    suspend fun getLatestAppVersion(): AppVersion

    @GET("api/app/settings")
    suspend fun getAppSettings(): AppSettings
}

object Api {
    /** The server's address: the stand-in on this machine unless set before the first call. */
    var baseUrl = "http://127.0.0.1:8080/"

    /**
     * Built on first access, so later changes to baseUrl are ignored.
     */
    val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
