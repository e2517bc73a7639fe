/*
 * Holds standalone helpers: building a Rect from packed longs, deciding whether an edge effect
 * absorbs a fling, polling a source until an accepted event arrives, and running a fetch session
 * whose jobs are torn down in a finally block. The rest keep a remembered boolean with a keyed
 * effect, delete a directory's contents, read theme attributes with a resource-id lookup first,
 * and test the font scale. The functions share no state with each other.
 */
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.ui.geometry.Rect
import c1.c_2
import app.flow.U_2
import h2.m_2
import java.io.FileNotFoundException
import java.io.IOException
import n2.B_2
import n2.K_2
import n2.M
import n2.t_2
import n2.z_2
import Q2.J_2
import Q5.a_2
import t.H_2
import U.X_2
import U.o_2
import U.u_2
import U.v0_2
import U2.d_2
import y0.D_2
import y0.k_2
import y0.l_2
import y0.s_2
import Z5.E_2
import Z5.j0_2
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * Each long holds two floats, high bits first. Offset (10,20) with size (30,40) gives
 * Rect(10,20,40,60).
 */
fun rectFromOffsetAndSize(offset: Long, size: Long): Rect {
    val x = Float.fromBits((offset shr 32).toInt())
    val y = Float.fromBits((offset and 0xffffffffL).toInt())
    val width = Float.fromBits((size shr 32).toInt())
    val height = Float.fromBits((size and 0xffffffffL).toInt())
    return Rect(x, y, x + width, y + height)
}

fun absorbEdgeEffect(
    edgeEffect: EdgeEffect,
    velocity: Float,
    fallbackFactor: Float,
    workspace: c_2,
): Float {
    val a = H_2.a
    // The fling distance is flingSpline times exp(H_2.b/H_2.c times ln(0.35·|velocity| /
    // flingSpline)).
    val densityFactor = (workspace.b() * 386.0878F * 160.0F * 0.84F).toDouble()
    val energy = (abs(velocity) * 0.35F).toDouble()
    val flingSpline = H_2.a * densityFactor
    val logVelocity = ln(energy / flingSpline)
    val distance =
        (exp(H_2.b / H_2.c * logVelocity) * flingSpline).toFloat()
    // Only API 31 and later read a threshold from the effect. Below that it is 0, so the absorb
    // branch needs a distance of at most 0.
    val threshold = when {
        Build.VERSION.SDK_INT >= 31 -> d_2.b(edgeEffect)
        else -> 0.0f
    }
    // On absorbing, API 31+ always feeds a_2.Y(velocity) to the effect, while older levels do so
    // only if it is finished. The whole velocity is then reported consumed, otherwise 0.
    if (distance <= threshold * fallbackFactor) {
        val absorbedVelocity = a_2.Y(velocity)
        when {
            Build.VERSION.SDK_INT >= 31 -> edgeEffect.onAbsorb(absorbedVelocity)
            edgeEffect.isFinished -> edgeEffect.onAbsorb(absorbedVelocity)
        }
        return velocity
    }
    return 0.0f
}

suspend fun awaitFirstResult(flow: D_2): Any? {
    // Each pass suspends on c, and the loop ends only by returning an accepted change or by an
    // exception.
    while (true) {
        val result = flow.c(l_2.Main) as k_2
        @Suppress("UNCHECKED_CAST")
        val changes = result.a as List<s_2>
        // Only events of the matching types count, and only if no change is rejected.
        if ((result.c and 0x42) != 0 && changes.none { item -> item.b() || item.h || !item.d }) {
            return changes[0]
        }
    }
}

suspend fun runFetchSession(
    inputData: M,
    context: Context,
    workService: m_2,
    session: K_2,
    params: t_2,
) {
    // Everything created here is released in the finally block, whether the body finishes, fails
    // or is cancelled.
    val transform = n2.i(inputData)
    val diskLock = E_2.y(inputData, null, null, n2.H_2(2, null), 3)
    val scope = inputData.a
    val resource = h2.v0_2(50)
    val started = U_2.b(false)
    val cacheResult = z_2(inputData, workService, context)
    val refreshDiskLock = E_2.d()
    // The parent job may be absent. In that case no completion hook is attached to
    // refreshDiskLock.
    val parentJob = scope.j().get(Z5.z_2.b) as j0_2?
    parentJob?.invokeOnCompletion(j0.e_2(refreshDiskLock, 5))
    // The keep-alive job's context combines the scope context with refreshDiskLock and
    // cacheResult.
    val cancelReadIo = scope.j()
        .plus(refreshDiskLock)
        .plus(cacheResult)
    val keepAliveJob = v0_2(cancelReadIo)
    val cacheFlow = f2.a_2(resource)
    val preloadResult = u_2(keepAliveJob, cacheFlow)
    try {
        E_2.y(inputData, transform, null, B_2(preloadResult, workService, context, keepAliveJob, inputData, null), 2)
        E_2.y(
            inputData, null, null,
            n2.D_2(keepAliveJob, workService, started, context, resource, inputData, session, null), 3
        )
        // U_2.k is called on the started flag after both E_2.y calls and before workService.d.
        U_2.k(started, n2.E_2(2, null))
        workService.d(context, H.k_2(inputData, session, transform, 14))
    } finally {
        preloadResult.a()
        transform.a()
        diskLock.cancel(null)
        keepAliveJob.t()
    }
}

fun rememberBooleanState(
    key: x.j_2,
    recomposer: o_2,
    changed: Int,
): X_2 {
    // The first slot keeps one boolean state, starting false, across recompositions.
    var state = recomposer.H()
    if (state == U.k_2.a) {
        state = U.b_2.r(false)
        recomposer.e0(state)
    }
    val booleanState = state as X_2
    // The bits of [changed] tell whether [key] is already known to be the same as before.
    val keyChanged = ((changed and 0xE) xor 0x6) > 0x4 && recomposer.g(key) || (changed and 0x6) == 0x4
    var effect = recomposer.H()
    // The second slot's effect is rebuilt when the key changes or the slot is empty, then passed
    // with the key to U.b_2.e.
    if (keyChanged || effect == U.k_2.a) {
        effect = x.f_2(key, booleanState, null)
        recomposer.e0(effect)
    }
    U.b_2.e(effect as O5.e_2, recomposer, key)
    return booleanState
}

/**
 * Deletes only the contents of path, not path itself, and a missing directory returns silently.
 */
fun deleteRecursively(fileSystem: m6.m_2, path: m6.x_2) {
    val children = try {
        fileSystem.g(path)
    } catch (error: FileNotFoundException) {
        return
    }
    var firstError: IOException? = null
    // Directories are emptied before d removes them. A failing child does not stop the loop, and
    // only the first IOException is rethrown once all children have been tried.
    for (child in children) {
        try {
            if (fileSystem.h(child).c) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.d(child)
        } catch (error: IOException) {
            if (firstError == null) {
                firstError = error
            }
        }
    }
    if (firstError != null) {
        throw firstError
    }
}

fun loadColorStateListAttr(
    context: Context,
    array: Z2.m_2,
    index: Int,
): ColorStateList? {
    val raw = array.c as TypedArray
    // The resource-id lookup is preferred. S(index) is the fallback when the attribute is absent,
    // its id is 0, or the lookup returns null.
    if (raw.hasValue(index)) {
        val resourceId = raw.getResourceId(index, 0)
        if (resourceId != 0) {
            q1.a_2.getColorStateList(context, resourceId)?.let { return it }
        }
    }
    return array.S(index)
}

fun readColorStateList(
    context: Context,
    array: TypedArray,
    index: Int,
): ColorStateList? {
    // Same order as the wrapper variant, with getColorStateList on the raw array as the fallback.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            q1.a_2.getColorStateList(context, resourceId)?.let { return it }
        }
    }
    return array.getColorStateList(index)
}

fun readDrawable(
    context: Context,
    array: TypedArray,
    index: Int,
): Drawable? {
    // A drawable from J_2.C wins, and getDrawable is used only when there is no id or that lookup
    // returns null.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            J_2.C(context, resourceId)?.let { return it }
        }
    }
    return array.getDrawable(index)
}

fun isLargeFontScale(context: Context): Boolean {
    // The bound is inclusive: a scale of 1.3 counts as large, and 1.15 does not.
    return context.resources.configuration.fontScale >= 1.3f
}
