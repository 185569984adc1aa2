// Stand-in for the bemetrics event receiver (the maker's analytics host that BridgeAnalytics' BemetricsApi posts to),
// which this build cannot reach: a JDK HTTP server on 127.0.0.1 that takes POST /receiver/api/v2/events with the JSON
// list of events as BemetricsApi sends it, answers 200 and keeps every event. bridge_analytics_config.json points the
// bemetrics platform at http://127.0.0.1:18081; the start command and the tests start it with BemetricsServer.start().
package com.obrinex.bemetrics

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class BemetricsServer private constructor(private val server: HttpServer) {
    /** Every event received, in arrival order, as the JSON objects that were sent. */
    val events: MutableList<JsonObject> = CopyOnWriteArrayList()

    fun stop() = server.stop(0)

    companion object {
        const val PORT = 18081
        const val EVENTS_PATH = "/receiver/api/v2/events"

        fun start(port: Int = PORT): BemetricsServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val receiver = BemetricsServer(server)
            server.createContext(EVENTS_PATH) { exchange ->
                try {
                    val batch = runCatching { JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonArray }.getOrNull()
                    if (exchange.requestMethod != "POST" || batch == null) {
                        exchange.sendResponseHeaders(400, -1)
                    } else {
                        batch.forEach { receiver.events += it.asJsonObject }
                        exchange.sendResponseHeaders(200, -1)
                    }
                } finally {
                    exchange.close()
                }
            }
            server.start()
            return receiver
        }
    }
}
