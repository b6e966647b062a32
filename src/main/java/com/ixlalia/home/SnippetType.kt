package com.ixlalia.home

/** The feed snippets that carry a title button or a forwarding button (see [ForwardButtonClickListener]). */
enum class SnippetType {
    TABLE_SNIPPET,
    FIXTURE_SNIPPET,
    RESULT_SNIPPET,
    GOAL_CLIPS_SNIPPET,
    GAMES_SNIPPET
}
