package eu.welvavio.xweather.utils

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE

internal object ClientProvider {
    /**
     * The request timeout is in milliseconds. Logs go to standard output, so they show without an
     * SLF4J binding.
     */
    fun createClient(timeout: Long, enableLogs: Boolean): HttpClient = HttpClient(CIO) {
        // Only the whole-request limit is set. A request that runs past it throws a timeout
        // exception.
        install(HttpTimeout) {
            requestTimeoutMillis = timeout
        }
        // With logs off the Logging plugin is not installed, so nothing is printed.
        if (enableLogs) {
            install(Logging) {
                logger = Logger.SIMPLE
            }
        }
    }
}
