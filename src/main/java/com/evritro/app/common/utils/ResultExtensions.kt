package com.evritro.app.common.utils

/**
 * Chain forms of flatMap, flatMapConcat and recoverFailure (ImageUtils.kt), for use on a Result.
 */
suspend fun <T : Any, R> Result<T?>.flatMapResult(block: suspend (T) -> Result<R>): Result<R> =
    flatMap(block, this)

suspend fun <T : Any, R> Result<T?>.flatMapConcatResult(block: suspend (T) -> Result<R>): Result<Pair<T, R>> =
    flatMapConcat(block, this)

fun <T> Result<T>.recoverFailure(block: (Throwable?) -> Throwable?): Result<T> =
    recoverFailure(this, block)

/**
 * Replaces the failure's exception; a success passes unchanged.
 */
inline fun <T> Result<T>.mapFailure(transform: (Throwable) -> Throwable): Result<T> =
    fold(onSuccess = { this }, onFailure = { Result.failure(transform(it)) })
