/*
 * Immutable value holding three integer feature slots, compared by value.
 */
package com.dorlera.makeupdesign.presentation.screen_create.utils

data class FaceFeatures(val feature1: Int, val feature2: Int, val feature3: Int)
