/*
 * Holds a Context and exposes it through a read-only property.
 */
package com.dorlera.makeupdesign.data

import android.content.Context

class LocalConstantProvider(private val providerContext: Context) {
	val context: Context
		get() = providerContext
}
