// Part of the app-server stand-in (see AppServer.kt): listening to read articles, speaking practice
// with its recordings, and the phonics videos, mouth shapes and their error reports.
package appserver

import java.time.LocalDate

/** One article listened to. */
class Hearing(val article: Article, val day: LocalDate, val seconds: Int, val accuracy: String, val unanswered: Int)

/** One speaking practice of an article, with the recordings' URLs. */
class Speech(val article: Article, val day: LocalDate, val complete: Boolean, val seconds: Int, val sounds: List<String>, val model: Int)

internal fun AppServer.practiceRoutes() {
    route("getNotListenList") {
        val heard = user.hearings.map { it.article }.toSet()
        val waiting = user.finishedReads.sortedByDescending { it.lastAt }.distinctBy { it.article }.filter { it.article !in heard }
        val list = waiting.map { read ->
            val a = read.article
            linkedMapOf("id" to a.id, "userId" to user.id, "title" to a.title, "cover" to cover,
                "allAudioUrl" to audio("article-${a.id}", a.wordNum),
                "questionList" to a.listening.mapIndexed { i, q ->
                    // The question clip reads the question and its four options A-D.
                    val spoken = (listOf(q.text) + q.options).joinToString(" ").split(' ').size
                    linkedMapOf("questionAudio" to audio("question-${a.id}-$i", spoken), "question" to q.text,
                        "answer" to q.answer, "answerAudio" to audio("answer-${a.id}-$i", q.options[q.answer - 1].split(' ').size),
                        "correctAnswer" to q.answer - 1, "answerStatus" to 0)
                },
                "lexile" to a.lexile, "readDuration" to read.seconds, "clickRatio" to read.clickRatio, "accuracy" to read.accuracy,
                "readTime" to read.day.toString(), "goOverTime" to "")
        }
        val p = page(list, int("page", 1), int("size", 50))
        linkedMapOf("total" to p["total"], "list" to p["list"])
    }
    route("recordHearInfo", empty = "") {
        val a = catalog.article(int("id"))
        if (user.finishedReads.none { it.article === a }) throw Fail(1, "请先阅读这篇文章")
        user.hearings += Hearing(a, LocalDate.now(), int("hearDuration"), str("accuracy"), int("unanswered"))
        ""
    }
    route("getUnreadAllList") {
        val lexile = int("iCanSayLexile", user.iCanSayLexile)
        val done = user.speeches.filter { it.complete }.map { it.article }.toSet()
        val near = catalog.near(lexile).filter { it !in done }
        page(near.map { articleJson(it, user) }, int("page", 1), int("size", 20))
    }
    route("getSentenceDetail") {
        val a = catalog.article(int("aid"))
        linkedMapOf("aid" to a.id, "content" to a.text, "cover" to cover, "id" to a.id,
            "lexile" to a.lexile, "stage" to a.stage, "title" to a.title, "typeId" to a.typeId, "typeName" to catalog.typeName(a.typeId),
            "userId" to user.id, "wordNum" to a.wordNum, "titleAudio" to audio("title-${a.id}", a.titleTokens.size),
            "sentenceList" to a.sentences.mapIndexed { i, (english, chinese) ->
                val words = english.split(' ')
                linkedMapOf("audioUrl" to audio("sentence-${a.id}-$i", words.size), "imgUrl" to null, "sentence" to english,
                    // Word timings in 10 ms frames, as the generated audio gives each word 0.4 s.
                    "sentenceByXFList" to words.mapIndexed { w, word -> linkedMapOf("wb" to w * 40, "we" to w * 40 + 39, "word" to word) },
                    "chineseTranslation" to chinese)
            })
    }
    route("getFirstAndLastAudio") {
        val a = catalog.article(int("aid"))
        val mine = user.speeches.filter { it.article === a && it.sounds.any { s -> s.isNotEmpty() } }
        if (mine.isEmpty()) null else linkedMapOf("initial" to mine.first().sounds, "latest" to mine.last().sounds)
    }
    route("iCanSayRecordingRecord", empty = "") {
        val body = json?.asJsonObject ?: throw Fail(1, "没有练习记录")
        val a = catalog.article(body["aid"].asInt)
        user.speeches += Speech(a, LocalDate.now(), body["isComplete"]?.asInt == 0, body["readDuration"]?.asInt ?: 0,
            body["sound"]?.asJsonArray?.map { it.asString } ?: emptyList(), body["readModel"]?.asInt ?: 0)
        ""
    }
    route("uploadSoundRecording", empty = "") { uploadFile() }
    route("getISpeakReadAllList") {
        val practised = user.speeches.reversed().distinctBy { it.article }
        page(practised.map { s -> articleJson(s.article, user) + ("readDate" to s.day.toString()) }, int("page", 1), int("size", 10))
    }
    route("getVideoOverviewList") {
        catalog.seed.getAsJsonArray("videos").filter { it.asJsonObject["role"].asInt == int("role") }.map { it.withUrls(server) }
    }
    route("getMouthShapeList") { mouthShapes().groupBy { it["type"] }.values.toList() }
    route("getPhoneticShape") {
        val symbol = str("phonetic").trim('/')
        val shape = mouthShapes().firstOrNull { it["phoneticSymbol"] == symbol } ?: throw Fail(1, "没有这个音标的口型视频")
        linkedMapOf("id" to shape["id"], "phoneticSymbol" to symbol, "videoUrl" to shape["videoUrl"])
    }
    route("recordPhonicsFeedback", empty = "") {
        if (int("feedbackType", -1) < 0) throw Fail(1, "请选择错误类型")
        server.feedback += params + ("kind" to "phonics") + ("userId" to user.id.toString())
        "感谢反馈，我们会尽快处理"
    }
}

/** The 48 symbols of the IPA chart by their type 1-8, numbered in chart order. */
private fun AppServer.mouthShapes(): List<Map<String, Any?>> {
    var id = 0
    val video = abs(catalog.seed["mouthShapeVideo"].asString)
    return catalog.seed.getAsJsonObject("mouthShapes").entrySet().flatMap { (type, symbols) ->
        symbols.asJsonArray.map { linkedMapOf("id" to ++id, "phoneticSymbol" to it.asString, "videoUrl" to video, "type" to type.toInt()) }
    }
}
