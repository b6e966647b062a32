// Stand-in for Expo's ModuleDefinition DSL (npm package expo-modules-core, not on Maven): collects the
// module's name and its functions (name -> body) into a ModuleDefinitionData, from which a function can
// be called by name.
package expo.modules.kotlin.modules

class ModuleDefinitionData(val name: String, val functions: Map<String, () -> Any?>) {
    /** Runs the function registered under [functionName]; fails for an unknown name. */
    fun call(functionName: String): Any? {
        val body = functions[functionName]
            ?: throw IllegalArgumentException("Module '$name' has no function '$functionName'")
        return body()
    }
}

class ModuleDefinitionBuilder {
    private var name: String? = null
    private val functions = LinkedHashMap<String, () -> Any?>()

    fun Name(name: String) {
        this.name = name
    }

    /**
     * Only bodies without arguments here; Expo's Function also takes bodies with typed arguments.
     */
    fun <R> Function(name: String, body: () -> R) {
        functions[name] = body
    }

    fun build(): ModuleDefinitionData {
        val moduleName = name ?: throw IllegalStateException("A module definition needs Name(...)")
        return ModuleDefinitionData(moduleName, functions.toMap())
    }
}

@Suppress("FunctionName")
fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(block).build()
