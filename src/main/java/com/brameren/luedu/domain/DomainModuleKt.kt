package com.brameren.luedu.domain

import com.brameren.luedu.data.preferences.AppPreferences
import com.brameren.luedu.domain.repository.AuthRepository
import com.brameren.luedu.domain.repository.DeviceTokenRepository
import com.brameren.luedu.domain.repository.GameRepository
import com.brameren.luedu.domain.repository.QuestionsRepository
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.SetupRepository
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.domain.usecase.auth.*
import com.brameren.luedu.domain.usecase.game.*
import com.brameren.luedu.domain.usecase.profile.*
import com.brameren.luedu.domain.usecase.question.*
import com.brameren.luedu.domain.usecase.startup.*

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Definitions are lazy: nothing is built until requested, so the order of declarations does not
 * matter for resolution.
 */
val domainModule: Module = module {
    // setup
    factory<LoadSetup> {
        LoadSetup(
            repository = get<SetupRepository>(),
        )
    }
    factory<ShowWelcome> {
        ShowWelcome(
            repository = get<SessionRepository>(),
        )
    }

    // authentication
    singleOf(::Login)
    // ClearSession comes from the factory below each time a LogoutUser is built, so every logout
    // gets a fresh ClearSession.
    factory<LogoutUser> {
        LogoutUser(
            repository = get<AuthRepository>(),
            clearSession = get<ClearSession>(),
            deviceTokenRepository = get<DeviceTokenRepository>(),
        )
    }
    factory<ClearSession> {
        ClearSession(
            sessionRepository = get<SessionRepository>(),
            userRepository = get<UserRepository>(),
            deviceTokenRepository = get<DeviceTokenRepository>(),
            unsubscribeFromTopics = get<UnsubscribeFromTopics>(),
        )
    }
    factory<GetCurrentUser> {
        GetCurrentUser(
            userRepository = get<UserRepository>(),
        )
    }
    factory<LoadCurrentUser> {
        LoadCurrentUser(
            userRepository = get<UserRepository>()
        )
    }
    // factoryOf fills each constructor parameter by type through get(). A new parameter therefore
    // needs a matching definition in the graph, or creation fails at runtime.
    factoryOf(::Register)
    factory<UpgradeAccount> {
        UpgradeAccount(
            userRepository = get<UserRepository>(),
        )
    }
    factory<ShowUpgradeAccount> {
        ShowUpgradeAccount(
            userRepository = get<UserRepository>(),
            preferences = get<AppPreferences>(),
        )
    }
    // A single keeps one instance for the life of the Koin container. Its constructor arguments
    // are resolved once, on first use, and any state it holds is shared by every caller.
    singleOf(::Logon)
    factory<UpdatePushToken> {
        UpdatePushToken(
            deviceTokenRepository = get<DeviceTokenRepository>(),
            authRepository = get<AuthRepository>(),
        )
    }
    factory<ForgotPassword> {
        ForgotPassword(
            repository = get<AuthRepository>(),
        )
    }

    // questions
    factory<DatabaseUpdateAvailable> {
        DatabaseUpdateAvailable(
            sessionRepository = get<SessionRepository>(),
            questionsRepository = get<QuestionsRepository>(),
        )
    }
    factory<UpdateDatabaseVersion> {
        UpdateDatabaseVersion(
            repository = get<QuestionsRepository>()
        )
    }

    // categories
    factory<LoadAllCategories> {
        LoadAllCategories(
            repository = get<QuestionsRepository>(),
        )
    }

    // game
    factory<LoadCurrentGame> {
        LoadCurrentGame(
            repository = get<GameRepository>()
        )
    }
    factoryOf(::CreateNewGame)
    factoryOf(::CleanupGame)
    factory<UpdatePlayer> {
        UpdatePlayer(
            repository = get<GameRepository>(),
        )
    }
    factoryOf(::RestartGame)
    factoryOf(::RegisterAbandon)
    // Shared like Login and Logon; the dependencies it receives at first use stay fixed afterward.
    singleOf(::ExitGame)
    singleOf(::GetScoreboard)

    // round
    factoryOf(::ShowRoundResults)
    factoryOf(::ResetGameAnswers)
    factoryOf(::SaveGame)
    factoryOf(::DisplayQuestion)
    factoryOf(::RegisterQuestion)
    factoryOf(::LoadNextCategoryQuestions)
    factoryOf(::LoadDatabaseQuestions)

    // final scoreboard
    factoryOf(::GetScoreboard)
    factoryOf(::GetMonthScoreboard)
    factoryOf(::GetHallOfFame)
    singleOf(::GetAvailableScoreboards)

    // profile page
    factory<EditProfile> {
        EditProfile(
            userRepository = get<UserRepository>(),
        )
    }
}
