// Stand-in for the app's own server (the host behind RetrofitManager and Constants.Host), which cannot
// be had. A small HTTP server on 127.0.0.1 that answers every ApiService call and the upload URL from
// the request and its in-memory state, with its catalogue, dictionary and one account loaded from
// seed.json beside this file. Tests and the start run it in-process; it is not part of the app.
package appserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** A reply other than code 0: failure(data, code, msg) on the app's side. */
class Fail(val code: Int, val msg: String, val data: Any? = Unset) : Exception(msg) {
    object Unset
}

/** A file part of a multipart request. */
class Part(val name: String, val fileName: String?, val type: String, val bytes: ByteArray)

/** A stored upload, served back under /files/. */
class Upload(val type: String, val bytes: ByteArray)

/** One SMS the server "sent": kept in the outbox and printed, for a person or a test to read. */
class Sms(val phone: String, val countryCode: String, val code: String, val vcid: String, val sentAt: Long) {
    var used = false
}

/** One request: its fields (query, form or multipart), JSON body, files and session user. */
class Call(val server: AppServer, val params: Map<String, String>, val json: JsonElement?, val parts: List<Part>,
           val sid: String?, private val sessionUser: User?) {
    val user: User get() = sessionUser ?: throw Fail(401, "登录已失效，请重新登录")
    fun str(key: String): String = params[key]?.trim() ?: ""
    fun int(key: String, default: Int = 0): Int = params[key]?.trim()?.toIntOrNull() ?: default
    fun need(key: String, msg: String): String = str(key).ifEmpty { throw Fail(1, msg) }
}

class AppServer(seed: File = File("stubs/appserver/seed.json"),
                private val mediaDirs: List<File> = listOf(File("src/main/res/raw"), File("src/main/res/drawable"))) {
    private class Route(val public: Boolean, val empty: Any?, val handler: Call.() -> Any?)

    val catalog = Catalog(seed)
    val users = mutableListOf<User>()
    val sessions = HashMap<String, User>()
    val outbox = mutableListOf<Sms>()
    val uploads = HashMap<String, Upload>()
    // The logs below grow on the server's threads while a test reads them: each copies on write, so reading is safe.
    val feedback: MutableList<Map<String, String>> = CopyOnWriteArrayList()
    val events: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    /** The API calls answered, in order, with their fields: the server's access log. */
    val calls: MutableList<Pair<String, Map<String, String>>> = CopyOnWriteArrayList()
    private val routes = HashMap<String, Route>()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var nextId = 1

    /** The address the app is pointed at (Constants.SP.HOST), with a trailing slash. */
    val url: String get() = "http://127.0.0.1:${http!!.address.port}/"

    init {
        catalog.users.forEach { users += it.toUser(newId()) }
        accountRoutes()
        readingRoutes()
        placementRoutes()
        practiceRoutes()
        progressRoutes()
        membershipRoutes()
    }

    fun newId(): Int = nextId++

    fun start(port: Int = 0): AppServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            executor = Executors.newCachedThreadPool { Thread(it, "appserver").apply { isDaemon = true } }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
    }

    /** The newest code sent to a phone number, as the SMS would show it. */
    fun lastSmsCode(phone: String): String? = synchronized(this) { outbox.lastOrNull { it.phone == phone }?.code }

    fun newSession(user: User): String = UUID.randomUUID().toString().replace("-", "").also { sessions[it] = user }

    /** An absolute URL on this server for a path such as /media/x.png. */
    fun abs(path: String): String = if (path.startsWith("http")) path else url + path.removePrefix("/")

    /** A generated clip of silence that lasts as long as reading [words] words aloud takes. */
    fun audio(name: String, words: Int): String =
        abs("audio/" + URLEncoder.encode(name, "UTF-8") + ".wav?seconds=" + maxOf(1, (words * 2 + 4) / 5))

    internal fun route(name: String, public: Boolean = false, empty: Any? = null, handler: Call.() -> Any?) {
        routes[name] = Route(public, empty, handler)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = form(exchange.requestURI.rawQuery ?: "")
        when {
            path.startsWith("/app/") -> api(exchange, path.removePrefix("/app/"), query)
            path.startsWith("/media/") -> {
                val name = path.substringAfterLast('/')
                val file = mediaDirs.map { File(it, name) }.firstOrNull { it.isFile }
                if (file == null) send(exchange, 404, "text/plain", "not found".toByteArray())
                else send(exchange, 200, mime(name), file.readBytes())
            }
            path.startsWith("/audio/") -> send(exchange, 200, "audio/wav", silence(query["seconds"]?.toIntOrNull() ?: 1))
            path.startsWith("/files/") -> {
                val upload = synchronized(this) { uploads[path.removePrefix("/files/")] }
                if (upload == null) send(exchange, 404, "text/plain", "not found".toByteArray())
                else send(exchange, 200, upload.type, upload.bytes)
            }
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun api(exchange: HttpExchange, name: String, query: Map<String, String>) {
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val params = HashMap(query)
        var json: JsonElement? = null
        var parts = emptyList<Part>()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> params.putAll(form(String(body, Charsets.UTF_8)))
            type.startsWith("multipart/form-data") -> {
                parts = multipart(body, type.substringAfter("boundary=").trim('"'))
                parts.filter { it.fileName == null }.forEach { params[it.name] = String(it.bytes, Charsets.UTF_8) }
            }
            type.startsWith("application/json") -> json = JsonParser.parseString(String(body, Charsets.UTF_8))
        }
        val reply = synchronized(this) {
            calls += name to params
            val route = if (name == "uploadImg") Route(false, "", { upload(parts) }) else routes[name]
            if (route == null) return@synchronized envelope(404, "没有这个接口：$name", null)
            val sid = exchange.requestHeaders.getFirst("sid")
            val user = sid?.let { sessions[it] }
            try {
                if (!route.public && user == null) throw Fail(401, "登录已失效，请重新登录")
                envelope(0, "", Call(this, params, json, parts, sid, user).(route.handler)())
            } catch (f: Fail) {
                envelope(f.code, f.msg, if (f.data === Fail.Unset) route.empty else f.data)
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toByteArray(Charsets.UTF_8))
    }

    private fun upload(parts: List<Part>): String {
        val file = parts.firstOrNull { it.fileName != null } ?: throw Fail(1, "没有收到文件", "")
        val key = "${newId()}-${file.fileName!!.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        uploads[key] = Upload(file.type, file.bytes)
        return abs("files/$key")
    }

    internal fun Call.uploadFile(): String = upload(parts)

    private fun envelope(code: Int, msg: String, data: Any?): String =
        gson.toJson(linkedMapOf("code" to code, "msg" to msg, "data" to data))

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun form(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun multipart(body: ByteArray, boundary: String): List<Part> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = chunk.substring(0, headerEnd)
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            Part(name, fileName, type ?: "application/octet-stream", content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun mime(name: String): String = when (name.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"
        "mp3" -> "audio/mpeg"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }

    /** A WAV file of [seconds] seconds of silence: 8 kHz, 8-bit, mono. */
    private fun silence(seconds: Int): ByteArray {
        val samples = 8000 * seconds.coerceIn(1, 600)
        val out = ByteArrayOutputStream()
        fun le(value: Int, bytes: Int) = repeat(bytes) { out.write(value shr (8 * it) and 0xff) }
        out.write("RIFF".toByteArray()); le(36 + samples, 4); out.write("WAVEfmt ".toByteArray())
        le(16, 4); le(1, 2); le(1, 2); le(8000, 4); le(8000, 4); le(1, 2); le(8, 2)
        out.write("data".toByteArray()); le(samples, 4)
        out.write(ByteArray(samples) { 0x80.toByte() })
        return out.toByteArray()
    }
}
