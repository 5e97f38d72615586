/*
 * Declares three empty classes, each without members or behavior.
 */
package S4

class ItemCache

class FilterState

class SearchState
