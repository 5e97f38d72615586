package toolbar

/** The search part of the content screen; ContentViewModel.controller creates it. */
class SearchController
