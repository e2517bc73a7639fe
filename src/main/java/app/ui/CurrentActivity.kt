package app.ui

import android.app.Activity

/** Holds the activity that the share screen runs in. */
class CurrentActivity {
    companion object {
        var currentActivity: Activity? = null
    }
}
