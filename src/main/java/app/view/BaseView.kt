package app.view

/**
 * Base of the screen contracts a view model talks back to (e.g. MainScreenView); it declares no
 * members of its own.
 */
interface BaseView
