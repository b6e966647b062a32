/*
 * Suspend block that saves the held notification opt-out list to the repository, together with the
 * installation id read at invoke time; the scope argument is unused.
 */
package com.ixlalia

import com.ixlalia.repository.Repository
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelSaveOptOuts(
    private val repository: Repository,
    private val optOuts: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveNotificationOptOuts(
            optOuts,
            DFLApplication.instance.installation.id
        )
    }
}
