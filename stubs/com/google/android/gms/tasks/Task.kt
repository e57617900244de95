// Stand-in for Play services' Task: an already finished result; listeners run at once.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

object TaskExecutors {
    /**
     * Runs inline on the caller's thread; the real one posts to the main thread.
     */
    @JvmField
    val MAIN_THREAD: Executor = Executor { it.run() }
}

open class Task<T> private constructor(private val value: T?, private val error: Exception?) {

    val isComplete: Boolean get() = true
    val isSuccessful: Boolean get() = error == null
    val isCanceled: Boolean get() = false
    val exception: Exception? get() = error

    val result: T
        get() {
            error?.let { throw RuntimeExecutionException(it) }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        // Listeners run inline here; Play services posts them to the main thread.
        listener.onComplete(this)
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (error == null) {
            @Suppress("UNCHECKED_CAST")
            listener.onSuccess(value as T)
        }
        return this
    }

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<T>): Task<T> {
        executor.execute { addOnSuccessListener(listener) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        error?.let { listener.onFailure(it) }
        return this
    }

    companion object {
        fun <T> forResult(value: T): Task<T> = Task(value, null)
        fun <T> forException(error: Exception): Task<T> = Task(null, error)
    }
}
