package app.content

import activity.ActivityLifecycleTracker
import app.binding.StatusRepository
import app.dialog.DialogPresenter
import app.localization.ResourceProvider
import app.request.RequestState
import app.web.LoginRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

interface ContentSource {
    fun start()
}

interface ContentPresenter {
    fun refresh(force: Boolean)
}

/** Starts its sources in array order. */
class CombinedContentSource(private val sources: Array<ContentSource>) : ContentSource {
    override fun start() = sources.forEach { it.start() }
}

/**
 * Loads each navigation request into the content pipeline through [submit], reports each load
 * on [status] and shows a failed load through the dialog presenter.
 */
class ContentLoader(
    private val scope: CoroutineScope,
    private val navigationEvents: SharedFlow<LoginRequestState>,
    statusRepository: StatusRepository,
    private val submit: (LoginRequestState, Boolean) -> Unit,
    private val status: MutableSharedFlow<Any?>,
    tracker: ActivityLifecycleTracker,
    errorHandler: ContentErrorHandler,
    private val dialogPresenter: DialogPresenter,
    private val requestState: RequestState,
) : ContentSource, ContentPresenter {
    override fun start() {
        scope.launch { navigationEvents.collect { load(it, false) } }
    }

    /** Loads the shown content again in place of itself. */
    override fun refresh(force: Boolean) {
        val shown = requestState.current.value ?: return
        scope.launch {
            load(shown.request.copy(presentation = TabPresentation.PopBack { _, entry -> entry === shown }), force)
        }
    }

    private suspend fun load(request: LoginRequestState, forceRoot: Boolean) {
        try {
            submit(request, forceRoot)
            status.emit(request)
        } catch (error: Exception) {
            dialogPresenter.handle(error) {}
        }
    }
}

/** Latest content status: the request most recently handed to a pipeline. */
class ContentStatusRepository(events: Flow<*>, resourceProvider: ResourceProvider, scope: CoroutineScope) {
    @JvmField val state = MutableSharedFlow<Any?>(replay = 1)
}

/** Routes a request that needs a login to whoever shows it. */
class ContentErrorHandler(private val report: (LoginRequest) -> Unit) {
    fun handle(request: LoginRequest) = report(request)
}

object LoginRequestDispatcher {
    @JvmStatic
    fun dispatch(navigator: app.binding.Navigator, request: LoginRequestState) = navigator(request)
}

/** The selected content tab, by index; a new value asks for a switch to that tab. */
class ContentStateHolder {
    @JvmField val tabState = MutableStateFlow(0)
}
