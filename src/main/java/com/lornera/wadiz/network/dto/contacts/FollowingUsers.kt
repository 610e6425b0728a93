/*
 * Wraps a list of Any, so the compiler checks nothing about its elements.
 */
package com.lornera.wadiz.network.dto.contacts

data class FollowingUsers(val followingUsers: List<Any>)
