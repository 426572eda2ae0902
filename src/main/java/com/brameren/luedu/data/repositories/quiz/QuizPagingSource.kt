/*
 * Feeds Android Paging with quizzes, one repository page per load, on the io scheduler. Page
 * numbers start at 1 and only grow forward, and a Result failure becomes a LoadResult.Error
 * instead of an Rx error.
 */
package com.brameren.luedu.data.repositories.quiz

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.data.repositories.ITEMS_PER_PAGE
import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.domain.repository.QuizRepository
import io.reactivex.rxjava3.core.Single

class QuizPagingSource(
    private val quizRepository: QuizRepository,
    private val schedulers: AppSchedulers
) : RxPagingSource<Int, Quiz>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Quiz>> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1

        return quizRepository.loadQuizzes(page, ITEMS_PER_PAGE)
            .subscribeOn(schedulers.io)
            .map { result ->
                if (result.isSuccess) {
                    // A page that holds exactly ITEMS_PER_PAGE items may have more after it, so
                    // the next key is page + 1; for example, a full page 3 gives nextKey 4. A
                    // shorter page ends paging. prevKey is always null, so no earlier pages are
                    // loaded.
                    val quizzes = result.getOrNull()?.items.orEmpty()
                    LoadResult.Page(
                        data = quizzes,
                        prevKey = null,
                        nextKey = if (quizzes.size == ITEMS_PER_PAGE) page + 1 else null
                    )
                } else {
                    // If the failure carries no exception, a generic Throwable takes its place,
                    // because LoadResult.Error needs a non-null cause.
                    LoadResult.Error(
                        result.exceptionOrNull() ?: Throwable("Unknown paging exception")
                    )
                }
            }
    }

    override fun getRefreshKey(state: PagingState<Int, Quiz>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Pages built here always have a null prevKey, so the refresh key is the anchor page's
            // nextKey minus 1 (nextKey 4 gives 3). On the last page nextKey is null, so the
            // refresh key is null and the reload starts again from page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
