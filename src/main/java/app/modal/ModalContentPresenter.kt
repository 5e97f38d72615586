/*
 * Shows one content dialog per presenter and routes login requests into it. show waits for a first
 * value from SiteConfigFlow, then awaitFragment reuses the cached fragment or createDialogFragment
 * builds a pipeline, finds or creates the dialog fragment, and suspends until the fragment is
 * reported ready. While a build is in flight, later callers await the same pending deferred
 * instead of starting another. Dialog callbacks come back through eventChannel, and each emission
 * on it clears the cached fragment so the next show builds again.
 */
package app.modal

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.config.SiteConfig
import app.content.ContentErrorHandler
import app.content.LoginRequestState
import app.dialog.DialogPresenter
import app.presenter.PresenterHost
import app.request.RequestState
import app.stack.ContentStackManager
import app.tabs.TabPipeline
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber

open class ModalContentPresenter(
    coroutineScope: CoroutineScope,
    private val modalDependenciesRegistry: PresenterHost,
    private val siteConfig: StateFlow<SiteConfig?>,
    private val contentRequestErrorHandler: DialogPresenter,
    private val activityProvider: ActivityProvider,
    private val contentRequestPipelineCreator: ContentStackManager,
    private val contentRequestRunner: ContentErrorHandler,
    val contentRequestViewModelLookup: RequestState,
    private val isModalAllowed: () -> Boolean,
) {

    /**
     * Holds the in-flight build; it stays active until onFragmentReady completes it, after which
     * the next build replaces it.
     */
    private var pendingFragment: CompletableDeferred<ContentDialogFragment>? = null

    @JvmField var fragment: ContentDialogFragment? = null

    /**
     * Alias for fragment; reads and writes go to the same field.
     */
    var dialog: ContentDialogFragment?
        get() = fragment
        set(value) { fragment = value }

    /**
     * Adding Dispatchers.Main makes every coroutine launched here, including the fragment lookup
     * and show, run on the main thread.
     */
    private val scope = coroutineScope + Dispatchers.Main

    /**
     * No replay and no buffer: emit suspends until the init collector takes the value, and a value
     * emitted with no collector is dropped.
     */
    val eventChannel = MutableSharedFlow<Unit>()

    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()

    init {
        // A closed dialog is not shown again; the next show builds a new one.
        scope.launch { eventFlow.collect { fragment = null } }
    }

    /**
     * Returns the cached fragment if set, otherwise builds one and caches it.
     */
    private suspend fun awaitFragment(): ContentDialogFragment {
        if (fragment != null) return fragment!!
        return createDialogFragment().also {
            fragment = it
        }
    }

    private suspend fun createDialogFragment(): ContentDialogFragment {
        // A caller arriving during a build waits for that build's fragment rather than creating a
        // second one.
        if (pendingFragment?.isActive == true) {
            return pendingFragment!!.await()
        }

        val deferred = CompletableDeferred<ContentDialogFragment>()
        pendingFragment = deferred

        val activity = activityProvider()
        // A fresh view model and pipeline are built on each call, and the update subscription is
        // launched in pipelineScope rather than in this presenter's scope.
        val binder = contentRequestPipelineCreator.run {
            val viewModel = viewModelFactory(true, null)
            val pipelineParts = pipelineInputFactory(viewModel)
            val pipeline = createPipeline(pipelineParts.renderer, null)
            ViewModelUpdatesFlow(viewModel.content, 2)
                .onEach { update -> handleUpdate(pipeline, viewModelLookup, update) }
                .launchIn(pipelineScope)
            TabPipeline(pipeline, viewModel, pipelineParts.navigation)
        }
        // Completing the deferred resumes the final await below and any concurrent caller waiting
        // on the same deferred.
        val onFragmentReady: (ContentDialogFragment) -> Unit = { fragment -> deferred.complete(fragment) }
        // Both callbacks are plain non-suspending lambdas, so they launch on the presenter scope
        // to call the suspending run methods.
        val onLookupReset: () -> Unit = { scope.launch { PresenterStartCoroutine(this@ModalContentPresenter).run() } }
        val onEvent: () -> Unit = { scope.launch { EventEmitCoroutine(this@ModalContentPresenter).run() } }

        // Locking on the ContentDialogFragment companion keeps find-or-create from interleaving
        // with another thread doing the same.
        synchronized(ContentDialogFragment) {
            Timber.i("ContentDialogFragment.show()")
            // A fragment the activity already holds is reused as is, and no new dependencies are
            // registered for it.
            val existing = ContentDialogFragment.find(activity)
            val fragment = if (existing != null) {
                Timber.i("ContentDialogFragment.show(), got existing fragment $existing")
                existing
            } else {
                ContentDialogFragment().apply {
                    Timber.i("ContentDialogFragment.show() created new fragment $this")
                    val dependencies = ModalDependencies(
                        siteConfig = siteConfig,
                        binder = binder,
                        contentRequestErrorHandler = contentRequestErrorHandler,
                        onAttached = { onFragmentReady(this) },
                        onLookupReset = onLookupReset,
                        onEvent = onEvent,
                        contentRequestRunner = contentRequestRunner,
                        contentRequestViewModelLookup = contentRequestViewModelLookup,
                        isModalAllowed = isModalAllowed
                    )
                    // Dependencies go into the registry under a random key and only the key goes
                    // into the Bundle, since lambdas and flows cannot be put in a Bundle.
                    val id = UUID.randomUUID().toString()
                    modalDependenciesRegistry.dependencies[id] = dependencies
                    Timber.d("Registered ID $id")

                    setArguments(Bundle().apply {
                        putString(ContentDialogFragment.REGISTRY_ID, id)
                    })
                }
            }

            // A fragment not yet added is shown once the activity is resumed and reports ready
            // through onAttached; an already added fragment completes the deferred at once.
            if (!fragment.isAdded) {
                activity.lifecycleScope.launchWhenResumed {
                    fragment.show(activity)
                }
            } else {
                Timber.i("ContentDialogFragment.show() - fragment already attached")
                onFragmentReady(fragment)
            }
        }

        // Suspends until onFragmentReady completes the deferred.
        return deferred.await()
    }

    /**
     * Returns at once; the request is submitted later from a coroutine on the main scope.
     */
    fun show(contentRequest: LoginRequestState) {
        Timber.i("ModalContentPresenter.show(), original URL: " + contentRequest.kgoUrl.url)
        scope.launch {
            // Waits for the first value from SiteConfigFlow before any dialog is built; the value
            // itself is not used.
            SiteConfigFlow(siteConfig, 3).first()
            val fragment = awaitFragment()

            fragment.viewModel().requests.submit(contentRequest)
        }
    }

}
