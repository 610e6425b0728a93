/*
 * A MainViewItem that holds only a web path, empty by default.
 */
package com.lornera.wadiz.view.main

class UrlNavItem(private var screenUrl: String = "") : MainViewItem
