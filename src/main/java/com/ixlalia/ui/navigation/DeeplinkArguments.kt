/*
 * Empty marker interface with no members, so any class may implement it.
 */
package com.ixlalia.ui.navigation

interface DeeplinkArguments
