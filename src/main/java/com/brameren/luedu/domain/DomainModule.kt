/*
 * Registers the app's domain use cases with Koin as factories, so each injection point receives a
 * new instance. Koin fills each constructor argument through get() by looking up the parameter's
 * type in the container. Some entries build the use case inline. Others pass a definition value
 * declared outside this block. Nothing is built when the module loads; construction happens only
 * when an instance is requested.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.auth.ClearSession
import com.brameren.luedu.domain.usecase.auth.ForgotPassword
import com.brameren.luedu.domain.usecase.auth.GetCurrentUser
import com.brameren.luedu.domain.usecase.auth.LoadCurrentUser
import com.brameren.luedu.domain.usecase.auth.LoginUser
import com.brameren.luedu.domain.usecase.auth.LogoutUser
import com.brameren.luedu.domain.usecase.auth.RegisterUser
import com.brameren.luedu.domain.usecase.auth.ResendActivation
import com.brameren.luedu.domain.usecase.auth.ShowUpgradeAccount
import com.brameren.luedu.domain.usecase.auth.SubscribeToTopics
import com.brameren.luedu.domain.usecase.auth.UnsubscribeFromTopics
import com.brameren.luedu.domain.usecase.auth.UpdatePushToken
import com.brameren.luedu.domain.usecase.auth.UpgradeAccount
import com.brameren.luedu.domain.usecase.game.EndGame
import com.brameren.luedu.domain.usecase.game.LoadAllCategories
import com.brameren.luedu.domain.usecase.game.LoadCurrentGame
import com.brameren.luedu.domain.usecase.game.LoadRandomQuestion
import com.brameren.luedu.domain.usecase.game.ResetGame
import com.brameren.luedu.domain.usecase.game.StartGame
import com.brameren.luedu.domain.usecase.game.UpdatePlayer
import com.brameren.luedu.domain.usecase.profile.EditProfile
import com.brameren.luedu.domain.usecase.question.DatabaseUpdateAvailable
import com.brameren.luedu.domain.usecase.question.GetAnswerKey
import com.brameren.luedu.domain.usecase.question.UpdateDatabaseVersion
import com.brameren.luedu.domain.usecase.quiz.LoadQuiz
import com.brameren.luedu.domain.usecase.quiz.LoadQuizBoard
import com.brameren.luedu.domain.usecase.quiz.SubmitResult
import com.brameren.luedu.domain.usecase.session.CreateGuestSession
import com.brameren.luedu.domain.usecase.session.LoadSession
import com.brameren.luedu.domain.usecase.startup.LoadSetup
import com.brameren.luedu.domain.usecase.startup.ShowWelcome
import com.brameren.luedu.domain.usecase.tests.CheckTest
import com.brameren.luedu.domain.usecase.tests.LoadActiveTest
import com.brameren.luedu.domain.usecase.tests.LoadTestResults
import com.brameren.luedu.domain.usecase.tests.SubmitTest
import org.koin.dsl.module

/**
 * Each get() must find a matching definition in some module loaded with this one, or Koin throws
 * when that use case is first requested.
 */
val domainModule = module {

    // Startup
    factory { LoadSetup(get()) }
    factory { ShowWelcome(get()) }

    // Session
    factory(definition = LoadSessionFactory)
    factory(definition = CreateGuestSessionFactory)

    // Auth
    factory(definition = LoginUserFactory)
    factory(definition = ResendActivationFactory)
    factory(definition = RegisterUserFactory)
    factory(definition = SubscribeToTopicsFactory)
    factory(definition = UnsubscribeFromTopicsFactory)
    // Named arguments bind each get() to a specific parameter, so the order in which they are
    // listed does not matter. Dependencies are looked up only when ClearSession is requested, so
    // registration order within the module is irrelevant.
    factory {
        ClearSession(
            sessionRepository = get(),
            userRepository = get(),
            deviceTokenRepository = get(),
            unsubscribeFromTopics = get(),
        )
    }
    // LogoutUser resolves clearSession from the container at construction time, so it depends on
    // the ClearSession factory defined just above. Because these are factories rather than
    // singles, no state is shared between separately injected use cases.
    factory { LogoutUser(authRepository = get(), clearSession = get(), deviceTokenRepository = get()) }
    factory { ForgotPassword(get()) }

    // Profile
    factory { EditProfile(get()) }
    factory { LoadCurrentUser(get()) }
    factory { GetCurrentUser(get()) }
    factory { UpgradeAccount(get()) }
    factory { ShowUpgradeAccount(userRepository = get(), preferences = get()) }

    // DB
    factory { DatabaseUpdateAvailable(sessionRepository = get(), questionsRepository = get()) }
    factory { UpdateDatabaseVersion(get()) }

    // Notifications
    factory { UpdatePushToken(deviceTokenRepository = get(), authRepository = get()) }

    // Game
    factory { LoadAllCategories(get()) }
    factory { LoadCurrentGame(get()) }
    factory { UpdatePlayer(get()) }
    // The game, quiz and test use cases below are all supplied through definition values. How they
    // are built is decided where those values are declared.
    factory(definition = StartGameFactory)
    factory(definition = EndGameFactory)
    factory(definition = ResetGameFactory)
    factory(definition = LoadRandomQuestionFactory)

    // Quiz
    factory(definition = LoadQuizFactory)
    factory(definition = SubmitResultFactory)
    factory(definition = LoadQuizBoardFactory)

    // Test
    factory(definition = LoadActiveTestFactory)
    factory(definition = GetAnswerKeyFactory)
    factory(definition = SubmitTestFactory)
    factory(definition = LoadTestResultsFactory)
    factory(definition = CheckTestFactory)
}
