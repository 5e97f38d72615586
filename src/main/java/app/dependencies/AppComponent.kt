/*
 * Wraps single operations of a few receivers as plain Kotlin function objects or lazy Flows, so
 * each can be passed where a lambda or flow is expected. Each adapter keeps only the receiver or
 * upstream flow it was built with, and every call goes straight through to that receiver's current
 * state. The flow wrappers do no work until they are collected, and then they filter or map each
 * upstream item as it arrives. LoginActivityResultMappedFlow is built on LoginActivityResultFlow,
 * so only results that pass the login filter become Unit signals.
 */
package app.dependencies

import activity.ActivityLifecycleTracker
import activity.ActivityResult
import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.widget.Toast
import app.api.LocationSwitchRequest
import app.api.LoginRequest
import app.api.isAlwaysSaved
import app.api.isPromptedWhenSecure
import app.api.isSavedWhenSecure
import app.config.NavigationMenu
import app.config.SiteConfig
import app.content.ContentPresenter
import app.credentials.CredentialManager
import app.credentials.PrefetchBlock
import app.credentials.PrefetchLock
import app.modal.ModalContentPresenter
import app.preferences.getGlobalPreferences
import app.presentation.PresentationRequest
import app.presentation.PresentationTarget
import app.content.LoginRequestState
import app.content.TabsFlowSource
import app.text.StringTransformer
import app.util.credentialKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import modolabs.kurogo.content.nativeviewmodels.NativeContentViewModel
import modolabs.kurogo.content.stack.ContentRequestViewModel
import modolabs.kurogo.content.stack.NativeContentRequestViewModel
import modolabs.kurogo.content.stack.WebContentRequestViewModel

private class ShowMainContentAction(private val receiver: EntryPointDependenciesImpl) : () -> Unit {
    override fun invoke() {
        // Assigns a new request aimed at the main target, replacing whatever request the presenter
        // held before.
        receiver.mainPresenter.requests.value = PresentationRequest(PresentationTarget.Main)
    }
}

private class CollectListToMapSuspend(private val receiver: EntryPointDependenciesImpl) : suspend (List<*>) -> Unit {
    /**
     * Each call makes its own lock and insertion-ordered result map, so two prefetches never share
     * state. coroutineScope suspends until every child coroutine started inside PrefetchBlock has
     * finished.
     */
    override suspend fun invoke(list: List<*>) {
        val lock = PrefetchLock()
        val results = LinkedHashMap<Any?, Any?>()
        coroutineScope(PrefetchBlock(list, lock, results))
    }
}

private class DarkModeAccessor(private val receiver: Context) : () -> Boolean {
    /**
     * The night bits are masked out of uiMode before comparing. A night-yes configuration returns
     * true, while night-no or night-undefined returns false.
     */
    override fun invoke(): Boolean =
        (receiver.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

private class ClearCachedResponsesAction(private val receiver: EntryPointDependenciesImpl) : () -> Unit {
    /**
     * Stored responses are removed before the in-memory state is reset, so a later read cannot
     * pick a removed response back up from preferences.
     */
    override fun invoke() {
        val cache = receiver.responseCache.value
        val keys = arrayOf(
            "generalApiResponseKey", "helloResponseJson", "menusResponseJson",
            "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
            "locateSiteResponseJson"
        )
        // All seven removals go into one editor batch, and apply() writes them to disk without
        // blocking this thread.
        val editor = cache.preferences().edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.apply()
        val responses = receiver.apiSequencer
        responses.generalApiResponse.value = null
        responses.loggedIn.value = true
    }
}

private class ShowSessionStatusReference(private val receiver: EntryPointDependenciesImpl) : (Boolean, String) -> Any? {
    /**
     * Forwards both arguments unchanged and returns whatever showSessionStatus returns.
     */
    override fun invoke(isActive: Boolean, message: String): Any? =
        receiver.showSessionStatus(isActive, message)
}

private class ShowToastReference(private val receiver: EntryPointDependenciesImpl) : (Int) -> Unit {
    /**
     * The Int is a string resource id, not message text, and the toast uses the short duration.
     */
    override fun invoke(messageRes: Int) {
        Toast.makeText(receiver.context, messageRes, Toast.LENGTH_SHORT).show()
    }
}

private class StringTransformReference(private val receiver: StringTransformer) : (String) -> Any? {
    override fun invoke(value: String): Any? = receiver.transform(value)
}

private class NativeContentViewModelReference : suspend (ContentRequestViewModel) -> NativeContentViewModel? {
    /**
     * Native requests yield their content, and the !! throws if that content is null. Web requests
     * yield null. Any other subtype throws NoWhenBranchMatchedException.
     */
    override suspend fun invoke(contentRequestViewModel: ContentRequestViewModel): NativeContentViewModel? =
        when (contentRequestViewModel) {
            is NativeContentRequestViewModel -> {
                contentRequestViewModel.content!!
            }
            is WebContentRequestViewModel -> null
            else -> throw NoWhenBranchMatchedException()
        }
}

private class NavigationMenuViewModelFlow(private val upstream: Flow<SiteConfig?>) : Flow<NavigationMenu?> {
    /**
     * A null config is emitted as a null menu rather than skipped, so collectors get one emission
     * per upstream config.
     */
    override suspend fun collect(collector: FlowCollector<NavigationMenu?>) {
        upstream.collect { config ->
            collector.emit(config?.navigationMenu)
        }
    }
}

private class LoginRequiredAction(private val receiver: ContentPresenter) : () -> Unit {
    override fun invoke() {
        // Passes true to refresh on the captured content presenter.
        receiver.refresh(true)
    }
}

private class ContextValueAccessor(private val receiver: StateFlow<*>) : () -> Any? {
    /**
     * Reads the flow's value at each call, not once at construction, so callers always see the
     * latest value.
     */
    override fun invoke(): Any? = receiver.value
}

private class GlobalPreferencesReferenceHolder : () -> SharedPreferences {
    /**
     * Fetches the global preferences at every call rather than caching them.
     */
    override fun invoke(): SharedPreferences = getGlobalPreferences()

    companion object {
        const val ZERO = 0
    }
}

private class GlobalPreferencesReference : () -> SharedPreferences {
    /**
     * Same lookup as the holder above, made again at each call.
     */
    override fun invoke(): SharedPreferences = getGlobalPreferences()
}

private class ServiceRequestReferenceQ(private val receiver: ActivityLifecycleTracker) : suspend () -> Any? {
    /**
     * Suspends until the tracker reports a foreground activity and returns it untyped.
     */
    override suspend fun invoke(): Any? = receiver.awaitForegroundActivity()
}

private class ServiceRequestReferenceG(private val receiver: ActivityLifecycleTracker) : suspend () -> Any? {
    /**
     * Same wait on the captured tracker as the adapter above.
     */
    override suspend fun invoke(): Any? = receiver.awaitForegroundActivity()
}

private class ServiceRequestReferenceH(private val receiver: ActivityLifecycleTracker) : suspend () -> Any? {
    override suspend fun invoke(): Any? = receiver.awaitForegroundActivity()
}

private class ServiceRequestReferenceK(private val receiver: ActivityLifecycleTracker) : suspend () -> Any? {
    override suspend fun invoke(): Any? = receiver.awaitForegroundActivity()
}

private class ServiceRequestReferenceR(private val receiver: ActivityLifecycleTracker) : suspend () -> Any? {
    override suspend fun invoke(): Any? = receiver.awaitForegroundActivity()
}

// Passes on only successful results of the login screen (request code 30) that carry the login extra
private class LoginActivityResultFlow(private val upstream: Flow<ActivityResult>) : Flow<ActivityResult> {
    override suspend fun collect(collector: FlowCollector<ActivityResult>) {
        // If data or extras is missing, the safe-call chain gives null. Null is not equal to true,
        // so such a result is dropped even when its code is 30 and RESULT_OK.
        upstream.collect { result ->
            if (result.requestCode == 30 && result.resultCode == android.app.Activity.RESULT_OK &&
                result.data?.extras?.containsKey("LoginActivity") == true
            ) {
                collector.emit(result)
            }
        }
    }
}

private class LoginActivityResultMappedFlow(private val upstream: LoginActivityResultFlow) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each result that passes becomes Unit, so collectors learn only that a login finished,
        // not its contents.
        upstream.collect {
            collector.emit(Unit)
        }
    }
}

private class KeyguardPromptReference(private val receiver: CredentialManager) : (LoginRequest) -> Unit {
    override fun invoke(request: LoginRequest) {
        // Both values are read before branching, but alreadySaved matters only on the prompt path.
        val keyguardSecure = (receiver.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure
        val alreadySaved = receiver.savedKeys.contains(credentialKey(request.url))
        // Precedence runs always-saved first, then saved-when-secure, then prompted-when-secure.
        // Without a secure keyguard, only the always-saved option leads to anything.
        if (request.isAlwaysSaved()) {
            receiver.saveCredentials(request)
        } else if (keyguardSecure) {
            if (request.isSavedWhenSecure()) {
                receiver.saveCredentials(request)
            } else if (request.isPromptedWhenSecure()) {
                val password = request.password
                // For example, password "pw" with username "  " gives no prompt, because isBlank
                // treats whitespace as empty.
                if (password != null && !password.isBlank()) {
                    val username = request.username
                    if (username != null && !username.isBlank() && !alreadySaved) {
                        // The prompt runs on the main dispatcher inside the receiver's scope, so
                        // invoke returns before the prompt appears.
                        receiver.scope.launch(Dispatchers.Main) {
                            receiver.promptToSaveCredentials(request)
                        }
                    }
                }
            }
        }
    }
}

private class LocationSwitchDialogSuspend(
    private val receiver: EntryPointDependenciesImpl,
    private val request: LocationSwitchRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits the request captured at construction on the dependencies' location-switch stream.
        receiver.locationSwitchRequests.emit(request)
    }
}

private class ExternalLoginContentSuspend(private val receiver: EntryPointDependenciesImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        // collect() with no action runs the source to completion and discards its values,
        // suspending until that finishes.
        TabsFlowSource(receiver.siteConfigFlow, 3).collect()
    }
}

private class ShowRequestReference(private val receiver: ModalContentPresenter) : (LoginRequestState) -> Unit {
    override fun invoke(request: LoginRequestState) {
        // Hands the login state straight to the modal presenter.
        receiver.show(request)
    }
}
