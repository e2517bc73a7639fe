package app.ui

import androidx.lifecycle.b0_2

import com.garrenex.app.MainActivity

/**
 * kind 값에 따라 MainActivity가 가진 값을 돌려주는 공급자.
 */
class ActivityProvider(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 casts B's value; every kind other than 0 or 1 calls d().
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.B.value as b0_2
        1 -> activity.f()
        else -> activity.d()
    }
}
