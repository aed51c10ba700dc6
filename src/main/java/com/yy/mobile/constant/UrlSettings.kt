package com.yy.mobile.constant

import java.util.Properties

/**
 * The data server's base URL for each environment, read from the setting homepage_url.properties
 * that ships with the plug-in; a system property of the same key takes its place.
 */
object UrlSettings {
    /**
     * If the resource is missing, the settings stay empty and only system properties can supply a
     * URL.
     */
    private val settings = Properties().apply {
        UrlSettings::class.java.getResourceAsStream("/homepage_url.properties")?.use { load(it) }
    }

    /**
     * Read the first time UrlSettings is used; it stays the product URL until init is called.
     */
    var baseUrl: String = setting("product")
        private set

    /**
     * 0 is the product environment and 1 the test one; any other value throws.
     */
    fun init(envType: Int) {
        baseUrl = when (envType) {
            0 -> setting("product")
            1 -> setting("test")
            else -> throw IllegalArgumentException("unknown envType $envType")
        }
    }

    private fun setting(env: String): String {
        val key = "homepage.url.$env"
        // The system property is looked up first.
        return System.getProperty(key) ?: settings.getProperty(key)
    }
}
