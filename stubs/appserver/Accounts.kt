// Part of the app-server stand-in (see AppServer.kt): accounts, SMS codes, sessions, the profile, the
// country and identity lists, uploads of avatars, the app's update record and analytics events.
package appserver

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** A user of the server, with everything the app records for it. */
class User(val id: Int, var phone: String, var countryCode: String) {
    var registered = false
    var username: String? = null
    var password: String? = null
    var nickName = ""
    var headImgUrl = ""
    var birthday = ""
    var sex = 0
    var identity = ""
    var hopeExamLevel = ""
    var lexile = 0
    var iCanSayLexile = 0
    var readingCapability = 0
    /** A new reader has the guide to do and no test begun; completing the guide leaves the test to finish. */
    var unfinishedGuide = true
    var unfinishedTest = false
    var showTips = true

    /** Membership: its last day, the freeze and the one restore. The server sells none: no payment ever lands. */
    var courseEnd: LocalDate? = null
    var pause = 0
    var pauseStart: LocalDate? = null
    var restored = false

    val reads = mutableListOf<Read>()
    val hearings = mutableListOf<Hearing>()
    val speeches = mutableListOf<Speech>()
    val orders = mutableListOf<Order>()
    var test: TestRun? = null
    var adjustedAt = 0

    val isVip: Boolean get() = courseEnd?.let { !it.isBefore(LocalDate.now()) } == true && pause != 1
    val finishedReads: List<Read> get() = reads.filter { it.finished }
}

private const val CODE_LIFETIME_MINUTES = 5L

internal fun AppServer.userJson(user: User, sid: String?): Map<String, Any?> {
    val today = LocalDate.now()
    val heard = user.hearings.map { it.article.id }.toSet()
    return linkedMapOf(
        "sid" to sid, "nickName" to user.nickName, "headImgUrl" to user.headImgUrl, "birthday" to user.birthday,
        "sex" to user.sex, "phoneNumber" to user.phone, "lexile" to user.lexile,
        "readingCapability" to user.readingCapability,
        "notListenNum" to user.finishedReads.map { it.article.id }.distinct().count { it !in heard },
        "todayListenNum" to user.hearings.count { it.day == today },
        "isVip" to user.isVip, "isUnBuyVip" to (user.courseEnd == null),
        "isUnFinishGuide" to user.unfinishedGuide, "isUnFinishTest" to user.unfinishedTest,
        "pause" to user.pause, "pauseStarTime" to (user.pauseStart?.toString() ?: ""),
        "valid" to if (user.pause == 1) "3" else "0", "courseEndTime" to (user.courseEnd?.toString() ?: ""),
        "garbageTime" to 10, "iCanSayLexile" to user.iCanSayLexile)
}

/** Checks a code against the outbox: the code sent to this number under this vcid, unused and fresh. */
internal fun AppServer.verifySms(phone: String, vcid: String, code: String) {
    if (code.isEmpty()) throw Fail(1, "请输入验证码", "")
    val sms = outbox.lastOrNull { it.phone == phone && it.vcid == vcid } ?: throw Fail(1, "请先获取验证码", "")
    val age = System.currentTimeMillis() - sms.sentAt
    if (sms.used || age > TimeUnit.MINUTES.toMillis(CODE_LIFETIME_MINUTES)) throw Fail(1, "验证码已失效，请重新获取", "")
    if (sms.code != code) throw Fail(1, "验证码错误", "")
    sms.used = true
}

internal fun AppServer.accountRoutes() {
    route("getSms", public = true, empty = "") {
        val phone = need("phoneNumber", "手机号不能为空")
        if (!phone.matches(Regex("\\d{5,15}"))) throw Fail(1, "手机号格式不正确")
        val sms = Sms(phone, str("countryCode").ifEmpty { "86" }, (Random.nextInt(900000) + 100000).toString(),
            UUID.randomUUID().toString(), System.currentTimeMillis())
        server.outbox += sms
        println("[appserver] SMS to +${sms.countryCode} ${sms.phone}: 验证码 ${sms.code}，${CODE_LIFETIME_MINUTES}分钟内有效")
        """{"result":"ok","data":{"vcid":"${sms.vcid}"}}"""
    }
    route("phoneLogin", public = true, empty = "") {
        val phone = need("phoneNumber", "手机号不能为空")
        val countryCode = str("countryCode").ifEmpty { "86" }
        server.verifySms(phone, str("vcid"), str("verifyCode"))
        val user = server.users.firstOrNull { it.phone == phone && it.countryCode == countryCode }
            ?: User(server.newId(), phone, countryCode).also { server.users += it }
        val sid = server.newSession(user)
        if (!user.registered) throw Fail(201, "请完善个人资料", sid)
        sid
    }
    route("accountLogin", public = true) {
        val name = need("username", "账号不能为空")
        val password = need("password", "密码不能为空")
        val user = server.users.firstOrNull { (it.username == name || it.phone == name) && it.password != null }
        if (user == null || user.password != password) throw Fail(1, "账号或密码错误")
        server.userJson(user, server.newSession(user))
    }
    route("toRegister", empty = "") {
        if (user.registered) throw Fail(1, "该账号已注册")
        val identity = need("identity", "请选择身份")
        val start = server.catalog.startLexile(identity) ?: throw Fail(1, "请选择身份")
        user.nickName = need("nickName", "请填写昵称")
        user.headImgUrl = str("headImgUrl")
        user.birthday = need("birthday", "请选择生日")
        user.sex = int("sex").takeIf { it == 1 || it == 2 } ?: throw Fail(1, "请选择性别")
        user.identity = identity
        user.hopeExamLevel = str("hopeExamLevel")
        user.lexile = start
        user.iCanSayLexile = start
        user.registered = true
        sid
    }
    route("getUserInfo", empty = emptyMap<String, Any?>()) { server.userJson(user, sid) }
    route("modifyUserInfo") {
        params["nickName"]?.let { user.nickName = it.trim().ifEmpty { throw Fail(1, "请填写昵称") } }
        params["headImgUrl"]?.takeIf { it.isNotBlank() }?.let { user.headImgUrl = it }
        params["birthday"]?.takeIf { it.isNotBlank() }?.let { user.birthday = it }
        params["sex"]?.toIntOrNull()?.takeIf { it == 1 || it == 2 }?.let { user.sex = it }
        server.userJson(user, sid)
    }
    route("logoff") {
        server.users -= user
        server.sessions.values.removeAll { it === user }
        true
    }
    route("getSid", empty = "") {
        val target = server.users.firstOrNull { it.phone == need("str", "请输入手机号") } ?: throw Fail(1, "用户不存在")
        server.newSession(target)
    }
    route("getCountryList", public = true) { server.catalog.seed["countries"] }
    route("getIdentityList") {
        linkedMapOf("IdentityList" to server.catalog.seed.getAsJsonObject("identities").keySet().toList(),
            "examLevel" to server.catalog.seed["examLevels"])
    }
    route("checkAppUpdateInfo", public = true) {
        val update = server.catalog.seed.getAsJsonObject("update")
        val platform = str("platform").ifEmpty { "android" }
        if (update["platform"].asString.equals(platform, true) && int("versionCode") < update["versionCode"].asInt) {
            update.withUrls(server)
        } else null
    }
    route("getAppImg", empty = "") {
        server.catalog.seed.getAsJsonObject("appImages")[str("type")]?.asString?.let { server.abs(it) } ?: throw Fail(1, "没有这张图片")
    }
    route("getAppVideo", empty = "") {
        server.catalog.seed.getAsJsonObject("appVideos")[str("type")]?.asString?.let { server.abs(it) } ?: throw Fail(1, "没有这个视频")
    }
    route("reportEvent", public = true) {
        server.events += params + ("time" to LocalDateTime.now().toString())
        null
    }
}
