// Part of the app-server stand-in (see AppServer.kt): the catalogue read from seed.json, that is the
// articles cut into the word tokens the app shows, and the dictionary with its word forms and phrases.
package appserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** A dictionary entry; a phrase has spaces in its word. */
class Entry(val word: String, val phonetic: String, val level: Int, val senses: List<Pair<String, List<String>>>,
            val split: List<Pair<String, String>>)

/** One token as the app shows it, with the dictionary word it stands for and the sentence it is in. */
class Token(val text: String, val lemma: String?, val sentence: Int) {
    var phrase: String? = null
    var front = 0
    var tail = 0
}

class Question(val text: String, val options: List<String>, val answer: Int)

/** An article, with its reading [questions] and the four [listening] questions that follow it when listened to. */
class Article(val id: Int, val title: String, val typeId: Int, val lexile: Int, val stage: String, val guide: Boolean,
              val sentences: List<Pair<String, String>>, val paragraphOf: List<Int>, val questions: List<Question>,
              val listening: List<Question>) {
    lateinit var titleTokens: List<Token>
    lateinit var contentTokens: List<Token>

    /** The article's words, paragraph breaks not counted. */
    val wordNum: Int get() = contentTokens.count { it.text != "\n\n" }
    val text: String get() = sentences.map { it.first }.joinToString(" ")
}

class SeedUser(val phone: String, val countryCode: String, val username: String?, val password: String?,
               val nickName: String, val birthday: String, val sex: Int, val identity: String, val lexile: Int) {
    fun toUser(id: Int) = User(id, phone, countryCode).also {
        it.registered = true
        it.username = username
        it.password = password
        it.nickName = nickName
        it.birthday = birthday
        it.sex = sex
        it.identity = identity
        it.lexile = lexile
        it.iCanSayLexile = lexile
        it.unfinishedGuide = false
        it.unfinishedTest = false
    }
}

class Catalog(file: File) {
    val seed: JsonObject = JsonParser.parseString(file.readText(Charsets.UTF_8)).asJsonObject
    private val entries = HashMap<String, Entry>()
    private val aliases = HashMap<String, String>()
    val articles: List<Article>

    /** The readable articles (the guide article is not among them). */
    val library: List<Article>
    private val typeNames: Map<Int, String>
    val users: List<SeedUser>
    val levels: List<Int>

    init {
        for ((level, lines) in seed.getAsJsonObject("dictionary").entrySet()) {
            for (line in lines.asJsonArray.map { it.asString }) {
                val cells = line.split('|')
                if (cells[1].startsWith("@")) {
                    aliases[cells[0]] = cells[1].substring(1)
                    continue
                }
                val senses = cells[2].split(';').map { sense ->
                    val dot = sense.indexOf('.')
                    val part = if (dot in 1..5 && sense.substring(0, dot).all { it.isLetter() }) sense.substring(0, dot + 1) else ""
                    part to sense.substring(part.length).split('；')
                }
                val split = cells.getOrNull(3)?.let { s ->
                    s.substringBefore('=').split('·').zip(s.substringAfter('=').split('·'))
                } ?: emptyList()
                entries[cells[0]] = Entry(cells[0], cells[1], level.toInt(), senses, split)
            }
        }
        articles = seed.getAsJsonArray("articles").map { it.asJsonObject }.map { a ->
            val sentences = ArrayList<Pair<String, String>>()
            val paragraphOf = ArrayList<Int>()
            a.getAsJsonArray("paragraphs").forEachIndexed { p, paragraph ->
                paragraph.asJsonArray.forEach { s ->
                    sentences += s.asJsonArray[0].asString to s.asJsonArray[1].asString
                    paragraphOf += p
                }
            }
            val questions = { key: String ->
                a.getAsJsonArray(key).map { q ->
                    val cells = q.asJsonArray
                    Question(cells[0].asString, cells[1].asJsonArray.map { it.asString }, cells[2].asInt)
                }
            }
            Article(a["id"].asInt, a["title"].asString, a["typeId"].asInt, a["lexile"].asInt, a["stage"].asString,
                a["guide"]?.asBoolean ?: false, sentences, paragraphOf, questions("questions"), questions("listening")).also { article ->
                article.titleTokens = tokens(article.title, -1)
                val content = ArrayList<Token>()
                sentences.indices.forEach { i ->
                    if (i > 0 && paragraphOf[i] != paragraphOf[i - 1]) {
                        val last = content.removeAt(content.size - 1)
                        content += Token(last.text + "\n\n", last.lemma, last.sentence).also {
                            it.phrase = last.phrase; it.front = last.front; it.tail = last.tail
                        }
                        content += Token("\n\n", null, -1)
                    }
                    content += tokens(sentences[i].first, i)
                }
                article.contentTokens = content
            }
        }
        library = articles.filter { !it.guide }
        typeNames = seed.getAsJsonArray("articleTypes").map { it.asJsonObject }.associate { it["id"].asInt to it["type"].asString }
        users = seed.getAsJsonArray("users").map { it.asJsonObject }.map { u ->
            SeedUser(u["phone"].asString, u["countryCode"].asString, u["username"]?.asString, u["password"]?.asString,
                u["nickName"].asString, u["birthday"].asString, u["sex"].asInt, u["identity"].asString, u["lexile"].asInt)
        }
        levels = seed.getAsJsonArray("levels").flatMap { g -> g.asJsonObject.getAsJsonArray("lexileList").map { it.asInt } }
    }

    fun article(id: Int): Article = articles.firstOrNull { it.id == id } ?: throw Fail(1, "文章不存在")

    fun typeName(typeId: Int): String = typeNames[typeId] ?: ""

    /** The level a new reader of this identity starts at, if the identity is known. */
    fun startLexile(identity: String): Int? = seed.getAsJsonObject("identities")[identity]?.asInt

    /** Readable articles within 100 of [lexile], the nearest first. */
    fun near(lexile: Int): List<Article> =
        library.filter { Math.abs(it.lexile - lexile) <= 100 }.sortedWith(compareBy({ Math.abs(it.lexile - lexile) }, { it.id }))

    /** The dictionary word a word of a text stands for, trying its plain and inflected forms. */
    fun lemma(raw: String): String? {
        val word = clean(raw)
        if (word.isEmpty()) return null
        val candidates = mutableListOf(word)
        if (word.endsWith("'s")) candidates += word.dropLast(2)
        for ((suffix, replacement) in INFLECTIONS) {
            if (word.endsWith(suffix) && word.length - suffix.length >= 2) {
                val base = word.dropLast(suffix.length) + replacement
                candidates += base
                if (replacement.isEmpty() && base.length >= 3 && base.last() == base[base.length - 2]) candidates += base.dropLast(1)
            }
        }
        for (candidate in candidates) {
            aliases[candidate]?.let { return it }
            if (entries.containsKey(candidate)) return candidate
        }
        return null
    }

    /** The entry of a word or a phrase as the app sends it, punctuation and word forms allowed. */
    fun lookup(text: String): Entry? {
        val words = text.trim().split(Regex("\\s+")).filter { clean(it).isNotEmpty() }
        if (words.isEmpty()) return null
        if (words.size == 1) return lemma(words[0])?.let { entries[it] }
        return entries[words.joinToString(" ") { clean(it) }] ?: entries[words.joinToString(" ") { lemma(it) ?: clean(it) }]
    }

    /** Entries other than [entry], of single words, picked in a fixed order from its own word. */
    fun distractors(entry: Entry, count: Int): List<Entry> {
        val pool = entries.values.filter { it.word != entry.word && !it.word.contains(' ') && it.senses.isNotEmpty() }
            .sortedBy { it.word }
        if (pool.isEmpty()) return emptyList()
        val start = Math.floorMod(entry.word.hashCode(), pool.size)
        return (0 until minOf(count, pool.size)).map { pool[(start + it * 7) % pool.size] }.distinct()
    }

    /** A text cut at spaces, each token keeping its punctuation, and the dictionary's phrases marked. */
    fun tokens(text: String, sentence: Int): List<Token> {
        val list = text.split(' ').filter { it.isNotEmpty() }.map { Token(it, lemma(it), sentence) }
        val phrases = entries.keys.filter { it.contains(' ') }.map { it.split(' ') }
        var i = 0
        while (i < list.size) {
            val match = phrases.filter { p -> i + p.size <= list.size && p.indices.all { list[i + it].lemma == p[it] || clean(list[i + it].text) == p[it] } }
                .maxByOrNull { it.size }
            if (match == null) {
                i++
                continue
            }
            match.indices.forEach { k ->
                list[i + k].phrase = match.joinToString(" ")
                list[i + k].front = k
                list[i + k].tail = match.size - 1 - k
            }
            i += match.size
        }
        return list
    }

    companion object {
        private val INFLECTIONS = listOf("ies" to "y", "es" to "", "s" to "", "ied" to "y", "ed" to "", "ed" to "e", "d" to "",
            "ing" to "", "ing" to "e", "er" to "", "er" to "e", "est" to "", "r" to "", "st" to "")

        /** Lower case, without the punctuation and line breaks around a word. */
        fun clean(word: String): String = word.lowercase().trim().trim { !it.isLetter() }
    }
}

/** A copy of seed JSON whose /media/, /audio/ and /files/ paths are absolute URLs on [server]. */
fun JsonElement.withUrls(server: AppServer): JsonElement = when {
    isJsonObject -> JsonObject().also { copy -> asJsonObject.entrySet().forEach { (k, v) -> copy.add(k, v.withUrls(server)) } }
    isJsonArray -> JsonArray().also { copy -> asJsonArray.forEach { copy.add(it.withUrls(server)) } }
    isJsonPrimitive && asJsonPrimitive.isString && asString.matches(Regex("/(media|audio|files)/.*")) ->
        com.google.gson.JsonPrimitive(server.abs(asString))
    else -> this
}
