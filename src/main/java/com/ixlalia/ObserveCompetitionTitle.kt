/*
 * Retitles the home item per emitted competition; newer emissions cancel unfinished updates.
 */
package com.ixlalia

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.observeCompetitionTitle() {
    persistence.observeCurrentCompetition().collectLatest { competition ->
        updateHomeItemTitle(competition)
    }
}
