package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.domain.face.DomainFace
import kotlinx.coroutines.Deferred

/**
 * Ожидает завершения задачи и возвращает полученное лицо.
 * */
internal suspend fun awaitLastFace(job: Deferred<DomainFace>): DomainFace = job.await()
