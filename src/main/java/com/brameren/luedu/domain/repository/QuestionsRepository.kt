/*
 * Question bank contract in three groups: checking whether a database update is available,
 * recording the installed DatabaseVersion, and getting categories, subjects, subject classes and
 * questions.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.domain.entity.questions.DatabaseUpdate
import com.brameren.luedu.domain.entity.questions.DatabaseVersion
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.entity.questions.QuestionCategory
import com.brameren.luedu.domain.entity.questions.Subject
import com.brameren.luedu.domain.entity.questions.SubjectClass
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody

interface QuestionsRepository {

    fun databaseUpdateAvailable(forceCheck: Boolean): Single<Result<DatabaseUpdate>>

    fun updateDatabaseVersion(
        databaseVersion: DatabaseVersion
    ): Single<Result<Boolean>>

    /**
     * The download methods return an unparsed ResponseBody, so the caller parses or stores the
     * payload, while the load methods below return typed entity lists.
     */
    fun downloadQuestionCategories(): Single<Result<ResponseBody>>

    fun downloadSubjects(): Single<Result<ResponseBody>>

    fun downloadSubjectClasses(): Single<Result<ResponseBody>>

    fun downloadQuestions(): Single<Result<ResponseBody>>

    fun loadQuestionCategories(): Single<Result<List<QuestionCategory>>>

    fun loadSubjects(): Single<Result<List<Subject>>>

    fun loadSubjectClasses(): Single<Result<List<SubjectClass>>>

    fun loadCategoryClasses(categoryId: String): Single<Result<List<SubjectClass>>>

    /**
     * Questions are selected by a level string together with a list of subject class ids.
     */
    fun loadQuestions(
        level: String,
        subjectClassIds: List<String>
    ): Single<Result<List<Question>>>
}
