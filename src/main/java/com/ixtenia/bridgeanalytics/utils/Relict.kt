/*
 * Memberless marker annotation, kept at runtime so reflection can see it.
 */
package com.ixtenia.bridgeanalytics.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class Relict
