package app.helpdesk

object HelpdeskProvider {
    /**
     * All callers share the ZendeskHelpdesk object; this is the single place to swap it.
     */
    val helpdesk: Helpdesk
        get() = ZendeskHelpdesk
}
