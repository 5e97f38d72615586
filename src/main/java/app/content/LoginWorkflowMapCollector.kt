package app.content

import app.api.LoginRequestKind
import kotlinx.coroutines.flow.FlowCollector

class LoginWorkflowMapCollector(
    private val downstream: FlowCollector<LoginWorkflowStep>,
    private val context: LoginWorkflowDependencies
) : FlowCollector<LoginWorkflowEvent> {
    override suspend fun emit(value: LoginWorkflowEvent) {
        val currentHelloValue = context.currentHello.get()
        val step = when (value) {
            LoginWorkflowEvent.Start -> {
                val tabsConfig = currentHelloValue?.tabsConfig
                if (tabsConfig != null && tabsConfig.enabled) {
                    // On Start, enabled tabs go straight to success with the hello URL.
                    LoginSuccessStep(currentHelloValue?.url)
                } else {
                    LoginErrorStep(context.loginReferrerRepository.referrerAction())
                }
            }

            is LoginRequestEvent -> {
                val request = value.request
                val requestUrl = request.url
                val loginKgoUrl = requestUrl?.let { context.createKgoUrl(it) }
                val loginUrl = loginKgoUrl?.loginUrl()
                // A prompt state exists only when the URL, its KGO form and the login URL are all
                // present; otherwise the prompt gets null.
                val loginRequestState = if (requestUrl != null && loginKgoUrl != null && loginUrl != null) {
                    LoginRequestState(
                        kgoUrl = loginKgoUrl,
                        config = LoginRequestConfig(callbackUrl = loginUrl),
                        callbackFactory = LoginCallbackFactory(LoginUrlProvider(requestUrl))
                    )
                } else {
                    null
                }
                val tabsConfig = currentHelloValue?.tabsConfig
                // For example, a request with no URL succeeds with the hello URL instead.
                val successUrl = request.url ?: currentHelloValue?.url
                // The request belongs to the provider the tabs are configured for.
                val shouldAuthenticate =
                    tabsConfig != null && tabsConfig.enabled && request.providerId == tabsConfig.providerId
                // Branch order matters: external or redirect logins outside the configured
                // provider go idle.
                when {
                    (LoginRequestKind.isExternalLogin(request) || LoginRequestKind.isRedirectLogin(request)) &&
                        shouldAuthenticate -> LoginSuccessStep(successUrl)
                    LoginRequestKind.isExternalLogin(request) || LoginRequestKind.isRedirectLogin(request) -> LoginIdleStep
                    // shouldAuthenticate implies tabsConfig came from a non-null hello, so !!
                    // holds.
                    LoginRequestKind.isLoginRequired(request) && shouldAuthenticate ->
                        AuthSuccessLoginRequired(currentHelloValue!!)

                    else -> LoginPromptStep(loginRequestState)
                }
            }
        }
        // Each event yields exactly one step.
        downstream.emit(step)
    }
}
