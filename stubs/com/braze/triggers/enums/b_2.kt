// Stand-in for the obfuscated Braze enum com.braze.triggers.enums.b_2 (the kind of a remote path; no
// served artifact holds it). Its caller, RemotePath, only names the type, so it declares no entries.
package com.braze.triggers.enums

enum class b_2
