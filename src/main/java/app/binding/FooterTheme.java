/*
 * Immutable value holding the footer's background, link and text colors, with equality, hashing
 * and a text form built over all three.
 */
package app.binding;

public final class FooterTheme {
    public final int backgroundColor;

    public final int linkColor;

    public final int textColor;

    public FooterTheme(int backgroundColor, int linkColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.linkColor = linkColor;
        this.textColor = textColor;
    }

    /**
     * Two themes are equal only when all three colors match; any other type, null included, is
     * unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FooterTheme)) {
            return false;
        }
        FooterTheme other = (FooterTheme) obj;
        if (this.backgroundColor != other.backgroundColor) {
            return false;
        }
        if (this.linkColor != other.linkColor) {
            return false;
        }
        if (this.textColor != other.textColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.backgroundColor) * 31;
        // Folds the three colors in the order background, link, text with multiplier 31. For
        // colors 1, 2 and 3 this gives (1*31+2)*31+3 = 1026.
        return Integer.hashCode(this.textColor) + (Integer.hashCode(this.linkColor) + hashCode) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FooterTheme(backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", linkColor=");
        sb.append(this.linkColor);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(")");
        return sb.toString();
    }
}
