package main

/**
 * Marks a fragment that is one of the main shell's screens (CategoryFragment).
 */
interface ScreenHolder
