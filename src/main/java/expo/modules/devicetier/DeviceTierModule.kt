/*
 * Exposes a module function that reports the processor count and the highest per-core maximum CPU
 * frequency in MHz, read from the sysfs CPU directories. The map is computed lazily on the first
 * call and reused afterward, so later hardware changes are not seen.
 */
package expo.modules.devicetier

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.io.File

class DeviceTierModule : Module() {
  private val hardwareInfo: Map<String, Int> by lazy { computeHardwareInfo() }

  override fun definition() = ModuleDefinition {
    Name("DeviceTier")

    Function<Any>("getDeviceHardware") { -> hardwareInfo }
  }

  private fun computeHardwareInfo(): Map<String, Int> {
    // If the directory is missing or unreadable, listFiles returns null and the list becomes
    // empty.
    val cpuFiles = File(CPU_AVAIL_INFO_DIR).listFiles({ isCpuDirectory(it) })?.toList()
      ?: emptyList()
    // Takes the larger of the cpuN directory count and the runtime count; for example, 8
    // directories and 4 available processors give 8.
    val processorCount = maxOf(cpuFiles.size, Runtime.getRuntime().availableProcessors())
    // kHz to MHz
    val maxFrequencyMhz = cpuFiles
      .mapNotNull { cpuDir -> readMaxFrequencyMhz(cpuDir) }
      .maxOrNull()
      ?.div(1000)
      ?: 0

    return mapOf(
      "processorCount" to processorCount,
      "maxFrequencyMhz" to maxFrequencyMhz
    )
  }

  private fun isCpuDirectory(directory: File): Boolean {
    return directory.isDirectory && CPU_DIRECTORY.matches(directory.name)
  }

  private fun readMaxFrequencyMhz(cpuDirectory: File): Int? {
    // A missing file or non-numeric content yields null, so that core is skipped.
    return runCatching {
      File(cpuDirectory, "cpufreq/cpuinfo_max_freq").readText().trim().toInt()
    }.getOrNull()
  }

  private companion object {
    val CPU_DIRECTORY = Regex("cpu[0-9]+")
    const val CPU_AVAIL_INFO_DIR = "/sys/devices/system/cpu"
  }
}
