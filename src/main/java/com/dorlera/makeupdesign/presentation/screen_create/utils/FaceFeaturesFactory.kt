/*
 * Converts between three forms of a choice among three features: an integer code, a FaceFeatures
 * triple and a four-entry Boolean list. Codes 1–3 are single features, 4–6 are pairs, 7 is all
 * three, and 0 is none. In the list, index 0 marks "none" and indices 1–3 mark the features. The
 * list-to-code and code-to-list methods invert each other for codes 0–7.
 */
package com.dorlera.makeupdesign.presentation.screen_create.utils

object FaceFeaturesFactory {

    @JvmStatic
    fun createFeaturesFromFeatureType(featureType: Int): FaceFeatures {

        // Slot n holds n when feature n is chosen and 0 otherwise. For example, code 5 gives
        // FaceFeatures(1, 0, 3); any code outside 1–7 gives all zeros.
        return when (featureType) {
            1 -> FaceFeatures(1, 0, 0)
            2 -> FaceFeatures(0, 2, 0)
            3 -> FaceFeatures(0, 0, 3)
            4 -> FaceFeatures(1, 2, 0)
            5 -> FaceFeatures(1, 0, 3)
            6 -> FaceFeatures(0, 2, 3)
            7 -> FaceFeatures(1, 2, 3)
            else -> FaceFeatures(0, 0, 0)
        }
    }

    @JvmStatic
    fun createFeatureTypeFromChosenFeaturesList(features: MutableList<Boolean>): Int {

        // Lists shorter than four give 0. Index 0 is never read, so only flags 1–3 decide the
        // code.
        if (features.size >= 4) {
            // The triple is checked first and pairs before singles, because a narrower test would
            // also match a wider choice. For example, [_, true, false, true] fails 7 and 4 and
            // returns 5.
            if (features[1] && features[2] && features[3]) {
                return 7
            }

            if (features[1] && features[2]) {
                return 4
            }

            if (features[1] && features[3]) {
                return 5
            }

            if (features[2] && features[3]) {
                return 6
            }

            if (features[1]) {
                return 1
            }

            if (features[2]) {
                return 2
            }

            if (features[3]) {
                return 3
            }
        }
        return 0
    }

    @JvmStatic
    fun createChosenFeaturesListFromFeatureType(featureType: Int): MutableList<Boolean> {

        // Only the fallback sets index 0, so codes outside 1–7 come back as "none chosen".
        return when (featureType) {
            1 -> mutableListOf(false, true, false, false)
            2 -> mutableListOf(false, false, true, false)
            3 -> mutableListOf(false, false, false, true)
            4 -> mutableListOf(false, true, true, false)
            5 -> mutableListOf(false, true, false, true)
            6 -> mutableListOf(false, false, true, true)
            7 -> mutableListOf(false, true, true, true)
            else -> mutableListOf(true, false, false, false)
        }
    }
}
