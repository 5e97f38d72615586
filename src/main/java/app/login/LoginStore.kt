package app.login

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the login badge state; it starts as [LoginState.Initial]. */
class LoginStore {
    val state = MutableStateFlow<LoginState>(LoginState.Initial)
}

/** Read side of the login store. */
class LoginStateRepository(store: LoginStore) {
    val state = store.state
}
