package main

/**
 * Marks a fragment that is the content of one of the main screen's tabs.
 */
interface MainTab
