package com.veldeVan.liRen.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.net.ResponseDataMapper

/**
 * RxJava调度器简易封装
 */

fun <T> Observable<T>.scheduler(): Observable<T> =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Default ERROR_CONSUMER passes errors to RxJavaPlugins.onError, which crashes the app unless a
 * global error handler is set.
 */
fun <T> Observable<T>.schedulerSubscribe(
    onNext: Consumer<T>,
    onError: Consumer<Throwable> = Functions.ERROR_CONSUMER,
): Disposable = scheduler().subscribe(onNext, onError)

/**
 * Default only prints the stack trace, so errors are swallowed instead of crashing.
 */
fun <T> Observable<T>.schedulerSubscribe(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
): Disposable =
    scheduler().subscribe(onNext, onError)

/**
 * 重载映射函数
 * 用于接口请求
 */
fun <T> Observable<ResponseInfo<T>>.schedulerMap(): Observable<T> =
    scheduler().map(ResponseDataMapper<T>())

/**
 * The mapper runs after observeOn, so it executes on the main thread; its exceptions reach
 * onError.
 */
fun <T> Observable<ResponseInfo<T>>.schedulerMapSubscribe(
    onNext: Consumer<T>,
    onError: Consumer<Throwable> = Functions.ERROR_CONSUMER,
): Disposable = schedulerMap().subscribe(onNext, onError)

fun <T> Observable<ResponseInfo<T>>.schedulerMapSubscribe(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
): Disposable = schedulerMap().subscribe(onNext, onError)

/**
 * The same as Observable.schedulerSubscribe, called as a plain function; lambdas convert to
 * Consumers. (Its JVM name differs from the extension's, which has the same parameters.)
 */
@JvmName("schedulerSubscribeOf")
fun <T> schedulerSubscribe(
    observable: Observable<T>,
    onNext: Consumer<T>,
    onError: Consumer<Throwable>,
): Disposable = observable.schedulerSubscribe(onNext, onError)

/**
 * The same as the extension, called with the observable as the first argument (the JVM name keeps
 * it apart from the extension, which compiles to the same signature).
 */
@JvmName("schedulerMapSubscribeOf")
fun <T> schedulerMapSubscribe(
    observable: Observable<ResponseInfo<T>>,
    onNext: Consumer<T>,
    onError: Consumer<Throwable>,
): Disposable = observable.schedulerMapSubscribe(onNext, onError)
