/*
 * Binds `IWorksRepository` to `WorksRepository`, so any request for the interface receives the
 * singleton repository that `WorksDiModule` constructs.
 */
package com.dorlera.makeupdesign.di

import com.dorlera.makeupdesign.data.competition_work.IWorksRepository
import com.dorlera.makeupdesign.data.remote.repository.WorksRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BindWorksDiModule {

    @Singleton
    @Binds
    abstract fun bindIWorksRepository(worksRepository: WorksRepository): IWorksRepository
}
