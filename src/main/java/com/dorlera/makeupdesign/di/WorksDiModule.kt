/*
 * Builds the singleton Retrofit `WorksApi`, its `WorksRepository` wrapper and an unqualified
 * SharedPreferences for the Hilt singleton component. The HTTP client is created once with the
 * object and logs every call. Its base URL can be replaced by a system property.
 */
package com.dorlera.makeupdesign.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.dorlera.makeupdesign.data.remote.api.WorksApi
import com.dorlera.makeupdesign.data.remote.repository.WorksRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object WorksDiModule {

    private val interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * The client keeps OkHttp's default ten-second timeouts, unlike the three-minute client in
     * `AiWorksDiModule`.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .build()

    /**
     * System property that points the app at another works server (the local stand-in for the
     * start command and the tests); without it the API goes to the given URL.
     */
    const val BASE_URL_PROPERTY = "makeupdesign.works.baseUrl"

    @Provides
    @Singleton
    fun provideWorksApi(): WorksApi {
        // The default URL carries a path, so relative endpoint paths resolve beneath it; an
        // endpoint path starting with "/" would replace it. An override must end in "/" or
        // Retrofit throws.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://works.example/server/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        return retrofit.create(WorksApi::class.java)
    }

    /**
     * `BindWorksDiModule` exposes this instance as `IWorksRepository`.
     */
    @Provides
    @Singleton
    fun provideWorksRepository(api: WorksApi) = WorksRepository(api)

    @Provides
    @Singleton
    fun provideSharedPref(app: Application): SharedPreferences {
        return app.getSharedPreferences("competition", Context.MODE_PRIVATE)
    }
}
