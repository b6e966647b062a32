// Stand-in for the app's back-end REST APIs (core API, push API, Okta/auth, stories BFF, Evrato
// project config, JW-style media playlists), which can't be reached from here: one local HTTP
// server on 127.0.0.1 (OkHttp's mockwebserver) that answers from JSON files in a data folder and
// records what the app sends.
//
// Start and stop:
//   val server = StubServer()            // data folder: system property stub.server.data,
//   server.start()                       //   default stubs/data/api (relative to the working
//   ...                                  //   directory, the repository root under Maven)
//   server.shutdown()
// The port is chosen at start. server.baseUrl("/core/") gives "http://127.0.0.1:<port>/core/".
//
// Base URLs for the app (its BuildConfig reads these system properties; a run sets them, e.g.
// server.baseUrls().forEach(System::setProperty)):
//   dfl.api.baseUrl     = baseUrl("/core/")    DFLCoreService (Retrofit, relative paths)
//   dfl.push.baseUrl    = baseUrl("/")         DFLPushService (its paths carry "push/", some start with "/")
//   dfl.auth.baseUrl    = baseUrl("/okta/")    Okta/auth: oauth2/default/v1/token, introspectApp, activateApp, profileApp
//   dfl.stories.baseUrl = baseUrl("/bff/")     stories BFF (ktor): GET stories?ids=...
//   dfl.evrato.baseUrl  = baseUrl("/evrato/")  Evrato project URL: <url>miccfg.json, projects/<2 chars>/<project>/listings.json
//   dfl.playout.baseUrl = baseUrl("/playout/") live-stream playout: GET playout-api/drm-tokens (match id in header x-match-id)
//   dfl.media.baseUrl   = baseUrl("/")         media host of single clips: v2/media/<id> (the app otherwise asks https://<playlist host>/)
// Media playlists (/v2/playlists/<id>, /v2/media/<id>, /v2/watchlist) and images (/images/...)
// are reached through the URLs held in the data, so they need no property.
//
// How a request finds its file (path = the URL path, percent-decoded; the query string is never
// used for the lookup, so GET /core/home/X?a=b reads the same file as GET /core/home/X):
//   GET  /a/b        1. <data>/a/b          when that file exists (e.g. miccfg.json, x.png)
//                    2. <data>/a/b.json
//                    3. <data>/a/b/index.json  (b is a folder)
//   GET  /a/b/       <data>/a/b/index.json   (a path that ends in "/" names a folder)
//   POST, PUT, PATCH, DELETE /a/b   <data>/a/b.<METHOD>.json  (e.g. token.POST.json; /a/b/ -> index.<METHOD>.json)
// A folder or file named "_" (keeping its extension: "_.json", "_.png") stands for any one path
// segment when the exact name is not there, e.g. <data>/push/devices/_/club-subscriptions.json
// answers every installation id, <data>/images/_.png every image. Exact names win: every rule
// above is tried with exact names before any is tried with "_".
// A GET with no file gets 404; any other method with no file gets 204 and an empty body.
// Segments "." and ".." (and encoded slashes) never reach the file system: such a path has no file.
//
// In text answers (.json, .html, .txt, .m3u8, .xml) these placeholders are replaced at answer time:
//   {{baseUrl}}  http://127.0.0.1:<port>   (no trailing slash)
//   {{host}}     127.0.0.1:<port>
//   {{lang}}     the language of the request's Accept-Language header ("de" when none)
// so the data names no real host.
//
// Every request is recorded (method, path, query, headers, body): requests holds them all,
// writes the POST/PUT/PATCH/DELETE ones; clearRecords() empties the list.
//
// Tests only: override, when set, is asked first for every request and answers it unless it
// returns null (for answers the data can't give: an error status, a dropped connection).
package com.ixlalia.stubs

import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StubServer(val dataDir: File = defaultDataDir()) {

    /** One request as the server received it; path is the encoded URL path, query the decoded query or null. */
    data class RecordedCall(
        val method: String,
        val path: String,
        val query: String?,
        val headers: Headers,
        val body: String
    )

    private val server = MockWebServer()
    private val recorded = CopyOnWriteArrayList<RecordedCall>()

    /** All requests so far, oldest first. */
    val requests: List<RecordedCall>
        get() = recorded.toList()

    /** The POST, PUT, PATCH and DELETE requests so far, oldest first. */
    val writes: List<RecordedCall>
        get() = recorded.filter { it.method != "GET" && it.method != "HEAD" }

    val port: Int
        get() = server.port

    fun clearRecords() = recorded.clear()

    /** Tests only: answers a request before the data folder does, unless it returns null. */
    @Volatile
    var override: ((RecordedRequest) -> MockResponse?)? = null

    fun start() {
        server.dispatcher = DataDispatcher()
        server.start(InetAddress.getByName(HOST), 0)
    }

    fun shutdown() = server.shutdown()

    /** The server's URL for [path], e.g. baseUrl("/core/") = "http://127.0.0.1:<port>/core/". */
    fun baseUrl(path: String = "/"): String = server.url(path).newBuilder().host(HOST).build().toString()

    /** The recommended app properties (see the header) mapped to this server's URLs. */
    fun baseUrls(): Map<String, String> = BASE_URL_PATHS.mapValues { baseUrl(it.value) }

    private inner class DataDispatcher : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val method = request.method ?: "GET"
            val url = request.requestUrl
            val body = request.body.readUtf8()
            recorded.add(
                RecordedCall(
                    method = method,
                    path = url?.encodedPath ?: request.path.orEmpty().substringBefore('?'),
                    query = url?.query,
                    headers = request.headers,
                    body = body
                )
            )
            override?.invoke(request)?.let { return it }
            val segments = url?.pathSegments ?: return notFound(method, request.path)
            val file = findFile(segments, method)
            return when {
                file != null -> answer(file, request)
                method == "GET" || method == "HEAD" -> notFound(method, url.encodedPath)
                else -> MockResponse().setResponseCode(204)
            }
        }
    }

    private fun findFile(segments: List<String>, method: String): File? {
        if (segments.any { it == "." || it == ".." || '/' in it || '\\' in it }) return null
        val folderPath = segments.lastOrNull() == ""
        val dirs = segments.dropLast(1)
        val last = segments.lastOrNull().orEmpty()
        val candidates = if (method == "GET" || method == "HEAD") {
            if (folderPath) {
                listOf(dirs + INDEX)
            } else {
                listOf(dirs + last, dirs + "$last.json", segments + INDEX)
            }
        } else {
            if (folderPath) listOf(dirs + "index.$method.json") else listOf(dirs + "$last.$method.json")
        }
        return candidates.firstNotNullOfOrNull { resolve(dataDir, it, wildcards = false) }
            ?: candidates.firstNotNullOfOrNull { resolve(dataDir, it, wildcards = true) }
    }

    // Walks parts below dir, taking the exact name first and, when allowed, "_" (the wildcard) second.
    private fun resolve(dir: File, parts: List<String>, wildcards: Boolean): File? {
        val head = parts.first()
        if (parts.size == 1) {
            val names = if (wildcards) listOf(head, wildcardOf(head)).distinct() else listOf(head)
            return names.map { File(dir, it) }.firstOrNull { it.isFile }
        }
        val names = if (wildcards) listOf(head, WILDCARD).distinct() else listOf(head)
        for (name in names) {
            val sub = File(dir, name)
            if (sub.isDirectory) resolve(sub, parts.drop(1), wildcards)?.let { return it }
        }
        return null
    }

    private fun wildcardOf(name: String): String = when {
        name.startsWith("index.") -> name
        '.' in name -> WILDCARD + name.substring(name.indexOf('.'))
        else -> WILDCARD
    }

    private fun answer(file: File, request: RecordedRequest): MockResponse {
        val extension = file.name.substringAfterLast('.', "").lowercase()
        val response = MockResponse()
            .setResponseCode(200)
            .setHeader("Content-Type", CONTENT_TYPES[extension] ?: "application/octet-stream")
        return if (extension in TEXT_TYPES) {
            response.setBody(fillPlaceholders(file.readText(), request))
        } else {
            response.setBody(Buffer().write(file.readBytes()))
        }
    }

    private fun fillPlaceholders(text: String, request: RecordedRequest): String =
        text.replace("{{baseUrl}}", baseUrl("/").removeSuffix("/"))
            .replace("{{host}}", "$HOST:$port")
            .replace("{{lang}}", languageOf(request.getHeader("Accept-Language")))

    private fun languageOf(acceptLanguage: String?): String =
        acceptLanguage.orEmpty()
            .substringBefore(',')
            .substringBefore(';')
            .substringBefore('-')
            .trim()
            .lowercase()
            .ifEmpty { DEFAULT_LANGUAGE }

    private fun notFound(method: String, path: String?): MockResponse =
        MockResponse()
            .setResponseCode(404)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody("{\"error\":\"no stub data for $method ${path.orEmpty().replace("\"", "")}\"}")

    companion object {
        const val DATA_PROPERTY = "stub.server.data"
        const val DEFAULT_DATA_DIR = "stubs/data/api"
        private const val HOST = "127.0.0.1"
        private const val INDEX = "index.json"
        private const val WILDCARD = "_"
        private const val DEFAULT_LANGUAGE = "de"

        /** App property name -> path prefix on this server (see the header). */
        val BASE_URL_PATHS: Map<String, String> = linkedMapOf(
            "dfl.api.baseUrl" to "/core/",
            "dfl.push.baseUrl" to "/",
            "dfl.auth.baseUrl" to "/okta/",
            "dfl.stories.baseUrl" to "/bff/",
            "dfl.evrato.baseUrl" to "/evrato/",
            "dfl.playout.baseUrl" to "/playout/",
            "dfl.media.baseUrl" to "/"
        )

        private val CONTENT_TYPES = mapOf(
            "json" to "application/json; charset=utf-8",
            "html" to "text/html; charset=utf-8",
            "txt" to "text/plain; charset=utf-8",
            "xml" to "application/xml; charset=utf-8",
            "m3u8" to "application/vnd.apple.mpegurl",
            "png" to "image/png",
            "jpg" to "image/jpeg",
            "jpeg" to "image/jpeg",
            "webp" to "image/webp",
            "mp4" to "video/mp4"
        )
        private val TEXT_TYPES = setOf("json", "html", "txt", "xml", "m3u8")

        fun defaultDataDir(): File = File(System.getProperty(DATA_PROPERTY) ?: DEFAULT_DATA_DIR)
    }
}

/** Runs the server until the process is stopped, printing its URL and the app's base-URL properties. */
fun main() {
    val server = StubServer()
    server.start()
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    println("StubServer at ${server.baseUrl()} serving ${server.dataDir.absolutePath}")
    server.baseUrls().forEach { (name, url) -> println("-D$name=$url") }
    Thread.currentThread().join()
}
