/*
 * Holds the request and response times, a TLS flag and the response headers of a cached HTTP
 * response, and converts them to and from a line-based text form. One constructor takes these
 * values from a live okhttp Response. The other reads them back in the order writeTo writes them:
 * sent time, received time, a 1/0 TLS flag, a header count, then that many "name: value" lines,
 * each ending in a newline byte. Cache-Control and Vary are derived lazily from the stored
 * headers.
 */
package app.cache2

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class CacheMetadata {
    /**
     * Parsed on first read without any locking, so the first read should not race across threads.
     */
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(responseHeaders) }

    val varyHeaders: List<String> by lazy(LazyThreadSafetyMode.NONE) { responseHeaders.values("Vary") }

    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isTls: Boolean
    val responseHeaders: Headers

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        // Only TLS connections carry a handshake.
        isTls = response.handshake != null
        responseHeaders = response.headers
    }

    constructor(source: BufferedSource) {
        sentRequestMillis = java.lang.Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE))
        receivedResponseMillis = java.lang.Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE))
        // Any positive number counts as TLS, while writeTo only ever writes 1 or 0.
        isTls = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE)) > 0
        val builder = Headers.Builder()
        // A non-numeric count throws NumberFormatException, and a header line without a colon
        // throws IllegalArgumentException.
        val limit = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE))
        var i = 0
        while (i < limit) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)

            val index = line.indexOf(':')
            if (index == -1) {
                throw IllegalArgumentException("Unexpected header: $line".toString())
            }
            // Only the first colon splits the line, so "Date: Mon, 10:00" gives the name "Date"
            // and keeps "10:00" whole inside the value.
            val end = line.substring(0, index)
            val name = end.trim().toString()
            val value = line.substring(index + 1)
            builder.b(name, value)
            i++
        }
        responseHeaders = builder.build()
    }

    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(this.sentRequestMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(this.receivedResponseMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(if (this.isTls) 1L else 0L)
        sink.writeByte(10)
        val headers: Headers = this.responseHeaders
        // The count goes before the header lines because the reading constructor needs it to know
        // how many lines to consume.
        sink.writeDecimalLong(headers.size.toLong())
        sink.writeByte(10)
        val size = headers.size
        for (index in 0 until size) {
            sink.writeUtf8(headers.name(index))
            sink.writeUtf8(": ")
            sink.writeUtf8(headers.value(index))
            sink.writeByte(10)
        }
    }
}
