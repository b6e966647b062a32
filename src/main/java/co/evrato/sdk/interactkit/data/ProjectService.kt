/*
 * Fetches a project's listings and settings JSON over HTTP, with each URL placed under a bucket
 * taken from the project id. Each request opens an instrumented connection and stores it in a
 * shared field. It then reads the whole body, parses it, and returns read or parse errors as a
 * failed Result. Listings map straight onto the Listings model through Gson, while settings are
 * split into one map per top-level key. Because this is a singleton, a new listings request
 * replaces the stored connection, so cancelListingsRequest disconnects only the most recent one.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Listings
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object ProjectService {

    /**
     * Holds the latest listings connection so another caller can disconnect it;
     * cancelListingsRequest sets it back to null.
     */
    private var requestListingsConnection: HttpURLConnection? = null
    private var requestProjectFieldsConnection: HttpURLConnection? = null

    fun cancelListingsRequest() {
        // The safe call makes this do nothing when no connection is stored.
        requestListingsConnection?.disconnect()
        requestListingsConnection = null
    }

    private fun listingsRequest(host: String, projectId: String): URL {
        return URL("${projectPath(host, projectId)}/listings.json")
    }

    fun requestListings(host: String, projectId: String) : Result<Listings> {
        // The as? cast gives null when the instrumented connection is not an HttpURLConnection,
        // and that null leads to the failure below. URL building runs outside the try, so an
        // exception there propagates instead.
        val conn: HttpURLConnection? = FirebasePerfUrlConnection.instrument(
            listingsRequest(host, projectId).openConnection()) as? HttpURLConnection

        // The field is assigned before the null check, so a failed open also drops any earlier
        // stored connection.
        requestListingsConnection = conn
        if (conn == null) {
            return Result.failure(Exception("Cannot open HttpURLConnection"))
        }

        return try {
            // Sets a 5 * 1000 = 5000 ms connect timeout, which must be in place before
            // getInputStream opens the connection.
            conn.setConnectTimeout(5 * 1000)

            val reader = BufferedReader(InputStreamReader(conn.getInputStream()))

            val stringBuffer = StringBuffer()
            var line :String?
            while (reader.readLine().also { line = it } != null) {
                stringBuffer.append(line)
            }
            reader.close()
            val response = stringBuffer.toString()

            // A malformed body makes Gson throw, and the catch below turns that into a failed
            // Result.
            val obj = Gson().fromJson(response, Listings::class.java)

            Result.success(obj)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun projectFieldsRequest(host: String, projectId: String): URL {
        return URL("${projectPath(host, projectId)}/settings.json")
    }

    fun requestProjectFields(host: String, projectId: String) : Result<HashMap<String, Any>>  {
        val conn: HttpURLConnection? = FirebasePerfUrlConnection.instrument(
            projectFieldsRequest(host, projectId).openConnection()) as? HttpURLConnection

        requestProjectFieldsConnection = conn
        if (conn == null) {
            return Result.failure(Exception("Cannot open HttpURLConnection"))
        }

        return try {
            conn.setConnectTimeout(5 * 1000)

            val reader = BufferedReader(InputStreamReader(conn.getInputStream()))

            val stringBuffer = StringBuffer()
            var line :String?
            while (reader.readLine().also { line = it } != null) {
                stringBuffer.append(line)
            }

            reader.close()
            val response = stringBuffer.toString()
            val obj = processProjectFields(response)

            Result.success(obj)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reads each top-level value's JSON text as a string-keyed map. For example, {"a":{"x":1}}
     * gives a → {x=1.0}, because Gson reads untyped numbers as Double. A top-level value that is
     * not an object makes Gson throw, which fails the whole request.
     */
    private fun processProjectFields(jsonString: String) : HashMap<String, Any> {

        val result = HashMap<String, Any>()
        val jsonObj = JSONObject(jsonString)

        val iter = jsonObj.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            val type = object : TypeToken<HashMap<String, Any?>>() {}.type
            val value: Any = Gson().fromJson(jsonObj.get(key).toString(), type)
            result[key] = value
        }

        return result
    }

    private fun projectPath(host: String, projectId: String): String {
        val bucket = projectId.substring(0, 2)
        return "https://$host/projects/$bucket/$projectId"
    }

}
