package app.data

/**
 * A cached page update: the request that produced it, the resource it belongs to and its HTML.
 */
class ContentData(
    @JvmField val request: Request,
    @JvmField val resource: Resource,
    @JvmField val html: HtmlPage?,
) {
    class Request(@JvmField val url: String)

    class Resource(@JvmField val url: String?, @JvmField val alternateUrl: String?)
}
