/*
 * Parses GraphQL operation documents into trees of Field, Spread, Inline and Fragment and answers
 * them from in-memory maps, with JSON helpers for requests and replies. Documents parses, once,
 * the static string fields of class-path classes whose bytes hold the operation marker; it stores
 * operations by name and pools every fragment. Executor then walks a selection over a root map,
 * calls lambda fields with their evaluated arguments, and shapes nested maps and lists by their
 * sub-selections.
 */
package stubs.server

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okio.Buffer
import java.io.File

/** Shared JSON helpers and a small GraphQL executor for the API stand-in (see ApiStubServer). */
typealias Fn = (Map<String, Any?>) -> Any?

val jsonAdapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
/** Like jsonAdapter.fromJson, but a repeated object key keeps its last value, as usual servers do (the app's polymorphic
 *  event adapter writes the "code" label and then the event's own code property). */
fun parseJson(s: String?): Any? = if (s.isNullOrBlank()) null else readJson(JsonReader.of(Buffer().writeUtf8(s)))
private fun readJson(r: JsonReader): Any? = when (r.peek()) {
    JsonReader.Token.BEGIN_OBJECT -> LinkedHashMap<String, Any?>().also { m -> r.beginObject(); while (r.hasNext()) m[r.nextName()] = readJson(r); r.endObject() }
    JsonReader.Token.BEGIN_ARRAY -> ArrayList<Any?>().also { l -> r.beginArray(); while (r.hasNext()) l.add(readJson(r)); r.endArray() }
    else -> r.readJsonValue()
}
fun toJson(v: Any?): String = jsonAdapter.toJson(raw(v))

/** A plain value: lambdas (fields that depend on arguments or state) are evaluated without arguments. */
@Suppress("UNCHECKED_CAST")
fun raw(v: Any?): Any? = when (v) {
    is Function1<*, *> -> raw((v as Fn)(emptyMap()))
    is Map<*, *> -> v.entries.associate { it.key.toString() to raw(it.value) }
    is List<*> -> v.map { raw(it) }
    else -> v
}

class Var(val name: String)
class Field(val alias: String, val name: String, val args: Map<String, Any?>, val dirs: Map<String, Map<String, Any?>>, val sel: List<Any>?)
class Spread(val name: String, val dirs: Map<String, Map<String, Any?>>)
class Inline(val type: String?, val dirs: Map<String, Map<String, Any?>>, val sel: List<Any>)
class Fragment(val type: String, val sel: List<Any>)
class Operation(val name: String, val defaults: Map<String, Any?>, val sel: List<Any>, val fragments: Map<String, Fragment>)

/** Parses an operation document as the app sends it (operation, variables with defaults, fragments). */
class DocParser(text: String) {
    private val toks = Regex("""\.\.\.|[{}()\[\]:!$=@]|-?\d[\d.eE+-]*|"(?:\\.|[^"\\])*"|[_A-Za-z][_0-9A-Za-z]*""").findAll(text.replace(Regex("#[^\n]*"), "")).map { it.value }.toList()
    private var i = 0
    private fun peek() = toks.getOrNull(i)
    private fun next() = toks[i++]
    private fun expect(t: String) = check(next() == t) { "expected $t at ${i - 1}" }

    fun parse(): Operation {
        var op: Operation? = null
        val frags = HashMap<String, Fragment>()
        while (peek() != null) {
            when (next()) {
                "fragment" -> { val n = next(); expect("on"); val t = next(); dirs(); frags[n] = Fragment(t, selection()) }
                else -> {
                    val name = if (peek() != "(" && peek() != "{") next() else ""
                    val defaults = HashMap<String, Any?>()
                    if (peek() == "(") { next(); while (peek() != ")") { expect("$"); val v = next(); expect(":"); type(); if (peek() == "=") { next(); defaults[v] = value() } }; next() }
                    dirs()
                    op = Operation(name, defaults, selection(), frags)
                }
            }
        }
        // When a document holds several operations, the last one parsed is kept; a GraphQL server
        // instead picks the operation by the request's operation name.
        return Operation(op?.name ?: "", op?.defaults ?: emptyMap(), op?.sel ?: emptyList(), frags)
    }

    private fun type() { if (peek() == "[") { next(); type(); expect("]") } else next(); if (peek() == "!") next() }

    private fun dirs(): Map<String, Map<String, Any?>> {
        val d = HashMap<String, Map<String, Any?>>()
        while (peek() == "@") { next(); d[next()] = args() }
        return d
    }

    private fun args(): Map<String, Any?> {
        val a = LinkedHashMap<String, Any?>()
        if (peek() == "(") { next(); while (peek() != ")") { val k = next(); expect(":"); a[k] = value() }; next() }
        return a
    }

    private fun value(): Any? {
        val t = next()
        return when {
            t == "$" -> Var(next())
            t == "[" -> { val l = ArrayList<Any?>(); while (peek() != "]") l.add(value()); next(); l }
            t == "{" -> { val m = LinkedHashMap<String, Any?>(); while (peek() != "}") { val k = next(); expect(":"); m[k] = value() }; next(); m }
            t.startsWith("\"") -> parseJson(t)
            t == "true" || t == "false" -> t == "true"
            t == "null" -> null
            // Every number literal becomes a Double here, while GraphQL keeps Int and Float
            // literals apart.
            t[0] == '-' || t[0].isDigit() -> t.toDouble()
            else -> t
        }
    }

    private fun selection(): List<Any> {
        expect("{")
        val out = ArrayList<Any>()
        while (peek() != "}") {
            if (peek() == "...") {
                next()
                if (peek() == "on") { next(); val t = next(); out.add(Inline(t, dirs(), selection())) }
                else if (peek() == "{" || peek() == "@") out.add(Inline(null, dirs(), selection()))
                else out.add(Spread(next(), dirs()))
            } else {
                var alias = next(); var name = alias
                if (peek() == ":") { next(); name = next() }
                out.add(Field(alias, name, args(), dirs(), if (peek() == "{") selection() else null))
            }
        }
        next()
        return out
    }
}

/** Runs a parsed operation against root resolvers; fields are read from the data set's maps, lambdas get the field's arguments. */
class Executor(private val op: Operation, private val vars: Map<String, Any?>, private val fragments: Map<String, Fragment>) {
    private fun eval(v: Any?): Any? = when (v) {
        is Var -> if (vars.containsKey(v.name)) vars[v.name] else op.defaults[v.name]
        is List<*> -> v.map { eval(it) }
        is Map<*, *> -> v.entries.associate { it.key.toString() to eval(it.value) }
        else -> v
    }

    private fun skipped(d: Map<String, Map<String, Any?>>) =
        d["include"]?.let { eval(it["if"]) == false } == true || d["skip"]?.let { eval(it["if"]) == true } == true

    @Suppress("UNCHECKED_CAST")
    fun run(sel: List<Any>, obj: Map<String, Any?>, out: MutableMap<String, Any?> = LinkedHashMap()): MutableMap<String, Any?> {
        // When the map names no __typename, it falls back to a spread fragment's type condition or
        // "Object"; a GraphQL server answers the object's own type name.
        val hint = obj["__typename"] ?: sel.firstNotNullOfOrNull { (it as? Spread)?.let { s -> (op.fragments[s.name] ?: fragments[s.name])?.type } } ?: "Object"
        for (s in sel) when (s) {
            is Field -> if (!skipped(s.dirs)) {
                val v = if (s.name == "__typename") hint else obj[s.name]
                val r = if (v is Function1<*, *>) (v as Fn)(s.args.mapValues { eval(it.value) }) else v
                out[s.alias] = merge(out[s.alias], shape(r, s.sel))
            }
            is Spread -> if (!skipped(s.dirs)) {
                val f = op.fragments[s.name] ?: fragments[s.name]
                // A spread naming no known fragment copies all of the map's fields; a GraphQL
                // server rejects a document that spreads an undefined fragment.
                if (f == null) obj.forEach { (k, v) -> if (k !in out) out[k] = raw(v) }
                else if (obj["__typename"] == null || obj["__typename"] == f.type || f.type !in TYPES) run(f.sel, obj, out)
            }
            is Inline -> if (!skipped(s.dirs) && (s.type == null || s.type == obj["__typename"])) run(s.sel, obj, out)
        }
        return out
    }

    /** A field selected twice (directly and through a fragment) answers with both selections. */
    @Suppress("UNCHECKED_CAST")
    private fun merge(old: Any?, new: Any?): Any? =
        if (old is MutableMap<*, *> && new is Map<*, *>) (old as MutableMap<String, Any?>).apply { new.forEach { (k, v) -> put(k as String, merge(get(k), v)) } } else new

    @Suppress("UNCHECKED_CAST")
    private fun shape(v: Any?, sel: List<Any>?): Any? = when {
        v is List<*> -> v.map { shape(it, sel) }
        v is Map<*, *> && sel != null -> run(sel, v as Map<String, Any?>)
        else -> raw(v)
    }

    companion object {
        /** Object types the data set names; a fragment on any other type (an interface) applies to every object. */
        val TYPES = setOf("Store", "StoreDeal", "Product", "Collection", "User", "Droplist", "DroplistCollection", "StoreTag")
    }
}

/** The operation documents the server holds, read from the compiled operation classes on the class path (its persisted queries). */
object Documents {
    val operations = HashMap<String, Operation>()
    val fragments = HashMap<String, Fragment>()

    init {
        val loader = Documents::class.java.classLoader
        val root = File(loader.getResource("app/endpoints/EndpointOperationMapKt.class")!!.toURI()).parentFile.parentFile.parentFile
        val marker = Regex("""(query|mutation) (mobile|users|core|security|android)_""")
        root.walk().filter { it.name.endsWith(".class") && marker.containsMatchIn(it.readBytes().toString(Charsets.ISO_8859_1)) }.forEach { f ->
            val cls = f.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')
            try {
                Class.forName(cls, false, loader).declaredFields
                    .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == String::class.java }
                    .forEach { fld ->
                        fld.isAccessible = true
                        val text = fld.get(null) as? String ?: return@forEach
                        if (!Regex("""^\s*(query|mutation|fragment)\s""").containsMatchIn(text)) return@forEach
                        val op = DocParser(text).parse()
                        fragments.putAll(op.fragments)
                        if (op.name.isNotEmpty()) operations[op.name] = op
                    }
            } catch (e: Throwable) {
            }
        }
    }
}
