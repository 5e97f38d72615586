package I4

/** Auth info a login workflow state carries. */
class AuthInfo(@JvmField val credential: String?)
