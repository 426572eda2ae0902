/*
 * Realm record for one question: a title, one correct and two wrong answers, each with a _lat
 * twin, plus ids tying it to a category, subject, class and chapter.
 */
package com.brameren.luedu.data.db.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * The five indexed fields speed equality queries, and only categoryId may be null.
 */
open class QuestionDB(
        @PrimaryKey
        var _id: String = "",
        var title: String = "",
        var title_lat: String = "",
        @Index
        var level: String = "",
        @Index
        var categoryId: String? = null,
        @Index
        var subjectId: String = "",
        @Index
        var subjectClassId: String = "",
        @Index
        var subjectClassChapterId: String = "",
        var created: String = "",
        var correctAnswer: String = "",
        var correctAnswer_lat: String = "",
        var wrongAnswerNumberOne: String = "",
        var wrongAnswerNumberOne_lat: String = "",
        var wrongAnswerNumberTwo: String = "",
        var wrongAnswerNumberTwo_lat: String = ""
) : RealmObject()
