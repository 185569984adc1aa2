package com.dorlera.makeupdesign.di

import com.dorlera.makeupdesign.data.competition_work.IWorksRepository
import com.dorlera.makeupdesign.data.remote.repository.WorksRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class BindWorksDiModule {

    /**
     * The singleton WorksRepository is handed out whenever IWorksRepository is requested.
     */
    @Singleton
    @Binds
    abstract fun bindIWorksRepository(worksRepository: WorksRepository): IWorksRepository
}
