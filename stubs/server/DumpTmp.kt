package stubs.server
object DumpTmp {
    fun tree(sel: List<Any>, frags: Map<String, Fragment>, ind: String, sb: StringBuilder, depth: Int = 0) {
        if (depth > 12) return
        for (s in sel) when (s) {
            is Field -> { sb.append(ind).append(if (s.alias != s.name) "${s.alias}:${s.name}" else s.name).append(if (s.args.isNotEmpty()) s.args.keys.toString() else "").append('\n'); s.sel?.let { tree(it, frags, "$ind  ", sb, depth + 1) } }
            is Spread -> { val f = frags[s.name] ?: Documents.fragments[s.name]; sb.append(ind).append("...${s.name} on ${f?.type}\n"); f?.let { tree(it.sel, frags, ind, sb, depth + 1) } }
            is Inline -> { sb.append(ind).append("... on ${s.type}\n"); tree(s.sel, frags, "$ind  ", sb, depth + 1) }
        }
    }
    @JvmStatic fun main(a: Array<String>) {
        for ((n, op) in Documents.operations.toSortedMap()) { val sb = StringBuilder(); tree(op.sel, op.fragments, "  ", sb); java.io.File("/tmp/server-try/$n.txt").writeText("$n ${op.defaults}\n$sb") }
        println(Documents.operations.keys.sorted())
    }
}
