/*
 * Holds the state behind the link list screen and passes the user's actions to the repositories
 * and settings. Firebase auth state feeds userState, which drives the per-user links and
 * categories. Those links are combined with the search, status, category, tag and video flags and
 * the stored prefs into filteredLinks. Failures from flows and sign-in steps end up as text in
 * messageFlow, and savingState is raised while a sign-in step runs. Bulk writes use the current
 * user id and selectedIds, so a selection must exist before calling updateSettings, deleteSelected
 * or refresh.
 */
package app.ui.links

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseUser
import com.garrenex.app.data.AppConfig
import com.garrenex.app.data.AppConfigRepository
import com.garrenex.app.data.AuthRepository
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository
import com.garrenex.app.data.OpenMode
import com.garrenex.app.data.Prefs
import com.garrenex.app.data.Settings
import com.garrenex.app.data.ThemeMode
import com.garrenex.app.data.ViewMode
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.linkpreview.UrlCleaner
import com.garrenex.app.work.LinkCheckWorker
import com.garrenex.app.work.SnoozeWorker
import java.util.concurrent.TimeUnit
import app.ui.LinkSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

/**
 * The opt-in is needed because transformLatest is an experimental kotlinx.coroutines operator.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LinkViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException, because
     * lateinit has no default value.
     */
    lateinit var pendingIdToken: String

    val authRepository = AuthRepository()
    val linkRepository = LinkRepository()

    val settings = Settings(app)
    /**
     * Eagerly starts collecting when the view model is created. Until Settings emits,
     * prefsState.value is the default Prefs().
     */
    val prefsState: StateFlow<Prefs> = settings.prefs.stateIn(viewModelScope, SharingStarted.Eagerly, Prefs())
    val themeModeFlow: StateFlow<ThemeMode> = prefsState.map { it.theme }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.SYSTEM)

    /**
     * The empty catch swallows an error from observing the config and ends the flow. configState
     * then keeps the last config it received, or AppConfig() if none arrived.
     */
    val configState: StateFlow<AppConfig> = AppConfigRepository().observe()
        .catch { }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppConfig())

    /**
     * The initial value is authRepository.currentUser, so userState.value and currentUserId are
     * correct right away, before userFlow first emits.
     */
    val userState: StateFlow<FirebaseUser?> = authRepository.userFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, authRepository.currentUser)

    /**
     * Holds the text the UI shows to the user; null means there is nothing to show.
     */
    @JvmField
    val messageFlow = MutableStateFlow<String?>(null)

    /**
     * This is true only while a block passed to launch is running; the finally in launch resets
     * it.
     */
    val savingState = MutableStateFlow(false)

    /** The search text, the status filter, the chosen category ("" for none) and tag, and videos only. */
    @JvmField val searchQuery = MutableStateFlow("")
    @JvmField val filterMode = MutableStateFlow(StatusFilter.ALL)
    @JvmField val selectedCategory = MutableStateFlow<String?>(null)
    @JvmField val selectedTag = MutableStateFlow<String?>(null)
    @JvmField val videosOnly = MutableStateFlow(false)
    /**
     * Holds the ids of the selected links, which refresh, updateSettings and deleteSelected act
     * on.
     */
    @JvmField val selectedIds = MutableStateFlow<Set<String>>(emptySet())

    /** A URL found on the clipboard and offered for saving; pendingUrl is the last one offered. */
    @JvmField val clipboardUrl = MutableStateFlow<String?>(null)
    /**
     * pendingUrl is a plain var, so unlike clipboardUrl it sends no updates to observers.
     */
    @JvmField var pendingUrl: String? = null

    /**
     * WhileSubscribed() stops the upstream as soon as the last collector leaves. If an error
     * reaches catch, the flow ends and the last category list stays in place.
     */
    @Suppress("UNCHECKED_CAST")
    val userCategories: StateFlow<List<String>> = userState
        .transformLatest(LinkFlowCollector(0, this) as suspend kotlinx.coroutines.flow.FlowCollector<List<String>>.(FirebaseUser?) -> Unit)
        .catch { e -> messageFlow.value = e.message }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * transformLatest drops the previous user's listener when the account changes; signed out gives
     * an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    val links: StateFlow<List<Link>> = userState
        .transformLatest(LinkFlowCollector(1, this) as suspend kotlinx.coroutines.flow.FlowCollector<List<Link>>.(FirebaseUser?) -> Unit)
        .catch { e -> messageFlow.value = e.message }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Collects every URL seen in links, kept in first-seen order. Entries are added to it but
     * never removed.
     */
    private val linkIndex = LinkedHashSet<String>()
    init {
        viewModelScope.launch {
            // This collector never stops while viewModelScope is alive, so the WhileSubscribed
            // upstream of links keeps running and links.value stays current for saveUrl and
            // refresh.
            links.collect { list -> list.mapTo(linkIndex) { it.url } }
        }
        viewModelScope.launch {
            // The work is scheduled 600 ms after creation instead of inside the constructor.
            kotlinx.coroutines.delay(600)
            // The background checks start with the app: due snoozes and dead links.
            val work = WorkManager.getInstance(app)
            // KEEP leaves existing unique work with the same name untouched, so recreating the
            // view model does not restart the period.
            work.enqueueUniquePeriodicWork("snooze_check", ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<SnoozeWorker>(15, TimeUnit.MINUTES).build())
            // The link check runs at most every 7 days and only while a network connection is
            // available.
            work.enqueueUniquePeriodicWork("link_check", ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<LinkCheckWorker>(7, TimeUnit.DAYS)
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED)).build())
        }
    }

    /**
     * For example, the categories "news", "", "news" and "tech" reduce to ["news", "tech"]; blanks
     * are dropped and the first-seen order is kept.
     */
    private val linkCategories: StateFlow<List<String>> = links
        .map { list -> list.map { it.category }.filter { it.isNotBlank() }.distinct() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The list as shown: LinkListCollector gathers the links, the search text, the status filter
     * and the tag, and linkListFlow applies them with the category, videos only and the sort order.
     */
    @Suppress("UNCHECKED_CAST")
    val filteredLinks: StateFlow<List<Link>> = combine(
        combine(links, searchQuery, filterMode, selectedTag, LinkListCollector(5, null) as suspend (List<Link>, String, StatusFilter, String?) -> Quad<List<Link>, String, StatusFilter, String?>),
        selectedCategory, videosOnly, prefsState,
    ) { quad, category, videosOnly, prefs ->
        linkListFlow(quad, category, videosOnly, prefs)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // 로그인 오류를 사용자에게 보여줄 문구로 바꾼다
    private fun toUserMessage(e: Exception): String {
        // Exact error codes are matched first; any other message falls through to the substring
        // checks below.
        when (e.message) {
            "GOOGLE_NO_ACCOUNT" -> return "기기에 Google 계정이 없습니다. 설정에서 계정을 추가해 주세요."
            "GOOGLE_CANCELLED" -> return "Google 로그인을 취소했습니다."
            "GOOGLE_NOT_CONFIGURED" -> return "Google 로그인이 아직 설정되지 않았습니다 (google-services.json 갱신 필요)."
        }
        // The first matching branch wins. For example, "The password is invalid" matches the
        // second branch, and a null message ends up with the generic text.
        return when {
            // Firebase's weak-password message also says "password is invalid", so it goes first.
            e.message?.contains("at least 6", ignoreCase = true) == true -> "비밀번호는 6자 이상이어야 합니다."
            e.message?.contains("password is invalid", ignoreCase = true) == true ||
                e.message?.contains("credential is incorrect", ignoreCase = true) == true ->
                "이메일 또는 비밀번호가 올바르지 않습니다."
            e.message?.contains("already in use", ignoreCase = true) == true -> "이미 가입된 이메일입니다."
            e.message?.contains("badly formatted", ignoreCase = true) == true -> "이메일 형식이 올바르지 않습니다."
            // This matches "network" anywhere in the message, whatever the error type.
            e.message?.contains("network", ignoreCase = true) == true -> "네트워크 연결을 확인해 주세요."
            else -> e.message ?: "오류가 발생했습니다."
        }
    }

    /**
     * Does nothing when signed out or when the input is blank, and refuses to save during
     * maintenance. Otherwise it normalises the URL, rejects duplicates, and hands the URL to
     * LinkSaver.
     */
    fun saveUrl(rawUrl: String) {
        val uid = currentUserId() ?: return
        if (configState.value.maintenance) {
            messageFlow.value = "지금은 점검 중이라 저장할 수 없어요. 잠시 후 다시 시도해 주세요."
            return
        }
        val trimmed = rawUrl.trim()
        if (trimmed.isBlank()) return
        // 스킴이 없으면 https를 붙인다
        val url = UrlCleaner.stripTrackingParams(
            if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")) "https://$trimmed" else trimmed
        )
        // The duplicate check compares the cleaned URL exactly, so the http and https forms of the
        // same page count as different links.
        val existing = links.value.firstOrNull { it.url == url }
        if (existing != null) {
            messageFlow.value = "이미 저장된 링크예요" +
                (if (existing.category.isNotBlank()) " · " + existing.category else "")
            return
        }
        LinkSaver.saveWithTitleHint(uid, url)
    }

    /**
     * getIdToken is called inside the try, so a failure while getting the token also becomes a
     * message. Unlike launch, this path does not raise savingState.
     */
    fun signIn(getIdToken: suspend () -> String) {
        viewModelScope.launch {
            try {
                authRepository.signInWithGoogle(getIdToken())
            } catch (e: Exception) {
                messageFlow.value = toUserMessage(e)
            }
        }
    }

    /**
     * Goes through launch so that savingState and the error-to-message mapping both apply.
     */
    fun signIn(email: String, password: String) = launch { signInWithEmailJob(this@LinkViewModel, email, password) }

    fun signUp(email: String, password: String) = launch { SignUpCall(this@LinkViewModel, email, password)() }

    fun resetPassword(email: String) = launch { PasswordResetAction(this@LinkViewModel, email)() }

    /** Runs a sign-in step while savingState is up; a failure becomes the app's message. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        savingState.value = true
        // The finally clears savingState whether the block returns, throws or is cancelled.
        try {
            block()
        } catch (e: Exception) {
            messageFlow.value = toUserMessage(e)
        } finally {
            savingState.value = false
        }
    }

    /** Downloads the latest release, or opens the homepage when the config has no APK. */
    fun openLatestRelease(context: Context, config: AppConfig) =
        UpdateAppAction(context, this, androidx.compose.runtime.mutableStateOf<Any?>(config), 2)()

    /**
     * Before the first config arrives, this uses the default AppConfig().
     */
    fun startUpdate(context: Context) = openLatestRelease(context, configState.value)

    /** Fetches the page details of the selected links again. */
    suspend fun refresh() {
        // Refreshes only the selected links present in links.value, in list order; a selected id
        // that is no longer loaded is skipped.
        val uid = currentUserId() ?: return
        links.value.filter { it.id in selectedIds.value }.forEach { updateLinkMetadataAction(it, uid) }
    }

    fun switchAccount(context: Context) {
        // Passing the application context means the sign-out coroutine does not hold the caller's
        // context.
        viewModelScope.launch(block = SignOutCoroutine(this, context.applicationContext))
    }

    /**
     * Writes [values] to every selected link. Returns the Job so callers can wait for the write to
     * finish.
     */
    fun updateSettings(values: Map<String, Any>): Job = viewModelScope.launch {
        // selectedIds is read when the coroutine runs, not when the call is made, unlike
        // deleteSelected. With no user, the job ends without writing anything.
        linkRepository.batchUpdate(currentUserId() ?: return@launch, selectedIds.value, values)
    }

    /** Deletes every selected link; the ids are taken now, so clearing the selection next is safe. */
    fun deleteSelected(): Job {
        val ids = selectedIds.value
        return viewModelScope.launch { linkRepository.batchDelete(currentUserId() ?: return@launch, ids) }
    }

    fun setOpenMode(mode: OpenMode) {
        // The write suspends, so it runs in viewModelScope; prefsState changes once settings.prefs
        // emits the new value.
        viewModelScope.launch { settings.setOpenMode(mode) }
    }

    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch { setThemeModeJob(this@LinkViewModel, mode) }
    }

    fun setViewMode(mode: ViewMode) {
        viewModelScope.launch { setViewModeJob(this@LinkViewModel, mode) }
    }

    fun setInAppBrowser(enabled: Boolean) {
        viewModelScope.launch { SetInAppBrowserAction(this@LinkViewModel, enabled)() }
    }

    fun setAutoArchive(enabled: Boolean) {
        viewModelScope.launch { SetAutoArchiveAction(this@LinkViewModel, enabled)() }
    }

    fun setClipboardDetect(enabled: Boolean) {
        viewModelScope.launch { SetClipboardDetectAction(this@LinkViewModel, enabled)() }
    }

    fun setFilterMode(mode: StatusFilter) {
        // Changing the filter recomputes filteredLinks; StateFlow skips setting a value equal to
        // the current one.
        filterMode.value = mode
    }

    fun updateSearch(text: String) = ViewModelCallback(this, 3)(text)

    fun clearSearch() = LinkViewActions(this, 8)()

    /**
     * Flips membership: with {a, b}, toggling b gives {a} and toggling c gives {a, b, c}. The set
     * is copied because mutating the current value in place would not make the StateFlow emit.
     */
    fun toggleSelection(id: String) {
        val set = selectedIds.value.toMutableSet()
        if (!set.add(id)) {
            set.remove(id)
        }
        selectedIds.value = set
    }

    /**
     * Returns null when signed out; the callers treat null as a reason to stop without doing
     * anything.
     */
    fun currentUserId(): String? = userState.value?.uid
}
