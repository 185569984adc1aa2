/*
 * Wraps the fragment's accessories choose button handler as a no-argument function, so it can be
 * passed wherever a plain callback is expected.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

internal class AccessoriesChooseAction(
    private val fragment: MakeupFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onClickAccessoriesChooseButton()
    }
}
