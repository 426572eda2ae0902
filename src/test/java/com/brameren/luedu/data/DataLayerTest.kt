/*
 * Checks the data layer as App assembles it, with no screens involved. setUp starts a
 * MockWebServer, puts its URL in a system property, initialises Realm and starts Koin with the
 * core, data and domain modules. Each test then resolves repositories, DAOs, the API and Moshi
 * from that Koin context by class. The tests cover importing the bundled database and its version
 * check, rollback of a failed import, mapping HTTP failures to the app's exceptions, what session
 * and volume streams give a late subscriber, and Moshi date round trips. tearDown undoes setUp so
 * the next test starts with a fresh server, property and Koin context.
 */
package com.brameren.luedu.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brameren.luedu.core.coreModule
import com.brameren.luedu.data.db.dao.AppDao
import com.brameren.luedu.data.db.dao.QuestionCategoriesDao
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.data.models.tests.AnswerDTO
import com.brameren.luedu.data.models.tests.TestResultDTO
import com.brameren.luedu.data.models.tests.TestSubmitDTO
import com.brameren.luedu.data.network.api.ProfileApi
import com.brameren.luedu.domain.domainModule
import com.brameren.luedu.domain.entity.error.AuthenticationException
import com.brameren.luedu.domain.entity.error.HttpCallFailureException
import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.SetupRepository
import com.brameren.luedu.domain.repository.SoundRepository
import com.brameren.luedu.domain.usecase.startup.ShowWelcome
import com.squareup.moshi.Moshi
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.util.Date

/** The data layer as App joins it (Koin modules, Realm replacement, bundled assets). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server has to be started before server.url is called, so that the URL carries the
        // port it is bound to.
        server.start()
        // This is set before startKoin so that the API built from the modules targets this server,
        // which the HTTP failure test relies on.
        System.setProperty("luedu.api.url", server.url("/").toString())
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        startKoin { androidContext(app); modules(listOf(coreModule) + dataModules + domainModule) }
    }

    @After
    fun tearDown() {
        // Koin is stopped before the server shuts down, and the property is cleared so that the
        // next setUp sets the new server's port.
        stopKoin()
        server.shutdown()
        System.clearProperty("luedu.api.url")
    }

    /**
     * The reified type gives get a Java class, which it resolves from the global Koin context
     * started in setUp.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    @Test
    fun bundledDatabaseIsImportedOnceAndQueriedByLevelAndClasses() {
        // importDatabase yields a Result<Boolean> that blockingGet waits for, and getOrThrow
        // rethrows a failure, so a first import must report true.
        assertTrue(koin<SetupRepository>().importDatabase().blockingGet().getOrThrow())
        val questions = koin<QuestionsDao>()
        // The bundled assets give 18 questions and question version 1.
        assertEquals(18, questions.findAll().size)
        assertEquals(1, koin<AppDao>().currentDatabaseVersion().questionVersion)

        // Level "E" with class sc1 gives q1 and q16, and adding sc2 also brings in q4, in the
        // order listed. An empty class list still returns the 6 "H" questions, so it does not
        // filter everything out.
        assertEquals(listOf("q1", "q16"), questions.findAll("E", listOf("sc1")).map { it._id })
        assertEquals(listOf("q1", "q4", "q16"), questions.findAll("E", listOf("sc1", "sc2")).map { it._id })
        assertEquals(6, questions.findAll("H", emptyList()).size)

        // Same version in the assets and the database: the second start imports nothing.
        questions.insert(questions.findAll().first().apply { _id = "extra" })
        koin<SetupRepository>().importDatabase().blockingGet()
        // 19 is the 18 bundled questions plus the copy inserted under the id "extra", so the
        // second import left the table untouched.
        assertEquals(19, questions.findAll().size)
    }

    @Test
    fun aFailedTableRollsBackTheWholeImport() {
        // A completed import comes first, so there is stored data for the failed call to fall back
        // to.
        koin<SetupRepository>().importDatabase().blockingGet()
        assertThrows(IllegalArgumentException::class.java) {
            // The categories JSON is well formed, but the question row has a null title, and the
            // call is expected to throw IllegalArgumentException.
            koin<AppDao>().insertAll(
                categoriesJson = """[{"_id":"new","categoryName":"Ново","categoryName_lat":"Novo"}]""",
                subjectsJson = null,
                subjectClassesJson = null,
                questionsJson = """[{"_id":"bad","title":null}]""",
                dbVersionJson = null
            )
        }
        // Category "new" is missing and the 18 questions remain, so the categories written earlier
        // in the same call were undone along with the failing questions.
        assertEquals(listOf("c1", "c2"), koin<QuestionCategoriesDao>().findAll().map { it._id })
        assertEquals(18, koin<QuestionsDao>().findAll().size)
    }

    @Test
    fun httpFailuresBecomeTheAppsExceptionsWithTheServersMessage() {
        val api = koin<ProfileApi>()
        // Each call queues exactly one response for the one api.me() request, and the !! fails the
        // test if that request succeeds.
        fun failWith(code: Int, body: String): Throwable {
            server.enqueue(MockResponse().setResponseCode(code).setBody(body))
            return runCatching { api.me().blockingGet() }.exceptionOrNull()!!
        }

        // A code listed in errors/error_codes.tsv shows the app's own message.
        val unauthorized = failWith(401, """[{"httpCode":"401","errorCode":"invalid_credentials","message":"Wrong"}]""")
        // For 401 the server's "Wrong" is replaced by the app's own text for invalid_credentials.
        assertTrue(unauthorized is AuthenticationException.UnauthorizedException)
        assertEquals("Погрешно корисничко име, е-пошта или лозинка.", unauthorized.message)

        // An unknown code keeps the server's message.
        val conflict = failWith(409, """[{"httpCode":"409","errorCode":"other","message":"Server says no"}]""")
        // A 409 maps to ConflictException, and because its error code is not listed it keeps the
        // server's message.
        assertTrue(conflict is AuthenticationException.ConflictException)
        assertEquals("Server says no", conflict.message)

        val failure = failWith(500, "not json")
        // A body that is not JSON still fails the call, as HttpCallFailureException with a null
        // message.
        assertTrue(failure is HttpCallFailureException)
        assertEquals(null, failure.message)
    }

    @Test
    fun aNewSubscriberGetsTheCurrentSessionAndOnlyTheLatestVolume() {
        val sessions = koin<SessionRepository>()
        sessions.update(GuestSession("guest-1"))
        // The held subscription keeps an earlier subscriber in place, so ShowWelcome subscribes as
        // a later one, which is the case being checked.
        val held = sessions.sessionObservable.subscribe()
        // The use case is invoked as a function, and the new test observer must see exactly one
        // success(true).
        assertEquals(listOf(Result.success(true)), koin<ShowWelcome>()().test().values())
        held.dispose()

        val sound = koin<SoundRepository>()
        // An existing listener is held while the volume changes twice, and then a fresh subscriber
        // gets only 40f, the latest value and not the history.
        val player = sound.musicVolumeObservable.subscribe()
        sound.updateMusicVolume(20f)
        sound.updateMusicVolume(40f)
        assertEquals(listOf(40f), sound.musicVolumeObservable.test().values())
        player.dispose()
    }

    @Test
    fun datesSurviveAMoshiRoundTrip() {
        val moshi = koin<Moshi>()
        val created = LocalDateTime.of(2024, 5, 1, 10, 30)
        val result = TestResultDTO(id = "r1", created = created)
        val resultAdapter = moshi.adapter(TestResultDTO::class.java)
        // The LocalDateTime field has to come back equal after the adapter writes and reads it.
        assertEquals(result, resultAdapter.fromJson(resultAdapter.toJson(result)))

        val submit = TestSubmitDTO(Date(1_714_552_200_000), "t1", listOf(AnswerDTO("q1", "correctAnswer")))
        val submitAdapter = moshi.adapter(TestSubmitDTO::class.java)
        val json = submitAdapter.toJson(submit)
        // The Date must be written as an ISO-8601 UTC string with milliseconds and a trailing Z.
        // The JSON is the assertion message, so a failure shows what was actually written.
        assertTrue(json, json.contains("\"appSubmitTime\":\"2024-05-01T08:30:00.000Z\""))
        assertEquals(submit, submitAdapter.fromJson(json))
    }
}
