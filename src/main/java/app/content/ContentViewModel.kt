/*
 * Turns login workflow steps and hello responses into tab pipelines, bottom-navigation items and
 * screen status. handleEvent dispatches each step, and the success and auth-required paths go
 * through loadTabForUrl or loadFromResponse. Both build TabEntry lists and pass them to setupTabs,
 * which builds the per-tab pipelines, hands them to the content pipeline and then configures
 * navigation items through loadTabs. Work on the content pipeline's state is launched in its scope
 * rather than awaited, so replacements and resets can finish after these methods return.
 * loadingFlow is set true by animated tab loads and false by the reset and idle steps.
 */
package app.content

import B4.SessionRepository
import D4.ContentPipeline
import D4.ContentStore
import D4.LoginWorkflowDependencies
import S4.NavigationCoordinator
import S4.SiteMonitor
import app.api.ApiSequencer
import app.api.EmptyTabbed
import app.api.HelloResponse
import app.api.Tabbed
import app.binding.ScreenViewModel
import app.binding.StatusRepository
import app.binding.StatusType
import app.binding.StatusViewModel
import app.bottomnav.BottomNavItem
import app.login.LoginState
import app.modal.ModalContentPresenter
import app.tabs.TabAction
import app.tabs.TabPipeline
import app.theme.ThemeState
import app.web.UrlPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import s4.Analytics
import t5.UserMenu
import tabs.TabRegistry

class ContentViewModel(
    private val coroutineScope: CoroutineScope,
    private val apiSequencer: ApiSequencer,
    private val contentPipeline: ContentPipeline,
    private val contentStore: ContentStore,
    val workflowDependencies: LoginWorkflowDependencies,
    private val modalContentPresenter: ModalContentPresenter,
    private val loginContentPresenter: ModalContentPresenter,
    private val siteRequestRepository: UrlPreferences,
    private val siteTheme: Flow<ThemeState>,
    private val userMenuPresenter: UserMenu,
    private val screenViewModel: ScreenViewModel,
    private val tabbedContentViewModel: SiteMonitor,
    private val bottomNavigationViewModel: SessionRepository,
    private val contentTabBottomNavigationViewModel: StatusRepository,
    private val navigationMenuViewModel: NavigationCoordinator,
    private val messagingBadges: Flow<LoginState>,
    private val analytics: Analytics
) {
    /**
     * Badges pass through only while the sequencer's login state is non-null; when it is null, the
     * messaging tab shows LoginState.None.
     */
    private val messagingBadge = combine(
        apiSequencer.loginState.map { it != null },
        messagingBadges
    ) { loggedIn, badge -> if (loggedIn) badge else LoginState.None }

    /**
     * Mutable only here and exposed read-only through loadingFlow.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    init {
        // The screen shows the entry on top of the selected tab.
        contentPipeline.scope.launch {
            // A null selected entry clears the screen content.
            contentPipeline.selectedContent.collect { screenViewModel.content.value = it?.viewModel }
        }
    }

    /**
     * Any open login dialog is dismissed and cleared before each step. Menu items are disabled
     * only for the reset step and re-enabled for every other step.
     */
    suspend fun handleEvent(event: LoginWorkflowStep) {
        if (loginContentPresenter.dialog != null) {
            loginContentPresenter.dialog?.dismiss()
            loginContentPresenter.dialog = null
        }
        val menuEnabled = event != LoginWorkflowStep.LoginResetStep
        // The items are toggled while holding the bottom navigation view model's monitor.
        synchronized(bottomNavigationViewModel) {
            bottomNavigationViewModel.menuItems.value?.forEach { it.enabled = menuEnabled }
        }
        when (event) {
            LoginWorkflowStep.LoginResetStep -> {
                loadingState.value = false
                screenViewModel.status.value = StatusViewModel(StatusType.Blank)
            }

            is LoginWorkflowStep.LoginSuccessStep -> {
                // A success step without a url leaves the current tabs unchanged.
                event.url?.let { loadTabForUrl(it) }
            }

            is LoginWorkflowStep.LoginPromptStep -> {
                // The reset is launched first and the pipeline runs its coroutines in launch order,
                // so the request below is added after the reset has finished.
                contentPipeline.scope.launch {
                    contentPipeline.resetPipelines()
                }
                val request = event.request
                if (request != null) {
                    contentPipeline.addContentRequest(request)
                }
                resetScreen()
            }

            is LoginWorkflowStep.AuthSuccessLoginRequired -> {
                // Rebuilds the tabs from the hello response with animation, then clears the
                // status.
                loadFromResponse(event.hello)
                resetScreen()
            }

            LoginWorkflowStep.LoginIdleStep -> {
                loadingState.value = false
                // The refresh is not awaited, so resetScreen runs without waiting for it.
                contentPipeline.scope.launch {
                    RefreshRootContentCoroutine(contentPipeline).run()
                }
                resetScreen()
            }

            is LoginWorkflowStep.LoginErrorStep -> {
                // Only the selected tab reloads; with no selected tab, nothing reloads.
                contentPipeline.state.value.selectedTab()?.let { it.controller.reload() }
                resetScreen()
            }
        }
    }

    /**
     * Every entry becomes a navigation item, while setupTabs builds pipelines only for the first
     * five. With seven entries, there are seven items but five pipelines.
     */
    suspend fun loadTabs(items: List<TabEntry>, animate: Boolean) {
        // Only the messaging tab follows the shared badge flow.
        val navItems = items.map { tab ->
            when (tab.tabId) {
                "messaging" -> BottomNavItem(tab, messagingBadge)
                else -> BottomNavItem(tab, flowOf(LoginState.None))
            }
        }
        // configureItems is called on the Main dispatcher.
        withContext(Dispatchers.Main) {
            contentTabBottomNavigationViewModel.configureItems(navItems)
        }
        // With animate false, loadingState is left as it was rather than set to false.
        if (animate) {
            loadingState.value = true
        }
    }

    suspend fun setupTabs(entries: List<TabEntry>, animate: Boolean) {
        val specs = entries.map { TabSpec(it.action, it.tabId) }
        // The registry gets every entry's action. For duplicate tabIds, associate keeps the last
        // action.
        TabRegistry.register(specs.associate { it.tabId to it.action })

        // At most five tabs get a pipeline.
        val builtTabs = mutableListOf<TabPipeline>()
        for (spec in specs.take(5)) {
            val factory = contentPipeline.tabFactory
            // Each tab gets its own store, renderer and request pipeline. Store content is shown
            // through the shared view-model lookup.
            val store = factory.viewModelFactory(false, spec.tabId)
            val components = factory.pipelineInputFactory(store)
            val content = factory.createPipeline(components.renderer, spec.action)
            val lookup = factory.viewModelLookup
            // This collection runs in factory.pipelineScope, so it is not tied to this view model's scope.
            store.content
                .filterNotNull()
                .onEach { content.show(it, lookup) }
                .launchIn(factory.pipelineScope)
            builtTabs.add(
                TabPipeline(
                    action = spec.action,
                    requests = content,
                    store = store,
                    controller = components.navigation
                )
            )
        }

        // The replacement is launched and not awaited, so loadTabs may configure items before the
        // new pipelines are in place.
        contentPipeline.scope.launch {
            contentPipeline.replacePipelines(builtTabs)
        }

        loadTabs(items = entries, animate = animate)
    }

    suspend fun loadFromResponse(hello: HelloResponse) {
        when (val tabs = hello.tabsData) {
            is Tabbed -> {
                val list = mutableListOf<TabEntry>()
                for (tabInfo in tabs.tabInfos) {
                    val action = TabAction.parse(tabInfo.action)
                    var entry: TabEntry? = null
                    val id = tabInfo.tabId
                    val label = tabInfo.label
                    val url = tabInfo.url
                    // A tab info missing its id, label or url, or whose action fails to parse, is
                    // skipped. An empty list still goes to setupTabs and replaces the pipelines
                    // with none.
                    if (id != null && label != null && action != null && url != null) {
                        entry = TabEntry(
                            tabId = id,
                            label = label,
                            action = action,
                            url = url
                        )
                    }
                    if (entry != null) {
                        list.add(entry)
                    }
                }
                setupTabs(entries = list, animate = true)
            }
            is EmptyTabbed -> {
                // Without tab data, a single tab with an empty id, label and url is built from
                // actionName. An unparsable action yields no tabs.
                val action = TabAction.parse(hello.actionName)
                val entries = if (action != null) {
                    listOf(
                        TabEntry(
                            tabId = "",
                            label = "",
                            action = action,
                            url = ""
                        )
                    )
                } else {
                    emptyList()
                }
                setupTabs(entries = entries, animate = true)
            }
        }
    }

    fun resetScreen() {
        // This sets the status to null, unlike the reset step, which sets a Blank status.
        screenViewModel.status.value = null
    }

    /**
     * Builds the same single-entry form from the url itself, without animation, then clears the
     * status.
     */
    suspend fun loadTabForUrl(url: String) {
        val action = TabAction.parse(url)
        val entries = if (action != null) {
            listOf(
                TabEntry(
                    tabId = "",
                    label = "",
                    action = action,
                    url = ""
                )
            )
        } else {
            emptyList()
        }
        setupTabs(entries = entries, animate = false)
        resetScreen()
    }
}
