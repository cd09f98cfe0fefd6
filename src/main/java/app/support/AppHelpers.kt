package app.support

import android.content.ComponentCallbacks
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.r0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.w0_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.recaptcha.zzeu
import com.ixdabex.honeyandroid.R
import app.perf.log.AnalyticsContext
import app.observers2.DelegatingObserver
import app.repository.UserRepository
import java.io.File
import kotlin.reflect.KClass

/**
 * Assorted shared helpers and singletons.
 */
object AppHelpers: g7.a_2<ba.f_2, Any?>, sm.d_2<Any>, g7.f_2<Void, Boolean>, y6.m2_2 {
    var isReady: Boolean = false

    var cachedName: String? = null

    val lock = AnalyticsContext()

    val SPINNER_ATTRS = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)

    val HELPER: AppHelpers = this

    /**
     * Bounds are not checked first, so an overrun throws ArrayIndexOutOfBoundsException. A zero
     * byteCount returns true.
     */
    fun regionMatches(offsetA: Int, offsetB: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + offsetA] != b[i + offsetB]) {
                return false
            }
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Or-ing offset and byteCount is negative if either is, so one test covers both. Comparing
        // size - offset avoids overflowing offset + byteCount. Example: size 10, offset 4,
        // byteCount 7 throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount)
            throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
    }


    fun <T> LiveData<T>.observeNonNull(lifecycleOwner: r0_2, observer: l0_2<T>) {
        observe(lifecycleOwner, DelegatingObserver(this, observer))
    }

    /**
     * Returns every k-element combination of [elements], keeping their order.
     */
    fun <T> cartesianProduct(k: Int, elements: List<T>): List<List<T>> {

        if (k == 1) {
            return elements.map { listOf(it) }
        }

        val list = mutableListOf<List<T>>()

        // Each element pairs only with later elements, so combinations keep input order and none
        // repeats. Example: k 2 of [a, b, c] gives [a, b], [a, c], [b, c]. A k above the list size
        // gives an empty list.
        elements.forEachIndexed { elementIndex, element ->
            cartesianProduct(k - 1, elements.slice(elementIndex + 1 until elements.size)).forEach {
                val comb = mutableListOf(element)
                comb.addAll(it)
                list.add(comb)
            }
        }

        return list
    }

    /**
     * Picks the scope of the component, falling back to the root scope of the started Koin application.
     */
    fun ComponentCallbacks.resolveScope(): jr.f_2 = when (this) {
        is vq.a_2 -> d()
        is ar.b_2 -> d()
        is ar.a_2 -> W().a.b
        else -> (i6.a_2.g ?: throw IllegalStateException("KoinApplication has not been started")).a.b
    }

    /**
     * Reuses the continuation held by the delegate when it can, else creates a new one.
     */
    fun <T> cancellableContinuationOf(delegate: xm.d_2<T>): up.h_2<T> {
        if (delegate !is kotlinx.coroutines.internal.e_2<*>) {
            return up.h_2(1, delegate)
        }
        @Suppress("UNCHECKED_CAST")
        val reusable = delegate.j() as up.h_2<T>?
        if (reusable != null && reusable.z()) {
            return reusable
        }
        return up.h_2(2, delegate)
    }

    fun jr.f_2.obtainViewModel(
        qualifier: hr.a_2?,
        owner: () -> wq.a_2,
        clazz: KClass<*>,
        parameters: (() -> gr.a_2)?
    ): a1_2 {
        val ownerValue = owner()
        val store = ownerValue.a
        val registryOwner = ownerValue.b
        val viewModelParameters = wq.b_2(clazz, qualifier, parameters, store, registryOwner)
        val factory: c1_2.b_2 =
            if (viewModelParameters.e != null) w0_2(this, viewModelParameters) else yq.a_2(this, viewModelParameters)
        val provider = c1_2(viewModelParameters.d, factory)
        val modelClass = viewModelParameters.a.java
        val key = viewModelParameters.b
        return if (key != null) provider.b(modelClass, key.toString()) else provider.a(modelClass)
    }

    fun isProcessCanceled(e: Throwable): Boolean {
        var type: Class<*> = e.javaClass
        while (true) {
            if (type.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            // Walks the superclass chain by name, so subclasses match too. Reaching Object returns
            // false.
            type = type.superclass ?: return false
        }
    }

    fun createModule(moduleDeclaration: (fr.a_2) -> Unit): fr.a_2 {
        val module = fr.a_2(false)
        moduleDeclaration(module)
        return module
    }

    fun createCollection(vararg elements: Any?): gr.a_2 =
        gr.a_2(elements.toMutableList())


    fun <T> LiveData<T>.skipDuplicates(): LiveData<T> {
        val skip = MediatorLiveData<T>()
        var emitted = false
        // emitted lets the first value through even if it equals the mediator's initial null.
        // Example: null, null, 1 yields null, 1.
        skip.addSource(this) { value ->
            if (!emitted || skip.value != value) {
                emitted = true
                skip.value = value
            }
        }
        return skip
    }

    fun <T> LiveData<T>.mergeUnique(b: LiveData<T>): LiveData<T> {
        val commissionView = this
        val price = MediatorLiveData<T>()
        var lastFromThis: T? = null
        var lastFromOther: T? = null
        // A value is posted only if it differs from the other source's latest, so one arriving
        // from both sides posts once. A null is dropped until the other side emits non-null.
        price.addSource(commissionView) { value ->
            lastFromThis = value
            if (value != lastFromOther) {
                price.value = value
            }
        }
        price.addSource(b) { value ->
            lastFromOther = value
            if (value != lastFromThis) {
                price.value = value
            }
        }
        return price
    }


    @Throws(zzeu::class)
    fun toFile(uri: Uri): File {
        // Only file URIs with no query or authority are accepted.
        if (!uri.getScheme().equals("file")) {
            throw zzeu("Scheme must be 'file'")
        }
        if (!TextUtils.isEmpty(uri.getQuery())) {
            throw zzeu("Did not expect uri to have query")
        }
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            throw zzeu("Did not expect uri to have authority")
        }
        return File(uri.getPath())
    }


    override fun M(result: g7.g_2<ba.f_2>): Any? {
        return result.j().a()
    }
    override fun e(inner: Void?): g7.g_2<Boolean> {
        return g7.j_2.e(java.lang.Boolean.TRUE)
    }

    /**
     * Resolved from the Koin root scope on every read. Throws if Koin has not started.
     */
    override val value: Any
        get()  {
            return (i6.a_2.g ?: throw IllegalStateException("KoinApplication has not been started")).a.b.a(null, UserRepository::class, null)
        }

    override fun zza(): Any {
        return m9_2.b.zza().r()
    }

}
