package w4

/** A GET the communicate service sends. */
class CommunicateRequest(val url: String)
