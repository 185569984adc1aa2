package com.dorlera.makeupdesign.domain.face

/**
 * One point of a stroke.
 */
data class Coords(val x: Float, val y: Float)
