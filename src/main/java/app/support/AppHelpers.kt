/*
 * Groups independent shared helpers in one singleton: byte-range checks, LiveData wrappers that
 * drop repeats, k-element combinations, Koin scope and ViewModel lookup, and strict file-URI
 * conversion. The object also implements several callback interfaces itself, so it can be passed
 * straight into Google Play services task chaining or used as a Lazy that fetches UserRepository
 * from the global Koin context. None of the shown helpers read or write the object's mutable
 * fields, so they can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.content.ComponentCallbacks
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.recaptcha.zzeu
import com.ixdabex.honeyandroid.R
import app.perf.log.AnalyticsContext
import app.observers2.DelegatingObserver
import app.repository.UserRepository
import java.io.File
import kotlin.reflect.KClass
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.internal.DispatchedContinuation
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Assorted shared helpers and singletons.
 */
object AppHelpers: Continuation<ba.f_2, Any?>, Lazy<Any>, SuccessContinuation<Void, Boolean>, y6.m2_2 {
    var isReady: Boolean = false

    var cachedName: String? = null

    val lock = AnalyticsContext()

    val SPINNER_ATTRS = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)

    val HELPER: AppHelpers = this

    /**
     * Compares byteCount bytes of a from offsetA with b from offsetB and stops at the first
     * mismatch; zero bytes gives true, and no bounds are checked here, so a range past either
     * array throws ArrayIndexOutOfBoundsException.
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
        // ORing offset and byteCount is negative when either one is, so one test covers both; e.g.
        // size 10, offset 4, byteCount 7 throws because only 6 bytes remain after the offset.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount)
            throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
    }


    fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        // The casts only erase T so the source and observer fit DelegatingObserver's Any?
        // signature.
        observe(lifecycleOwner, DelegatingObserver(this as LiveData<Any?>, observer as Observer<Any?>))
    }

    /**
     * Returns every k-element combination of [elements], keeping their order.
     */
    fun <T> cartesianProduct(k: Int, elements: List<T>): List<List<T>> {

        // A k of 1 ends the recursion with one single-element list per element; an empty elements
        // list gives an empty result.
        if (k == 1) {
            return elements.map { listOf(it) }
        }

        val list = mutableListOf<List<T>>()

        // Each element is joined to every (k-1)-combination of the elements after it, so order is
        // kept and nothing repeats, e.g. k=2 over [a,b,c] gives [a,b], [a,c], [b,c].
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
    @OptIn(KoinInternalApi::class)
    fun ComponentCallbacks.resolveScope(): Scope = when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> (GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")).scopeRegistry.rootScope
    }

    /**
     * Reuses the continuation held by the delegate when it can, else creates a new one.
     */
    internal fun <T> cancellableContinuationOf(delegate: kotlin.coroutines.Continuation<T>): CancellableContinuationImpl<T> {
        // Any continuation that is not a DispatchedContinuation is wrapped fresh with mode 1.
        if (delegate !is DispatchedContinuation<*>) {
            return CancellableContinuationImpl(delegate, 1)
        }
        // The continuation claimed from the dispatched delegate is reused only if
        // resetStateReusable succeeds; otherwise a new one with mode 2 is built.
        @Suppress("UNCHECKED_CAST")
        val reusable = delegate.claimReusableCancellableContinuation() as CancellableContinuationImpl<T>?
        if (reusable !== null && reusable.resetStateReusable()) {
            return reusable
        }
        return CancellableContinuationImpl(delegate as kotlin.coroutines.Continuation<T>, 2)
    }

    fun Scope.obtainViewModel(
        qualifier: Qualifier?,
        owner: () -> ViewModelOwner,
        clazz: KClass<*>,
        parameters: (() -> ParametersHolder)?
    ): ViewModel {
        val ownerValue = owner()
        val store = ownerValue.storeOwner
        val registryOwner = ownerValue.stateRegistry
        val viewModelParameters = ViewModelParameter(clazz as KClass<ViewModel>, qualifier, null, parameters, store, registryOwner)
        val factory: ViewModelProvider.Factory =
            if (viewModelParameters.state != null) DefaultViewModelFactory(this, viewModelParameters) else DefaultViewModelFactory(this, viewModelParameters)
        val provider = ViewModelProvider(viewModelParameters.viewModelStoreOwner, factory)
        val modelClass = viewModelParameters.clazz.java
        val key = viewModelParameters.qualifier
        // The qualifier's string form becomes the provider key, so one class under different
        // qualifiers gets separate instances in the same store.
        return if (key != null) provider.get(key.toString(), modelClass) else provider.get(modelClass)
    }

    fun isProcessCanceled(e: Throwable): Boolean {
        var type: Class<*> = e.javaClass
        // Matches the class and each superclass by canonical name, so no compile-time dependency
        // on that exception type is needed; a null superclass at the top returns false.
        while (true) {
            if (type.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            type = type.superclass ?: return false
        }
    }

    fun createModule(moduleDeclaration: (Module) -> Unit): Module {
        val module = Module(false)
        moduleDeclaration(module)
        return module
    }

    fun createCollection(vararg elements: Any?): ParametersHolder =
        ParametersHolder(elements.toMutableList())


    fun <T> LiveData<T>.skipDuplicates(): LiveData<T> {
        val skip = MediatorLiveData<T>()
        // emitted lets the first value through even if it equals the mediator's unset value; after
        // that equal values are dropped, so 1, 1, 2 becomes 1, 2.
        var emitted = false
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
        // A value is forwarded unless it equals the other source's latest, e.g. this emits 5 and
        // then b emits 5, so only the first reaches the result. Repeats from one source still
        // pass, and a null from this is dropped until b has emitted a non-null value.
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
        if (uri.getScheme() != "file") {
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


    override fun then(result: Task<ba.f_2>): Any? {
        // Reading result throws if the task failed, so the failure leaves this continuation in
        // place of a value.
        return result.result.a()
    }
    override fun then(inner: Void?): Task<Boolean> {
        // Ignores its input and always returns an already completed task holding true.
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    override val value: Any
        get()  {
            // Looks up UserRepository again on every read, with nothing cached, and throws
            // IllegalStateException before Koin is started.
            return (GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")).get<UserRepository>()
        }

    /**
     * Always reports initialized, even though each access to value does a fresh lookup.
     */
    override fun isInitialized() = true

    override fun zza(): Any {
        return m9_2.b.zza().r()
    }

}
