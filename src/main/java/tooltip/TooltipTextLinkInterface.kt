package tooltip

/**
 * Optional link handler a TooltipToggleImpl may be given; the tooltip calls nothing on it yet.
 */
interface TooltipTextLinkInterface
