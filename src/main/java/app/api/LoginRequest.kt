package app.api

import json.JsonUtils

/**
 * A login the server asks for. The credential-facing names map onto the request fields: url is
 * redirect, username is clientId and password is clientSecret.
 */
class LoginRequest @JvmOverloads constructor(
    @JvmField val authMethod: AuthMethod?,
    @JvmField val enabled: Boolean,
    @JvmField val clientId: String?,
    @JvmField val clientSecret: String?,
    @JvmField val extras: Map<String, String>?,
    @JvmField val value: String?,
    @JvmField val redirect: String?,
    @JvmField val scopes: Collection<String>?,
    @JvmField val nonce: String?,
    @JvmField val expiresAt: Long?,
    @JvmField val remember: Boolean,
    @JvmField val verified: Boolean,
    @JvmField val token: String?,
    @JvmField val providerId: String? = null
) {
    val url: String? get() = redirect
    val username: String? get() = clientId
    val password: String? get() = clientSecret

    enum class AuthMethod { PASSWORD, EXTERNAL, REDIRECT }

    companion object Parser {
        /** Reads the JSON text of a login request; absent flags are false, an unknown method null. */
        fun parse(text: String): LoginRequest {
            val node = JsonUtils.parse(text)
            val method = JsonUtils.getString("auth_method", node)
            return LoginRequest(
                AuthMethod.values().firstOrNull { it.name.equals(method, ignoreCase = true) },
                JsonUtils.getBoolean("enabled", node) ?: false,
                JsonUtils.getString("client_id", node),
                JsonUtils.getString("client_secret", node),
                node.get("extras")?.takeIf { it.isObject }?.fields()?.asSequence()
                    ?.associate { it.key to it.value.asText() },
                JsonUtils.getString("value", node),
                JsonUtils.getString("redirect", node),
                node.get("scopes")?.takeIf { it.isArray }?.map { it.asText() },
                JsonUtils.getString("nonce", node),
                JsonUtils.getLong("expires_at", node),
                JsonUtils.getBoolean("remember", node) ?: false,
                JsonUtils.getBoolean("verified", node) ?: false,
                JsonUtils.getString("token", node),
                JsonUtils.getString("provider_id", node)
            )
        }
    }
}

/** Saved whatever the lock screen: the user asked to remember a verified login. */
fun LoginRequest.isAlwaysSaved(): Boolean = remember && verified

/** Saved behind a secure lock screen: the user asked to remember it. */
fun LoginRequest.isSavedWhenSecure(): Boolean = remember

/** Offered for saving behind a secure lock screen: the user did not decide. */
fun LoginRequest.isPromptedWhenSecure(): Boolean = !remember

/** The kinds of login a request asks for. */
object LoginRequestKind {
    fun isExternalLogin(request: LoginRequest): Boolean = request.authMethod == LoginRequest.AuthMethod.EXTERNAL

    fun isRedirectLogin(request: LoginRequest): Boolean = request.authMethod == LoginRequest.AuthMethod.REDIRECT

    fun isLoginRequired(request: LoginRequest): Boolean = request.enabled
}
