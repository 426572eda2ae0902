/*
 * Defines the two kinds of score board rows, a player row and a divider, and converts domain
 * rankings and scores into player rows.
 */
package com.brameren.luedu.ui.quizes.single.score

import com.brameren.luedu.domain.entity.quiz.PlayerRanking
import com.brameren.luedu.domain.entity.quiz.PlayerScore

sealed class ScoreBoardUiModel {

    data class PlayerScoreUiModel(val id: String,
                                  val position: Int,
                                  val name: String,
                                  val points: Int,
                                  val highlight: Boolean) : ScoreBoardUiModel()

    /**
     * A single shared instance with no data, so all dividers are equal.
     */
    object PlayerScoreDividerUiModel : ScoreBoardUiModel()
}

/**
 * The ranking becomes the displayed position.
 */
fun PlayerRanking.toUiModel(highlight: Boolean) = playerScore.toUiModel(ranking, highlight)

/**
 * The shown points come from quizResult.maxPoints, while position and highlight are supplied by
 * the caller.
 */
fun PlayerScore.toUiModel(position: Int, highlight: Boolean): ScoreBoardUiModel =
        ScoreBoardUiModel.PlayerScoreUiModel(
                id = id,
                position = position,
                name = name,
                points = quizResult.maxPoints,
                highlight = highlight)
