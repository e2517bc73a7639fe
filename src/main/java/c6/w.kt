/*
 * Wraps upstream b and applies the function in c according to mode a: 0 hands an upstream failure
 * to a handler, 1 drops values until the predicate first fails, and any other mode maps each
 * value.
 */
package c6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class w : Flow<Any?> {

    @JvmField
    val a: Int

    @JvmField
    val b: Flow<Any?>

    @JvmField
    val c: Any

    constructor(b: Flow<Any?>, function: suspend (Any?) -> Any?, variant: Int) {
        a = variant
        this.b = b
        c = function
    }

    constructor(b: Flow<Any?>, handler: suspend FlowCollector<Any?>.(Throwable) -> Unit) {
        a = 0
        this.b = b
        c = handler
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (a) {
            0 -> {
                // catchImpl returns the upstream failure, or null on normal completion; only a
                // failure reaches the handler, which gets the original collector so it can still
                // emit.
                val throwable = b.catchImpl(collector)
                if (throwable != null) {
                    @Suppress("UNCHECKED_CAST")
                    (c as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, throwable)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = c as suspend (Any?) -> Boolean
                // Skips values until the predicate first fails
                var matched = false
                // Once matched is set, every later value passes unchecked. Example: predicate v <
                // 3 over 1, 2, 3, 1 emits 3 and 1.
                b.collect { value ->
                    if (matched) {
                        collector.emit(value)
                    } else if (!predicate(value)) {
                        matched = true
                        collector.emit(value)
                    }
                }
            }

            else -> {
                b.collect { value ->
                    collector.emit(
                        @Suppress("UNCHECKED_CAST") (c as suspend (Any?) -> Any?).invoke(value)
                    )
                }
            }
        }
    }
}
