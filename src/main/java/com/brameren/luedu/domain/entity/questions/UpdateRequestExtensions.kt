/*
 * Maps each UpdateRequest constant to a JSON file name; for example, SUBJECT_CLASSES yields
 * subject_classes.json.
 */
package com.brameren.luedu.domain.entity.questions

val UpdateRequest.fileName: String
    get() = when (this) {
        UpdateRequest.CATEGORIES -> "categories.json"
        UpdateRequest.SUBJECTS -> "subjects.json"
        UpdateRequest.SUBJECT_CLASSES -> "subject_classes.json"
        UpdateRequest.QUESTIONS -> "questions.json"
    }
