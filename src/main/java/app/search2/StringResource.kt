package app.search2

/**
 * The texts the search result view model is given, kept behind an interface so the view model
 * holds no Context. It reads none of them yet.
 */
interface StringResource
