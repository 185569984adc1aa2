package com.dorlera.makeupdesign.presentation.screen_makeup

import kotlinx.coroutines.Deferred

/**
 * Ожидает завершения сохранения текущего лица.
 * */
internal suspend fun awaitCurrentFaceSave(job: Deferred<Unit>) = job.await()
