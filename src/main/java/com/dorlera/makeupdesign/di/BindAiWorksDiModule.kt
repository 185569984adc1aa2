/*
 * Binds `IAiWorksRepository` to `AiWorksRepository`, so any request for the interface receives the
 * singleton repository that `AiWorksDiModule` constructs.
 */
package com.dorlera.makeupdesign.di

import com.dorlera.makeupdesign.data.ai_work.IAiWorksRepository
import com.dorlera.makeupdesign.data.remote.repository.AiWorksRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BindAiWorksDiModule {

    @Singleton
    @Binds
    abstract fun bindIAiWorksRepository(aiWorksRepository: AiWorksRepository): IAiWorksRepository
}
