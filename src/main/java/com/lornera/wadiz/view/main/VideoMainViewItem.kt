package com.lornera.wadiz.view.main

/**
 * The video main tab as a main-screen item (VideoMainFragment's refresh filter). Every instance
 * stands for the same tab, so a refresh request for it matches the filter.
 */
class VideoMainViewItem : MainViewItem {
    override fun equals(other: Any?): Boolean = other is VideoMainViewItem

    override fun hashCode(): Int = VideoMainViewItem::class.java.name.hashCode()
}
