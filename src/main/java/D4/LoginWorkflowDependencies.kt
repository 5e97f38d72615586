package D4

import app.api.HelloResponse
import app.api.LoginApiResponse
import app.api.ResultWrapper
import app.content.LoginRequestFlow
import app.content.LoginWorkflowEvent
import app.content.LoginWorkflowStep
import app.tabs.TabAction
import kotlin.reflect.KProperty0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class LoginWorkflowDependencies(
    val loginState: Flow<*>,
    val loginResults: Flow<*>,
    val currentHello: KProperty0<HelloResponse?>,
    val credentialProvider: f5.CredentialProvider,
    val generateNewKey: () -> Unit,
    val onLoginApiResponse: (LoginApiResponse) -> Unit,
    val clientInfo: () -> e5.ClientInfo,
    val loginReferrerRepository: LoginReferrerRepository,
    val createKgoUrl: (String) -> TabAction?,
) {
    /** Each login result starts the workflow again; each login request is one event. */
    val events: Flow<LoginWorkflowEvent>
        get() = merge(
            loginResults.map { LoginWorkflowEvent.Start },
            LoginRequestFlow(loginState.filterIsInstance<ResultWrapper>()),
        )
}

/** Where the user came from before being sent to log in. */
fun interface LoginReferrerRepository {
    fun referrerAction(): TabAction?
}

/** The workflow's latest step and the auth info it holds, if any. */
class LoginWorkflowState(@JvmField val step: LoginWorkflowStep, @JvmField val authInfo: I4.AuthInfo? = null) {
    companion object {
        @JvmStatic
        fun authInfoOf(state: LoginWorkflowState?): I4.AuthInfo? = state?.authInfo
    }
}
