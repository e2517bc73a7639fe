package app.ui.links

import android.app.Application
import androidx.lifecycle.AndroidViewModel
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
import app.linkpreview.UrlCleaner
import app.ui.LinkSaver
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
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

@OptIn(ExperimentalCoroutinesApi::class)
class ShareViewModel(app: Application) : AndroidViewModel(app) {

    lateinit var pendingIdToken: String

    private val authRepository = AuthRepository()
    private val linkRepository = LinkRepository()

    private val settings = Settings(app)
    val prefsState: StateFlow<Prefs> = settings.prefs.stateIn(viewModelScope, SharingStarted.Eagerly, Prefs())
    val themeState: StateFlow<ThemeMode> = prefsState.map { it.themeMode }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.SYSTEM)

    val configState: StateFlow<AppConfig> = AppConfigRepository().observe()
        .catch { }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppConfig())

    /**
     * Seeded with currentUser so the uid is available before the flow emits.
     */
    private val userState: StateFlow<FirebaseUser?> = authRepository.userFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, authRepository.currentUser)

    private val messageFlow = MutableStateFlow<String?>(null)

    private val savingState = MutableStateFlow(false)

    private val searchQuery = MutableStateFlow("")
    private val filterMode = MutableStateFlow(LinkFilter.ALL)
    private val selectedCategory = MutableStateFlow<String?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)
    private val signingIn = MutableStateFlow(false)
    private val selectedIds = MutableStateFlow<Set<String>>(emptySet())
    private val pendingAction = MutableStateFlow<LinkAction?>(null)

    private val userCategories: StateFlow<List<String>> = userState
        .flatMapLatest { user ->
            if (user == null) flowOf(emptyList()) else linkRepository.observeCategories(user.uid)
        }
        .catch { e -> messageFlow.value = e.message }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * flatMapLatest drops the previous user's listener when the account changes; signed out gives
     * an empty list.
     */
    val links: StateFlow<List<Link>> = userState
        .flatMapLatest { user ->
            if (user == null) flowOf(emptyList()) else linkRepository.observeLinks(user.uid)
        }
        .catch { e -> messageFlow.value = e.message }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val linkIndex = LinkedHashSet<String>()
    init {
        viewModelScope.launch {
            links.collect { list -> list.mapTo(linkIndex) { it.url } }
        }
        viewModelScope.launch {
            kotlinx.coroutines.delay(600)
        }
    }

    /**
     * Blank categories are skipped; distinct keeps first-seen order.
     */
    private val linkCategories: StateFlow<List<String>> = links
        .map { list -> list.map { it.category }.filter { it.isNotBlank() }.distinct() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Filters run in order: sync mode, category, search text, and finally hideRead from prefs, so
     * a change to any of them re-filters the list.
     */
    private val filteredLinks: StateFlow<List<Link>> = combine(
        combine(links, searchQuery, filterMode, selectedCategory) { all, query, mode, category ->
            val trimmed = query.trim()
            all.filter { link ->
                when (mode) {
                    LinkFilter.ALL -> true
                    // SAVED means not yet synced, so SAVED and SYNCED split the list with no
                    // overlap.
                    LinkFilter.SAVED -> !link.isSynced
                    LinkFilter.SYNCED -> link.isSynced
                }
            }
                .filter { link ->
                    when {
                        // The deleted bucket is checked first, so a deleted link appears only
                        // there and never under its own category or the unfiltered view.
                        category == LinkListViewModel.DELETED_CATEGORY -> link.isDeleted
                        category != null -> !link.isDeleted && link.category == category
                        else -> !link.isDeleted
                    }
                }
                .filter { link ->
                    if (trimmed.isEmpty()) return@filter true
                    // A blank query keeps every link; otherwise title, url or content must contain
                    // it, ignoring case, so "kot" matches "Kotlin".
                    link.title.contains(trimmed, ignoreCase = true) ||
                        link.url.contains(trimmed, ignoreCase = true) ||
                        link.content.contains(trimmed, ignoreCase = true)
                }
        },
        errorMessage, signingIn, prefsState,
    ) { list, _, _, p ->
        list.filter { !p.hideRead || !it.isRead }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // 로그인 오류를 사용자에게 보여줄 문구로 바꾼다
    private fun toUserMessage(e: Exception): String {
        // Exact sign-in codes are matched before substrings so they always get their fixed text.
        when (e.message) {
            "GOOGLE_NO_ACCOUNT" -> return "기기에 Google 계정이 없습니다. 설정에서 계정을 추가해 주세요."
            "GOOGLE_CANCELLED" -> return "Google 로그인을 취소했습니다."
            "GOOGLE_NOT_CONFIGURED" -> return "Google 로그인이 아직 설정되지 않았습니다 (google-services.json 갱신 필요)."
        }
        // The first matching phrase wins, so keep more specific phrases above "network"; a null
        // message falls through to the generic text.
        return when {
            e.message?.contains("password is invalid", ignoreCase = true) == true ||
                e.message?.contains("credential is incorrect", ignoreCase = true) == true ->
                "이메일 또는 비밀번호가 올바르지 않습니다."
            e.message?.contains("already in use", ignoreCase = true) == true -> "이미 가입된 이메일입니다."
            e.message?.contains("badly formatted", ignoreCase = true) == true -> "이메일 형식이 올바르지 않습니다."
            e.message?.contains("at least 6", ignoreCase = true) == true -> "비밀번호는 6자 이상이어야 합니다."
            e.message?.contains("network", ignoreCase = true) == true -> "네트워크 연결을 확인해 주세요."
            else -> e.message ?: "오류가 발생했습니다."
        }
    }

    fun saveUrl(rawUrl: String) {
        // Signed out, the call does nothing and shows no message.
        val uid = currentUserId() ?: return
        // Until the config arrives, the default AppConfig() decides whether saving is blocked.
        if (configState.value.maintenance) {
            messageFlow.value = "지금은 점검 중이라 저장할 수 없어요. 잠시 후 다시 시도해 주세요."
            return
        }
        val trimmed = rawUrl.trim()
        // Whitespace-only input is dropped silently.
        if (trimmed.isBlank()) return
        // 스킴이 없으면 https를 붙인다
        val url = UrlCleaner.clean(
            if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")) "https://$trimmed" else trimmed
        )
        val existing = links.value.firstOrNull { it.url == url }
        if (existing != null) {
            messageFlow.value = "이미 저장된 링크예요" +
                (if (existing.category.isNotBlank()) " · " + existing.category else "")
            return
        }
        LinkSaver.save(uid, url)
    }

    fun signIn(getIdToken: suspend () -> String) {
        viewModelScope.launch {
            try {
                // getIdToken runs inside the try, so its failures also become user messages.
                authRepository.signInWithGoogle(getIdToken())
            } catch (e: Exception) {
                messageFlow.value = toUserMessage(e)
            }
        }
    }

    /**
     * Returns the Job so callers can wait for the write to finish.
     */
    fun updateSettings(values: Map<String, Any?>): Job = viewModelScope.launch { settings.updateAll(values) }

    fun setOpenMode(m: OpenMode) {
        viewModelScope.launch { settings.setOpenMode(m) }
    }

    fun setSyncEnabled(enabled: Boolean) {
        viewModelScope.launch { settings.setSyncEnabled(enabled) }
    }

    fun toggleSelection(id: String) {
        // A new set is assigned because StateFlow emits only when the value differs from the old
        // one.
        val set = selectedIds.value.toMutableSet()
        if (!set.add(id)) {
            set.remove(id)
        }
        selectedIds.value = set
    }

    fun currentUserId(): String? = userState.value?.uid
}
