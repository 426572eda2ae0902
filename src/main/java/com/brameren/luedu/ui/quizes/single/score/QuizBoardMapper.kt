/*
 * Turns a QuizBoard into the rows of the score board. Top scores get positions starting at 1, and
 * the current player's own ranking is added after a divider only when it is not already among the
 * top scores.
 */
package com.brameren.luedu.ui.quizes.single.score

import com.brameren.luedu.domain.entity.quiz.QuizBoard

class QuizBoardMapper {
    operator fun invoke(quizBoard: QuizBoard): List<ScoreBoardUiModel> {
        // index.inc() makes positions 1-based, and a top row is highlighted when its id equals the
        // id in the player's ranking.
        val topPlayers = quizBoard.topScores.mapIndexed { index, playerScore ->
            playerScore.toUiModel(
                index.inc(),
                playerScore.id == quizBoard.playerRanking?.playerScore?.id
            )
        }
        // For example, three top scores and a player ranked outside them give five rows: the three
        // players, the divider, then the highlighted player. With no ranking, only the top rows
        // are returned.
        return quizBoard.playerRanking?.let { userRanking ->
            if (!quizBoard.topScores.map { it.id }
                    .contains(userRanking.playerScore.id)) {
                buildList {
                    addAll(topPlayers)
                    add(ScoreBoardUiModel.PlayerScoreDividerUiModel)
                    add(userRanking.toUiModel(highlight = true))
                }
            } else {
                topPlayers
            }
        } ?: topPlayers
    }

}
