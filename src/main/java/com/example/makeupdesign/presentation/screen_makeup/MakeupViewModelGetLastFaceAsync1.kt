package com.example.makeupdesign.presentation.screen_makeup

import com.example.makeupdesign.domain.face.DomainFace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Suspends until the given job finishes and returns its face.
internal class MakeupViewModelGetLastFaceAsync1(
    private val job: Deferred<DomainFace>
) : suspend (CoroutineScope) -> DomainFace {

    /**
     * The scope goes unused; await rethrows the job's failure or cancellation to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): DomainFace {
        return job.await()
    }
}
