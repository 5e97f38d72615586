package app.dependencies

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import app.activity.HostActivity
import app.api.ApiClient
import app.binding.SheetProvider
import app.binding.ShowErrorHandler
import app.binding.StatusType
import app.binding.StatusViewModel
import app.binding.WebContentViewModelCreator
import app.content.ContentInitCoroutine
import app.content.ContentLoadJob
import app.content.ContentViewModel
import app.content.HtmlContent
import app.content.LoginRequestState
import app.content.LoginWorkflowMapCollector
import app.data.ContentData
import app.data.HtmlPage
import app.message.TransientMessageHelper
import app.modal.OnErrorWithRequest
import app.stack.ContentStackManager
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import modolabs.kurogo.R
import modolabs.kurogo.content.stack.ContentRequestViewModel
import modolabs.kurogo.content.stack.WebContentRequestViewModel

/**
 * The collectors the app runs from its start: login workflow steps go to the content view model
 * (and become the pipeline's workflow state), content load jobs are run as they come, and the entry
 * a selected tab shows loads its page again, and the selected tab's action is the API sequencer's
 * selected tab (null while none is). Tab pipelines are built by the same stack manager as
 * the modal one.
 */
internal fun EntryPointDependenciesImpl.launchCollectors() {
    val pipeline = contentPipeline()
    pipeline.tabFactory = modalStackManager.value as ContentStackManager
    val viewModel = contentViewModel.value as ContentViewModel
    val workflow = viewModel.workflowDependencies
    uiScope.launch(Dispatchers.Main) {
        workflow.events.collect(LoginWorkflowMapCollector(FlowCollector { step ->
            pipeline.workflowState.value = D4.LoginWorkflowState(step)
            viewModel.handleEvent(step)
        }, workflow))
    }
    uiScope.launch { ContentInitCoroutine(contentStore.value as D4.ContentStore)() }
    uiScope.launch { pipeline.selectedContent.filterNotNull().collect { loadPage(this@launchCollectors, it) } }
    uiScope.launch { pipeline.state.collect { apiSequencer.selectedTab.value = it.selectedTab()?.action } }
}

/**
 * Queues a job that fetches the page of [entry]'s address and hands it, with the address as base,
 * to the web view models of that address. A failed fetch of an entry that a content dialog holds shows
 * the error on the dialog and takes the entry off its stack once the error is closed; any other shows
 * the error status, which the next page that loads takes away.
 */
private fun loadPage(component: EntryPointDependenciesImpl, entry: ContentRequestViewModel) {
    val store = component.contentStore.value as D4.ContentStore
    val url = entry.request.kgoUrl.url
    store.load(ContentLoadJob(entry) {
        try {
            val html = ApiClient().get(url, null)
            store.pages.emit(ContentData(ContentData.Request(url), ContentData.Resource(url, null), HtmlPage(url, html, "text/html", "utf-8")))
            component.getStatusController().status.update { if (it?.type == StatusType.Error) null else it }
        } catch (e: IOException) {
            val dialog = listOf(component.modalPresenter, component.loginPresenter).firstNotNullOfOrNull { it.fragment }
            val stack = dialog?.viewModel()?.store
            // A stack creates its entry while it pushes it; its lock waits for the push to end.
            if (stack != null && synchronized(stack) { entry in stack.backStack.value }) {
                component.uiScope.launch { OnErrorWithRequest(dialog, e) { stack.remove(entry) }.run() }
            } else {
                component.getStatusController().status.value = StatusViewModel(StatusType.Error)
            }
        }
    })
}

internal suspend fun awaitTab(component: EntryPointDependenciesImpl, tabIndex: Int) {
    component.contentStateHolder.tabState.first { it == tabIndex }
}

/** After an app switch the tabs of the old site go back to their roots. */
internal suspend fun restart(component: EntryPointDependenciesImpl) {
    component.contentPipeline().resetPipelines()
}

/**
 * Creates the web view models of content stacks. Downloads and addresses that leave the app are
 * opened outside it; pages come from the content load jobs. No source of site themes or message
 * requests exists yet.
 */
internal fun createWebContentCreator(component: EntryPointDependenciesImpl): WebContentViewModelCreator {
    val opener = component.urlOpener.value as D4.UrlOpener
    return WebContentViewModelCreator(
        component.uiScope, emptyFlow(), (component.contentStore.value as D4.ContentStore).pages, emptyFlow(), component.getResourceProvider(),
        TransientMessageHelper { component.activityTracker.currentActivityFlow.value },
        component.navigator,
        object : ShowErrorHandler {
            override suspend fun handle(url: String) = opener.open(url)
        },
        SheetProvider { null },
        opener::open,
        component.getStatusController() as app.binding.ScreenViewModel,
    )
}

/** Every entry of a content stack is web content: its request's page in a web view, loaded as it is created. */
internal fun createContentViewModel(component: EntryPointDependenciesImpl, request: LoginRequestState): ContentRequestViewModel =
    WebContentRequestViewModel(request, (component.webContentCreator.value as WebContentViewModelCreator).create(HtmlContent(url = request.kgoUrl.url)))
        .also { loadPage(component, it) }

/**
 * Suspends until the device is online. While it is offline a dialog on the host activity offers
 * the wireless settings or closes the app; once it is closed, the check runs again when a host
 * activity next resumes (e.g. back from the settings).
 */
internal suspend fun requireInternet(component: EntryPointDependenciesImpl) {
    val connectivity = component.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    val online = { connectivity.activeNetworkInfo?.isConnected == true }
    if (online()) return
    val tracker = component.activityTracker
    var activity = tracker.currentActivityFlow.filterIsInstance<HostActivity>().first()
    while (!online()) {
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val dialog = AlertDialog.Builder(activity)
                    .setMessage(R.string.no_connection_message)
                    .setPositiveButton(R.string.no_connection_settings, WirelessSettingsClickListener(activity))
                    .setNegativeButton(R.string.no_connection_close, DismissOrFinishListener(activity, 0))
                    .setOnDismissListener { if (continuation.isActive) continuation.resumeWith(Result.success(Unit)) }
                    .show()
                continuation.invokeOnCancellation { dialog.dismiss() }
            }
        }
        activity = tracker.resumedActivities.filterIsInstance<HostActivity>().first()
    }
}
