/*
 * Collects in the way picked by mode a, with b and c as that mode's operands: 0 runs a start
 * action and then collects another flow, 1 retries an upstream while a predicate agrees, 2
 * forwards values until a predicate fails, and any other mode combines several flows. The casts in
 * collect hold only when b and c match a.
 */
package c6

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class u_2 : Flow<Any?> {

    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    constructor(a: Int, b: Any?, c: Any?) {
        this.a = a
        this.b = b
        this.c = c
    }

    /**
     * Fixes a at 3, which lands in the else branch, so b is the flow array and c the transform.
     */
    constructor(b: Array<Flow<Any?>>, transform: suspend (Array<Any?>) -> Any?) {
        a = 3
        this.b = b
        c = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (a) {
            0 -> {
                // The action in b emits through this wrapper; the wrapper is released on the
                // failure path and the normal path alike, before c is collected into the plain
                // collector.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (b as suspend (SafeCollector<Any?>) -> Unit).invoke(safeCollector)
                } catch (e: Throwable) {
                    safeCollector.releaseIntercepted()
                    throw e
                }
                safeCollector.releaseIntercepted()
                @Suppress("UNCHECKED_CAST")
                (c as Flow<Any?>).collect(collector)
            }

            1 -> {
                var retryCount: Long = 0
                while (true) {
                    @Suppress("UNCHECKED_CAST")
                    val exception = (b as Flow<Any?>).catchImpl(collector) ?: break

                    @Suppress("UNCHECKED_CAST")
                    val shouldRetry = (c as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)
                        .invoke(collector, exception, retryCount)
                    retryCount++
                    if (!shouldRetry) throw exception
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = c as suspend (Any?) -> Boolean
                // Passes values on while the predicate holds, then aborts the upstream
                val scope = object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        // Example: with v < 3 over 1, 2, 3, 4 this emits 1 and 2, aborts at 3, and
                        // 4 is never produced.
                        if (predicate(value)) {
                            collector.emit(value)
                        } else {
                            throw AbortFlowException(this)
                        }
                    }
                }
                try {
                    @Suppress("UNCHECKED_CAST")
                    (b as Flow<Any?>).collect(scope)
                } catch (e: AbortFlowException) {
                    // An abort owned by another scope is rethrown; for this scope's own abort,
                    // ensureActive still fails a cancelled coroutine instead of returning
                    // normally.
                    if (e.owner != scope) throw e
                    coroutineContext.ensureActive()
                }
            }

            else -> {
                // combine the latest values of all flows
                @Suppress("UNCHECKED_CAST")
                val flows = b as Array<Flow<Any?>>
                @Suppress("UNCHECKED_CAST")
                val block = c as suspend (Array<Any?>) -> Any?
                collector.combineInternal(flows, { null }, { emit(block(it)) })
            }
        }
    }
}
