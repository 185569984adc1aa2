/*
 * Shows a block screen for a works generation error, but only while the AI tab is active.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.view.View

import com.dorlera.makeupdesign.WorksGenerationErrors

internal class WorksErrorsHandler(private val viewModel: MakeupViewModel, private val fragment: MakeupFragment) : (WorksGenerationErrors) -> Unit {
    override fun invoke(errors: WorksGenerationErrors) {
        // show block screen if generation fails
        if (viewModel.isTabAi) {
            // Connection errors show the internet screen, while generation and banned-content
            // errors share the server screen; any other value changes nothing, and this handler
            // never hides a screen.
            when {
                errors == WorksGenerationErrors.INTERNET_CONNECTION-> {
                    fragment.binding.blockScreenInternetError.visibility = View.VISIBLE
                }
                errors == WorksGenerationErrors.GENERATION_ERROR ||
                        errors == WorksGenerationErrors.BANNED_CONTENT -> {
                    fragment.binding.blockScreenServerError.visibility = View.VISIBLE
                }
            }
        }
    }

}
