// Part of the app-server stand-in (see AppServer.kt): goods, orders, and the freeze and restore of a
// membership. Billing is not rebuilt: an order carries a signed WeChat payment request, but no payment
// ever reaches this server, so every order stays unpaid and no membership is sold.
package appserver

import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

class Order(val number: String, val goodsTitle: String, val amount: Int, val createdAt: LocalDateTime)

internal fun AppServer.membershipRoutes() {
    route("getGoodsInfo") {
        catalog.seed.getAsJsonArray("goods").map { g ->
            val goods = g.asJsonObject
            linkedMapOf("id" to goods["id"].asInt, "title" to goods["title"].asString, "details" to goods["details"].asString,
                "currentPrice" to goods["currentPrice"].asInt, "originalPrice" to goods["originalPrice"].asInt)
        }
    }
    route("createOrder") {
        val goods = catalog.seed.getAsJsonArray("goods").map { it.asJsonObject }.firstOrNull { it["id"].asInt == int("goodsId") }
            ?: throw Fail(1, "商品不存在")
        val now = LocalDateTime.now()
        val order = Order("AE" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + server.newId(),
            goods["title"].asString, goods["currentPrice"].asInt, now)
        user.orders += order
        val merchant = catalog.seed.getAsJsonObject("merchant")
        // The prepayid here is a random value made on this server. In WeChat Pay, a prepay id is
        // issued by WeChat's own order API, so the app cannot complete a payment with this signed
        // request.
        val request = sortedMapOf("appid" to merchant["appId"].asString, "partnerid" to merchant["partnerId"].asString,
            "prepayid" to "wx" + UUID.randomUUID().toString().replace("-", ""), "package" to "Sign=WXPay",
            "noncestr" to UUID.randomUUID().toString().replace("-", "").take(16),
            "timestamp" to (System.currentTimeMillis() / 1000).toString())
        val signed = request.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + merchant["key"].asString
        val sign = MessageDigest.getInstance("MD5").digest(signed.toByteArray()).joinToString("") { "%02X".format(it) }
        linkedMapOf<String, Any?>("userOrderNo" to order.number, "goodsTitle" to order.goodsTitle, "orderAmount" to order.amount.toString(),
            "buyTime" to "", "startTime" to "", "expireTime" to "", "paySign" to sign) + request
    }
    route("getOrderList") {
        user.orders.reversed().map {
            linkedMapOf("userOrderNo" to it.number, "goodsTitle" to it.goodsTitle, "orderAmount" to it.amount.toString(),
                "buyTime" to "", "startTime" to "", "expireTime" to "")
        }
    }
    route("restoreVip") {
        if (str("phone") != user.phone) throw Fail(1, "手机号与当前账号不一致")
        server.verifySms(user.phone, str("vcid"), str("code"))
        if (user.pause != 1) throw Fail(1, "会员未冻结，无需恢复")
        if (user.restored) throw Fail(1, "恢复次数已用完")
        val frozenDays = ChronoUnit.DAYS.between(user.pauseStart ?: LocalDate.now(), LocalDate.now())
        user.courseEnd = user.courseEnd?.plusDays(frozenDays)
        user.pause = 2
        user.restored = true
        null
    }
    route("freezeUser") {
        if (!user.isVip) throw Fail(1, "当前没有可冻结的会员")
        if (user.pause == 2) throw Fail(1, "会员只能冻结一次")
        user.pause = 1
        user.pauseStart = LocalDate.now()
        null
    }
}
