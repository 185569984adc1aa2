/*
 * Contract for generating a work from a multipart sketch and request parameters, which returns a
 * nullable Bitmap with an Int, plus a generation counter read and bumped through a Context.
 */
package com.dorlera.makeupdesign.data.ai_work

import android.content.Context
import android.graphics.Bitmap

import com.dorlera.makeupdesign.data.remote.entity.AiWorkRequest

import okhttp3.MultipartBody

interface IAiWorksRepository {
    suspend fun generateWork(sketch: MultipartBody.Part, requestParams: AiWorkRequest): Pair<Bitmap?, Int>

    fun getGenerationsCount(context: Context): Int
    fun incrementGenerationsCount(context: Context)

}
