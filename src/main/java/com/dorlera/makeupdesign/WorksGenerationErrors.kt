/*
 * Possible outcomes of a generation attempt: success or one of three failure kinds.
 */
package com.dorlera.makeupdesign

enum class WorksGenerationErrors {
	SUCCESS, BANNED_CONTENT, GENERATION_ERROR, INTERNET_CONNECTION
}
