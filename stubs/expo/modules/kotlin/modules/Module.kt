// Stand-in for Expo's expo.modules.kotlin.modules.Module (npm package expo-modules-core, not on Maven):
// an Expo module describes itself with definition() (see ModuleDefinition). No JavaScript runtime
// registers or calls it here.
package expo.modules.kotlin.modules

abstract class Module {
    abstract fun definition(): ModuleDefinitionData
}
