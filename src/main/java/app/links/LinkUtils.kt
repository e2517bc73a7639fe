/*
 * Standalone helpers: a permission check that also consults the permission's app op, selection of
 * a strategy object by integer code, null-tolerant equality, and small view and context queries.
 * The permission check asks the context first and reaches AppOpsManager only when that grants.
 * accumulateParentOffset walks up the view tree and calls m() on the target info only when the
 * summed value changed. None of these functions keep state, so they can be called in any order.
 */
package app.links

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.UserManager
import android.text.InputType
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import app.linkpreview.ImportedLink
import B1.L_2
import com.garrenex.app.data.Link
import app.links.f_2
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import p1.c_2
import s4.d_2
import s4.g_2
import s4.i

fun checkAppOpPermission(context: Context, permission: String): Int {
    val pid = android.os.Process.myPid()
    val uid = android.os.Process.myUid()
    var packageName: String? = context.packageName

    // A plain denial returns at once and the app op is never checked.
    if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }

    // A permission with no app op counts as granted.
    val op = android.app.AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED

    // With no package name from the context, the first package for the uid is used, and an empty
    // list means denied.
    if (packageName == null) {
        val packages = context.packageManager.getPackagesForUid(uid)
        if (packages != null && packages.isNotEmpty()) {
            packageName = packages[0]
        } else {
            return PackageManager.PERMISSION_DENIED
        }
    }

    val myUid = android.os.Process.myUid()
    val myPkg = context.packageName
    val appOpsManager = context.getSystemService(android.app.AppOpsManager::class.java)

    val mode = if (myUid != uid || myPkg != packageName) {
        appOpsManager!!.noteProxyOpNoThrow(op, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val callingUid = Binder.getCallingUid()
        var result = appOpsManager?.checkOpNoThrow(op, callingUid, packageName)
            ?: android.app.AppOpsManager.MODE_IGNORED
        if (result == android.app.AppOpsManager.MODE_ALLOWED) {
            val opPackageName = c_2.a(context)
            result = appOpsManager?.checkOpNoThrow(op, uid, opPackageName)
                ?: android.app.AppOpsManager.MODE_IGNORED
        }
        result
    } else {
        appOpsManager!!.noteProxyOpNoThrow(op, packageName)
    }

    // -2: the permission is granted, but its app op is not allowed
    return if (mode == android.app.AppOpsManager.MODE_ALLOWED) {
        PackageManager.PERMISSION_GRANTED
    } else {
        -2
    }
}

/**
 * Only 1 selects d_2(), and 0 or any other value gives i(). For example, newStrategy(7) returns
 * i().
 */
fun newStrategy(type: Int): f_2 = when (type) {
    0 -> i()
    1 -> d_2()
    else -> i()
}

/**
 * The identity check makes two nulls equal: (null, null) gives true and (null, "x") gives false.
 */
fun equalsNullSafe(a: Any?, b: Any?) = a === b || (a != null && a == b)

fun EditText.hasInputType(): Boolean = inputType != InputType.TYPE_NULL

fun Context.isUserUnlocked2(): Boolean =
    getSystemService(UserManager::class.java)!!.isUserUnlocked

/**
 * Runs only when pointerIcon.b is non-null with its a flag set. The sum skips parent itself, so
 * ancestors giving 3 and 5 store 8.
 */
fun accumulateParentOffset(parent: View, touchTargetInfo: g_2) {
    val pointerIcon = touchTargetInfo.a
    if (pointerIcon.b != null && pointerIcon.b.a) {
        var transY = 0F

        var viewParent: ViewParent? = parent.parent
        while (viewParent is View) {
            transY += L_2.e(viewParent)
            viewParent = viewParent.parent
        }
        if (pointerIcon.l != transY) {
            pointerIcon.l = transY
            touchTargetInfo.m()
        }
    }
}

fun contentScaleToString(value: Int): String = "ContentScale(value=$value)"
