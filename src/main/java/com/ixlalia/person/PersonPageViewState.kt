/*
 * Pairs the screen's load state with the person shown, or null when absent.
 */
package com.ixlalia.person

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.model.person.Person

data class PersonPageViewState(
    override val state: State,
    val person: Person?
) : ViewState
