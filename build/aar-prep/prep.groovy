// Prepares the app module (the root pom) before it is compiled. Run by gmavenplus in this module,
// which the reactor builds first. All output lives in build/aar-prep/target/android.
//  1. sources: mirrors src/main/java, less what build/excluded-sources.txt names, as symbolic links;
//  2. dependencies: collects the app's graph with the highest version winning (as Gradle does),
//     unpacks every AAR, installs its classes.jar as the jar Maven asks for where none is served,
//     and replaces the app's dependency list by the flat result (no further transitive resolution);
//  3. resources: copies the app's and the libraries' res folders, filtered for Debian's aapt (v1),
//     pins the ids that the committed R classes hold (public.xml), runs aapt into resources.ap_ and
//     com/ixlalia/R.java, writes each library's R class, and Robolectric's test_config.properties.

import groovy.io.FileType
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile
import org.apache.maven.model.Exclusion as MavenExclusion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyCollectionContext
import org.eclipse.aether.collection.DependencyManagement
import org.eclipse.aether.collection.DependencyManager
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.installation.InstallRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer
import org.eclipse.aether.util.graph.transformer.ConflictResolver
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector
import org.eclipse.aether.util.version.GenericVersionScheme

class HighestVersionSelector extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext context) {
        def best = null
        for (def item : context.items) {
            if (best == null || item.node.version.compareTo(best.node.version) > 0) best = item
        }
        context.winner = best
    }
}

// Renumbers the type ids of package 0x7f in a resource apk: resources.arsc (type and type-spec
// chunks, the type string pool, every reference, bag parent and bag key) and the compiled XML files
// (resource maps and typed attribute values).
class ResourceTypeRemap {
    static final java.nio.ByteOrder LE = java.nio.ByteOrder.LITTLE_ENDIAN

    static int remapId(int id, Map<Integer, Integer> map) {
        if ((id >>> 24) != 0x7f) return id
        Integer to = map[(id >>> 16) & 0xff]
        to == null ? id : ((id & 0xff00ffff) | (to << 16))
    }

    static void remapValue(java.nio.ByteBuffer b, int pos, Map map) {
        int dataType = b.get(pos + 3) & 0xff
        if (dataType in [0x01, 0x02, 0x07, 0x08]) b.putInt(pos + 4, remapId(b.getInt(pos + 4), map))
    }

    static byte[] remapXml(byte[] data, Map map) {
        def b = java.nio.ByteBuffer.wrap(data).order(LE)
        if (data.length < 8 || b.getShort(0) != 0x0003) return data
        int pos = b.getShort(2) & 0xffff
        while (pos + 8 <= data.length) {
            int type = b.getShort(pos) & 0xffff, headerSize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4)
            if (type == 0x0180) {
                for (int p = pos + headerSize; p < pos + size; p += 4) b.putInt(p, remapId(b.getInt(p), map))
            } else if (type == 0x0102) {
                int ext = pos + headerSize
                int start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff
                for (int i = 0; i < count; i++) remapValue(b, ext + start + i * attrSize + 12, map)
            } else if (type == 0x0104) {
                remapValue(b, pos + headerSize + 4, map)
            }
            pos += size
        }
        data
    }

    static List<String> readPool(byte[] data, int off) {
        def b = java.nio.ByteBuffer.wrap(data).order(LE)
        int count = b.getInt(off + 8), flags = b.getInt(off + 16), stringsStart = b.getInt(off + 20)
        boolean utf8 = (flags & 0x100) != 0
        (0..<count).collect { i ->
            int p = off + stringsStart + b.getInt(off + 28 + 4 * i)
            if (utf8) {
                p += ((data[p] & 0x80) != 0) ? 2 : 1
                int len = data[p] & 0xff
                if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (data[p + 1] & 0xff); p += 2 } else p += 1
                new String(data, p, len, 'UTF-8')
            } else {
                int len = b.getShort(p) & 0xffff
                if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4 } else p += 2
                new String(data, p, len * 2, 'UTF-16LE')
            }
        }
    }

    static byte[] writePool(List<String> strings) {
        def body = new ByteArrayOutputStream()
        def offsets = []
        strings.each { s ->
            offsets << body.size()
            def chars = s.getBytes('UTF-16LE')
            body.write(s.length() & 0xff); body.write((s.length() >> 8) & 0xff)
            body.write(chars)
            body.write(0); body.write(0)
        }
        while (body.size() % 4 != 0) body.write(0)
        int headerSize = 28, stringsStart = headerSize + 4 * strings.size()
        def b = java.nio.ByteBuffer.allocate(stringsStart + body.size()).order(LE)
        b.putShort((short) 0x0001).putShort((short) headerSize).putInt(stringsStart + body.size())
        b.putInt(strings.size()).putInt(0).putInt(0).putInt(stringsStart).putInt(0)
        offsets.each { b.putInt(it as int) }
        b.put(body.toByteArray())
        b.array()
    }

    static void remapTypeChunk(java.nio.ByteBuffer b, int pos, Map<Integer, Integer> map) {
        int type = b.getShort(pos) & 0xffff, headerSize = b.getShort(pos + 2) & 0xffff
        if (type == 0x0202) {
            b.put(pos + 8, (byte) (map[b.get(pos + 8) & 0xff] ?: (b.get(pos + 8) & 0xff)))
        } else if (type == 0x0201) {
            b.put(pos + 8, (byte) (map[b.get(pos + 8) & 0xff] ?: (b.get(pos + 8) & 0xff)))
            int count = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16)
            for (int i = 0; i < count; i++) {
                int offset = b.getInt(pos + headerSize + 4 * i)
                if (offset == -1) continue
                int e = pos + entriesStart + offset
                int entrySize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff
                if ((flags & 0x0001) != 0) {
                    b.putInt(e + 8, remapId(b.getInt(e + 8), map))
                    int maps = b.getInt(e + 12)
                    for (int k = 0; k < maps; k++) {
                        int m = e + entrySize + 12 * k
                        b.putInt(m, remapId(b.getInt(m), map))
                        remapValue(b, m + 4, map)
                    }
                } else {
                    remapValue(b, e + entrySize, map)
                }
            }
        }
    }

    static byte[] remapPackage(byte[] p, Map<Integer, Integer> map) {
        def b = java.nio.ByteBuffer.wrap(p).order(LE)
        int headerSize = b.getShort(2) & 0xffff
        if (b.getInt(8) != 0x7f) return p
        int typeStrings = b.getInt(268), keyStrings = b.getInt(276)
        def oldNames = readPool(p, typeStrings)
        int count = Math.max(oldNames.size(), (map.values().max() ?: 0) as int)
        def names = new String[count]
        oldNames.eachWithIndex { n, i -> names[(map[i + 1] ?: i + 1) - 1] = n }
        for (int i = 0; i < count; i++) if (names[i] == null) names[i] = 'unused' + (i + 1)
        byte[] typePool = writePool(names as List)
        int keyPoolSize = b.getInt(keyStrings + 4)
        int rest = keyStrings + keyPoolSize
        int pos = rest
        while (pos + 8 <= p.length) {
            remapTypeChunk(b, pos, map)
            pos += b.getInt(pos + 4)
        }
        def out = new ByteArrayOutputStream()
        def header = java.util.Arrays.copyOfRange(p, 0, headerSize)
        def hb = java.nio.ByteBuffer.wrap(header).order(LE)
        int total = headerSize + typePool.length + keyPoolSize + (p.length - rest)
        hb.putInt(4, total).putInt(268, headerSize).putInt(272, count).putInt(276, headerSize + typePool.length)
        out.write(header)
        out.write(typePool)
        out.write(p, keyStrings, keyPoolSize)
        out.write(p, rest, p.length - rest)
        out.toByteArray()
    }

    static byte[] remapArsc(byte[] data, Map map) {
        def b = java.nio.ByteBuffer.wrap(data).order(LE)
        int headerSize = b.getShort(2) & 0xffff
        def chunks = []
        int pos = headerSize
        while (pos + 8 <= data.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4)
            byte[] chunk = java.util.Arrays.copyOfRange(data, pos, pos + size)
            chunks << (type == 0x0200 ? remapPackage(chunk, map) : chunk)
            pos += size
        }
        def out = new ByteArrayOutputStream()
        def header = java.util.Arrays.copyOfRange(data, 0, headerSize)
        java.nio.ByteBuffer.wrap(header).order(LE).putInt(4, headerSize + (chunks.sum { it.length } as int))
        out.write(header)
        chunks.each { out.write(it) }
        out.toByteArray()
    }

    static void remapApk(File apk, Map map) {
        def tmp = new File(apk.path + '.tmp')
        new java.util.zip.ZipFile(apk).withCloseable { zip ->
            new java.util.zip.ZipOutputStream(new FileOutputStream(tmp)).withCloseable { out ->
                zip.entries().each { entry ->
                    byte[] data = zip.getInputStream(entry).bytes
                    if (entry.name == 'resources.arsc') data = remapArsc(data, map)
                    else if (entry.name.endsWith('.xml')) data = remapXml(data, map)
                    def e = new java.util.zip.ZipEntry(entry.name)
                    e.method = entry.method
                    if (entry.method == java.util.zip.ZipEntry.STORED) {
                        def crc = new java.util.zip.CRC32()
                        crc.update(data)
                        e.size = data.length; e.compressedSize = data.length; e.crc = crc.value
                    }
                    out.putNextEntry(e)
                    out.write(data)
                    out.closeEntry()
                }
            }
        }
        apk.delete()
        tmp.renameTo(apk)
    }
}

// exact pins such as [1.5.0] are taken as plain versions: the highest version wins anyway, and the
// repository's metadata does not list every version it serves, so resolving them as ranges fails
class PinDependencyManager implements DependencyManager {
    DependencyManager inner
    DependencyManagement manageDependency(Dependency dependency) {
        def managed = inner.manageDependency(dependency)
        def pin = dependency.artifact.version =~ /^\[([^,\[\]()]+)\]$/
        if (pin.find() && managed?.version == null) {
            if (managed == null) managed = new DependencyManagement()
            managed.version = pin.group(1)
        }
        managed
    }
    DependencyManager deriveChildManager(DependencyCollectionContext context) {
        new PinDependencyManager(inner: inner.deriveChildManager(context))
    }
    boolean equals(Object o) { o instanceof PinDependencyManager && o.inner == inner }
    int hashCode() { inner.hashCode() }
}

def rootDir = project.basedir.parentFile.parentFile.canonicalFile
def app = session.projects.find { it.basedir.canonicalFile == rootDir }
if (app == null) { log.info('prep: app project not in this reactor'); return }
def work = new File(project.build.directory, 'android')
work.mkdirs()
def packageName = 'com.ixlalia'

def rmrf = { File dir ->
    if (!dir.exists() && !Files.isSymbolicLink(dir.toPath())) return
    Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).each { Files.delete(it) }
}

// ---------------------------------------------------------------- 1. sources
def srcRoot = new File(rootDir, 'src/main/java')
def excludes = new File(rootDir, 'build/excluded-sources.txt').readLines()*.trim()
        .findAll { it && !it.startsWith('#') }.collect { it.replaceAll(/\/+$/, '') }
def isExcluded = { String rel -> excludes.any { rel == it || rel.startsWith(it + '/') } }
def mirror = new File(work, 'src')
rmrf(mirror)
def included = []
srcRoot.eachFileRecurse(FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (isExcluded(rel)) return
    def link = new File(mirror, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    included << rel
}
log.info("prep: ${included.size()} source files in the build")

// ---------------------------------------------------------------- 2. dependencies
RepositorySystem system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(
        new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())
rs.dependencyManager = new PinDependencyManager(inner: rs.dependencyManager)
def repos = app.remoteProjectRepositories
def extOf = { String type -> type == 'aar' ? 'aar' : (type == 'pom' ? 'pom' : 'jar') }
def toAether = { d ->
    new Dependency(new DefaultArtifact(d.groupId, d.artifactId, d.classifier ?: '', extOf(d.type), d.version),
            d.scope ?: 'compile', d.optional, d.exclusions.collect { new Exclusion(it.groupId, it.artifactId, '*', '*') })
}
def declared = app.dependencies.findAll { !(it.groupId == 'com.ixlalia' && it.artifactId == 'aar-prep') }
def request = new CollectRequest()
request.dependencies = declared.collect(toAether)
request.managedDependencies = (app.dependencyManagement?.dependencies ?: []).collect(toAether)
request.repositories = repos
def graph = system.collectDependencies(rs, request).root

def versions = new GenericVersionScheme()
def scopeRank = [compile: 4, provided: 3, runtime: 2, test: 1, system: 0]
def flat = new LinkedHashMap()   // g:a:classifier -> entry, in breadth-first order from the app
def queue = new ArrayDeque(graph.children)
def seen = new HashSet()
while (!queue.isEmpty()) {
    def node = queue.poll()
    if (!seen.add(System.identityHashCode(node))) continue
    def a = node.artifact
    def key = "${a.groupId}:${a.artifactId}:${a.classifier}"
    def e = flat[key]
    if (e == null) flat[key] = e = [g: a.groupId, a: a.artifactId, c: a.classifier, v: a.version, scope: node.dependency.scope, aar: false]
    if (a.extension == 'aar') e.aar = true
    if (versions.parseVersion(a.version).compareTo(versions.parseVersion(e.v)) > 0) e.v = a.version
    if (scopeRank[node.dependency.scope] > scopeRank[e.scope]) e.scope = node.dependency.scope
    queue.addAll(node.children)
}

def resolve = { String g, String a, String c, String ext, String v ->
    try {
        system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, c ?: '', ext, v), repos, null)).artifact.file
    } catch (Exception ignored) { null }
}
def aarDir = new File(work, 'aars')
def libraries = []   // AARs in breadth-first order: [key, dir]
def newDeps = []
flat.values().each { e ->
    def pom = resolve(e.g, e.a, '', 'pom', e.v)
    def packaging = pom ? ((pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }) : 'jar'
    def jarClassifier = e.c
    if (e.aar || packaging == 'aar') {
        def aar = resolve(e.g, e.a, e.c, 'aar', e.v)
        if (aar != null) {
            def dir = new File(aarDir, "${e.g}_${e.a}${e.c ? '_' + e.c : ''}")
            def stamp = new File(dir, '.version')
            if (!stamp.exists() || stamp.text != "${e.v}") {
                rmrf(dir)
                dir.mkdirs()
                new ZipFile(aar).withCloseable { zip ->
                    zip.entries().each { entry ->
                        def n = entry.name
                        if (entry.directory || !(n == 'classes.jar' || n == 'R.txt' || n == 'AndroidManifest.xml' || n.startsWith('res/'))) return
                        def out = new File(dir, n)
                        out.parentFile.mkdirs()
                        zip.getInputStream(entry).withCloseable { ins -> out.withOutputStream { it << ins } }
                    }
                }
                stamp.text = "${e.v}"
            }
            libraries << [key: "${e.g}_${e.a}", dir: dir]
            def classes = new File(dir, 'classes.jar')
            jarClassifier = ''
            if (resolve(e.g, e.a, '', 'jar', e.v) == null) {
                if (!classes.exists()) return
                def install = new InstallRequest()
                install.addArtifact(new DefaultArtifact(e.g, e.a, '', 'jar', e.v).setFile(classes))
                system.install(rs, install)
            }
        } else if (resolve(e.g, e.a, e.c, 'jar', e.v) == null) {
            log.warn("prep: no aar or jar for ${e.g}:${e.a}:${e.v}")
            return
        }
    } else if (resolve(e.g, e.a, e.c, 'jar', e.v) == null) {
        if (packaging != 'pom') log.warn("prep: no jar for ${e.g}:${e.a}:${e.v}")
        return
    }
    def d = new org.apache.maven.model.Dependency()
    d.groupId = e.g; d.artifactId = e.a; d.version = e.v; d.type = 'jar'; d.scope = e.scope
    if (jarClassifier) d.classifier = jarClassifier
    def ex = new MavenExclusion(); ex.groupId = '*'; ex.artifactId = '*'
    d.addExclusion(ex)
    newDeps << d
}
app.model.dependencies = newDeps
new File(work, 'dependencies.txt').text = newDeps.collect { "${it.groupId}:${it.artifactId}:${it.version}:${it.scope}" }.join('\n') + '\n'
log.info("prep: ${newDeps.size()} libraries on the classpath, ${libraries.size()} of them AARs")

// ---------------------------------------------------------------- 3. resources
def aapt = 'aapt'
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def publicFile = new File(work, 'framework-public.txt')
if (!publicFile.exists()) {
    def dump = [aapt, 'dump', 'resources', frameworkApk].execute()
    def lines = []
    dump.inputStream.eachLine { l ->
        def m = l =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/([\w.]+): flags=0x40000000/
        if (m.find()) lines << "${m.group(1)}/${m.group(2)}"
    }
    dump.waitFor()
    publicFile.text = lines.join('\n') + '\n'
}
def frameworkPublic = publicFile.readLines() as Set
def knownAndroid = { String type, String name -> frameworkPublic.contains(type + '/' + name) }

def filterXml = { String text, boolean values ->
    if (values) {
        text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        text = text.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
        text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>(\s*-?[0-9.]+%?\s*)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
        text = text.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
        text = text.replaceAll(/(?s)<attr\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest -> knownAndroid('attr', n) ? all : '' }
        text = text.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest -> knownAndroid('attr', n) ? all : '' }
        text = text.replaceAll(/(?s)<item\b[^>]*>\s*([@?])\*?android:(?:(\w+)\/)?([\w.]+)\s*<\/item>/) { all, sigil, type, n ->
            knownAndroid(type ?: 'attr', n) ? all : ''
        }
    }
    text = text.replaceAll(/(\s)android:(\w+)\s*=\s*"[^"]*"/) { all, ws, n -> knownAndroid('attr', n) ? all : ws }
    text = text.replaceAll(/(\s)([\w:]+)\s*=\s*"([@?])\*?android:(?:(\w+)\/)?([\w.]+)"/) { all, ws, an, sigil, type, n ->
        knownAndroid(type ?: 'attr', n) ? all : (an == 'parent' ? ws + 'parent=""' : ws)
    }
    if (!values) text = text.replaceAll(/="@id\//, '="@+id/')
    if (!values) text = text.replaceAll(/="@navigation\//, '="@xml/')
    text
}
// Debian's aapt (v1) has no "navigation" resource type: navigation graphs are compiled as xml
// resources (res/navigation* -> xml*, @navigation/ -> @xml/), and R.navigation is added to the
// app's R class below with the ids of those xml resources (NavInflater only needs getXml(id)).
def navigationGraphs = [] as Set
def copyRes = { File from, File to ->
    rmrf(to)
    if (!from.exists()) return
    def macros = [:]
    from.eachDir { dir ->
        if (!dir.name.startsWith('values')) return
        dir.eachFileMatch(~/.*\.xml/) { f ->
            (f.text =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
    from.eachDir { dir ->
        def v = dir.name =~ /-v(\d+)(-|$)/
        if (v.find() && (v.group(1) as int) > 29) return
        def values = dir.name.startsWith('values')
        def navigation = dir.name.startsWith('navigation')
        def outDir = navigation ? 'xml' + dir.name.substring('navigation'.length()) : dir.name
        dir.eachFile(FileType.FILES) { f ->
            if (navigation && f.name.endsWith('.xml')) navigationGraphs << f.name[0..-5]
            def out = new File(to, "${outDir}/${f.name}")
            out.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath()); return }
            def text = f.text
            if (values) text = text.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            text = text.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
            out.text = filterXml(text, values)
        }
    }
}

def scriptHash = new File(project.basedir, 'prep.groovy').text.hashCode()
def resWork = new File(work, 'res')
def resDirs = []
copyRes(new File(rootDir, 'src/main/res'), new File(resWork, '_app'))
resDirs << new File(resWork, '_app')
libraries.each { lib ->
    def res = new File(lib.dir, 'res')
    if (!res.exists()) return
    def copy = new File(resWork, lib.key)
    def stamp = new File(resWork, lib.key + '.version')
    def version = new File(lib.dir, '.version').text + ' ' + scriptHash
    if (!stamp.exists() || stamp.text != version) {
        copyRes(res, copy)
        stamp.text = version
    }
    resDirs << copy
}

def manifest = new File(rootDir, 'src/main/AndroidManifest.xml')
def assets = new File(rootDir, 'src/main/assets')
def runAapt = { List extra ->
    def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '--min-sdk-version', '24', '--target-sdk-version', '34',
               '-M', manifest.path, '-I', frameworkApk] + extra
    resDirs.each { cmd += ['-S', it.path] }
    if (assets.exists()) cmd += ['-A', assets.path]
    new File(work, 'aapt-command.txt').text = cmd.join(' ') + '\n'
    def p = cmd.execute()
    def out = new StringBuilder()
    p.consumeProcessOutput(out, out)
    if (p.waitFor() != 0) {
        log.error(out.readLines().findAll { !it.contains('ANDROID_AAPT_IGNORE') }.join('\n'))
        throw new IllegalStateException('aapt failed, see the output above')
    }
}
def readSymbols = { File rtxt ->
    def table = [:]
    rtxt.eachLine { l ->
        def m = l =~ /^int (\w+) (\w+) (0x[0-9a-fA-F]+)$/
        if (m.find() && m.group(1) != 'styleable') table[m.group(1) + '/' + m.group(2)] = Long.decode(m.group(3)) as int
    }
    table
}

// Ids committed in the tree's R classes keep their values, for every resource the table defines.
// aapt v1 insists on attr being the first type (0x01) while the committed ids come from aapt2's
// type order, so: pin each entry's index within aapt's own type id (public.xml), then renumber the
// type ids of the whole table, its XML files and the R classes to the committed ones.
def treeR = included.findAll { it.endsWith('/R.java') }.sort { it == 'com/ixlalia/ui/R.java' ? 0 : 1 }   // the app's own ids first
def pins = [:]
treeR.each { rel ->
    def type = null
    new File(srcRoot, rel).eachLine { l ->
        def c = l =~ /class (\w+)\s*\{/
        if (c.find()) { type = c.group(1); return }
        def f = l =~ /public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/
        if (f.find() && type != 'styleable') {
            def id = Long.decode(f.group(2)) as int
            if ((id >>> 24) == 0x7f) pins.putIfAbsent(type + '/' + f.group(1), id)
        }
    }
}
def symbols = new File(work, 'sym')
rmrf(symbols)
symbols.mkdirs()
def typeMap = [:]   // aapt's type id -> committed type id
if (pins) {
    def pass1 = new File(work, 'sym-pass1')
    rmrf(pass1)
    pass1.mkdirs()
    runAapt(['-J', pass1.path, '--output-text-symbols', pass1.path])
    def defined = readSymbols(new File(pass1, 'R.txt'))
    def aaptType = [:]
    defined.each { key, id -> aaptType.putIfAbsent(key.split('/')[0], (id >>> 16) & 0xff) }
    def wantedType = [:]
    pins.each { key, id -> if (defined.containsKey(key)) wantedType.putIfAbsent(key.split('/')[0], (id >>> 16) & 0xff) }
    def taken = wantedType.values() as Set
    int next = 1
    aaptType.entrySet().sort { it.value }.each { e ->
        def wanted = wantedType[e.key]
        if (wanted == null) {
            while (taken.contains(next)) next++
            wanted = next
            taken << next
        }
        typeMap[e.value] = wanted
    }
    def styleNames = [:]   // R field name -> resource name (styles may hold dots)
    resDirs.each { dir ->
        dir.eachFileRecurse(FileType.FILES) { f ->
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
                (f.text =~ /<style\s+name="([^"]+)"/).each { m -> styleNames[m[1].replace('.', '_')] = m[1] }
        }
    }
    def usedSlots = [] as Set
    def publicXml = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by build/aar-prep/prep.groovy from the committed R classes -->\n<resources>\n')
    int pinned = 0
    pins.each { key, id ->
        if (!defined.containsKey(key)) return
        def (type, name) = key.split('/')
        if (wantedType[type] != ((id >>> 16) & 0xff)) return
        int aaptId = 0x7f000000 | (aaptType[type] << 16) | (id & 0xffff)
        if (!usedSlots.add(aaptId)) return
        pinned++
        if (type == 'style') name = styleNames[name] ?: name
        if (type == 'id') publicXml << '  <item type="id" name="' + name + '"/>\n'
        publicXml << '  <public type="' + type + '" name="' + name + '" id="0x' + Integer.toHexString(aaptId) + '"/>\n'
    }
    publicXml << '</resources>\n'
    new File(resWork, '_app/values').mkdirs()
    new File(resWork, '_app/values/public.xml').text = publicXml.toString()
    log.info("prep: ${pinned} resource ids pinned to the committed R classes")
    if (typeMap.every { k, v -> k == v }) typeMap = [:]
}
def rDir = new File(work, 'r')
rmrf(rDir)
rDir.mkdirs()
def apk = new File(work, 'resources.ap_')
runAapt(['-F', apk.path, '-J', rDir.path, '--output-text-symbols', symbols.path])
def table = readSymbols(new File(symbols, 'R.txt'))
if (typeMap) {
    ResourceTypeRemap.remapApk(apk, typeMap)
    table = table.collectEntries { k, v -> [k, ResourceTypeRemap.remapId(v, typeMap)] }
    def appR = new File(rDir, packageName.replace('.', '/') + '/R.java')
    appR.text = appR.text.replaceAll(/0x7f([0-9a-f]{2})([0-9a-f]{4})/) { all, t, e ->
        '0x' + Integer.toHexString(ResourceTypeRemap.remapId(Integer.parseUnsignedInt('7f' + t + e, 16), typeMap))
    }
    def wrong = pins.findAll { k, v -> table.containsKey(k) && table[k] != v }
    log.info("prep: resource type ids renumbered ${typeMap}; ${wrong.size()} committed ids not honoured ${wrong.take(5)}")
}
if (navigationGraphs) {
    def appR = new File(rDir, packageName.replace('.', '/') + '/R.java')
    def body = new StringBuilder('    public static final class navigation {\n')
    navigationGraphs.sort().each { n ->
        def id = table['xml/' + n]
        if (id == null) throw new IllegalStateException("navigation graph ${n} is not in the resource table")
        body << "        public static final int ${n}=0x${Integer.toHexString(id)};\n"
    }
    body << '    }\n'
    def text = appR.text
    def end = text.lastIndexOf('}')
    appR.text = text.substring(0, end) + body + text.substring(end)
    log.info("prep: R.navigation for ${navigationGraphs.size()} graph(s), compiled as xml resources")
}

// library R classes, from each AAR's R.txt with the ids of the app's table, unless the tree holds one
def androidAll = flat.values().find { it.g == 'org.robolectric' && it.a == 'android-all' }
def frameworkAttrs = [:]
if (androidAll) {
    def jar = resolve(androidAll.g, androidAll.a, androidAll.c, 'jar', androidAll.v)
    def loader = new URLClassLoader([jar.toURI().toURL()] as URL[], (ClassLoader) null)
    Class.forName('android.R$attr', false, loader).fields.each { frameworkAttrs[it.name] = it.getInt(null) }
}
def treePackages = treeR.collect { it.replace('/R.java', '').replace('/', '.') } as Set
def byPackage = new LinkedHashMap()
libraries.each { lib ->
    def rtxt = new File(lib.dir, 'R.txt')
    def mf = new File(lib.dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !mf.exists()) return
    def pkg = (mf.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
    if (pkg && pkg != packageName && !treePackages.contains(pkg)) byPackage.computeIfAbsent(pkg) { [] } << rtxt
}
def missing = 0
byPackage.each { pkg, rtxts ->
    def classes = new TreeMap()   // type -> name -> line
    rtxts.each { rtxt ->
        def lines = rtxt.readLines()
        lines.eachWithIndex { l, i ->
            def arr = l =~ /^int\[\] styleable (\w+) /
            if (arr.find()) {
                def name = arr.group(1)
                def children = []
                for (int j = i + 1; j < lines.size(); j++) {
                    def ch = lines[j] =~ /^int styleable (\w+) \d+$/
                    if (!ch.find()) break
                    def attr = ch.group(1).substring(name.length() + 1)
                    def id = attr.startsWith('android_') ? (frameworkAttrs[attr.substring(8)] ?: 0) : (table['attr/' + attr] ?: 0)
                    children << [attr: attr, id: id]
                }
                children.sort { x, y -> Integer.compareUnsigned(x.id, y.id) }
                def body = new StringBuilder("    public static int[] ${name} = { ${children.collect { '0x' + Integer.toHexString(it.id) }.join(', ')} };\n")
                children.eachWithIndex { ch, k -> body << "    public static int ${name}_${ch.attr} = ${k};\n" }
                classes.computeIfAbsent('styleable') { new TreeMap() }[name] = body.toString()
                return
            }
            def m = l =~ /^int (\w+) (\w+) /
            if (m.find() && m.group(1) != 'styleable') {
                def id = table[m.group(1) + '/' + m.group(2)]
                if (id == null) { missing++; id = 0 }
                classes.computeIfAbsent(m.group(1)) { new TreeMap() }[m.group(2)] = "    public static int ${m.group(2)} = 0x${Integer.toHexString(id)};\n".toString()
            }
        }
    }
    def out = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    classes.each { type, fields ->
        out << "  public static final class ${type} {\n"
        fields.values().each { out << '  ' << it }
        out << '  }\n'
    }
    out << '}\n'
    def file = new File(rDir, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = out.toString()
}
log.info("prep: R classes for ${byPackage.size()} library packages (${missing} symbols not in the table)")

// Robolectric reads these keys; the folder is a test resource folder of the app
def config = new File(work, 'test-config/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${new File(work, 'resources.ap_').absolutePath}
android_custom_package=${packageName}
"""
app.addCompileSourceRoot(rDir.path)
def stubs = new File(rootDir, 'stubs')
if (stubs.exists()) app.addCompileSourceRoot(stubs.path)
