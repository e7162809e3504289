// Stand-in for the app's servers, which can't be had here: the config backend (agreement links,
// config values such as version_message_info, feedback), the pet-data service and the speed-test
// target. One HTTP server; the app finds it through res/values/server.xml.
//   GET  /config/agreement             agreement links (protocolType, protocolUrl)
//   GET  /config/page?type=N           the agreement page a link opens
//   POST /config/value                 {configKey} -> {configValue (a JSON string), status}
//   POST /config/feedback              feedback, checked and stored; data is the reply message
//   GET  /pet/byclass/list?appKey=&type=&page=&pageSize=   type 1 cats, 0 dogs
//   GET  /pet/byclass/detail?appKey=&name=
//   GET  /pet/pic?name=                a placeholder PNG
//   GET  /speed/ping                   latency probe (tiny reply)
//   GET  /speed/download?bytes=N       N bytes to time a download
// Config and pets come from stubs/stubserver/data/*.json (path: -Dstubserver.data; "{base}" in a
// config value becomes this server's address); the pet key is
// server_pet_key of src/main/res/values/server.xml (path: -Dstubserver.res), as the app's KeyInfro
// stand-in hands it out. Start: StubServer.main([port]) (default 18080); tests call start()/stop().
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object StubServer {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private lateinit var config: JsonObject
    private lateinit var pets: List<JsonObject>
    private lateinit var petKey: String

    /** Feedback received, in order. */
    val feedbacks = CopyOnWriteArrayList<JsonObject>()

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: 18080)
        println("stub server on http://127.0.0.1:${server!!.address.port}/")
    }

    @JvmStatic
    @Synchronized
    fun start(port: Int = 18080) {
        if (server != null) return
        val data = File(System.getProperty("stubserver.data") ?: "stubs/stubserver/data")
        config = JsonParser.parseString(File(data, "config.json").readText()).asJsonObject
        pets = JsonParser.parseString(File(data, "pets.json").readText()).asJsonArray.map { it.asJsonObject }
        val res = File(System.getProperty("stubserver.res") ?: "src/main/res/values/server.xml").readText()
        petKey = Regex("name=\"server_pet_key\"[^>]*>([^<]*)<").find(res)!!.groupValues[1]
        feedbacks.clear()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { ex ->
                try {
                    route(ex)
                } catch (e: Exception) {
                    send(ex, 500, "text/plain", e.toString().toByteArray())
                } finally {
                    ex.close()
                }
            }
            executor = Executors.newCachedThreadPool()
            start()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        server = null
    }

    /** Replaces a config value while running (status 1 = in force), e.g. a newer version. */
    @JvmStatic
    fun putValue(key: String, status: Int, value: Any) {
        config.getAsJsonObject("values").add(key, gson.toJsonTree(mapOf("status" to status, "value" to value)))
    }

    private fun route(ex: HttpExchange) {
        val q = query(ex)
        val base = "http://" + ex.requestHeaders.getFirst("Host")
        when ("${ex.requestMethod} ${ex.requestURI.path}") {
            "GET /config/agreement" -> json(ex, mapOf("code" to 200, "data" to config.getAsJsonArray("agreements").map {
                val a = it.asJsonObject
                mapOf("protocolType" to a["protocolType"].asInt, "protocolUrl" to "$base/config/page?type=${a["protocolType"].asInt}")
            }))
            "GET /config/page" -> {
                val a = config.getAsJsonArray("agreements").map { it.asJsonObject }
                    .firstOrNull { it["protocolType"].asString == q["type"] } ?: return send(ex, 404, "text/plain", ByteArray(0))
                val html = "<html><head><meta charset=\"utf-8\"><title>${a["title"].asString}</title></head>" +
                        "<body><h3>${a["title"].asString}</h3><p>${a["text"].asString}</p></body></html>"
                send(ex, 200, "text/html; charset=utf-8", html.toByteArray())
            }
            "POST /config/value" -> {
                val key = body(ex)["configKey"]?.asString
                val v = config.getAsJsonObject("values").getAsJsonObject(key ?: "")
                if (v == null) json(ex, mapOf("code" to 404, "data" to null))
                else json(ex, mapOf("code" to 200, "data" to mapOf("configValue" to gson.toJson(v["value"]).replace("{base}", base), "status" to v["status"].asInt)))
            }
            "POST /config/feedback" -> {
                val f = body(ex)
                val content = f["content"]?.asString?.trim().orEmpty()
                val contact = f["contactInformation"]?.asString?.trim().orEmpty()
                val reply = when {
                    content.isEmpty() -> "反馈内容不能为空"
                    content.length > 200 -> "反馈内容不能超过200字"
                    !contact.matches(Regex("1\\d{10}")) -> "请输入正确的手机号码"
                    else -> null
                }
                if (reply == null) feedbacks.add(f)
                json(ex, mapOf("code" to if (reply == null) 200 else 400, "data" to (reply ?: "提交成功，感谢您的反馈")))
            }
            "GET /pet/byclass/list", "GET /pet/byclass/detail" -> {
                if (q["appKey"] != petKey) return json(ex, mapOf("status" to 101, "msg" to "appKey无效", "result" to null), 403)
                if (ex.requestURI.path.endsWith("list")) {
                    val all = pets.filter { it["type"].asString == q["type"] }
                    val page = q["page"]?.toIntOrNull() ?: 1
                    val size = q["pageSize"]?.toIntOrNull() ?: 10
                    val list = all.drop((page - 1) * size).take(size).map {
                        mapOf("name" to it["name"].asString, "pic" to pic(base, it))
                    }
                    json(ex, mapOf("status" to 0, "msg" to "ok", "result" to mapOf("page" to page, "list" to list, "total" to all.size)))
                } else {
                    val p = pets.firstOrNull { it["name"].asString == q["name"] }
                        ?: return json(ex, mapOf("status" to 205, "msg" to "没有信息", "result" to null))
                    val r = p.deepCopy().apply { remove("type"); addProperty("pic", pic(base, p)) }
                    json(ex, mapOf("status" to 0, "msg" to "ok", "result" to r))
                }
            }
            "GET /pet/pic" -> send(ex, 200, "image/png", png((q["name"] ?: "").hashCode() or 0x808080))
            "GET /speed/ping" -> send(ex, 200, "text/plain", "pong".toByteArray())
            "GET /speed/download" -> {
                val n = (q["bytes"]?.toLongOrNull() ?: 1_000_000L).coerceIn(0L, 200_000_000L)
                ex.responseHeaders.add("Content-Type", "application/octet-stream")
                ex.responseHeaders.add("Cache-Control", "no-store")
                ex.sendResponseHeaders(200, if (n == 0L) -1 else n)
                val chunk = ByteArray(64 * 1024)
                var left = n
                while (left > 0) {
                    val k = minOf(left, chunk.size.toLong()).toInt()
                    ex.responseBody.write(chunk, 0, k)
                    left -= k
                }
            }
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun pic(base: String, pet: JsonObject) =
        "$base/pet/pic?name=" + URLEncoder.encode(pet["name"].asString, "UTF-8")

    private fun query(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    private fun body(ex: HttpExchange): JsonObject =
        JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject

    private fun json(ex: HttpExchange, value: Any, code: Int = 200) =
        send(ex, code, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    /** A 64x64 PNG of one colour. */
    private fun png(rgb: Int): ByteArray {
        val size = 64
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            repeat(size) {
                z.write(0)
                repeat(size) { z.write(rgb shr 16); z.write(rgb shr 8); z.write(rgb) }
            }
        }
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            d.writeInt(data.size); d.write(type.toByteArray()); d.write(data); d.writeInt(crc.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
