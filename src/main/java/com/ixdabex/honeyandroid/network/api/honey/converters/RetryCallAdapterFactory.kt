/*
 * Retries asynchronous Retrofit calls with growing delays on endpoints that opt in. The factory
 * reads a retry limit from each method's annotations and, when it is positive, wraps the adapter
 * from retrofit.c in a RetryCallAdapter, which hands that adapter a RetryingCall.
 * RetryingCall.enqueue attaches one RetryCallback, which is re-enqueued on every clone, so its
 * counter covers every attempt. Retries run on one shared scheduled executor, while execute()
 * passes straight through and never retries.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import okhttp3.Request as Request
import com.ixdabex.honeyandroid.network.api.honey.annotations.Retry
import retrofit2.Response as Response
import retrofit2.Call as Call
import retrofit2.Retrofit as Retrofit
import retrofit2.CallAdapter as CallAdapter
import retrofit2.Callback as Callback
import retrofit2.http.GET as GET
import java.lang.reflect.Type
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 			Rough example of how this works.  This is how the [CallAdapter] should be constructed.
 *
 * 			You will need to use this inside of Retrofit.Builder().addCallAdapterFactory(RetryCallAdapterFactory()).
 * 			And in your interface you will need to annotate your function with @Retry(MAX_RETRIES)
 *
 * 			Exceptions                      What happens
 *
 * 			Throws last attempt              Call: Nothing   - Retry: Timeout sent up through onFailure
 *
 * 			Succeeds first try               No Retry - 1 Call
 *
 * 			Succeeds after failure           Call: Nothing   - Retry: onResponse is sent to delegate
 *
 * 			Excluded Functions               No Retry.
 *
 */
class RetryCallAdapterFactory : CallAdapter.a() {

    private fun getMaxRetryCount(annotations: Array<Annotation>): Int {
        return annotations.asSequence()
                .filterIsInstance<Retry>()
                .map { it.max }
                .firstOrNull()
                ?: when {
                    annotations.any { it is GET } -> DEFAULT_GET_RETRY
                    else -> 0
                }
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val max = getMaxRetryCount(annotations)

        // A limit of zero or less means the adapter from retrofit.c is returned unwrapped.
        if (max <= 0) return retrofit.c(this, returnType, annotations)

        f2.a.a.a("Starting a CallAdapter with $max retries.")

        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.c(
            this,
            returnType,
            annotations
        ) as CallAdapter<Any, Any>

        return RetryCallAdapter(delegate, max)
    }

    class RetryCallAdapter<R, T>(
            val delegated: CallAdapter<R, T>,
            val maxRetries: Int
    ) : CallAdapter<R, T> {

        override fun adapt(call: Call<R>): T {
            return delegated.adapt(if (maxRetries > 0) RetryingCall(call, maxRetries) else call)
        }

        override fun responseType(): Type {
            return delegated.responseType()
        }
    }

    class RetryingCall<R> constructor(
            val delegated: Call<R>? = null,
            val maxRetries: Int = 0
    ) : Call<R> {

        override fun clone(): Call<R> {
            return RetryingCall(delegated!!.clone(), maxRetries)
        }

        override fun isExecuted(): Boolean {
            return delegated!!.isExecuted
        }

        override fun cancel() {
            delegated!!.cancel()
        }

        override fun isCanceled(): Boolean {
            return delegated!!.isCanceled
        }

        override fun request(): Request {
            return delegated!!.request()
        }

        /**
         * Only the asynchronous path retries, and the callback keeps the underlying call so it can
         * check it for cancellation.
         */
        override fun enqueue(callback: Callback<R>) {
            delegated!!.enqueue(RetryCallback(delegated, callback, maxRetries))
        }

        override fun execute(): Response<R> {
            return delegated!!.execute()
        }
    }

    class RetryCallback<T> constructor(
            val call: Call<T>,
            val callback: Callback<T>? = null,
            val maxRetries: Int = 0
    ) : Callback<T> {

        /**
         * Both failures and responses increment this counter, and it is never reset, so it counts
         * every attempt made for one enqueue.
         */
        val retryCount = AtomicInteger(0)

        // Rough and dirty exponential backoff 2s 4s 8s with jitter
        private fun retryCall(attempt: Int) {

            // The value is in milliseconds, with jitter of 0 to 1000 ms, so attempt 1 gives 2000
            // to 3000 and attempt 3 gives 8000 to 9000; a non-null DELAY_OVERRIDE replaces the
            // whole value.
            val delay = DELAY_OVERRIDE ?: (1000 * (1 shl attempt)).toLong() + random.nextInt(1001)

            f2.a.a.f("$attempt/$maxRetries Retrying in $delay seconds...")

            executor.schedule(Runnable {
                // The original call is checked because RetryingCall.cancel cancels only that one,
                // and a clone is enqueued because a Call can be enqueued only once.
                if (!call.isCanceled) call.clone().enqueue(this)
            }, delay, TimeUnit.MILLISECONDS)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            f2.a.a.a("Call failed with message: ${t.localizedMessage} $t")
            val retryCount = retryCount.incrementAndGet()

            // Cancellation is checked first so a canceled call is never retried; with max 3 the
            // first three failures reschedule and the fourth reaches the callback.
            when {
                call.isCanceled || this.call.isCanceled -> callback!!.onFailure(call, t)
                retryCount <= maxRetries -> retryCall(retryCount)
                maxRetries > 0 -> {
                    f2.a.a.a("No retries left sending timeout up.")
                    callback!!.onFailure(call, t)
                }
                else -> callback!!.onFailure(call, t)
            }

        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val retryCount = retryCount.incrementAndGet()

            // When response.a() is false, the response is retried like a failure while the shared
            // counter is within the limit; past it, that response goes to the callback unchanged.
            if (!response.a() && retryCount <= maxRetries) {
                f2.a.a.a("Call with no success result code: ${response.a.r}")
                retryCall(retryCount)
            } else {
                callback!!.onResponse(call, response)
            }
        }
    }

    companion object {
        private val random = Random()

        /**
         * When non-null, this is used as the retry delay in milliseconds instead of the backoff
         * formula.
         */
        var DELAY_OVERRIDE: Long? = null

        const val DEFAULT_GET_RETRY = 3

        /**
         * A single thread, created on first use and shared by every RetryCallback, runs all
         * scheduled retries.
         */
        val executor: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(1) }
    }
}
