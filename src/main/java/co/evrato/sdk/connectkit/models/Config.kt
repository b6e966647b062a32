/*
 * Plain mutable holder for connection settings: two timeouts, plus a host list, ports and driver
 * retry settings for each connection method.
 */
package co.evrato.sdk.connectkit.models

class Config(
    var inactivity_timeout: Int,
    var connect_timeout: Int,
    var methods: Array<ConfigMethod>
) {

    class ConfigMethod(
        var type: String,
        var hosts: Array<String>,
        var port: Int,
        var secure_port: Int,
        var driver: ConfigDriver
    ) {

        /**
         * Retry delay and retry count are kept as strings, not numbers.
         */
        class ConfigDriver(
            var request_retry_delay: String,
            var request_retries: String
        )
    }
}
