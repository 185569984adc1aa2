/*
 * Groups three integer feature values into one immutable data value with generated equality.
 */
package com.example.makeupdesign.presentation.screen_create.utils

data class FaceFeatures(
    val feature1: Int,
    val feature2: Int,
    val feature3: Int
)
