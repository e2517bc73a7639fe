/*
 * Holds the saved state and the resumed result for catchImpl, and re-enters catchImpl on each
 * resumption.
 */
package c6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

// Continuation that resumes catchImpl
class x_2(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    @JvmField
    var a: Ref.ObjectRef<Throwable?>? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.b = result
        // Sets the sign bit of c while keeping its other bits, then re-enters catchImpl with a
        // null receiver and collector, passing this object as the continuation.
        this.c = this.c or Integer.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (Flow<Any?>::catchImpl as (Flow<Any?>?, FlowCollector<Any?>?, Continuation<Any?>) -> Any?)
            .invoke(null, null, this)
    }
}
