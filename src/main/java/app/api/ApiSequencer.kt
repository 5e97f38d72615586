package app.api

import android.content.Context
import app.config.SiteConfig
import app.config.ThemeConfig
import app.data.DataStore
import app.dialog.DialogPresenter
import app.localization.ResourceProvider
import app.login.LoginState
import app.tabs.TabAction
import app.web.UrlPreferences
import json.JsonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import modolabs.kurogo.location.LocationProviderLocationRepository
import modolabs.kurogo.location.LocationRequestConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Runs the API sequence and holds its state. From construction on it asks the server for hello,
 * again after every refresh interval, and starts over whenever the URL setting is emitted anew.
 */
class ApiSequencer(
    context: Context,
    uiScope: CoroutineScope,
    resourceProvider: ResourceProvider,
    themeConfig: ThemeConfig,
    dataStore: DataStore,
    @JvmField val siteRequestRepository: UrlPreferences,
    sharedSettings: Any?,
    requestOptions: Any?,
    private val refreshInterval: Long,
    createLocationRepository: (LocationRequestConfig, Long) -> LocationProviderLocationRepository,
    dialogPresenter: DialogPresenter,
    apiCallbacks: Function1<*, *>,
    private val requireInternetConnection: suspend () -> Unit,
    private val getToken: suspend () -> String?
) : KoinComponent {
    private val apiClient: ApiClient by inject()

    @JvmField
    val helloResponse = MutableStateFlow<HelloResponse?>(null)

    @JvmField
    val configState: StateFlow<HelloResponse?> = helloResponse

    @JvmField
    val sessionFlow = MutableStateFlow<SessionState?>(null)

    @JvmField
    val sessionState: StateFlow<SessionState?> = sessionFlow

    @JvmField
    val siteConfig = MutableStateFlow<SiteConfig?>(null)

    @JvmField
    val generalApiResponse = MutableStateFlow<GeneralApiResponse?>(null)

    @JvmField
    val generalApiResponseState = generalApiResponse

    @JvmField
    val loggedIn = MutableStateFlow(true)

    @JvmField
    val isLoggedInState = loggedIn

    /** Outcome of the login step; null until there is one, which counts as logged out. */
    @JvmField
    val loginState = MutableStateFlow<ResultWrapper?>(null)

    @JvmField
    val loginFlow: Flow<ResultWrapper?> = loginState

    /** Badge states of the tabs. */
    @JvmField
    val tabsFlow = MutableSharedFlow<LoginState>(replay = 1)

    @JvmField
    val selectedTab = MutableStateFlow<TabAction?>(null)

    /** Whether the navigation menu is open. */
    @JvmField
    val navigationState = MutableStateFlow(false)

    @JvmField
    val communicateState = MutableStateFlow<w4.CommunicateRequest?>(null)

    init {
        uiScope.launch {
            siteRequestRepository.urlFlow.collectLatest { runHello() }
        }
    }

    /**
     * Without a server URL nothing is asked. A failed request is logged and the next one follows
     * after the refresh interval; an interval of 0 or less asks once.
     */
    private suspend fun runHello() {
        while (true) {
            val serverUrl = siteRequestRepository.url
            if (serverUrl == null) {
                Timber.w("No server URL set")
                return
            }
            requireInternetConnection()
            try {
                val json = apiClient.get(serverUrl.trimEnd('/') + "/hello", getToken())
                val hello = HelloJsonParser().invoke(json) as HelloResponse
                helloResponse.value = hello
                @Suppress("UNCHECKED_CAST")
                (HelloSequenceContinuation(this, null) as suspend (HelloResponse?) -> Unit)(hello)
                loginState.value = login(serverUrl)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Hello request failed")
            }
            if (refreshInterval <= 0) return
            delay(refreshInterval)
        }
    }

    /**
     * The login step after hello: the login request the server asks for, or a success without one,
     * becomes the login workflow's input.
     */
    private suspend fun login(serverUrl: String): ResultWrapper {
        val root = JsonUtils.parse(apiClient.get(serverUrl.trimEnd('/') + "/login", getToken()))
        ApiCommandException.CommandChecker.requireCommand(root, "login")
        val response = root.get("response")?.takeIf { it.isObject }
        return ResultSuccess(response?.let { LoginRequest.parse(it.toString()) })
    }
}
