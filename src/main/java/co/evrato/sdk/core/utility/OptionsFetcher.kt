/*
 * Downloads a project's remote options file and decodes it into a CoreOptionsResponse. Network
 * work runs on the IO dispatcher, and the response body is read line by line. Parsing failures are
 * wrapped in a decoding error, and every failure is returned as a Result rather than thrown.
 */
package co.evrato.sdk.core.utility

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.models.ErrorType
import co.evrato.sdk.core.models.CoreOptionsResponse
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OptionsFetcher: OptionsFetcherInterface {

    private val configPath = "miccfg.json"

    private fun handleFailure(error: Throwable): Result<CoreOptionsResponse> {
        return Result.failure(error)
    }

    private fun handleSuccess(result: String): Result<CoreOptionsResponse> {
        return try {
            Result.success(Gson().fromJson(result, CoreOptionsResponse::class.java))
        }
        catch (ex: Exception){
            handleFailure(EvratoSdkError(ErrorType.DECODING_FAILED, ex))
        }
    }

    override suspend fun fetchOptions(urlString: URL): Result<CoreOptionsResponse> {
        return withContext(Dispatchers.IO) {
            // The file name is appended to the URL text with no separator, so the project URL must
            // end where the file name should begin, typically with a slash.
            when(val connection = FirebasePerfUrlConnection.instrument(
                URL(urlString.toString() + configPath).openConnection())) {
                is HttpURLConnection -> {
                    try {
                        // Set before inputStream is read, since reading the stream is what opens
                        // the connection.
                        connection.connectTimeout = 5000

                        val reader = BufferedReader(InputStreamReader(connection.inputStream))
                        val text = StringBuffer()
                        // Lines are joined without their line breaks, which JSON parsing
                        // tolerates.
                        var line = reader.readLine()
                        while (line != null) {
                            text.append(line)
                            line = reader.readLine()
                        }
                        reader.close()

                        handleSuccess(text.toString())
                    }
                    catch (ex: Exception) {
                        handleFailure(ex)
                    }
                }
                else -> {
                    handleFailure(Exception("Cannot open HttpURLConnection"))
                }
            }
        }
    }
}
