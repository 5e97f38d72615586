/*
 * Runs the app component, built as the application builds it against the server started in the
 * companion, through navigation requests, login workflow steps, tab pipelines and nav items,
 * badges, queued pages and content load jobs. Each test clears DependenciesHolder.component and
 * reruns the application's onCreate, so every test works on a new component. Much of the work
 * happens on other coroutines, so the tests poll with waitUntil until the state flows settle. The
 * helper getters read pipeline state, back stacks and status items again on every call, so they
 * always see the latest values. The run helper starts suspend calls on GlobalScope and rethrows
 * any failure on the test thread.
 */
package app.content

import D4.LoginWorkflowDependencies
import activity.ActivityResult
import android.app.Activity
import android.content.Intent
import app.api.HelloResponse
import app.api.LoginRequest
import app.api.LoginRequest.AuthMethod
import app.api.ResultFailure
import app.api.ResultSuccess
import app.api.TabInfo
import app.api.Tabbed
import app.api.TabsConfig
import app.binding.StatusType
import app.binding.StatusViewModel
import app.bottomnav.BottomNavItem
import app.content.LoginWorkflowStep.AuthSuccessLoginRequired
import app.content.LoginWorkflowStep.LoginErrorStep
import app.content.LoginWorkflowStep.LoginIdleStep
import app.content.LoginWorkflowStep.LoginPromptStep
import app.content.LoginWorkflowStep.LoginSuccessStep
import app.dependencies.DependenciesHolder
import app.dependencies.EntryPointDependenciesImpl
import app.login.LoginState
import app.tabs.TabAction
import app.web.LoginRequestConfig
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import modolabs.kurogo.application.KurogoApplication
import modolabs.kurogo.application.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/**
 * Navigation requests, the login workflow's start and idle step, the start's tabs, badges and queued
 * page, and content load jobs through the app component, and the rules of the login workflow and
 * the tab pipelines.
 */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    /**
     * One server serves the whole class: it is started before the first test and stopped after the
     * last.
     */
    companion object {
        private lateinit var server: StandInServer
        /**
         * Prefix of every page URL the tests build; back stacks are compared against H plus a page
         * name.
         */
        private const val H = "http://localhost:8787/"

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start(StandInServer.DEFAULT_PORT, StandInServer.DEFAULT_CONFIG) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * The component under test, replaced before each test by start().
     */
    private lateinit var c: EntryPointDependenciesImpl
    /**
     * Read through this::hello by the workflow test's dependencies, so assigning a new value
     * changes the HelloResponse that later events see.
     */
    private var hello: HelloResponse? = null

    /** A new component, started as the application starts it; it asks the stand-in server. */
    @Before fun start() {
        // Clearing the holder first means the test's component is the one onCreate builds, not the
        // previous test's.
        DependenciesHolder.component = null
        (RuntimeEnvironment.getApplication() as KurogoApplication).onCreate()
        c = DependenciesHolder.component
    }


    @OptIn(DelicateCoroutinesApi::class)
    private fun run(on: CoroutineContext = EmptyCoroutineContext, block: suspend () -> Unit) {
        val call = GlobalScope.async(on) { block() }
        waitUntil("the call") { call.isCompleted }
        // The completion exception is null on success, so only a failure is rethrown, which fails
        // the test with the block's own error.
        call.getCompletionExceptionOrNull()?.let { throw it }
    }

    /**
     * A getter, so each use reads the current state rather than a value captured once.
     */
    private val pipelines get() = c.contentPipeline().state.value.pipelines
    private fun cvm() = c.contentViewModel.value as ContentViewModel
    private fun items() = c.statusRepository.value.let { it as app.binding.StatusRepository }.items.value
    /**
     * URLs of tab i's back stack, bottom first; after a request for H+n on the home tab it is
     * [H+home, H+n].
     */
    private fun urls(i: Int) = pipelines[i].store.backStack.value.map { it.request.kgoUrl.url }
    /**
     * The !! fails the test at once if TabAction.parse cannot parse the URL.
     */
    private fun req(url: String, how: TabPresentation = TabPresentation.Default) =
        LoginRequestState(TabAction.parse(url)!!, LoginRequestConfig(url), how)
    private fun entry(id: String) = TabEntry(id, id, TabAction.parse(H + id)!!, H + id)
    private fun tabs(vararg ids: String) {
        started()
        run { cvm().setupTabs(ids.map(::entry), false) }
        // With seven ids, minOf(7, 5) gives the five pipelines to wait for, and tab 0 must hold
        // only its own root.
        waitUntil("tabs") { urls(0) == listOf(H + ids[0]) && pipelines.size == minOf(ids.size, 5) }
    }
    /**
     * Only the auth method, required flag, URL and provider are set; the other arguments are null
     * or false.
     */
    private fun login(method: AuthMethod, required: Boolean, provider: String?, url: String? = null) =
        LoginRequest(method, required, null, null, null, null, url, null, null, null, false, false, null, provider)
    /**
     * Null until the workflow has produced a state.
     */
    private fun step() = c.contentPipeline().workflowState.value?.step
    private fun screen() = (c.getStatusController() as app.binding.ScreenViewModel).content.value

    /** Waits for the tabs the app builds at start from the stand-in's hello and login answers. */
    private fun started() = waitUntil("start tabs") { pipelines.size == 3 && items().size == 3 }

    /**
     * The navigator pushes onto the selected tab 0 only; tab 1 keeps its root, and the request is
     * the single value the content status repository replays.
     */
    @Test fun navigationRequestLoadsIntoSelectedTabAndStatus() {
        started()
        val request = req(H + "n")
        c.getNavigator()(request)
        waitUntil("request on tab 0") { urls(0) == listOf(H + "home", H + "n") }
        assertSame(request, c.getContentStatusRepository().state.replayCache.single())
        assertEquals(listOf(H + "news"), urls(1))
        waitUntil("screen content") { screen() === pipelines[0].store.content.value?.viewModel }
    }

    @Test fun loginActivityResultStartsWorkflow() {
        started()
        // The intent carries the LoginActivity extra, and the workflow answers with a success step
        // for the hello response's URL.
        c.eventFlow.tryEmit(ActivityResult(30, Activity.RESULT_OK, Intent().putExtra("LoginActivity", true)))
        waitUntil("step") { step() is LoginSuccessStep }
        assertEquals(LoginSuccessStep(c.getApiSequencer().helloResponse.value!!.url), step())
        // A login result that is no success is skipped, and the requests after it still come.
        val request = login(AuthMethod.EXTERNAL, false, "p")
        val events = mutableListOf<LoginRequestEvent>()
        run { LoginRequestFlow(flowOf(ResultFailure(Exception()), ResultSuccess(request))).collect { events += it } }
        assertEquals(listOf(request), events.map { it.request })
    }

    @Test fun helloTabsBecomePipelinesAndNavItemsAtStart() {
        started()
        // With the server's start answers, the workflow sits at AuthSuccessLoginRequired, with
        // three tabs: home, news and messaging.
        assertTrue(step() is AuthSuccessLoginRequired)
        assertEquals(listOf("home", "news", "messaging"), items().map { it.tab.tabId })
        assertEquals(listOf(H + "news"), urls(1))
        // Loading stays on after the start tabs are set up.
        assertTrue(cvm().loadingFlow.value)
        waitUntil("screen content") { screen() === pipelines[0].store.content.value?.viewModel }
    }

    @Test fun onlyMessagingItemShowsTabsBadgeWhileATabIsSelected() {
        started()
        val seq = c.getApiSequencer()
        // The app selects the shown tab; the stand-in's tabs answer gives the badge.
        waitUntil("selected tab") { seq.selectedTab.value?.url == H + "home" }
        // Waits for the first badge value that wanted accepts and returns it.
        fun badge(item: BottomNavItem, wanted: (LoginState) -> Boolean): LoginState {
            var got: LoginState? = null
            // Collected on the main thread, as a view would.
            run(Dispatchers.Main) { got = item.badge.first(wanted) }
            return got!!
        }
        // Index 2 is messaging, which shows a count of 2; news at index 1 shows None.
        assertEquals(LoginState.Badge(2), badge(items()[2]) { it is LoginState.Badge })
        assertSame(LoginState.None, badge(items()[1]) { true })
    }

    @Test fun pageQueuedAtStartGoesOnTopOfSelectedTab() {
        // Opened before the start tabs exist, so the page waits and is pushed onto tab 0 once they
        // do.
        c.openPage(P4.PageRequest(H + "page"), null, false)
        started()
        waitUntil("page on tab 0") { urls(0) == listOf(H + "home", H + "page") }
        assertEquals(listOf(H + "news"), urls(1))
    }

    @Test fun idleStepShowsTabZeroAndReloadsEveryTabAtItsRoot() {
        started()
        // Every tab gets an extra page and tab 1 is selected, so the idle step has something to
        // undo.
        pipelines.forEach { it.requests.submit(req(H + "x")) }
        run { c.contentPipeline().showPipeline(1, false, false) }
        // Roots are kept so identity can show that each root entry was reloaded, not just left
        // behind by popping the extra page.
        val roots = pipelines.map { it.store.backStack.value[0] }
        // An external login for another provider goes idle.
        c.getApiSequencer().loginState.value = ResultSuccess(login(AuthMethod.EXTERNAL, false, "other"))
        waitUntil("roots reloaded") {
            c.contentPipeline().state.value.selectedIndex == 0 &&
                pipelines.indices.all { pipelines[it].store.backStack.value.singleOrNull().let { e -> e != null && e !== roots[it] } }
        }
        assertSame(LoginIdleStep, step())
    }

    @Test fun loadJobsRunTheLatestIdAndCancelTheOneBefore() {
        val store = c.contentStore.value as D4.ContentStore
        // The shown tab's view model gets its page from a load job.
        started()
        var page: app.data.ContentData? = null
        (pipelines[0].store.content.value!!.viewModel as app.binding.WebViewViewModel).htmlContent
            .observeForever { page = (it as app.state.ContentState<*>).getContent() as app.data.ContentData? ?: page }
        waitUntil("home page in its view model") { page?.html?.data?.contains("<h1>Home</h1>") == true }
        // A page that fails shows the Error status; the next page that loads takes it away.
        val status = c.getStatusController().status
        c.getNavigator()(req(H + "missing"))
        waitUntil("error status") { status.value?.type == StatusType.Error }
        c.getNavigator()(req(H + "news"))
        waitUntil("error status gone") { status.value == null }
        // The jobs write to the log from their own coroutines while the test thread reads it.
        val log = java.util.Collections.synchronizedList(mutableListOf<String>())
        // Each job logs its start, suspends until cancelled and logs its stop in finally, so the
        // log records the order of starts and cancellations.
        fun job(id: String) = ContentLoadJob(id) { log += "start $id"; try { awaitCancellation() } finally { log += "stop $id" } }
        store.load(job("a"))
        waitUntil("a started") { log.size == 1 }
        // Loading the same id while it runs neither stops nor restarts it: the log keeps a single
        // start a, as the final check shows.
        store.load(job("a"))
        // Gives a restart of a time to reach the log if one happened.
        Thread.sleep(100)
        // A different id cancels a before b starts, so stop a comes before start b.
        store.load(job("b"))
        waitUntil("b started") { log.size == 3 }
        assertEquals(listOf("start a", "stop a", "start b"), log)
        assertEquals("b", store.running.value)
    }

    @Test fun atMostFivePipelinesButAnItemForEveryTab() {
        // Seven tabs give seven nav items but only five pipelines, and the fifth pipeline holds
        // tab 5's root.
        tabs("1", "2", "3", "4", "5", "6", "7")
        waitUntil("items") { items().size == 7 }
        assertEquals(listOf(H + "5"), urls(4))
    }

    @Test fun popBackGoesToNewestMatchOrPushesWhenNothingMatches() {
        tabs("a")
        // Tab 0's stack becomes a, x, y, x.
        listOf("x", "y", "x").forEach { pipelines[0].requests.submit(req(H + it)) }
        val top = pipelines[0].store.content.value
        waitUntil("shown") { c.requestState.value.let { it as app.request.RequestState }.current.value === top }
        // A refresh pops back to the shown entry and so replaces it.
        c.refresh()
        waitUntil("top replaced") { pipelines[0].store.content.value !== top }
        assertEquals(listOf("a", "x", "y", "x").map { H + it }, urls(0))
        // The newest match is the top x; it is replaced by z, and the earlier x stays in place.
        val popToX = TabPresentation.PopBack { _, e -> e.request.kgoUrl.url == H + "x" }
        c.contentPipeline().addContentRequest(req(H + "z", popToX))
        waitUntil("newest x replaced") { urls(0) == listOf("a", "x", "y", "z").map { H + it } }
        // A predicate that matches nothing falls back to a plain push.
        c.contentPipeline().addContentRequest(req(H + "w", TabPresentation.PopBack { _, _ -> false }))
        waitUntil("pushed") { urls(0) == listOf("a", "x", "y", "z", "w").map { H + it } }
    }

    @Test fun handleEventPerStep() {
        started()
        val vm = cvm()
        val status = c.getStatusController().status
        // The reset step turns loading off and hides the status.
        run { vm.handleEvent(LoginWorkflowStep.LoginResetStep) }
        assertFalse(vm.loadingFlow.value)
        assertSame(StatusType.Hidden, status.value?.type)

        // Tabs without an id are dropped.
        val tabbed = Tabbed(arrayListOf(TabInfo("a", "A", H + "a", null, null), TabInfo(null, "B", H + "b", null, null), TabInfo("c", "C", H + "c", null, null)))
        run { vm.handleEvent(AuthSuccessLoginRequired(HelloResponse(null, null, null, tabbed, null, null, null))) }
        waitUntil("tabs") { pipelines.size == 2 && items().size == 2 }
        assertEquals(listOf(H + "c"), urls(1))
        assertTrue(vm.loadingFlow.value)
        assertNull(status.value)

        val top = pipelines[0].store.content.value
        // An error step puts a new content entry on top of tab 0.
        run { vm.handleEvent(LoginErrorStep(null)) }
        assertNotSame(top, pipelines[0].store.content.value)

        pipelines.forEach { it.requests.submit(req(H + "x")) }
        // The prompt lands on tab 0 above its root, and the extra pages on both tabs are gone.
        run { vm.handleEvent(LoginPromptStep(req(H + "p"))) }
        waitUntil("prompt on tab 0") { urls(0) == listOf(H + "a", H + "p") }
        assertEquals(listOf(H + "c"), urls(1))

        // The step clears the status; the page it opens loads, which takes away an earlier page's Error.
        status.value = StatusViewModel()
        // A success step collapses to a single tab holding the given URL.
        run { vm.handleEvent(LoginSuccessStep(H + "home")) }
        waitUntil("one tab") { pipelines.size == 1 && urls(0) == listOf(H + "home") }
        waitUntil("no status") { status.value == null }
    }

    @Test fun workflowStepBranchOrder() {
        // Returned by the deps' referrer lambda and expected inside LoginErrorStep.
        val referrer = TabAction.parse(H + "ref")
        val deps = LoginWorkflowDependencies(emptyFlow<Any>(), emptyFlow<Any>(), this::hello, f5.CredentialProvider { null }, {}, {},
            { error("unused") }, { referrer }, c5.KgoUrlFactory::create)
        val steps = mutableListOf<LoginWorkflowStep>()
        // Each event passed to emit is mapped to a step, and each step is appended to steps.
        val collector = LoginWorkflowMapCollector(FlowCollector { steps += it }, deps)
        val on = HelloResponse(null, null, null, null, null, H + "hello", TabsConfig(true, "campus"))
        hello = on
        runBlocking {
            // External comes before login-required, and outside the provider it goes idle, not to a prompt.
            collector.emit(LoginRequestEvent(login(AuthMethod.EXTERNAL, true, "campus", H + "l")))
            // A redirect for a provider other than campus gives LoginIdleStep.
            collector.emit(LoginRequestEvent(login(AuthMethod.REDIRECT, true, "other")))
            // Required password login for campus, while the first TabsConfig is set, gives
            // AuthSuccessLoginRequired with the current hello.
            collector.emit(LoginRequestEvent(login(AuthMethod.PASSWORD, true, "campus")))
            // The same login without required gives a prompt with no request.
            collector.emit(LoginRequestEvent(login(AuthMethod.PASSWORD, false, "campus")))
            // Start with the first config gives success at the hello URL; after the config
            // changes, Start gives an error step with the referrer.
            collector.emit(LoginWorkflowEvent.Start)
            hello = HelloResponse(null, null, null, null, null, H + "hello", TabsConfig(false, "campus"))
            collector.emit(LoginWorkflowEvent.Start)
            // Under the second config, a required login gives a prompt with a request, checked
            // below.
            collector.emit(LoginRequestEvent(login(AuthMethod.PASSWORD, true, "campus", H + "l")))
        }
        assertEquals(listOf(LoginSuccessStep(H + "l"), LoginIdleStep, AuthSuccessLoginRequired(on), LoginPromptStep(null),
            LoginSuccessStep(H + "hello"), LoginErrorStep(referrer)), steps.take(6))
        val prompt = (steps[6] as LoginPromptStep).request!!
        // The prompt request's URL, callback URL and callback provider URL all take the login URL.
        assertEquals(listOf(H + "l", H + "l", H + "l"), listOf(prompt.kgoUrl.url, prompt.config.callbackUrl, prompt.callbackFactory?.provider?.url))
    }
}
