/*
 * Holds the two RxJava schedulers used for background I/O and for main-thread work.
 */
package com.brameren.luedu.core.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The class is open and both parameters have defaults, so callers or subclasses can supply other
 * schedulers.
 */
open class AppSchedulers(
    val io: Scheduler = Schedulers.io(),
    val ui: Scheduler = AndroidSchedulers.mainThread(),
)
