/*
 * Holds the kurogo Toolbar view it is given, exposed as a read-only property.
 */
package toolbar

import modolabs.kurogo.views.Toolbar

class ToolbarBinding(val toolbar: Toolbar)
