/*
 * Runs mapping code and turns a thrown PreviousMapperError into a failure holding its cause.
 */
package com.news.widget.data.net

inline fun <R> catchMapperFailures(fn: MapperFailureCatcher.() -> R): TResult<R> {
    return try {
        TResult.success(fn(MapperFailureCatcher))
    } catch (e: PreviousMapperError) {
        TResult.failure(e.exception)
    }
}
