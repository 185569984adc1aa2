/*
 * Exposes a Context and the database instance fetched when the provider is constructed.
 */
package com.dorlera.makeupdesign.data

import android.content.Context

class LocalProvider(private val providerContext: Context) {
	val context: Context
		get() = providerContext
	val room: MakeupDatabase = MakeupDatabase.getInstance(providerContext)
}
