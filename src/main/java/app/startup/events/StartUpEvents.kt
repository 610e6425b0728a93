package app.startup.events

/**
 * Events of the startup list screen. StartUpFragmentModule hands out the screen as its [Listener];
 * nothing calls a member of it yet.
 */
interface StartUpEvents {
    interface Listener
}
