/*
 * Gathers unrelated helpers as static companion functions: parsing a decoded response map into
 * result objects, starting coroutine blocks and routing their outcome, escaping bytes, growing
 * capacities, formatting durations, building type-checker state and collecting view texts.
 * parseResponseSource reads a map from a buffered source and hands it to parseResponse, closing
 * the reader whether parsing succeeds or fails. The coroutine helpers invoke a block directly and
 * deliver either its value, its thrown exception or a suspension marker. The class also implements
 * several single-method interfaces, mapping a status to an attribute id and turning a resource
 * into a byte array.
 */
package app.support3

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.iab.IabResult
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import com.google.android.gms.internal.measurement.qa_2
import com.google.android.gms.internal.measurement.x5_2
import kotlin.jvm.functions.Function1
import eo.e_2
import app.support.j_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import ip.s0_2
import ip.u0_2
import java.io.EOFException
import java.nio.Buffer
import java.util.Arrays
import java.util.logging.Logger
import kotlin.ranges.IntRange
import kotlinx.coroutines.internal.q_2
import kotlinx.coroutines.internal.s_2
import l8.l0_2
import n2.l_2
import okio.BufferedSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandlerKt
import y6.m2_2

/**
 * Holds no instance state, so the instances kept in the companion behave alike.
 */
class AppUtils : i3.d_2<h3.c_2, ByteArray>, n.a_2<IabResult.Status, Int>, ko.u_2, m2_2<Int> {

    companion object {
        @JvmField
        var enabled: Boolean = true

        @JvmField
        val instance: AppUtils = AppUtils()

        @JvmField
        val nullSymbol: s_2 = s_2("NULL")

        @JvmField
        val uninitializedSymbol: s_2 = s_2("UNINITIALIZED")

        @JvmField
        val doneSymbol: s_2 = s_2("DONE")

        @JvmField
        val defaultInstance: AppUtils = AppUtils()

        /**
         * Returns a new pp.c_2 and leaves the input list unchanged, keeping the order of the
         * elements that pass.
         */
        @JvmStatic
        fun filterValid(list: ArrayList<*>): pp.c_2<Any?> {
            val result = pp.c_2<Any?>()
            for (element in list) {
                // Elements that are not MemberScope throw ClassCastException. Nulls and MemberScope.b_2.b are
                // dropped.
                val scope = element as MemberScope?
                if (scope != null && scope != MemberScope.b_2.b) {
                    result.add(element)
                }
            }
            return result
        }

        @JvmStatic
        fun containsAnyMatch(list1: ArrayList<String>, list2: ArrayList<String>): Boolean {
            // True when some string in list1 contains some string in list2 as a substring. An
            // empty list on either side gives false, and an empty string in list2 matches any
            // element of list1.
            return list1.any { a -> list2.any { a.contains(it) } }
        }

        @JvmStatic
        fun `in`.c_2.a_2.nextIntInRange(range: IntRange): Int {
            // An empty range such as 5..4 throws before any call on the receiver.
            return if (range.isEmpty()) throw IllegalArgumentException(
                "Cannot get random in empty range: $range"
            ) else {
                val start = range.a
                val end = range.b
                // end + 1 is passed only when it cannot overflow. Otherwise both bounds are
                // lowered by one and 1 is added back, so 5..Int.MAX_VALUE calls d(4,
                // Int.MAX_VALUE) and adds 1. Only the full Int range, where neither shift fits,
                // goes to b().
                when {
                    end < Int.MAX_VALUE -> {
                        d(start, end + 1)
                    }
                    start > Int.MIN_VALUE -> {
                        d(start - 1, end) + 1
                    }
                    else -> {
                        b()
                    }
                }
            }
        }

        @JvmStatic
        fun parseResponse(
            from: Map<String, Any>,
            request: n2.i_2,
            scalarTypeAdapters: n2.o_2
        ): l_2 {
            // A missing or non-map "data" entry leaves jObject null, and that null is still passed
            // to request.b.
            @Suppress("UNCHECKED_CAST")
            val data = from["data"] as? Map<String, Any?>

            val jObject = data?.let { item ->
                request.a().a(
                    o2.h_2(item, request.c().c(), scalarTypeAdapters)
                ) as n2.i_2.a_2
            }

            // Each error entry must be a map or the cast throws. "message" and "locations" are
            // taken out, and every other key is kept in customAttributes.
            val errors = from["errors"] as? List<*>
            val errorList: List<n2.d_2>? = errors?.let {
                it.map { error ->
                    var message: String = ""
                    var locations = emptyList<n2.d_2.a_2>()
                    val customAttributes = mutableMapOf<String, Any?>()
                    @Suppress("UNCHECKED_CAST")
                    (error as Map<String, Any?>).forEach { entry ->
                        when (val key = entry.key) {
                            "message" -> message = entry.value?.toString().orEmpty()
                            "locations" -> locations = (entry.value as? List<*>)
                                ?.map { locationEntry: Any? ->
                                    var column: Long = -1
                                    // A location without "column" or "line" keeps -1 for it, and a
                                    // non-number value throws ClassCastException.
                                    var line: Long = -1
                                    @Suppress("UNCHECKED_CAST")
                                    (locationEntry as Map<String, Any?>?)?.forEach { location ->
                                        val innerKey = location.key
                                        val innerValue = location.value
                                        when (innerKey) {
                                            "column" -> column = (innerValue as Number).toLong()
                                            "line" -> line = (innerValue as Number).toLong()
                                        }
                                    }
                                    n2.d_2.a_2(line, column)
                                } ?: emptyList()
                            else -> customAttributes[key] = entry.value
                        }
                    }
                    n2.d_2(message, locations, customAttributes)
                }
            }

            // Extensions default to an empty map when they are absent or not a map.
            @Suppress("UNCHECKED_CAST")
            return l_2(
                request,
                request.b(jObject),
                errorList,
                (from["extensions"] as? Map<String, Any>).orEmpty()
            )
        }

        @JvmStatic
        fun parseResponseSource(
            source: BufferedSource,
            request: n2.i_2,
            scalarTypeAdapters: n2.o_2
        ): l_2 {
            // If closing fails after an error, that failure is swallowed so the parsing exception
            // is the one rethrown. A failure while closing after success propagates to the caller.
            val reader = p2.a_2(source)
            val response: l_2
            try {
                reader.q0()
                val map = p2.f_2(reader).f()
                // A null map from f() is parsed as an empty response with no data and no errors.
                response = parseResponse(map ?: emptyMap(), request, scalarTypeAdapters)
            } catch (e: Throwable) {
                try {
                    reader.close()
                } catch (ignored: Throwable) {
                }
                throw e
            }
            reader.close()
            return response
        }

        @JvmStatic
        fun l0_2.wrapWithAnnotations(annotationsOwner: io.d_2): e_2 {
            return e_2(this, annotationsOwner, false)
        }

        @JvmStatic
        fun binarySearchSegment(seg: rq.w_2, pos: Int): Int {
            // pos + 1 is searched so that a position equal to a stored end offset lands in the
            // next segment. With ends [3, 7], pos 3 searches 4, gets insertion point 1 and returns
            // segment 1, while pos 2 finds 3 at index 0.
            val p = pos + 1
            val directory: IntArray = seg.f
            // Only the first entries of the directory hold segment end offsets.
            val segments = Arrays.binarySearch(directory, 0, seg.e.size, p)
            // A missing key comes back as -(insertionPoint) - 1, and inv() turns it back into the
            // insertion point.
            return if (segments < 0) segments.inv() else segments
        }

        @JvmStatic
        fun runBlockWithCompletion(
            block: kotlinx.coroutines.flow.k_2.b,
            value: Any?,
            completion: xm.d_2<Any?>
        ) {
            // The block runs on the calling thread. If it throws, the failure goes to completion
            // and the function returns at once.
            val result =
                try {
                    @Suppress("UNCHECKED_CAST")
                    (block as en.o_2<Any?, xm.d_2<Any?>, Any?>).invoke(value, completion)
                } catch (e: Throwable) {
                    completion.resumeWith(Result.failure(e))
                    return
                }

            // On a suspension marker nothing is delivered here, and resuming completion is left to
            // the block.
            if (result !== ym.a_2.COROUTINE_SUSPENDED) {
                completion.resumeWith(Result.success(result))
            }
        }

        @JvmStatic
        fun runUndispatched(
            uCont: q_2<Any?>,
            parent: q_2<*>,
            p: en.o_2<*, *, *>
        ): Any? {
            val state =
                try {
                    @Suppress("UNCHECKED_CAST")
                    (p as en.o_2<Any?, Any?, Any?>).invoke(parent, uCont)
                } catch (e: Throwable) {
                    // A thrown exception becomes a CompletedExceptionally state and goes through uCont.S like a
                    // normal result. It is rethrown below only if S hands back a CompletedExceptionally.
                    CompletedExceptionally(e, false)
                }
            // A suspended block passes the marker straight back without touching uCont.
            if (state === ym.a_2.COROUTINE_SUSPENDED) {
                return ym.a_2.COROUTINE_SUSPENDED
            }
            val w = uCont.S(state)
            // When S returns y8.a_2.E the caller also sees a suspension, and any other value that
            // is not CompletedExceptionally passes through y8.a_2.Z.
            return when {
                w === y8.a_2.E -> ym.a_2.COROUTINE_SUSPENDED
                w is CompletedExceptionally -> throw w.a
                else -> y8.a_2.Z(w)
            }
        }

        @JvmStatic
        fun escapeBytes(input: x5_2): String {
            // The byte count is only the starting capacity, because escapes make the output
            // longer.
            val builder = StringBuilder(input.h())
            for (i in 0 until input.h()) {
                // Bytes are signed, so values 0x80 and above arrive negative and fall into the
                // octal branch.
                when (val current = input.d(i).toInt()) {
                    '\"'.toInt() -> builder.append("\\\"")
                    '\''.toInt() -> builder.append("\\\'")
                    '\\'.toInt() -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    '\n'.toInt() -> builder.append("\\n")
                    '\r'.toInt() -> builder.append("\\r")
                    '\t'.toInt() -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    else -> {
                        // Other bytes outside printable ASCII become a backslash and three octal
                        // digits. Byte 27 gives \033, and byte 0xFF, read as -1, gives \377
                        // because only the low eight bits are masked in.
                        if (current < 0x20 || current > 0x7e) {
                            builder.append('\\')
                            builder.append((((current ushr 6) and 0x3) + '0'.toInt()).toChar())
                            builder.append((((current ushr 3) and 0x7) + '0'.toInt()).toChar())
                            builder.append(((current and 0x7) + '0'.toInt()).toChar())
                        } else {
                            builder.append(current.toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // Grows by about half plus one, so 10 becomes 16.
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                // If that is still short, minCapacity is rounded up to a power of two. With
                // oldCapacity 10 and minCapacity 40, highestOneBit(39) is 32, which doubles to 64,
                // and an exact power such as 32 stays 32.
                newCapacity = Integer.highestOneBit(minCapacity - 1) * 2
            }
            // Overflow shows up as a negative value and is clamped to Int.MAX_VALUE.
            return if (newCapacity < 0) Integer.MAX_VALUE else newCapacity
        }

        @JvmStatic
        fun Byte.isNotContinuationByte(): Boolean {
            // UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so any byte above
            // -65, ASCII included, is not one.
            return this > -65
        }

        @JvmStatic
        fun newJob(): JobImpl {
            return JobImpl(null)
        }

        @JvmStatic
        fun ro.d_2.childFqName(name: String): ro.c_2 {
            return b(ro.f_2.l(name)).h()
        }

        @JvmStatic
        fun logFrame(
            task: hq.a_2,
            queue: hq.c_2,
            name: String
        ) {
            // The name is left-justified and padded to 22 columns so task lines align, and longer
            // names are not cut.
            val logger: Logger = hq.d_2.i
            logger.fine(
                queue.f + " " + String.format(
                    "%-22s",
                    name
                ) + ": " + task.c
            )
        }

        // Bits 2 and 4 of defaultsMask select the default (null) for the listener arguments.
        @JvmStatic
        fun w1.b_2.addOnPageChangeListener(
            listener: qm.a_2?,
            onPageChanged: PageChangeCallback?,
            defaultsMask: Int
        ): im.c_2 {
            val pageListener = if ((defaultsMask and 2) != 0) null else listener
            val pageChanged = if ((defaultsMask and 4) != 0) null else onPageChanged
            // Each call wraps the arguments in a new im.c_2, so adding the same listener twice
            // registers two wrappers.
            val ipeListener: im.c_2 = im.c_2(null, pageListener, pageChanged)
            // The R list is created on first use.
            if (this.R == null) {
                this.R = ArrayList()
            }

            this.R.add(ipeListener)
            return ipeListener
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 through 36, both ends included.
            if (!IntRange(2, 36).n(radix)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun unionOf(existing: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
            // An empty addition returns existing unchanged, even when it is null.
            if (collection.isEmpty()) {
                return existing
            }
            // When existing is null, the given collection itself is returned rather than a copy.
            if (existing == null) {
                return collection
            }
            // An existing LinkedHashSet is changed in place and returned, so the caller's set
            // grows.
            if (existing is LinkedHashSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (existing as LinkedHashSet<Any?>).addAll(collection)
                return existing
            }
            // Any other collection is copied into a new LinkedHashSet, which drops duplicates but
            // keeps the first-seen order.
            val union = LinkedHashSet<Any?>(existing)
            union.addAll(collection)
            return union
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed because it is an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Bits 2, 4, 8 and 16 of defaultsMask select the default for the matching argument.
        @JvmStatic
        fun createTypeCheckerState(
            errorTypesEqual: Boolean,
            stubTypesEqual: Boolean,
            typeSystemContext: i6.a_2?,
            kotlinTypePreparator: jp.d_2?,
            kotlinTypeRefiner: jp.e_2?,
            defaultsMask: Int
        ): s0_2 {
            val stubEqual = if ((defaultsMask and 2) != 0) true else stubTypesEqual
            // When a default bit is clear the matching argument must be non-null, or !! throws
            // NullPointerException. errorTypesEqual has no bit and is always used as given, and a
            // mask of 0x1E takes every default.
            val context: i6.a_2 = if ((defaultsMask and 4) != 0) i6.a_2.s0 else typeSystemContext!!
            val preparator: jp.d_2 = if ((defaultsMask and 8) != 0) jp.d_2.a_2.a else kotlinTypePreparator!!
            val refiner: jp.e_2 = if ((defaultsMask and 0x10) != 0) jp.e_2.a_2.a else kotlinTypeRefiner!!
            return s0_2(errorTypesEqual, stubEqual, context, preparator, refiner)
        }

        @JvmStatic
        fun createUnintercepted(function: Function1<Any?, Any?>, completion: xm.d_2<Any?>): xm.d_2<*> {
            // A function that is zm.a_2 builds its continuation through create. Other functions
            // are wrapped in ym.b_2 when the completion's context is exactly xm.g_2.a, and in
            // ym.c_2 otherwise.
            if (function is zm.a_2) {
                return function.create(completion)
            }
            val context = completion.context
            return if (context === xm.g_2.a) ym.b_2(function, completion) else ym.c_2(completion, context, function)
        }

        @JvmStatic
        fun createUnintercepted(block: en.o_2<*, *, *>, receiver: Any?, completion: xm.d_2<Any?>): xm.d_2<*> {
            // Same choice as the one-argument form, with the receiver passed into create or into
            // the wrapper.
            if (block is zm.a_2) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            return if (context === xm.g_2.a) ym.d_2(block, receiver, completion) else ym.e_2(completion, context, block, receiver)
        }

        @JvmStatic
        fun createMappedSubstitution(from: tn.e_2, to: wn.b_2): u0_2 {
            from.w().size
            to.w().size
            // Type constructors of from are paired by position with projections of to. zip stops
            // at the shorter list, so extra entries on either side are dropped, and a repeated key
            // keeps its last projection.
            val typeConstructors = from.w().map { it.k() }
            val projections = to.w().map { ba.i_2.h(it.t()) }
            return u0_2(typeConstructors.zip(projections).toMap(), false)
        }

        @JvmStatic
        fun ensureActive(context: xm.f_2) {
            val job: Job? = context.g(Job.b_2.a)
            // A context without a job never throws, and otherwise the exception from v() is thrown
            // only when d() is false.
            if (job != null && !job.d()) {
                throw job.v()
            }
        }

        @JvmStatic
        fun charEqualsIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean =
            if (char1 == char2) true
            else if (!ignoreCase) false
            else {
                // Uppercase forms are compared first, then the lowercase of those uppercase forms,
                // which catches letters whose uppercase forms differ while their lowercase forms
                // agree.
                val upperCase = char1.uppercaseChar()
                val upperCase2 = char2.uppercaseChar()
                (if (upperCase == upperCase2) true else {
                    upperCase.lowercaseChar() == upperCase2.lowercaseChar()
                }) != false
            }

        @JvmStatic
        fun collectNames(iterable: Iterable<MemberScope>): HashSet<ro.f_2>? {
            val names = HashSet<ro.f_2>()
            for (element in iterable) {
                // A single scope that returns null makes the whole result null and discards the
                // names already gathered. An empty iterable gives an empty set.
                val scopeNames = element.e() ?: return null
                names.addAll(scopeNames)
            }
            return names
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val s: Long
            val ms: Long
            val us: Long
            // The unit is picked by magnitude and the value rounded half away from zero. 1_500 ns
            // gives "2 µs", 999_499 gives "999 µs", and 999_500 switches to milliseconds as "1
            // ms".
            return when {
                // Negative values mirror these thresholds and subtract the half unit, so
                // truncation toward zero still rounds away from zero. Zero gives "0 µs".
                nanos <= -999_500_000 -> {
                    s = (nanos - 500_000_000) / 1_000_000_000
                    "$s s "
                }
                nanos <= -999_500 -> {
                    ms = (nanos - 500_000) / 1_000_000
                    "$ms ms"
                }
                nanos <= 0 -> {
                    us = (nanos - 500) / 1_000
                    "$us \u00b5s"
                }
                nanos < 999_500 -> {
                    us = (nanos + 500) / 1_000
                    "$us \u00b5s"
                }
                nanos < 999_500_000 -> {
                    ms = (nanos + 500_000) / 1_000_000
                    "$ms ms"
                }
                else -> {
                    s = (nanos + 500_000_000) / 1_000_000_000
                    "$s s "
                }
            }.let {
                // Seconds carry a trailing space, so every unit label is two characters wide, and
                // %6s right-aligns the text to at least six characters.
                String.format("%6s", it)
            }
        }

        @JvmStatic
        fun currentKoin(): zq.b_2 {
            // The first call stores ed.a_2.a_5 in bk.g_2.d, and later calls reuse the stored
            // value.
            var application = bk.g_2.d
            if (application == null) {
                application = ed.a_2.a_5
                bk.g_2.d = application
            }
            return application.a
        }

        @JvmStatic
        fun collectTexts(view: View): ArrayList<String> {
            val texts = ArrayList<String>()
            // EditText extends TextView, so it must be checked first, and editable fields
            // contribute nothing.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text = view.text.toString()
                // Only texts of 1 to 99 characters are kept, lowercased with the default locale.
                if (text.length > 0 && text.length < 100) {
                    @Suppress("DEPRECATION")
                    texts.add(text.toLowerCase())
                }
                return texts
            }
            @Suppress("UNCHECKED_CAST")
            for (child in z3.e_2.a(view) as ArrayList<View>) {
                texts.addAll(collectTexts(child))
            }
            return texts
        }

        @JvmStatic
        fun handleCoroutineException(context: xm.f_2, exception: Throwable) {
            var error = exception
            try {
                // A handler found in the context takes the exception, and the call ends there.
                val handler: CoroutineExceptionHandler? = context.g(CoroutineExceptionHandler.a_2.a)
                if (handler != null) {
                    handler.u(context, error)
                    return
                }
            } catch (t: Throwable) {
                // If the handler throws a different throwable, it is wrapped with the original
                // attached through j_2.d before reaching the fallback. The same throwable rethrown
                // is passed on unwrapped.
                if (error !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    j_2.d(wrapped, error)
                    error = wrapped
                }
                CoroutineExceptionHandlerKt.a(context, error)
                return
            }
            // With no handler in the context, the fallback gets the exception directly.
            CoroutineExceptionHandlerKt.a(context, error)
        }

        @JvmStatic
        fun intercepted(continuation: xm.d_2<Any?>): xm.d_2<Any?> {
            // Only zm.c_2 continuations are intercepted. Any other continuation, or a null from
            // intercepted(), returns the input.
            val impl = continuation as? zm.c_2
            return impl?.intercepted() ?: continuation
        }

        @JvmStatic
        fun isFlexible(type: KotlinType): Boolean {
            return type.W0() is ip.q_2
        }

        @JvmStatic
        fun isProbablyUtf8(buffer: rq.e_2): Boolean {
            try {
                val prefix = rq.e_2()
                val byteCount = buffer.b
                // The count passed to j is capped at 64 bytes.
                buffer.j(prefix, 0L, if (byteCount > 64L) 64L else byteCount)
                // Up to 16 code points are checked. Any ISO control character that is not
                // whitespace, such as NUL, gives false, while tab and newline pass.
                for (i in 0 until 16) {
                    if (prefix.E()) {
                        break
                    }
                    val codePoint = prefix.B()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
            // isWhitespace excludes.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }
    }

    override fun a(classDescriptor: tn.e_2) = Unit

    /**
     * SUCCESS and FAILURE map to attribute ids, and any other status gives 0.
     */
    override fun apply(input: IabResult.Status): Int = when (input) {
        IabResult.Status.SUCCESS -> com.ixdabex.honeyandroid.R.attr.iab_success
        IabResult.Status.FAILURE -> com.ixdabex.honeyandroid.R.attr.iab_fail
        else -> 0
    }

    override fun b(classDescriptor: tn.e_2) {}

    /**
     * Returns the buffer's backing array directly when it covers the content exactly, and
     * otherwise returns a fresh copy of the bytes up to limit.
     */
    override fun f(resource: w2.u_2<h3.c_2>, options: u2.h_2): w2.u_2<ByteArray> {
        val content = resource.get().a.a.a.e().asReadOnlyBuffer()

        val safeArray = if (!content.isReadOnly && content.hasArray()) {
            q3.a_2.b_2(content.array(), content.arrayOffset(), content.limit())
        } else {
            null
        }

        val backingArray: ByteArray
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            backingArray = content.array()
        } else {
            // Copy data to a new array
            val buffer = content.asReadOnlyBuffer()
            backingArray = ByteArray(buffer.limit())
            (buffer as Buffer).position(0)
            buffer.get(backingArray)
        }
        return e3.b_2(backingArray)
    }

    /**
     * Always throws an AssertionError that lists the types, so it never returns a value.
     */
    fun failOnIntersectionTypes(types: LinkedHashSet<KotlinType>): KotlinType {
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
    }

    override fun zza(): Int = qa_2.b.zza().b().toInt()
}
