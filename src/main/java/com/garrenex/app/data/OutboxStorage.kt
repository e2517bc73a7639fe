/*
 * Persists the outbox as one string; quarantine does nothing by default.
 */
package com.garrenex.app.data

import java.io.IOException

interface OutboxStorage {
    @Throws(IOException::class)
    fun read(): String?

    fun write(value: String)

    @Throws(IOException::class)
    fun quarantine(value: String) {}
}
