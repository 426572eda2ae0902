/*
 * Loads tests page by page for the Paging library through Rx. Each page number goes to the
 * repository with the screen's TestState on the io scheduler, and the returned Result becomes
 * either a page or an error.
 */
package com.brameren.luedu.data.repositories.tests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.data.repositories.ITEMS_PER_PAGE
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.domain.repository.TestsRepository
import com.brameren.luedu.ui.tests.TestState
import io.reactivex.rxjava3.core.Single

class TestsPagingSource(
    private val state: TestState,
    private val testsRepository: TestsRepository,
    private val schedulers: AppSchedulers,
) : RxPagingSource<Int, Test>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Test>> {
        // A null key means a first load or a refresh with no anchor, so numbering starts at 1.
        val pageNumber = params.key ?: 1
        return testsRepository.loadTests(state, pageNumber, ITEMS_PER_PAGE)
            .subscribeOn(schedulers.io)
            .map { result ->
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    val tests = response?.items ?: emptyList()
                    // A full page implies more data: key 3 with a full page gives nextKey 4, while
                    // a short page ends the list; prevKey stays null, so loading never goes
                    // backwards.
                    LoadResult.Page(
                        data = tests,
                        prevKey = null,
                        nextKey = if (tests.size == ITEMS_PER_PAGE) pageNumber + 1 else null,
                    )
                } else {
                    LoadResult.Error(result.exceptionOrNull() ?: Throwable("Unknown paging exception"))
                }
            }
    }

    override fun getRefreshKey(state: PagingState<Int, Test>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // With prevKey always null, nextKey decides: nextKey 4 refreshes from page 3, and a
            // final short page has neither key, giving null and a restart at 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
