// Part of the app-server stand-in (see AppServer.kt): growth statistics, check-ins and the word
// hologram, all counted from the user's reading records.
package appserver

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Readings since the start of [type]'s period: 1 the last 30 days, anything else all of them. */
private fun User.readsIn(type: Int): List<Read> {
    val from = if (type == 1) LocalDate.now().minusDays(29) else LocalDate.MIN
    return reads.filter { !it.day.isBefore(from) }
}

/** Each word of the user's finished readings with how often it was read and looked up. */
private fun AppServer.wordCounts(user: User): List<Triple<String, Int, Int>> {
    val read = user.finishedReads.flatMap { r -> r.article.contentTokens.mapNotNull { it.lemma } }.groupingBy { it }.eachCount()
    val clicked = user.reads.flatMap { r -> r.clicks.map { it.entry.word } }.groupingBy { it }.eachCount()
    return read.entries.sortedWith(compareBy({ -it.value }, { it.key })).map { Triple(it.key, it.value, clicked[it.key] ?: 0) }
}

internal fun AppServer.progressRoutes() {
    route("getGrowInfo") {
        val type = int("type")
        val reads = user.readsIn(type)
        val finished = reads.filter { it.finished }
        val days = reads.groupBy { it.day }.toSortedMap()
        val allCheckIns = user.checkInDays()
        val checkIns = allCheckIns.filter { type != 1 || !it.isBefore(LocalDate.now().minusDays(29)) }.sorted()
        linkedMapOf("stopCheckIn" to daysSinceLast(checkIns).toInt(),
            "historyCheckIn" to allCheckIns.size, "continuousCheckIn" to streak(checkIns),
            "signInRecord" to checkIns.map { linkedMapOf("readDate" to it.format(DateTimeFormatter.ofPattern("yyyy.M.d"))) },
            "growthInfo" to linkedMapOf("knownWordNum" to wordCounts(user).count { it.third == 0 },
                "readArticleNum" to finished.size, "readTime" to reads.sumOf { it.seconds }.toInt(),
                "readWordNum" to finished.sumOf { it.article.wordNum }),
            "growthCurve" to linkedMapOf("readDates" to days.keys.map { it.toString() },
                "readTimes" to days.values.map { list -> list.sumOf { it.seconds }.toInt() },
                "readWordNums" to days.values.map { list -> list.filter { it.finished }.sumOf { it.article.wordNum } }),
            "userId" to user.id)
    }
    route("getHologramReadList") {
        val finished = user.readsIn(int("type")).filter { it.finished }
        linkedMapOf("readWordNum" to finished.sumOf { it.article.wordNum }.toLong(), "readArticleNum" to finished.size,
            "hologramReadDTOList" to finished.groupBy { it.day }.toSortedMap().map { (day, list) ->
                linkedMapOf("date" to day.toString(), "readArticleNums" to list.size,
                    "qualityArticleNums" to list.count { it.accuracy >= 0.75 }, "cognitionWordNums" to list.sumOf { it.article.wordNum })
            })
    }
    route("getReadArticleNumsAndWordNums") {
        val finished = user.readsIn(int("type")).filter { it.finished }
        linkedMapOf("readWordNum" to finished.sumOf { it.article.wordNum }.toLong(), "readArticleNum" to finished.size)
    }
    route("getWordHologramTotal") {
        val counts = wordCounts(user)
        linkedMapOf("totalReadWords" to user.finishedReads.sumOf { it.article.wordNum }, "uniqueReadWords" to counts.size,
            "recognizedWords" to counts.count { it.third == 0 }, "consolidateWords" to counts.count { it.third > 0 })
    }
    route("getReadWord") {
        val size = int("size", 200).coerceAtLeast(1)
        val counts = wordCounts(user)
        val list = counts.drop((int("page", 1).coerceAtLeast(1) - 1) * size).take(size).map { (word, read, clicked) ->
            linkedMapOf("id" to counts.indexOfFirst { it.first == word } + 1, "word" to word, "readTotal" to read, "clickTotal" to clicked)
        }
        linkedMapOf("list" to list, "pages" to (counts.size + size - 1) / size)
    }
}
