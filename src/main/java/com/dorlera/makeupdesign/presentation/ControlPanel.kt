/*
 * Holds one process-wide mutable integer, starting at zero, shared by callers.
 */
package com.dorlera.makeupdesign.presentation

object ControlPanel {
    var choosePagerLastPosition = 0
}
