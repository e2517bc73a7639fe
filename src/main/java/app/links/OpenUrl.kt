package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens [url] in a Custom Tab when [inApp] is set, else in the outside browser. */
fun openUrl(context: Context, url: String, inApp: Boolean) {
    if (inApp) {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    } else {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
