// Stand-in for the app's content server (BuildConfig.API_URL), which cannot be had here: a small
// working replacement of the routes that the Retrofit interfaces in data/network/api call, on the
// JDK's HTTP server. It keeps accounts, sessions, students, quiz results and test results in
// memory, seeded from seed.json beside this file (test times are relative to the start).
package com.brameren.luedu.stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

typealias Json = MutableMap<String, Any?>

private fun now() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

class ApiError(val status: Int, val code: String, message: String) : Exception(message)

class StubServer(seedFile: File = File(System.getProperty("luedu.stub.seed", "stubs/server/seed.json"))) {

    private val moshi = Moshi.Builder().build()
    private val any = moshi.adapter(Any::class.java)

    /** Moshi reads every JSON number as a Double; whole ones go back out as integers. */
    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map(::whole)
        else -> value
    }

    /** The seed as read; the download routes serve it as it is at the time of the call. */
    @Suppress("UNCHECKED_CAST")
    val seed = whole(any.fromJson(seedFile.readText())) as MutableMap<String, Any?>
    private fun table(name: String) = (seed[name] as List<Json>).map { it.toMutableMap() }.toMutableList()

    private val startedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    val accounts = table("accounts")
    private val questions = table("questions").associateBy { it["_id"] }
    private val subjects = table("subjects").associateBy { it["_id"] }
    private val subjectClasses = table("subjectClasses").associateBy { it["_id"] }
    private val schools = table("schools").associateBy { it["_id"] }
    private val schoolClasses = table("schoolClasses").associateBy { it["_id"] }
    private val departments = table("departments").associateBy { it["_id"] }
    private val schoolCodes = table("schoolCodes")
    val quizzes = table("quizzes")
    private val quizResults = table("quizResults")

    fun quizResultsOf(userId: String) = quizResults.filter { it["userId"] == userId }
    private val tests = table("tests")
    private val testResults = mutableListOf<Json>()
    private val sessions = mutableMapOf<String, String>()
    val activationTokens = mutableMapOf<String, String>()
    val pushIds = mutableMapOf<String, String?>()

    private lateinit var http: HttpServer
    val port get() = http.address.port

    fun start(port: Int = 0): StubServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private class Call(val method: String, val path: String, val query: Map<String, String>, val form: Map<String, String>, val body: Any?, val token: String?)

    private fun handle(exchange: HttpExchange) {
        val raw = exchange.requestBody.readBytes().decodeToString()
        val isJson = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/json")
        val call = Call(
            exchange.requestMethod, exchange.requestURI.path.trimEnd('/'),
            params(exchange.requestURI.rawQuery), if (isJson) emptyMap() else params(raw),
            if (isJson && raw.isNotEmpty()) any.fromJson(raw) else null, exchange.requestHeaders.getFirst("sessionId")
        )
        val (status, body) = try {
            200 to route(call, exchange)
        } catch (e: ApiError) {
            e.status to listOf(mapOf("httpCode" to e.status.toString(), "errorCode" to e.code, "message" to e.message))
        }
        val bytes = any.toJson(body).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun route(c: Call, exchange: HttpExchange): Any? {
        val p = c.path.split('/').drop(1)
        return when {
            c.method == "POST" && c.path == "/auth/login" -> login(c, exchange)
            c.method == "GET" && c.path == "/auth/logout" -> { user(c); sessions.remove(c.token); ok() }
            c.method == "GET" && p.take(2) == listOf("auth", "activate") -> activate(p[2])
            c.method == "POST" && c.path == "/auth/forgotPass" -> { account(c.form["email"]); ok() }
            c.method == "POST" && c.path == "/auth/refreshPushId" -> { pushIds[user(c)["_id"] as String] = c.form["newPushId"]; ok() }
            c.method == "POST" && c.path == "/crm/profile" -> register(c.form)
            c.method == "GET" && c.path == "/crm/profile/userMe" -> userDto(user(c))
            c.method == "POST" && c.path == "/crm/profile/activate_link_resend" -> { newActivation(account(c.form["email"])); ok() }
            c.method == "POST" && c.path == "/crm/student/relate_with_profile" -> relate(user(c), c.form["uniqueKey"])
            c.method == "PUT" && p.take(2) == listOf("crm", "profile") -> editProfile(user(c), p[2], c.form)
            c.method == "GET" && c.path == "/sys/offline_database_version/table" -> seed["version"]
            c.method == "GET" && c.path == "/sys/category/download" -> seed["categories"]
            c.method == "GET" && c.path == "/subject_rm/subject/download" -> seed["subjects"]
            c.method == "GET" && c.path == "/subject_rm/subject_class/download" -> seed["subjectClasses"]
            c.method == "GET" && c.path == "/question_rm/question/download" -> seed["questions"]
            c.method == "GET" && c.path == "/quiz_rm/quiz/list" -> page(quizzes, c.query, 10)
            c.method == "GET" && p.take(3) == listOf("quiz_rm", "quiz", "board") -> board(user(c), p[3])
            c.method == "GET" && p.take(2) == listOf("quiz_rm", "quiz") -> quizPopulated(find(quizzes, "id", p[2]))
            c.method == "POST" && c.path == "/quiz_rm/quiz_result" -> submitQuiz(user(c), c.form)
            c.method == "GET" && c.path == "/test_rm/test/list" -> testList(user(c), c.query)
            c.method == "GET" && p.take(2) == listOf("test_rm", "test") -> testPopulated(find(tests, "_id", p[2]))
            c.method == "GET" && c.path == "/test_rm/test_result/alreadySubmitted" ->
                mapOf("alreadySubmitted" to (result(user(c), c.query["testId"]) != null))
            c.method == "POST" && c.path == "/test_rm/test_result" -> submitTest(user(c), c.body as Map<*, *>)
            c.method == "GET" && p.take(3) == listOf("test_rm", "test_result", "getByTestId") ->
                resultPopulated(result(user(c), p[3]) ?: throw ApiError(404, "not_found", "No result"))
            else -> throw ApiError(404, "not_found", "No route ${c.method} ${c.path}")
        }
    }

    private fun ok() = mapOf("message" to "ok")

    private fun find(rows: List<Json>, key: String, id: String) =
        rows.firstOrNull { it[key] == id } ?: throw ApiError(404, "not_found", "Unknown id $id")

    private fun user(c: Call): Json = sessions[c.token]?.let { id -> accounts.first { it["_id"] == id } }
        ?: throw ApiError(401, "session_required", "Session required")

    private fun account(email: String?) = accounts.firstOrNull { it["email"] == email }
        ?: throw ApiError(404, "unknown_email", "Unknown e-mail")

    private fun login(c: Call, exchange: HttpExchange): Any {
        val body = c.body as Map<*, *>
        val account = accounts.firstOrNull {
            (it["username"] == body["identity"] || it["email"] == body["identity"]) && it["secret"] == body["secret"]
        } ?: throw ApiError(401, "invalid_credentials", "Wrong identity or secret")
        if (account["active"] != true) throw ApiError(403, "account_not_active", "Account not active")
        val token = UUID.randomUUID().toString()
        sessions[token] = account["_id"] as String
        pushIds[account["_id"] as String] = (body["pushData"] as? Map<*, *>)?.get("pushId") as String?
        exchange.responseHeaders.add("sessionId", token)
        return mapOf("user" to userDto(account))
    }

    private fun register(form: Map<String, String>): Any {
        if (accounts.any { it["username"] == form["username"] }) throw ApiError(409, "username_taken", "Username taken")
        if (accounts.any { it["email"] == form["email"] }) throw ApiError(409, "email_taken", "E-mail taken")
        val account: Json = mutableMapOf("_id" to UUID.randomUUID().toString(), "username" to form["username"],
            "email" to form["email"], "secret" to form["secret"], "active" to false)
        accounts += account
        newActivation(account)
        return ok()
    }

    private fun newActivation(account: Json) {
        val token = UUID.randomUUID().toString()
        activationTokens[token] = account["_id"] as String
        println("stub server: activation link for ${account["email"]}: http://127.0.0.1:$port/auth/activate/$token")
    }

    private fun activate(token: String): Any {
        val id = activationTokens.remove(token) ?: throw ApiError(404, "unknown_token", "Unknown token")
        accounts.first { it["_id"] == id }["active"] = true
        return ok()
    }

    private fun relate(user: Json, code: String?): Any {
        val key = schoolCodes.firstOrNull { it["code"] == code } ?: throw ApiError(404, "invalid_school_code", "Unknown code")
        user["schoolId"] = key["schoolId"]; user["schoolClassId"] = key["schoolClassId"]
        user["schoolClassDepartmentId"] = key["schoolClassDepartmentId"]; user["relatedWithStudentAt"] = now()
        return userDto(user)
    }

    private fun editProfile(user: Json, id: String, form: Map<String, String>): Any {
        if (user["_id"] != id) throw ApiError(403, "not_found", "Not your profile")
        listOf("email", "firstName", "middleName", "lastName").forEach { key -> form[key]?.let { user[key] = it } }
        return userDto(user)
    }

    private fun userDto(u: Json) = mapOf(
        "_id" to u["_id"], "email" to u["email"], "username" to u["username"],
        "firstName" to (u["firstName"] ?: ""), "middleName" to (u["middleName"] ?: ""), "lastName" to (u["lastName"] ?: ""),
        "relatedWithStudentAt" to u["relatedWithStudentAt"], "schoolId" to schools[u["schoolId"]],
        "schoolClassId" to schoolClasses[u["schoolClassId"]], "schoolClassDepartmentId" to departments[u["schoolClassDepartmentId"]],
        "topics" to listOfNotNull("all", u["schoolClassId"])
    )

    private fun page(rows: List<Any?>, query: Map<String, String>, defaultLimit: Int): Any {
        val limit = query["limit"]?.toInt() ?: defaultLimit
        val page = query["page"]?.toInt() ?: 1
        return mapOf("data" to rows.drop((page - 1) * limit).take(limit), "count" to rows.size)
    }

    private fun subjectClass(id: Any?) = subjectClasses[id]?.let { it + ("subjectId" to it["subjectId"]) }

    private fun quizPopulated(q: Json) = q + mapOf(
        "questions" to (q["questions"] as List<*>).map { questions[it] }, "subjectId" to subjects[q["subjectId"]],
        "subjectClassId" to subjectClass(q["subjectClassId"]), "schoolId" to schools[q["schoolId"]],
        "schoolClassId" to schoolClasses[q["schoolClassId"]]
    )

    private fun resultDto(r: Json) = mapOf("id" to r["_id"], "pointsWon" to r["pointsWon"], "userId" to r["userId"],
        "maxQuizPointsWon" to r["pointsWon"], "numberOfTimesQuizPlayed" to r["numberOfTimesQuizPlayed"])

    /** Each user's best result on the quiz, best first. */
    private fun ranked(quizId: String) = quizResults.filter { it["quizId"] == quizId }
        .sortedByDescending { (it["pointsWon"] as Number).toInt() }

    private fun board(user: Json, quizId: String): Any {
        val ranked = ranked(quizId)
        val own = ranked.indexOfFirst { it["userId"] == user["_id"] }
        fun populated(r: Json) = resultDto(r) + ("userId" to userDto(accounts.first { it["_id"] == r["userId"] }))
        return mapOf("topLeaders" to ranked.take(10).map(::populated),
            "userRanking" to (own + 1).takeIf { own >= 0 }, "userResult" to ranked.getOrNull(own)?.let(::populated))
    }

    private fun submitQuiz(user: Json, form: Map<String, String>): Any {
        val quizId = form["quizId"] ?: throw ApiError(404, "not_found", "No quiz")
        find(quizzes, "id", quizId)
        val points = form["pointsWon"]?.toInt() ?: 0
        val stored = quizResults.firstOrNull { it["quizId"] == quizId && it["userId"] == user["_id"] }
            ?: mutableMapOf<String, Any?>("_id" to UUID.randomUUID().toString(), "quizId" to quizId, "userId" to user["_id"],
                "pointsWon" to 0, "numberOfTimesQuizPlayed" to 0).also { quizResults += it }
        stored["numberOfTimesQuizPlayed"] = (stored["numberOfTimesQuizPlayed"] as Number).toInt() + 1
        if (points > (stored["pointsWon"] as Number).toInt()) stored["pointsWon"] = points
        return mapOf("userResult" to resultDto(stored) + ("pointsWon" to points),
            "userRanking" to ranked(quizId).indexOf(stored) + 1)
    }

    private fun time(test: Json, key: String) = startedAt.plus((test[key] as Number).toLong(), ChronoUnit.MINUTES)

    private fun testDto(t: Json) = mapOf(
        "_id" to t["_id"], "title" to t["title"], "title_lat" to t["title_lat"], "questions" to t["questions"],
        "timeLimitForAnswer" to t["timeLimitForAnswer"], "subjectId" to t["subjectId"], "subjectClassId" to t["subjectClassId"],
        "schoolId" to "school1", "schoolClassId" to "class3", "timeTestScheduled" to time(t, "startMinutes").toString(),
        "timeTestEnds" to time(t, "endMinutes").toString(), "timeTestSubmitEnds" to time(t, "endMinutes").toString(),
        "numberOfQuestions" to (t["questions"] as List<*>).size, "created" to startedAt.toString()
    )

    private fun testList(user: Json, query: Map<String, String>): Any {
        val incoming = query["incoming"] == "true"
        val now = Instant.now()
        val rows = if (user["schoolClassId"] == null) emptyList()
        else tests.filter { time(it, "endMinutes").isAfter(now) == incoming }.map(::testDto)
        return page(rows, query, 10)
    }

    private fun testPopulated(t: Json) = testDto(t) + mapOf(
        "questions" to (t["questions"] as List<*>).map { questions[it] }, "subjectId" to subjects[t["subjectId"]],
        "subjectClassId" to subjectClass(t["subjectClassId"]), "schoolId" to schools["school1"],
        "schoolClassId" to schoolClasses["class3"], "schoolClassDepartmentId" to departments["dep3a"]
    )

    private fun result(user: Json, testId: String?) = testResults.firstOrNull { it["userId"] == user["_id"] && it["testId"] == testId }

    private fun submitTest(user: Json, body: Map<*, *>): Any {
        val test = find(tests, "_id", body["testId"] as String)
        if (result(user, test["_id"] as String) != null) throw ApiError(409, "test_already_submitted", "Already submitted")
        val answers = (body["answers"] as List<*>).map { it as Map<*, *> }
        val result: Json = mutableMapOf(
            "_id" to UUID.randomUUID().toString(), "testId" to test["_id"], "userId" to user["_id"],
            "answers" to answers.map { mapOf("questionId" to it["questionId"], "submittedAnswer" to it["submittedAnswer"]) },
            "numberOfQuestions" to (test["questions"] as List<*>).size,
            "numberOfCorrectAnswersGiven" to answers.count { (it["submittedAnswer"] as String).startsWith("correctAnswer") && it["questionId"] in test["questions"] as List<*> },
            "appSubmitTime" to body["appSubmitTime"], "serverSubmitTime" to now(),
            "subjectId" to test["subjectId"], "subjectClassId" to test["subjectClassId"], "created" to now()
        )
        testResults += result
        return result
    }

    private fun resultPopulated(r: Json) = r + mapOf(
        "testId" to testDto(find(tests, "_id", r["testId"] as String)), "subjectId" to subjects[r["subjectId"]],
        "subjectClassId" to subjectClass(r["subjectClassId"]),
        "answers" to (r["answers"] as List<*>).map { (it as Map<*, *>) + ("questionId" to questions[it["questionId"]]) }
    )
}

/** Starts the replacement on 127.0.0.1 (port from -Dluedu.stub.port, or 8080) until stopped. */
fun main() {
    val server = StubServer().start(System.getProperty("luedu.stub.port", "8080").toInt())
    println("stub server listening on http://127.0.0.1:${server.port}/")
}
