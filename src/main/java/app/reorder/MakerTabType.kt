package app.reorder

/**
 * A tab of the maker page (implemented by MakerTabEnum); the tab bar binds its text and icon from it.
 */
interface MakerTabType
