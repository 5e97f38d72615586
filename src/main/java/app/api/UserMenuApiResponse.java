/*
 * Holds a parsed user-menu response: title, icon URL, menu sections, open and close labels, and an
 * optional flag for unread-count badges. It has value-style equality, hashing and string form over
 * all six fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import strings.Texts;

import java.util.List;

public final class UserMenuApiResponse {
   public final String closeLabel;
   public final String iconUrl;
   /**
    * The field is typed Object but is only ever assigned the List passed to the constructor. Its
    * equals and hashCode are therefore those of that list.
    */
   public final Object menuSections;
   public final String openLabel;
   public final Boolean showUnreadMessageCountBadges;
   public final String title;

   public UserMenuApiResponse(String title, String iconUrl, List<MenuSection> menuSections, String openLabel, String closeLabel, Boolean showUnreadMessageCountBadges) {
      super();
      this.title = title;
      this.iconUrl = iconUrl;
      this.menuSections = menuSections;
      this.openLabel = openLabel;
      this.closeLabel = closeLabel;
      this.showUnreadMessageCountBadges = showUnreadMessageCountBadges;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj instanceof UserMenuApiResponse) {
            UserMenuApiResponse other = (UserMenuApiResponse)obj;
            // title and menuSections are dereferenced directly, so both must be non-null. The
            // other four fields are compared null-safely.
            if (this.title.equals(other.title) && Intrinsics.areEqual(this.iconUrl, other.iconUrl) && this.menuSections.equals(other.menuSections) && Intrinsics.areEqual(this.openLabel, other.openLabel) && Intrinsics.areEqual(this.closeLabel, other.closeLabel) && Intrinsics.areEqual(this.showUnreadMessageCountBadges, other.showUnreadMessageCountBadges)) {
               return true;
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      // Uses the same 31-multiplier scheme as the other value types. title and menuSections must
      // be non-null, and every other field counts as 0 when null.
      int hash = this.title.hashCode() * 31;
      String icon = this.iconUrl;
      hash = (hash + (icon == null ? 0 : icon.hashCode())) * 31;
      hash = (this.menuSections.hashCode() + hash) * 31;
      String open = this.openLabel;
      hash = (hash + (open == null ? 0 : open.hashCode())) * 31;
      String close = this.closeLabel;
      hash = (hash + (close == null ? 0 : close.hashCode())) * 31;
      Boolean showBadges = this.showUnreadMessageCountBadges;
      // With every nullable field null, the result is ((title * 31 + 0) * 31 + sections) * 31^3.
      // For example, title hash 1 and sections hash 1 give (31 * 31 + 1) * 29791 = 28659942.
      return hash + (showBadges != null ? showBadges.hashCode() : 0);
   }

   public final String toString() {
      StringBuilder builder = Texts.startBuilder("UserMenuApiResponse(title=", this.title, ", iconUrl=", this.iconUrl, ", menuSections=");
      builder.append(this.menuSections);
      builder.append(", openLabel=");
      builder.append(this.openLabel);
      builder.append(", closeLabel=");
      builder.append(this.closeLabel);
      // The label printed here is isShowUnreadMessageCountBadges, which differs from the field
      // name showUnreadMessageCountBadges.
      builder.append(", isShowUnreadMessageCountBadges=");
      builder.append(this.showUnreadMessageCountBadges);
      builder.append(")");
      return builder.toString();
   }
}
