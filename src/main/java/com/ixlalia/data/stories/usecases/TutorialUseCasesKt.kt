/*
 * Preference key shared by the tutorial visibility read and write use cases.
 */
@file:JvmName("TutorialUseCasesKt")

package com.ixlalia.data.stories.usecases

const val SHOULD_SHOW_TUTORIAL_KEY = "shouldShowTutorial"
