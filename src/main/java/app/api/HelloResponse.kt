/*
 * Turns the JSON "response" node of a hello answer into a HelloResponse: parse reads its strings
 * by key, builds the tab layout from the "tabs" array with parseTab for each entry, and reads the
 * optional "tabs_config" object into a TabsConfig.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import json.JsonUtils

/** The "response" part of a hello answer. */
class HelloResponse(
    @JvmField val kurogoUrl: String?,
    @JvmField val appUrl: String?,
    @JvmField val tabKey: String?,
    @JvmField val tabsData: TabsData?,
    @JvmField val actionName: String?,
    @JvmField val url: String?,
    @JvmField val tabsConfig: TabsConfig?
) {
    companion object Parser {
        /**
         * A missing "tabs" gives no layout, an empty array EmptyTabbed, and anything else Tabbed.
         */
        fun parse(node: JsonNode): HelloResponse {
            // A JSON null counts as missing, so "tabs": null gives no layout, just as an absent
            // key does.
            val tabs = node.get("tabs")?.takeIf { !it.isNull }
            val tabsData = when {
                tabs == null -> null
                tabs.size() == 0 -> EmptyTabbed.EMPTY
                else -> Tabbed(ArrayList(tabs.map { parseTab(it) }))
            }
            // A tabs_config that is not an object is ignored; inside it, an enabled value read as
            // null becomes false.
            val config = node.get("tabs_config")?.takeIf { it.isObject }?.let {
                TabsConfig(JsonUtils.getBoolean("enabled", it) ?: false, JsonUtils.getString("provider_id", it))
            }
            // Keys and fields differ: server_url fills kurogoUrl and action fills actionName.
            return HelloResponse(
                JsonUtils.getString("server_url", node),
                JsonUtils.getString("app_url", node),
                JsonUtils.getString("tab_key", node),
                tabsData,
                JsonUtils.getString("action", node),
                JsonUtils.getString("url", node),
                config
            )
        }

        private fun parseTab(node: JsonNode) = TabInfo(
            JsonUtils.getString("id", node),
            JsonUtils.getString("title", node),
            JsonUtils.getString("root_url", node),
            JsonUtils.getString("icon_name", node),
            JsonUtils.getString("nav_bar_image", node)
        )
    }
}

/** Whether logins through the tabs are on, and for which provider. */
class TabsConfig(val enabled: Boolean, val providerId: String?)
