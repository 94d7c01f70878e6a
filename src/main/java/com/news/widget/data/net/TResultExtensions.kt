/*
 * Extensions on the Success/Failure type TResult: map, mapAsync, mapError and onErrorReturn run
 * their lambda only on the matching branch and pass the other through. getOrElse, get and
 * getOrNull read the value, by fallback, throw or null. safeRun and safeRunAsync turn any thrown
 * Throwable into a Failure, which keeps exceptions from escaping map and mapAsync.
 */
package com.news.widget.data.net

/**
 * 根据结果列表映射成一个新的结果列表
 *
 * @param transform 映射会发生异常，所以使用 safeRun {}
 */
fun <R, T> TResult<T>.map(transform: (T) -> R): TResult<R> =
    when (this) {
        is TResult.Failure -> this
        is TResult.Success -> TResult.safeRun { transform(value) }
    }

/**
 * 异步映射
 */
suspend inline fun <R, T> TResult<T>.mapAsync(crossinline transform: suspend (T) -> R): TResult<R> =
    when (this) {
        is TResult.Failure -> this
        is TResult.Success -> TResult.safeRunAsync { transform(value) }
    }

/**
 * 映射错误
 */
fun <T> TResult<T>.mapError(transform: (Throwable) -> Throwable): TResult<T> =
    when (this) {
        is TResult.Success -> this
        is TResult.Failure -> TResult.failure(transform(exception))
    }

/**
 * 获取数据，失败则返回 onFailure 的结果
 * @param onFailure 失败时提供的值
 */
fun <T> TResult<T>.getOrElse(onFailure: (TResult.Failure) -> T): T =
    when (this) {
        is TResult.Failure -> onFailure(this)
        is TResult.Success -> value
    }

/**
 * 失败时返回 onFailure 构建的结果
 * @param onFailure 失败时构建新的结果
 */
suspend inline fun <T> TResult<T>.onErrorReturn(onFailure: suspend (TResult.Failure) -> TResult<T>): TResult<T> =
    when (this) {
        is TResult.Failure -> onFailure(this)
        is TResult.Success -> this
    }


/**
 * 获取数据，如果失败就抛出异常
 */
fun <T> TResult<T>.get(): T =
    when (this) {
        is TResult.Failure -> throw exception
        is TResult.Success -> value
    }

/**
 * 获取结果，失败会返回 null
 */
fun <T> TResult<T>.getOrNull(): T? = if (this is TResult.Success) this.value else null

/**
 * 获取失败原因
 */
fun <T> TResult<T>.exceptionOrNull(): Throwable? = if (this is TResult.Failure) this.exception else null

/**
 * 使用 [TResult] 构建 succes [TResult]/failure [TResult]
 * [block] 中的异常会被捕获
 */
fun <T> TResult.Companion.safeRun(block: () -> T): TResult<T> =
    try {
        // block runs inside try, so success is built only after block returns, and anything it
        // throws becomes a failure.
        success(block())
    } catch (e: Throwable) {
        failure(e)
    }

/**
 * 异步版本，捕获异常协程取消的异常
 */
suspend fun <T> TResult.Companion.safeRunAsync(block: suspend () -> T): TResult<T> =
    try {
        // Because the catch covers Throwable, a CancellationException raised while block is
        // suspended is also returned as a Failure.
        success(block())
    } catch (e: Throwable) {
        failure(e)
    }

/**
 * 当发生异常
 */
inline fun <T> TResult<T>.onFailure(action: (exception: Throwable) -> Unit): TResult<T> {
    if (this is TResult.Failure) {
        action(exception)
    }
    // The receiver is returned unchanged, so action is a side effect and calls can be chained.
    return this
}

/**
 * 当成功
 */
inline fun <T> TResult<T>.onSuccess(action: (value: T) -> Unit): TResult<T> {
    if (this is TResult.Success) {
        action(value)
    }
    return this
}

/**
 * 扁平化，支持异步
 */
@Deprecated(
    message = "flatMap is replaced by mapAsync",
    replaceWith = ReplaceWith("this.mapAsync(transform)", "com.news.widget.data.net.mapAsync")
)
/**
 * Delegates to mapAsync, so the return value of transform is wrapped as is; a transform that
 * returns a TResult yields a nested TResult.
 */
suspend inline fun <R, T> TResult<T>.flatMap(crossinline transform: suspend (T) -> R): TResult<R> =
    mapAsync(transform)
