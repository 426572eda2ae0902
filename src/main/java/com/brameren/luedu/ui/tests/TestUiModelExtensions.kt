/*
 * Maps each domain Test variant to its display model. Both active variants become
 * ActiveTestUiModel and differ only in whether questions are mapped.
 */
package com.brameren.luedu.ui.tests

import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.ui.question.toUiModel
import kotlin.math.roundToInt

/**
 * A missing subject becomes an empty name. Percentage is scaled and rounded, so 0.876 becomes
 * 88. Plain ActiveTest carries no questions; only ActiveTestPopulate fills them.
 */
fun Test.toUiModel(): TestUiModel {
    // The when is the return value, so it must cover every Test type. percentage is read as a
    // fraction: 1.0 gives 100, and a tie such as 0.125 rounds up to 13. A NaN percentage makes
    // roundToInt throw.
    return when (this) {
        is Test.ActiveTest -> TestUiModel.ActiveTestUiModel(
            id = id,
            name = name,
            subjectName = subject?.name.orEmpty(),
            startTime = startTime,
            endTime = endTime,
            questions = emptyList()
        )

        is Test.ActiveTestPopulate -> TestUiModel.ActiveTestUiModel(
            id = id,
            name = name,
            subjectName = subject?.name.orEmpty(),
            startTime = startTime,
            endTime = endTime,
            questions = questions.map { it.toUiModel() }
        )

        is Test.CompletedTest -> TestUiModel.CompletedTestUiModel(
            id = id,
            name = name,
            subjectName = subject?.name.orEmpty(),
            startTime = startTime,
            endTime = endTime,
            percentage = (percentage * 100).roundToInt()
        )
    }
}
