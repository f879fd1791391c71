// Part of the app-server stand-in (see AppServer.kt): article lists, the library, article details in
// tokens, word look-up, reading records with their clicked words, the reading achievement, the word
// challenge on clicked words, error reports and the home page's configuration.
package appserver

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** One reading of an article, from the first recordTime to the one that carries a perception. */
class Read(val id: Int, val article: Article, val day: LocalDate) {
    var seconds = 0L
    var perception = -1
    var correct = 0
    var questions = 0
    var clickRatio = 0.0
    var finished = false
    var lastAt: LocalDateTime = LocalDateTime.now()
    var before = 0
    var after = 0
    var challengeSeconds = 0
    val clicks = mutableListOf<Click>()
    val accuracy: Double get() = if (questions == 0) 0.0 else correct.toDouble() / questions
}

/** A word or phrase looked up while reading, at its position in the article; answer is its challenge result. */
class Click(val id: Int, val text: String, val entry: Entry, val index: Int) {
    var answer = 0
}

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

/** The one picture the server has for every article cover. */
internal val AppServer.cover: String get() = abs("/media/ic_logo_92x92.png")

/** An entry's meanings as the app's Paraphrase list. */
private fun Entry.paraphrases() = senses.map { (part, means) -> linkedMapOf("part" to part, "means" to means) }

internal fun AppServer.words(tokens: List<Token>, lexile: Int, highlight: Set<Int> = emptySet()): List<Map<String, Any?>> =
    tokens.mapIndexed { i, t ->
        val entry = t.lemma?.let { catalog.lookup(it) }
        linkedMapOf("word" to t.text, "isClick" to false, "coreWord" to if (entry != null && entry.level >= lexile) 1 else -1,
            "isPhrase" to (t.phrase != null), "front" to t.front, "tail" to t.tail, "colorId" to 0,
            "highlight" to if (i in highlight) 1 else 0)
    }

/** An article as a list item, with the user's latest reading of it; with [full] also its tokens and questions. */
internal fun AppServer.articleJson(a: Article, user: User?, full: Boolean = false): Map<String, Any?> {
    val read = user?.reads?.lastOrNull { it.article === a }
    val json = linkedMapOf<String, Any?>("id" to a.id, "aid" to a.id, "wordNum" to a.wordNum, "lexile" to a.lexile,
        "title" to a.title, "type" to a.typeId, "typeId" to a.typeId, "typeName" to catalog.typeName(a.typeId),
        "cover" to cover, "color" to a.typeId, "stage" to a.stage,
        "readTime" to read?.lastAt?.format(TIME), "readDate" to read?.day?.toString(), "readDuration" to read?.seconds,
        "evaluate" to (read?.perception ?: 0), "accuracy" to (read?.accuracy ?: 0.0), "clickRatio" to (read?.clickRatio ?: 0.0))
    if (full) {
        json["titleWords1"] = words(a.titleTokens, a.lexile)
        json["contentWords1"] = words(a.contentTokens, a.lexile)
        json["paragraphs"] = a.contentTokens.indices.groupBy { a.paragraphOf.getOrElse(a.contentTokens[it].sentence) { -1 } }
            .filterKeys { it >= 0 }.values.map { ids -> words(ids.map { a.contentTokens[it] }, a.lexile) }
        json["questionList1"] = a.questions.map { q ->
            linkedMapOf("title" to words(catalog.tokens(q.text, -1), a.lexile),
                "options" to q.options.map { words(catalog.tokens(it, -1), a.lexile) }, "answer" to q.answer, "select" to 0)
        }
        json["clickTooHard"] = listOf(listOf(5f, 0.8f), listOf(10f, 0.6f), listOf(minOf(30, a.wordNum / 2).toFloat(), 0.3f))
    }
    return json
}

internal fun AppServer.wordJson(entry: Entry): Map<String, Any?> {
    val sound = audio("word-" + entry.word, entry.word.split(' ').size)
    val senses = entry.paraphrases()
    val phonics = if (entry.split.isEmpty()) null else {
        val parts = entry.split.map { (_, phonetic) -> linkedMapOf("phonetic" to phonetic, "pronunciation" to audio("phonetic-$phonetic", 1)) }
        linkedMapOf("word" to entry.word, "ukPronunciation" to sound, "wordPhonicsSplit" to entry.split.map { it.first },
            "phoneticPhonicsSplit" to parts, "wordSplit" to entry.split.map { it.first }, "phoneticSplit" to parts)
    }
    return linkedMapOf("word" to entry.word, "usPhonetic" to entry.phonetic, "ukPhonetic" to entry.phonetic,
        "pronunciation" to sound, "ukPronunciation" to sound, "paraphraseList" to senses, "youdaoParaphraseList" to senses,
        "phonicsDTO" to phonics, "inPhrase" to false, "pos" to 0)
}

/** PageHelper's PageInfo for one page of [items]. */
internal fun page(items: List<Any?>, page: Int, size: Int): Map<String, Any?> {
    val perPage = size.coerceAtLeast(1)
    val pages = (items.size + perPage - 1) / perPage
    val number = page.coerceAtLeast(1)
    val list = items.drop((number - 1) * perPage).take(perPage)
    // navigatepageNums lists every page from 1 to pages, unlike PageHelper's PageInfo, which keeps
    // to a window of at most navigatePages (8) numbers around the current page once there are more
    // than 8 pages; with 20 pages this gives 20 numbers where PageInfo gives 8. On an empty page
    // PageInfo sets both startRow and endRow to 0, while here endRow stays (number - 1) * perPage:
    // for page 3 of size 10 past the end, that is 2 * 10 + 0 = 20.
    return linkedMapOf("total" to items.size, "list" to list, "pageNum" to number, "pageSize" to perPage, "size" to list.size,
        "startRow" to if (list.isEmpty()) 0 else (number - 1) * perPage + 1, "endRow" to (number - 1) * perPage + list.size,
        "pages" to pages, "prePage" to number - 1, "nextPage" to if (number < pages) number + 1 else 0,
        "isFirstPage" to (number == 1), "isLastPage" to (number >= pages), "hasPreviousPage" to (number > 1),
        "hasNextPage" to (number < pages), "navigatePages" to 8, "navigatepageNums" to (1..pages).toList(),
        "navigateFirstPage" to if (pages > 0) 1 else 0, "navigateLastPage" to pages, "firstPage" to if (pages > 0) 1 else 0,
        "lastPage" to pages)
}

internal fun User.read(id: Int): Read = reads.firstOrNull { it.id == id } ?: throw Fail(1, "阅读记录不存在")

/** Seconds read on [day], by the day each reading began. */
internal fun User.secondsOn(day: LocalDate): Long = reads.filter { it.day == day }.sumOf { it.seconds }

/** The token a click stands on: its index across title, content and question words, else the first token of its word. */
private fun AppServer.clickedToken(a: Article, click: Click): Pair<List<Token>, Int>? {
    val all = a.titleTokens + a.contentTokens
    val sameWord = { t: Token -> t.phrase == click.entry.word || t.lemma == click.entry.word }
    val at = click.index.takeIf { it in all.indices && sameWord(all[it]) } ?: all.indexOfFirst(sameWord).takeIf { it >= 0 } ?: return null
    val sentence = all[at].sentence
    if (sentence < 0) return a.titleTokens to at
    val tokens = a.contentTokens.filter { it.sentence == sentence }
    return tokens to tokens.indexOf(all[at])
}

private fun AppServer.clickWordJson(a: Article, click: Click): Map<String, Any?> {
    val (tokens, at) = clickedToken(a, click) ?: (emptyList<Token>() to -1)
    val marked = if (at < 0) emptySet() else (at - tokens[at].front..at + tokens[at].tail).toSet()
    return linkedMapOf("clickWord" to click.entry.word, "pronunciation" to audio("word-" + click.entry.word, 1),
        "sentenceList" to words(tokens.map { Token(it.text.replace("\n\n", ""), it.lemma, it.sentence) }, a.lexile, marked))
}

internal fun AppServer.readingRoutes() {
    route("getArticleDetail") { articleJson(catalog.article(int("id")), user, full = true) }
    route("recordTime") {
        val a = catalog.article(int("aid"))
        val read = params["readDetailId"]?.let { user.read(it.toInt()) }
            ?: user.reads.lastOrNull { it.article === a && !it.finished }
            ?: Read(server.newId(), a, LocalDate.now()).also { user.reads += it }
        read.lastAt = LocalDateTime.now()
        params["readDuration"]?.toLongOrNull()?.let { read.seconds = maxOf(read.seconds, it) }
        params["accuracy"]?.split('/')?.takeIf { it.size == 2 }?.let {
            read.correct = it[0].trim().toIntOrNull() ?: 0
            read.questions = it[1].trim().toIntOrNull() ?: 0
        }
        params["clickRatio"]?.toDoubleOrNull()?.let { read.clickRatio = it }
        val perception = int("perception", -1)
        if (perception > 0 && !read.finished) {
            read.finished = true
            read.perception = perception
            read.before = user.readingCapability
            val score = a.lexile + when {
                read.accuracy >= 0.75 && read.clickRatio <= 0.05 -> 50
                read.accuracy < 0.5 || read.clickRatio > 0.1 -> -50
                else -> 0
            }
            user.readingCapability = if (read.before == 0) score else (read.before * 3 + score) / 4
            read.after = user.readingCapability
        }
        linkedMapOf("lexile" to user.lexile, "readDetailId" to read.id)
    }
    route("getWordDetail") {
        val entry = catalog.lookup(str("word")) ?: throw Fail(1, "词库中暂无该词")
        val read = user.reads.firstOrNull { it.id == int("readDetailId", -1) && it.article.id == int("aid") }
        val index = int("index", -1)
        if (read != null && read.clicks.none { it.index == index && it.entry === entry }) {
            read.clicks += Click(server.newId(), str("word"), entry, index)
        }
        wordJson(entry)
    }
    route("getGuideWordDetail") { wordJson(catalog.lookup(str("word")) ?: throw Fail(1, "词库中暂无该词")) }
    route("getReadAchievement") {
        val read = user.read(int("readDetailId"))
        val a = read.article
        val clicks = read.clicks.distinctBy { it.entry.word }.map { it to clickWordJson(a, it) }
        linkedMapOf("aid" to a.id, "title" to a.title, "lexile" to a.lexile, "wordNum" to a.wordNum,
            "clickRatio" to read.clickRatio, "accuracy" to read.accuracy, "readDuration" to user.secondsOn(LocalDate.now()),
            "readSpeed" to (a.wordNum * 60 / maxOf(read.seconds, 1L)).toInt(), "clickWordList" to clicks.map { it.second },
            "beforeReadingCapability" to read.before.toDouble(), "readingCapability" to read.after.toDouble(),
            "baseClickWord" to clicks.filter { it.first.entry.level < a.lexile }.map { it.second },
            "improveClickWord" to clicks.filter { it.first.entry.level >= a.lexile }.map { it.second },
            "titleWords" to words(a.titleTokens, a.lexile))
    }
    route("clickWordList") {
        val read = user.read(int("readDetailId"))
        read.clicks.filter { !it.entry.word.contains(' ') }.distinctBy { it.entry.word }.map { click ->
            val others = catalog.distractors(click.entry, 3)
            val sound = audio("word-" + click.entry.word, 1)
            linkedMapOf("clickWordId" to click.id, "word" to click.entry.word, "answer" to null,
                "paraphraseList1" to click.entry.paraphrases(), "paraphraseList2" to others.getOrNull(0)?.paraphrases(),
                "paraphraseList3" to others.getOrNull(1)?.paraphrases(), "paraphraseList4" to others.getOrNull(2)?.paraphrases(),
                "ukPhonetic" to click.entry.phonetic, "usPhonetic" to click.entry.phonetic,
                "pronunciation" to sound, "ukPronunciation" to sound)
        }
    }
    route("clickWordAccuracy", empty = "") {
        val click = user.reads.flatMap { it.clicks }.firstOrNull { it.id == int("clickWordId") } ?: throw Fail(1, "单词不存在")
        click.answer = int("answerSituation").takeIf { it in 1..3 } ?: throw Fail(1, "答题结果不正确")
        ""
    }
    route("clickWordDuration", empty = "") {
        user.read(int("readDetailId")).challengeSeconds = int("challengeDuration")
        ""
    }
    route("achievementPage") {
        val challenged = user.read(int("readDetailId")).clicks.filter { it.answer > 0 }.distinctBy { it.entry.word }
        linkedMapOf("wordNum" to challenged.size,
            "achievementPageDTOList" to challenged.map { linkedMapOf("word" to it.entry.word, "wordChallenge" to it.answer) })
    }
    route("recordArticleFeedback", empty = "") {
        catalog.article(int("aid"))
        if (int("feedbackType", -1) < 0) throw Fail(1, "请选择错误类型")
        server.feedback += params + ("kind" to "article") + ("userId" to user.id.toString())
        ""
    }
    route("recordWordFeedback", empty = "") {
        if (int("feedbackType", -1) < 0) throw Fail(1, "请选择错误类型")
        server.feedback += params + ("kind" to "word") + ("userId" to user.id.toString())
        ""
    }
    route("getReadAllList") {
        val latest = user.reads.sortedByDescending { it.lastAt }.map { it.article }.distinct()
        page(latest.map { articleJson(it, user) }, int("page", 1), int("size", 20))
    }
    route("getRecommendList") {
        val lexile = int("lexile", user.lexile)
        val read = user.finishedReads.map { it.article }.toSet()
        val near = catalog.near(lexile).filter { int("type") == 1 || it !in read }
        page(near.map { articleJson(it, user) }, int("page", 1), int("size", 20))
    }
    route("articleTypeList") { catalog.seed["articleTypes"] }
    route("lanSiList") { catalog.library.map { it.lexile }.distinct().sorted().map { it.toString() } }
    route("articleList") {
        val typeId = int("typeId")
        val found = catalog.library.filter { it.lexile == int("lexile", -1) && (typeId == 0 || it.typeId == typeId) }
        val read = user.finishedReads
        val books = found.map { a ->
            val last = read.lastOrNull { it.article === a }
            linkedMapOf("id" to a.id, "title" to a.title, "readTime" to last?.lastAt?.format(TIME), "wordNum" to a.wordNum,
                "lexile" to a.lexile, "typeId" to a.typeId, "type" to catalog.typeName(a.typeId),
                "cover" to cover, "clickRatio" to (last?.clickRatio ?: 0.0),
                "accuracy" to (last?.let { "${it.correct}/${it.questions}" } ?: ""), "accuracyRatio" to (last?.accuracy ?: 0.0),
                "color" to a.typeId, "isRead" to if (last != null) 1 else 0, "stage" to a.stage)
        }
        val p = page(books, int("page", 1), int("size", 10))
        linkedMapOf("total" to p["total"], "list" to p["list"])
    }
    route("getHomeConfig") {
        val today = LocalDate.now()
        val days = user.checkInDays()
        val expiring = user.isVip && user.courseEnd!!.isBefore(today.plusDays(7))
        linkedMapOf("clickTips" to if (user.showTips) catalog.seed["tips"].asString else "",
            "continuousCheckIn" to streak(days), "historyCheckIn" to days.size, "stopCheckIn" to daysSinceLast(days),
            "readDuration" to user.secondsOn(today), "vipDisplay" to if (user.pause == 1 && !user.restored) 1 else 0,
            "aboutToPause" to if (expiring) "您的会员将于${user.courseEnd}到期，到期后将无法阅读文章，请及时续费。" else "")
    }
    route("closingTips") {
        user.showTips = false
        null
    }
}

/** Days with at least 15 minutes of reading: the days the user checked in. */
internal fun User.checkInDays(): Set<LocalDate> =
    reads.groupBy { it.day }.filterValues { list -> list.sumOf { it.seconds } >= 15 * 60 }.keys

/** Check-in days in a row up to today, or up to yesterday while today has none yet. */
internal fun streak(days: Collection<LocalDate>): Int {
    val today = LocalDate.now()
    return generateSequence(if (today in days) today else today.minusDays(1)) { it.minusDays(1) }.takeWhile { it in days }.count()
}

/** Days since the last check-in day; 0 with none. */
internal fun daysSinceLast(days: Collection<LocalDate>): Long =
    days.maxOrNull()?.let { java.time.temporal.ChronoUnit.DAYS.between(it, LocalDate.now()) } ?: 0L
