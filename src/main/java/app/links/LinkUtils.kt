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

/**
 * Returns PERMISSION_DENIED when the permission itself is not held, PERMISSION_GRANTED when held
 * and its app op (if any) allows it, otherwise -2.
 */
fun checkAppOpPermission(context: Context, permission: String): Int {
    val pid = android.os.Process.myPid()
    val uid = android.os.Process.myUid()
    var packageName: String? = context.packageName

    if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }

    // Permissions with no backing app op are decided by checkPermission alone.
    val op = android.app.AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED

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

    // A uid or package other than this process's own is noted as a proxy op. Otherwise, on Q and
    // later, the op is only checked, not noted.
    val mode = if (myUid != uid || myPkg != packageName) {
        appOpsManager!!.noteProxyOpNoThrow(op, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val callingUid = Binder.getCallingUid()
        var result = appOpsManager?.checkOpNoThrow(op, callingUid, packageName)
            ?: android.app.AppOpsManager.MODE_IGNORED
        // The second check runs only after the first allows, so both the calling uid and c_2's
        // package must be allowed.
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

fun newStrategy(type: Int): f_2 = when (type) {
    0 -> i()
    1 -> d_2()
    else -> i()
}

/**
 * Two nulls count as equal.
 */
fun equalsNullSafe(a: Any?, b: Any?) = a === b || (a != null && a == b)

fun EditText.hasInputType(): Boolean = inputType != InputType.TYPE_NULL

fun Context.isUserUnlocked2(): Boolean =
    getSystemService(UserManager::class.java)!!.isUserUnlocked

/**
 * Unreadable streams and malformed JSON or HTML give an empty list. Duplicate URLs keep their
 * first occurrence.
 */
fun readLinksFromUri(application: Application, uri: Uri): List<ImportedLink> {
    val content = application.contentResolver.openInputStream(uri)?.use {
        String(it.readBytes(), Charsets.UTF_8)
    } ?: return emptyList()

    // Strips a leading byte-order mark and whitespace so the first-character format checks below
    // see the real content.
    val cleaned = content.trimStart('\uFEFF', ' ', '\n', '\r', '\t')

    return when {
        cleaned.startsWith("{") || cleaned.startsWith("[") -> {
            runCatching {
                // A top-level array is read directly. An object must carry a "links" array,
                // otherwise nothing is imported.
                val root = if (cleaned.startsWith("[")) JSONArray(cleaned)
                else JSONObject(cleaned).optJSONArray("links") ?: JSONArray()
                (0 until root.length()).mapNotNull { i ->
                    val obj = root.optJSONObject(i) ?: return@mapNotNull null
                    val url = obj.optString("url")
                    // optString yields an empty string for a missing key, so entries without a url
                    // are dropped.
                    if (url.isBlank()) return@mapNotNull null
                    ImportedLink(
                        url = url,
                        title = obj.optString("title"),
                        category = obj.optString("category"),
                        note = obj.optString("note"),
                        tags = obj.optJSONArray("tags")?.let { tagsArray ->
                            (0 until tagsArray.length()).map { t -> tagsArray.optString(t) }
                        } ?: emptyList()
                    )
                }
            }.getOrDefault(emptyList())
        }
        cleaned.contains("<a", ignoreCase = true) || cleaned.contains("<!DOCTYPE", ignoreCase = true) -> {
            runCatching {
                val doc = Jsoup.parse(cleaned)
                val links = doc.select("a[href]")
                links.mapNotNull { element ->
                    val href = element.attr("href")
                    // Keeps only absolute http and https links; relative hrefs are dropped.
                    if (!href.startsWith("http")) return@mapNotNull null

                    var title: String? = null
                    // The category is taken from the first ancestor whose previous sibling is an
                    // h3, cut to 30 characters.
                    for (parent in element.parents()) {
                        val prev = parent.previousElementSibling()
                        if (prev != null && prev.tagName() == "h3") {
                            title = prev.text()
                            break
                        }
                    }

                    ImportedLink(
                        url = href,
                        title = element.text(),
                        category = (title ?: "").take(30)
                    )
                }
            }.getOrDefault(emptyList())
        }
        else -> {
            // A URL ends at whitespace, an angle bracket or a quote.
            val urls = Regex("https?://[^\\s<>\"']+").findAll(cleaned).map { it.value }.toList()
            urls.map { url -> ImportedLink(url = url) }
        }
    }.distinctBy { it.url }
}

fun accumulateParentOffset(parent: View, touchTargetInfo: g_2) {
    val pointerIcon = touchTargetInfo.a
    // The offset is only summed when b is set. The update and m() run only if the total changed.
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

fun List<Link>.toCsv(): String = buildString {
    // The leading byte-order mark lets spreadsheet tools detect UTF-8.
    append("\uFEFF")
    append("url,title,category,note,tags,read,favorite,archived,createdAt\n")
    // Tags are joined with ";" inside one quoted field. A missing createdAt is written as 0.
    forEach { link ->
        val row = listOf(
            quoteCsvField(link.url),
            quoteCsvField(link.title),
            quoteCsvField(link.category),
            quoteCsvField(link.note),
            quoteCsvField(link.tags.joinToString(";")),
            link.read.toString(),
            link.favorite.toString(),
            link.archived.toString(),
            (link.createdAt?.a()?.time ?: 0L).toString()
        )
        append(row.joinToString(","))
        append("\n")
    }
}

/**
 * Doubles inner quotes and wraps the whole value, e.g. a"b becomes "a""b".
 */
fun quoteCsvField(value: String): String = "\"${value.replace("\"", "\"\"")}\""

fun List<Link>.toJson(): String {
    val array = JSONArray()
    forEach { link ->
        val obj = JSONObject()
        obj.put("url", link.url)
        obj.put("title", link.title)
        obj.put("description", link.description)
        obj.put("siteName", link.siteName)
        obj.put("category", link.category)
        obj.put("note", link.note)
        obj.put("tags", JSONArray(link.tags))
        obj.put("read", link.read)
        obj.put("favorite", link.favorite)
        obj.put("archived", link.archived)
        obj.put("createdAt", link.createdAt?.a()?.time ?: 0L)
        array.put(obj)
    }
    // Output is wrapped in an object whose "links" array readLinksFromUri can read back.
    return JSONObject()
        .put("app", "Garrenex")
        .put("version", 1)
        .put("links", array)
        .toString(2)
}

fun contentScaleToString(value: Int): String = "ContentScale(value=$value)"
