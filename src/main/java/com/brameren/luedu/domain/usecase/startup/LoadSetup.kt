/*
 * Runs the setup repository's database import and returns its Single of Result unchanged.
 */
package com.brameren.luedu.domain.usecase.startup

import com.brameren.luedu.domain.repository.SetupRepository

import io.reactivex.rxjava3.core.Single

class LoadSetup(private val setupRepository: SetupRepository) {

    operator fun invoke(): Single<Result<Boolean>> {
        return setupRepository.importDatabase()
    }

}
