package com.lokalise.sdk.api.poko

// One item of a language's translation list (LanguageTranslations.translations); nothing in the tree
// reads its fields.
internal class Translation
