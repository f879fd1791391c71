// Part of the app-server stand-in (see AppServer.kt): the guided first reading, the adaptive reading-
// level test, the level lists and every change of the user's reading or speaking level.
package appserver

/** One run of the level test: the level it stands at, the articles used and the last step's direction. */
class TestRun(var lexile: Int) {
    val used = mutableSetOf<Article>()
    val steps = mutableListOf<Map<String, Any?>>()
    var direction = 0
}

/** The article the test shows at [lexile]: the nearest level not used yet in this run. */
private fun AppServer.testArticle(run: TestRun?, lexile: Int): Article =
    catalog.library.sortedWith(compareBy({ run != null && it in run.used }, { Math.abs(it.lexile - lexile) }, { it.id })).first()

/** The data of a test step: the level to read next, with how readers judged the article it brings. */
private fun AppServer.testStep(user: User, run: TestRun?, lexile: Int): Map<String, Any?> {
    val next = testArticle(run, lexile)
    val judged = users.flatMap { it.reads }.filter { it.article === next && it.perception in 1..5 }.groupingBy { it.perception }.eachCount()
    return linkedMapOf("lexile" to lexile, "option" to listOf(1, 2, 3, 4, 5), "lexileDetectionDomain" to linkedMapOf(
        "id" to if (judged.isEmpty()) 0 else next.id, "userId" to user.id, "identity" to user.identity,
        "tooEasy" to (judged[1] ?: 0), "easy" to (judged[2] ?: 0), "okay" to (judged[3] ?: 0), "hard" to (judged[4] ?: 0),
        "tooHard" to (judged[5] ?: 0), "testCapability" to (run?.lexile ?: lexile)))
}

private fun AppServer.startLexile(user: User): Int =
    user.lexile.takeIf { it > 0 } ?: catalog.startLexile(user.identity) ?: 400

private fun User.placeAt(lexile: Int) {
    this.lexile = lexile
    if (iCanSayLexile == 0) iCanSayLexile = lexile
    unfinishedGuide = false
    unfinishedTest = false
    test = null
}

internal fun AppServer.placementRoutes() {
    route("getGuidingArticle") { articleJson(catalog.articles.first { it.guide }, user, full = true) }
    route("completeGuide") {
        user.unfinishedGuide = false
        user.unfinishedTest = true
        null
    }
    route("getTestArticle") {
        val a = testArticle(user.test, int("lexile", startLexile(user)))
        user.test?.used?.add(a)
        articleJson(a, user, full = true)
    }
    route("algorithmDetermine") {
        val run = user.test
        val aid = int("aid")
        if (run == null || aid <= 0) {
            val fresh = TestRun(startLexile(user))
            user.test = fresh
            return@route testStep(user, fresh, fresh.lexile)
        }
        val perception = int("perception")
        val answers = str("accuracy").split('/').mapNotNull { it.trim().toIntOrNull() }
        val accuracy = if (answers.size == 2 && answers[1] > 0) answers[0].toDouble() / answers[1] else 0.0
        val ratio = params["clickRatio"]?.toDoubleOrNull() ?: 0.0
        run.steps += linkedMapOf("aid" to aid, "lexile" to run.lexile, "perception" to perception, "accuracy" to accuracy, "clickRatio" to ratio)
        val direction = when {
            perception >= 4 || accuracy < 0.5 || ratio > 0.1 -> -1
            perception in 1..2 && accuracy >= 0.75 && ratio <= 0.05 -> 1
            else -> 0
        }
        val levels = catalog.library.map { it.lexile }
        val done = when {
            direction == 0 || run.steps.size >= 5 -> run.lexile
            run.direction == 1 && direction == -1 -> run.lexile - 100
            run.direction == -1 && direction == 1 -> run.lexile
            else -> null
        }
        if (done != null) {
            user.placeAt(done)
            throw Fail(1, "测试完成", testStep(user, null, done))
        }
        val next = run.lexile + direction * 100
        if (next > levels.max()) {
            user.placeAt(levels.max())
            throw Fail(-2, "你的阅读水平已超过全部文章的难度", testStep(user, null, levels.max()))
        }
        if (next < levels.min()) {
            user.placeAt(levels.min())
            throw Fail(-3, "当前文章对你来说都偏难", testStep(user, null, levels.min()))
        }
        run.direction = direction
        run.lexile = next
        throw Fail(if (perception == 6) -4 else -1, "继续测试", testStep(user, run, next))
    }
    route("reTest") {
        val fresh = TestRun(startLexile(user))
        user.test = fresh
        testStep(user, fresh, fresh.lexile)
    }
    route("inUseRetest", empty = "") {
        user.unfinishedTest = true
        user.test = null
        ""
    }
    route("getTest") { user.test?.steps ?: emptyList<Any>() }
    route("getLevelList") {
        catalog.seed.getAsJsonArray("levels").map { g ->
            val group = g.asJsonObject
            linkedMapOf("rgba" to group["rgba"].asString, "lexileList" to group["lexileList"], "lexile" to user.lexile,
                "identity" to group["identity"].asString, "levelTextColor" to "#333333")
        }
    }
    route("changeLevelTip") {
        val lexile = level()
        val gap = lexile - user.lexile
        if (Math.abs(gap) <= 100) linkedMapOf("type" to 0, "content" to "")
        else linkedMapOf("type" to 1, "content" to "你选择的难度比当前难度${if (gap > 0) "高" else "低"}${Math.abs(gap)}，" +
            "文章可能${if (gap > 0) "偏难" else "偏简单"}，确定要切换吗？")
    }
    route("changeLevel") {
        user.lexile = level()
        user.lexile
    }
    route("changeTestByUserId", empty = "") {
        user.placeAt(level())
        ""
    }
    route("modifyICanSayLexile", empty = "") {
        user.iCanSayLexile = level("iCanSayLexile")
        ""
    }
    route("getAdjustLexile") {
        val finished = user.finishedReads
        val recent = finished.takeLast(3)
        if (finished.size - user.adjustedAt < 3) return@route null
        val levels = catalog.levels
        val proposed = when {
            recent.all { it.perception <= 2 && it.accuracy >= 0.75 } -> levels.firstOrNull { it > user.lexile }
            recent.all { it.perception >= 4 } -> levels.lastOrNull { it < user.lexile }
            else -> null
        } ?: return@route null
        user.adjustedAt = finished.size
        linkedMapOf("newLexile" to proposed, "oldLexile" to user.lexile)
    }
    route("changeLexile") {
        user.lexile = level()
        null
    }
    route("getLexileComparison") { catalog.seed["lexileComparison"] }
}

/** A level the level list offers, from the field [key]. */
private fun Call.level(key: String = "lexile"): Int =
    int(key, -1).takeIf { it in server.catalog.levels } ?: throw Fail(1, "没有这个难度值")
