package app.ui.actions

import android.app.Activity

/** Closes [activity]; the share sheet's dismiss action. */
class FinishActivityAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}
