/*
 * Describes one tab with five nullable strings: id, title, root URL, icon name and navigation-bar
 * image. It has value-style equals, hashCode and toString over all five fields, plus accessors
 * that present the tab as a label, a URL and an action.
 */
package app.api;

import appenders.Appenders;
import kotlin.jvm.internal.Intrinsics;
import finishers.Finishers;
import strings.Texts;

public final class TabInfo {
    public final String tabId;
    public final String title;
    public final String rootUrl;
    public final String iconName;
    public final String navBarImage;

    public TabInfo(String tabId, String title, String rootUrl, String iconName, String navBarImage) {
        this.tabId = tabId;
        this.title = title;
        this.rootUrl = rootUrl;
        this.iconName = iconName;
        this.navBarImage = navBarImage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabInfo)) {
            return false;
        }
        TabInfo other = (TabInfo) obj;
        // Every field is compared null-safely, so two tabs whose corresponding fields are all null
        // are equal.
        return Intrinsics.areEqual(this.tabId, other.tabId) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.rootUrl, other.rootUrl) && Intrinsics.areEqual(this.iconName, other.iconName) && Intrinsics.areEqual(this.navBarImage, other.navBarImage);
    }

    public int hashCode() {
        String id = this.tabId;
        int hashThroughId = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        int hashThroughTitle = (hashThroughId + (title == null ? 0 : title.hashCode())) * 31;
        String root = this.rootUrl;
        int hashThroughRoot = (hashThroughTitle + (root == null ? 0 : root.hashCode())) * 31;
        String icon = this.iconName;
        int hashThroughIcon = (hashThroughRoot + (icon == null ? 0 : icon.hashCode())) * 31;
        String navBar = this.navBarImage;
        // Each field's hash is added and the running total is multiplied by 31, with null fields
        // counting as 0. With only tabId set to "a" (hash 97), the result is 97 * 31^4 = 89581537.
        return hashThroughIcon + (navBar != null ? navBar.hashCode() : 0);
    }

    public String toString() {
        // Texts.startBuilder, Appenders.appendFields and Finishers.finishWith alternate labels and
        // values to produce the form TabInfo(id=..., title=..., rootUrl=..., iconName=...,
        // navBarImage=...).
        StringBuilder sb = Texts.startBuilder("TabInfo(id=", this.tabId, ", title=", this.title, ", rootUrl=");
        Appenders.appendFields(sb, this.rootUrl, ", iconName=", this.iconName, ", navBarImage=");
        return Finishers.finishWith(sb, this.navBarImage, ")");
    }

    // Read by the tab setup as label, url and action: the label is the title, and both the url
    // and the action are the root URL.
    public String getLabel() {
        return this.title;
    }

    public String getUrl() {
        return this.rootUrl;
    }

    public String getAction() {
        return this.rootUrl;
    }
}
