package u4

/** Registry of the web content's pending requests; WebContentHandler holds the app's one. */
class RequestRegistry
