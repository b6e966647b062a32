/*
 * Contains one empty class declaration with no body or members.
 */
package org.koin.ksp.generated

class KoinDefIoKtorClientHttpClient
