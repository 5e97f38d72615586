package modolabs.kurogo.content.stack

import app.content.LoginRequestState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The back stack of one content pipeline (a tab, or a modal when [isModal]). [create] makes the
 * view model that shows a request.
 */
class ContentStack(
    val isModal: Boolean,
    val tabId: String?,
    private val create: (LoginRequestState) -> ContentRequestViewModel,
) {
    private val entries = MutableStateFlow<List<ContentRequestViewModel>>(emptyList())
    val backStack: StateFlow<List<ContentRequestViewModel>> = entries.asStateFlow()

    private val top = MutableStateFlow<ContentRequestViewModel?>(null)

    /** The entry on top of the back stack, shown now. */
    val content: StateFlow<ContentRequestViewModel?> = top.asStateFlow()

    private val count = MutableStateFlow(0)
    val size: StateFlow<Int> = count.asStateFlow()

    /** True once the stack has its root entry. */
    val ready: Flow<Boolean> = entries.map { it.isNotEmpty() }

    @Synchronized
    private fun set(list: List<ContentRequestViewModel>) {
        entries.value = list
        count.value = list.size
        top.value = list.lastOrNull()
    }

    /**
     * Pushes a view model for [request]. A request pointed at an entry ([LoginRequestState.popUpTo])
     * takes that entry's place, and the entries above it are dropped; a replacing one takes the
     * top's place.
     */
    @Synchronized
    fun push(request: LoginRequestState) {
        val list = entries.value
        val popUpTo = request.popUpTo
        val kept = when {
            popUpTo != null && popUpTo in list -> list.subList(0, list.indexOf(popUpTo))
            request.config.replace -> list.dropLast(1)
            else -> list
        }
        set(kept + create(request))
    }

    @Synchronized
    fun popToRoot() = set(entries.value.take(1))

    /** Takes [entry] off the back stack, wherever it stands. */
    @Synchronized
    fun remove(entry: ContentRequestViewModel) = set(entries.value - entry)

    /** Puts a new view model for the top request in the top's place. */
    @Synchronized
    fun reload() {
        val list = entries.value
        val last = list.lastOrNull() ?: return
        set(list.dropLast(1) + create(last.request))
    }
}
