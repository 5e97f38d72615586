package app.api

import android.content.Context
import app.config.NavigationMenu
import app.config.SiteConfig
import app.config.ThemeConfig
import app.data.DataStore
import app.dialog.DialogPresenter
import app.localization.ResourceProvider
import app.login.LoginState
import app.tabs.TabAction
import app.web.UrlPreferences
import c5.KgoLink
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import json.JsonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import modolabs.kurogo.location.LocationProviderLocationRepository
import modolabs.kurogo.location.LocationRequestConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tabs.TabRegistry
import timber.log.Timber

/**
 * Runs the API sequence and holds its state. From construction on it asks the server for hello,
 * session, site config, login and tabs, again after every refresh interval, and starts over
 * whenever the URL setting is emitted anew. Each command asked is reported to [apiCallbacks] as an
 * API event, with the failure's message when it fails.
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
    private val apiCallbacks: (u4.ApiEvent) -> Any?,
    private val requireInternetConnection: suspend () -> Unit,
    private val getToken: suspend () -> String?
) : KoinComponent {
    private val apiClient: ApiClient by inject()

    @JvmField
    val helloResponse = MutableStateFlow<HelloResponse?>(null)

    @JvmField
    val sessionFlow = MutableStateFlow<SessionState?>(null)

    @JvmField
    val siteConfig = MutableStateFlow<SiteConfig?>(null)

    @JvmField
    val generalApiResponse = MutableStateFlow<GeneralApiResponse?>(null)

    @JvmField
    val loggedIn = MutableStateFlow(true)

    /** Outcome of the login step; null until there is one, which counts as logged out. */
    @JvmField
    val loginState = MutableStateFlow<ResultWrapper?>(null)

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
                val hello = HelloJsonParser().invoke(get(serverUrl, "hello")) as HelloResponse
                helloResponse.value = hello
                // The hello's tabs, so that its continuation finds the tab its tab_key names.
                (hello.tabsData as? Tabbed)?.let { tabbed ->
                    TabRegistry.register(tabbed.tabInfos.mapNotNull { tab -> TabAction.parse(tab.action)?.let { tab.tabId?.to(it) } }.toMap())
                }
                @Suppress("UNCHECKED_CAST")
                (HelloSequenceContinuation(this, null) as suspend (HelloResponse?) -> Unit)(hello)
                sessionFlow.value = response(serverUrl, "session")
                    ?.let { SessionState(SessionState.Profile(JsonUtils.getString("name", it.path("profile")))) }
                val menu = response(serverUrl, "siteConfig")?.get("navigation_menu")?.takeIf { it.isArray }
                siteConfig.value = SiteConfig(menu?.let { links -> NavigationMenu(links.map { KgoLink(it.path("url").asText()) }) }, null)
                loginState.value = ResultSuccess(response(serverUrl, "login")?.let { LoginRequest.parse(it.toString()) })
                tabsFlow.emit(response(serverUrl, "tabs")?.get("messaging")?.let { LoginState.Badge(it.asInt()) } ?: LoginState.None)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "API sequence failed")
            }
            if (refreshInterval <= 0) return
            delay(refreshInterval)
        }
    }

    /**
     * One step after hello: asks for the command and gives its "response" object, null when the
     * server sends none. Steps run in order: session, site config, login (the request the server
     * asks for, or a success without one, becomes the login workflow's input), then the tabs'
     * badge state, of which the messaging tab's count is the only one shown.
     */
    private suspend fun response(serverUrl: String, command: String): JsonNode? {
        val root = JsonUtils.parse(get(serverUrl, command))
        ApiCommandException.CommandChecker.requireCommand(root, command)
        return root.get("response")?.takeIf { it.isObject }
    }

    private suspend fun get(serverUrl: String, command: String): String =
        try {
            apiClient.get(serverUrl.trimEnd('/') + "/" + command, getToken()).also { apiCallbacks(u4.ApiEvent(command)) }
        } catch (e: IOException) {
            apiCallbacks(u4.ApiEvent(command, e.message))
            throw e
        }
}
