/*
 * Parsed analytics config: platforms with name, key and optional domains.
 */
package com.ixtenia.bridgeanalytics.domain

data class Config(val platforms: List<Platform>) {

    data class Platform(val name: String, val key: String, val domain: String = "", val reserveDomain: String = "")
}
