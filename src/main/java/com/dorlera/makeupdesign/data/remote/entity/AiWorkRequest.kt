/*
 * Holds the prompt pair and generation settings; scales default to 7.5 and 0.9, and steps to 25.
 */
package com.dorlera.makeupdesign.data.remote.entity

data class AiWorkRequest(
    val prompt: String,
    val negativePrompt: String,
    val guidanceScale: Double = 7.5,
    val adapterConditioningScale: Double = 0.9,
    val numInferenceSteps: Int = 25
)
