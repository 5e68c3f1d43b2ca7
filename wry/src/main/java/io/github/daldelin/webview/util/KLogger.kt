package io.github.daldelin.webview.util

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The library's logging, on java.util.logging: each tag is the name of a logger, and a message is
 * only built when that logger takes its level.
 */
object KLogger {
    fun d(tag: String, message: () -> String) {
        val logger = Logger.getLogger(tag)
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(message())
        }
    }

    fun e(throwable: Throwable, tag: String, message: () -> String) {
        val logger = Logger.getLogger(tag)
        if (logger.isLoggable(Level.SEVERE)) {
            logger.log(Level.SEVERE, message(), throwable)
        }
    }
}
