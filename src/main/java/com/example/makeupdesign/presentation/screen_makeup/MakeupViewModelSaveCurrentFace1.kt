/*
 * Wraps an already started save job as a suspend function of a scope, and the scope argument is
 * never used.
 */
package com.example.makeupdesign.presentation.screen_makeup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Suspends until the given save job finishes.
internal class MakeupViewModelSaveCurrentFace1(
    private val job: Deferred<Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        job.await()
    }
}
