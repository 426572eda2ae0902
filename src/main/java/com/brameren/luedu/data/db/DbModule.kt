/*
 * Koin module that provides one Realm configuration and one instance of each DAO, all as
 * singletons reused on every request.
 */
package com.brameren.luedu.data.db

import com.brameren.luedu.data.db.dao.AppDao
import com.brameren.luedu.data.db.dao.QuestionCategoriesDao
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.data.db.dao.SubjectClassesDao
import com.brameren.luedu.data.db.dao.SubjectsDao
import org.koin.dsl.module

val dbModule =
    module {
        single { createRealmConfiguration() }
        // Koin resolves get() by type from the loaded definitions, so each DAO's constructor
        // argument must have exactly one matching provider.
        single { AppDao(get()) }
        single { QuestionCategoriesDao(get()) }
        single { QuestionsDao(get()) }
        single { SubjectClassesDao(get()) }
        single { SubjectsDao(get()) }
    }
