/*
 * Collects unrelated static helpers on the companion: caching a scroll state in the composer's
 * slot table, building a scroll modifier, ordering doubles with NaN handling, suspending until a
 * lifecycle is started, wrapping an animation call, reading a parcelable across API levels, and
 * checking or packing corner radii. The helpers share no state, and the abstract callbacks are
 * left to subclasses.
 */
package app.ui.util

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.lifecycle.T_2
import androidx.lifecycle.o_2
import androidx.lifecycle.s_2
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.util.g_2
import n2.J_2
import n2.O
import n2.y_2
import t.r0_2
import v.l0_2
import Z5.E_2

abstract class ScrollStateHolder {
    abstract fun onStateChanged(newState: Int)
    abstract fun onFontChanged(font: Typeface, useBold: Boolean)

    companion object {
        @JvmStatic
        fun rememberScrollState(recomposer: U.o_2): r0_2 {
            // The factory is cached in the next slot, and a new one is made only when e(0) reports
            // a change or the slot still holds U.k_2.a, so recompositions reuse it.
            val changed = recomposer.e(0)
            var factory = recomposer.H()
            if (changed || factory == U.k_2.a) {
                factory = t.T_2(0, 2)
                recomposer.e0(factory)
            }
            // The empty key array and the cached factory go to w0.c_2.E, and its result is cast to
            // r0_2.
            val scrollState = w0.c_2.E(arrayOf<Any>(), r0_2.i, factory as O5.a_2, recomposer, 0, 4) as r0_2
            return scrollState
        }

        @JvmStatic
        fun scrollModifier(
            scrollHandler: g0.r_2,
            viewportSize: r0_2,
            vertical: Boolean
        ): g0.r_2 {
            val orientation = if (vertical) l0_2.Vertical else l0_2.Horizontal
            // The scroll handling from a_2.g is chained through d with a ScrollingLayoutElement
            // using the same state and axis flag.
            return androidx.compose.foundation.a_2.g(
                scrollHandler,
                viewportSize,
                orientation,
                true,
                null,
                viewportSize.c,
                true,
                null
            ).d(ScrollingLayoutElement(viewportSize, vertical))
        }

        @JvmStatic
        fun compareDoubles(x: Double, y: Double): Int {
            // Numbers order normally and 0.0 equals -0.0. A NaN ranks above every number: x=NaN,
            // y=1.0 fails the first three tests, y is not NaN, so 1. Two NaNs give 0.
            return when {
                x < y -> -1
                x > y -> 1
                x == y -> 0
                !y.isNaN() -> 1
                !x.isNaN() -> -1
                else -> 0
            }
        }

        @JvmStatic
        suspend fun awaitStarted(lifecycle: T_2) {
            // Returns at once if the state is already STARTED or later, so no observer is
            // registered.
            if (lifecycle.h() >= o_2.STARTED) return

            // The observer is kept outside the suspend block so the finally step can detach it.
            var observerWrapper: s_2? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    s3.c_2(continuation).also { observer ->
                        observerWrapper = observer
                        lifecycle.a(observer)
                    }
                }
            } finally {
                // Runs after a normal resume and after cancellation, so the observer never stays
                // attached.
                observerWrapper?.let { lifecycle.k(it) }
            }
        }

        @JvmStatic
        suspend fun animateTo(input: B1.i, animationSpec: y_2): Any? {
            return try {
                E_2.j(O(animationSpec, input, null))
            } catch (cancellation: J_2) {
                // Only a J_2 whose b equals this spec's hash code is swallowed and turned into
                // null. Any other J_2 propagates.
                if (cancellation.b != animationSpec.hashCode()) throw cancellation
                null
            }
        }

        @JvmStatic
        fun getParcelableArg(key: String, bundle: Bundle): Any? {
            val clazz = f.a_2::class.java
            // From API 34 the lookup goes to C1.f_2.b. Older levels use the deprecated getter and
            // return null when the value is not an f.a_2.
            return if (Build.VERSION.SDK_INT >= 34) {
                C1.f_2.b(key, bundle)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)?.takeIf { clazz.isInstance(it) }
            }
        }

        @JvmStatic
        fun isUniform(roundedCornerRadius: g_2): Boolean {
            val topLeftCornerRadius = roundedCornerRadius.e
            // Uniform means the two 32-bit halves of e have equal bits and f, g and h equal e bit
            // for bit.
            val topLeft = topLeftCornerRadius ushr 32
            val topLeft2 = topLeftCornerRadius and 0xFFFFFFFFL
            return topLeft == topLeft2 && topLeftCornerRadius == roundedCornerRadius.f && topLeftCornerRadius == roundedCornerRadius.g && topLeftCornerRadius == roundedCornerRadius.h
        }

        // With x=10, y=4, z=8 both branches give 6: w false returns x-y through the first test,
        // and w true reaches the final x-y. With x=2, y=4, z=8 and w false, both tests fail and
        // x=2 is returned.
        @JvmStatic
        fun computeScrollDelta(x: Int, y: Int, z: Int, w: Boolean): Int {
            // When y is at or past z, the result is 0 if w is set, else z-y, which is zero or
            // negative.
            if (y >= z) {
                return if (w) 0 else z - y
            }
            if (if (!w) y <= x else z - y > x) {
                if (!w) {
                    return x - y
                }
            } else {
                if (if (w) y > x else z - y <= x) {
                    return if (!w) 0 else z - y
                }
                if (w) {
                    return x - y
                }
            }
            return x
        }

        @JvmStatic
        fun toRoundedCornerRadii(
            left: Float, top: Float, right: Float, bottom: Float,
            roundedCornerRadius: Long
        ): g_2 {
            // Rebuilds the packed radius from its two float halves.
            val radiusX = Float.fromBits((roundedCornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((roundedCornerRadius and 0xffffffffL).toInt())
            // Masking the low half drops sign extension, so the repacked long has the input's bit
            // pattern. All four corners get that same value.
            val radius = (radiusX.toRawBits().toLong() shl 32) or
                (0xffffffffL and radiusY.toRawBits().toLong())
            return g_2(
                left, top, right, bottom,
                radius, radius, radius, radius
            )
        }
    }
}
