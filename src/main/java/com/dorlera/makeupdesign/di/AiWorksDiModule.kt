/*
 * Builds the network and storage objects for AI works and registers them in the app-wide Hilt
 * singleton component. One OkHttp client, created with the object, feeds a Retrofit `AiWorksApi`.
 * That API is then wrapped in an `AiWorksRepository`. The base URL comes from a system property
 * when one is set, otherwise from the built-in default. A `@Named("ai")` SharedPreferences is also
 * provided.
 */
package com.dorlera.makeupdesign.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.dorlera.makeupdesign.data.remote.api.AiWorksApi
import com.dorlera.makeupdesign.data.remote.repository.AiWorksRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.Duration
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AiWorksDiModule {

    /**
     * At BODY level the interceptor logs the headers and the full request and response bodies of
     * every call made through this client.
     */
    private val interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * The read and write timeouts are three minutes each, against the OkHttp default of ten
     * seconds. The connect timeout keeps its default.
     */
    private val client = OkHttpClient.Builder()
        .readTimeout(Duration.ofMinutes(3))
        .writeTimeout(Duration.ofMinutes(3))
        .addInterceptor(interceptor)
        .build()

    /**
     * System property that points the app at another generation server (the local stand-in for the
     * start command and the tests); without it the API goes to the given URL.
     */
    const val BASE_URL_PROPERTY = "makeupdesign.ai.baseUrl"

    @Provides
    @Singleton
    fun provideAiWorksApi(): AiWorksApi {
        // The property is read only when Hilt first builds this singleton, so setting it later has
        // no effect. Retrofit rejects a base URL that does not end in "/", so an override needs
        // the trailing slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://ai-works.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        return retrofit.create(AiWorksApi::class.java)
    }

    /**
     * `BindAiWorksDiModule` binds `IAiWorksRepository` to this type, so injecting the interface
     * yields this same instance.
     */
    @Provides
    @Singleton
    fun provideAiWorksRepository(api: AiWorksApi) = AiWorksRepository(api)


    /**
     * The "ai" qualifier keeps this apart from the unqualified SharedPreferences in
     * `WorksDiModule`. Both open the same "competition" file.
     */
    @Named("ai")
    @Provides
    @Singleton
    fun provideSharedPref(app: Application): SharedPreferences {
        return app.getSharedPreferences("competition", Context.MODE_PRIVATE)
    }
}
