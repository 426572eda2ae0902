/*
 * Builds a Koin module that wires each domain repository interface to its data-layer
 * implementation, along with the caches and mappers those implementations use. Every definition is
 * a `single`, so Koin creates each object once, on first request, and hands the same instance to
 * every consumer. Each `get()` resolves a constructor argument by its parameter type from the
 * running Koin graph. That graph includes APIs, DAOs, preferences, Moshi and schedulers from
 * whatever modules are loaded alongside this one. Declaration order here does not matter, because
 * a definition is resolved only when it is first requested.
 */
package com.brameren.luedu.data.repositories

import com.brameren.luedu.data.repositories.auth.AuthDataProvider
import com.brameren.luedu.data.repositories.game.AppGameCache
import com.brameren.luedu.data.repositories.game.GameCache
import com.brameren.luedu.data.repositories.game.GameDataProvider
import com.brameren.luedu.data.repositories.language.LanguageCache
import com.brameren.luedu.data.repositories.language.LanguageCacheProvider
import com.brameren.luedu.data.repositories.language.LanguageDataProvider
import com.brameren.luedu.data.repositories.push.DeviceTokenProvider
import com.brameren.luedu.data.repositories.push.TokenCache
import com.brameren.luedu.data.repositories.push.TokenCacheProvider
import com.brameren.luedu.data.repositories.questions.QuestionMapper
import com.brameren.luedu.data.repositories.questions.QuestionsDataSource
import com.brameren.luedu.data.repositories.quiz.QuizDataSource
import com.brameren.luedu.data.repositories.quiz.QuizMapper
import com.brameren.luedu.data.repositories.session.AppSessionCache
import com.brameren.luedu.data.repositories.session.SessionCache
import com.brameren.luedu.data.repositories.session.SessionDataProvider
import com.brameren.luedu.data.repositories.setup.SetupDataProvider
import com.brameren.luedu.data.repositories.sound.SoundCache
import com.brameren.luedu.data.repositories.sound.SoundCacheProvider
import com.brameren.luedu.data.repositories.sound.SoundDataProvider
import com.brameren.luedu.data.repositories.tests.TestsDataSource
import com.brameren.luedu.data.repositories.tests.TestsMapper
import com.brameren.luedu.data.repositories.user.UserCache
import com.brameren.luedu.data.repositories.user.UserCacheProvider
import com.brameren.luedu.data.repositories.user.UserDataProvider
import com.brameren.luedu.data.repositories.user.UserMapper
import com.brameren.luedu.domain.repository.AuthRepository
import com.brameren.luedu.domain.repository.DeviceTokenRepository
import com.brameren.luedu.domain.repository.GameRepository
import com.brameren.luedu.domain.repository.LanguageRepository
import com.brameren.luedu.domain.repository.QuestionsRepository
import com.brameren.luedu.domain.repository.QuizRepository
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.SetupRepository
import com.brameren.luedu.domain.repository.SoundRepository
import com.brameren.luedu.domain.repository.TestsRepository
import com.brameren.luedu.domain.repository.UserRepository
import org.koin.dsl.module

/**
 * If a `get()` finds no matching definition, Koin throws when that object is first requested, not
 * when the module is loaded.
 */
val repositoriesModule = module {

    // Only the interface type is registered, so a request for `AppSessionCache` by its concrete
    // type would not match this definition.
    single<SessionCache> {
        AppSessionCache(preferences = get())
    }

    // The session repository holds no preferences itself and reaches stored session data only
    // through the shared `SessionCache` singleton.
    single<SessionRepository> {
        SessionDataProvider(sessionCache = get())
    }

    single<AuthRepository> {
        AuthDataProvider(
            authApi = get(),
            profileApi = get(),
            userMapper = get(),
            networkErrorMapper = get(),
            schedulers = get(),
        )
    }

    // One `UserCacheProvider` instance backs `UserDataProvider`, so anything cached there lasts as
    // long as the Koin container.
    single<UserCache> {
        UserCacheProvider()
    }

    // `AuthDataProvider` and `UserDataProvider` receive this same mapper instance.
    single<UserMapper> {
        UserMapper()
    }

    single<UserRepository> {
        UserDataProvider(
            cache = get(),
            profileApi = get(),
            userMapper = get(),
        )
    }

    single<SetupRepository> {
        // `questionMapper` resolves to the `QuestionMapper` defined further down, which works
        // because definitions are created lazily.
        SetupDataProvider(assets = get(), appDao = get(), questionMapper = get(), moshi = get())
    }

    single<GameCache> {
        AppGameCache(preferences = get())
    }

    single<GameRepository> {
        GameDataProvider(cache = get())
    }

    single<QuestionsRepository> {
        QuestionsDataSource(
            questionsApi = get(),
            downloadApi = get(),
            appDao = get(),
            questionMapper = get(),
            questionCategoriesDao = get(),
            classesDao = get(),
            subjectsDao = get(),
            questionsDao = get(),
        )
    }

    // Building this mapper also builds `LanguageRepository`, then `LanguageCache`. The quiz and
    // tests mappers trigger the same chain through their dependency on this mapper.
    single<QuestionMapper> {
        QuestionMapper(
            questionCategoriesDao = get(),
            subjectClassesDao = get(),
            subjectsDao = get(),
            languageRepository = get(),
        )
    }

    single<QuizMapper> {
        QuizMapper(
            questionMapper = get(),
            languageRepository = get(),
        )
    }

    single<QuizRepository> {
        QuizDataSource(
            quizApi = get(),
            quizMapper = get(),
        )
    }

    single<TestsMapper> {
        TestsMapper(
            questionMapper = get(),
            languageRepository = get(),
        )
    }

    single<TestsRepository> {
        TestsDataSource(
            testsApi = get(),
            testsMapper = get(),
        )
    }

    // Sound, language and token caches follow one pattern: a preferences-backed cache singleton,
    // plus a repository that depends only on that cache.
    single<SoundCache> {
        SoundCacheProvider(sharedPreferences = get())
    }

    single<SoundRepository> {
        SoundDataProvider(cache = get())
    }

    single<LanguageCache> {
        LanguageCacheProvider(sharedPreferences = get())
    }

    single<LanguageRepository> {
        LanguageDataProvider(cache = get())
    }

    single<TokenCache> {
        TokenCacheProvider(sharedPreferences = get())
    }

    // Push token storage goes through `TokenCache`, so `DeviceTokenProvider` shares whatever that
    // cache holds with any other holder of it.
    single<DeviceTokenRepository> {
        DeviceTokenProvider(cache = get())
    }
}
