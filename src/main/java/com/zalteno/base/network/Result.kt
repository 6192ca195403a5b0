/*
 * A two-case result with covariant type parameters, so Value and Failure fit any Result through
 * Nothing. onSuccess and onFailure run a block only for their own case and return the same
 * instance, so calls chain.
 */
package com.zalteno.base.network

/**
 * The outcome of a repository call: a value, or the error that replaced it.
 */
sealed class Result<out E, out V> {
    data class Value<out V>(val value: V) : Result<Nothing, V>()

    data class Failure<out E>(val error: E) : Result<E, Nothing>()

    /**
     * Inline, so the block may return from the caller; for example r.onSuccess { show(it)
     * }.onFailure { log(it) } runs exactly one of the two blocks.
     */
    inline fun onSuccess(block: (V) -> Unit): Result<E, V> {
        if (this is Value) block(value)
        return this
    }

    inline fun onFailure(block: (E) -> Unit): Result<E, V> {
        if (this is Failure) block(error)
        return this
    }
}

/**
 * Top-level constructors; the receiver forms below carry JVM names of their own so they don't
 * clash with these on the JVM.
 */
fun <V> value(value: V): Result<Nothing, V> = Result.Value(value)

fun <E> error(error: E): Result<E, Nothing> = Result.Failure(error)

@JvmName("valueOf")
fun <V> V.value(): Result<Nothing, V> = Result.Value(this)

@JvmName("errorOf")
fun <E> E.error(): Result<E, Nothing> = Result.Failure(this)
