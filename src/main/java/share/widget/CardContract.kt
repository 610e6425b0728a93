package share.widget

/**
 * Marks a list item that holds a row of cards of its own; the view holder leaves its impression
 * history to the inner cards.
 */
interface CardContract
