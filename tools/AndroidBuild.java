// Build step run by the pom (exec-maven-plugin): puts the AAR libraries' classes on the class path,
// jetifies the ones built on the old support library, and runs Debian's aapt for R and the resource
// package that Robolectric loads.
// Usage: java tools/AndroidBuild.java main|test <basedir> <framework-res.apk>

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Runs in one of two modes picked by args[0]. "test" copies classes from test-only AARs into
 * test-classes. Any other value builds target/classes from AARs and jetified jars, runs aapt to
 * generate R sources and a resource package, and writes the Robolectric config. The static fields
 * base and target are set first in main, and jetify reads target, so main must run before any
 * other method.
 */
public class AndroidBuild {

    /**
     * The absolute project directory from args[1]; target is its target subdirectory.
     */
    static Path base;
    static Path target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[1]).toAbsolutePath();
        target = base.resolve("target");
        // Only AARs whose file name is absent from aars/main are unpacked, with resOut null so
        // only classes are copied; for example, x.aar present in both directories is skipped.
        if (args[0].equals("test")) {
            Set<String> mainAars = names(target.resolve("aars/main"));
            for (Path aar : files(target.resolve("aars/test"), ".aar")) {
                if (!mainAars.contains(aar.getFileName().toString())) {
                    unpackAar(aar, target.resolve("test-classes"), null);
                }
            }
            return;
        }
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Path jetified = target.resolve("aars/jetified");
        // This runs before the jetified directory is listed, so the AARs and jars it writes are
        // picked up below.
        jetify(files(target.resolve("aars/jetify"), ""), jetified);
        Path libRes = target.resolve("aar-res");
        // Clears resources left by an earlier run so they cannot reach aapt.
        deleteTree(libRes);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Main AARs come first, then jetified ones, each sorted by files, so the class copy order
        // and -S order stay the same from run to run.
        List<Path> aars = new ArrayList<>(files(target.resolve("aars/main"), ".aar"));
        aars.addAll(files(jetified, ".aar"));
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = libRes.resolve(name);
            String pkg = unpackAar(aar, classes, res);
            // An AAR joins aapt only if it has a res directory and its manifest yielded a package,
            // which becomes one of the extra R packages.
            if (Files.isDirectory(res.resolve("res")) && pkg != null) {
                fixResources(res.resolve("res"));
                resDirs.add(res.resolve("res"));
                packages.add(pkg);
            }
        }
        // Jetified plain jars contribute classes only, with no resources.
        for (Path jar : files(jetified, ".jar")) {
            try (InputStream in = Files.newInputStream(jar)) {
                unzipClasses(in, classes);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(target.resolve("android"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // LinkedHashSet drops repeated packages and keeps first-seen order, so [a.b, c.d, a.b]
        // gives "a.b:c.d"; args[2] is the framework resource apk passed to -I.
        cmd.addAll(List.of("-I", args[2], "-J", gen.toString(),
                "-F", target.resolve("android/resources.ap_").toString(),
                "--extra-packages", String.join(":", new LinkedHashSet<>(packages))));
        // inheritIO sends aapt's output to the build log, and a nonzero exit code stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The project keeps its own Manifest class; aapt's copy of it would clash.
        Files.deleteIfExists(gen.resolve("com/melrolio/app/txyzshop/Manifest.java"));
        // The properties file written here points Robolectric at the manifest, the resource
        // package and the app's package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("android/resources.ap_")
                + "\nandroid_custom_package=com.melrolio.app.txyzshop\n");
    }

    /**
     * Returns the direct children of dir whose path ends with suffix, sorted; "" matches every
     * entry, and a missing directory gives an empty list, so absent AAR folders are not an error.
     */
    static List<Path> files(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (var s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(suffix)).sorted().toList();
        }
    }

    /**
     * Builds the set of file names in dir, which test mode compares against.
     */
    static Set<String> names(Path dir) throws IOException {
        Set<String> set = new HashSet<>();
        for (Path f : files(dir, "")) {
            set.add(f.getFileName().toString());
        }
        return set;
    }

    /** Rewrites the jars and AARs built on the support library to androidx with Jetifier. */
    static void jetify(List<Path> inputs, Path out) throws Exception {
        Files.createDirectories(out);
        List<URL> urls = new ArrayList<>();
        // Jetifier is loaded through its own class loader from the jars in target/tools, with this
        // class's loader as parent, so every call goes through reflection.
        for (Path jar : files(target.resolve("tools"), ".jar")) {
            urls.add(jar.toUri().toURL());
        }
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), AndroidBuild.class.getClassLoader());
        Class<?> parser = loader.loadClass("com.android.tools.build.jetifier.core.config.ConfigParser");
        // ConfigParser is read as a singleton through its static INSTANCE field and asked for the
        // default configuration.
        Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
        Class<?> processorClass = loader.loadClass("com.android.tools.build.jetifier.processor.Processor");
        Class<?> companionClass = loader.loadClass("com.android.tools.build.jetifier.processor.Processor$Companion");
        Object companion = processorClass.getField("Companion").get(null);
        Method create = null;
        // The method is found by name; if several match, the last one seen is used.
        for (Method m : companionClass.getMethods()) {
            if (m.getName().equals("createProcessor4$default")) {
                create = m;
            }
        }
        // The static $default bridge takes the companion instance as its first argument, followed
        // by the arguments and the mask and marker values.
        Object processor = create.invoke(null, companion, config, false, false, false, false, false, null, null, 254, null);
        Class<?> mapping = loader.loadClass("com.android.tools.build.jetifier.processor.FileMapping");
        Set<Object> set = new HashSet<>();
        for (Path in : inputs) {
            Path to = out.resolve(in.getFileName());
            // Inputs whose output already exists are skipped, so later runs transform only new
            // files, and transform is not called at all when nothing is new.
            if (!Files.exists(to)) {
                set.add(mapping.getConstructor(File.class, File.class).newInstance(in.toFile(), to.toFile()));
            }
        }
        if (!set.isEmpty()) {
            processorClass.getMethod("transform", Set.class, boolean.class).invoke(processor, set, true);
        }
    }

    /** Unzips an AAR's classes into classes and its res/ into resOut; returns its package. */
    static String unpackAar(Path aar, Path classes, Path resOut) throws IOException {
        // Stays null when the AAR has no AndroidManifest.xml or the pattern finds no package
        // attribute.
        String pkg = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Nested jars are read straight from the open entry. NonClosing ignores close, so
                // nothing done with the inner stream can close the outer AAR stream.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipClasses(new NonClosing(zip), classes);
                } else if (n.equals("AndroidManifest.xml")) {
                    String xml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                    pkg = m.find() ? m.group(1) : null;
                } else if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                    Path f = resOut.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return pkg;
    }

    /**
     * Copies file entries into classes. An existing file of the same name is replaced, so the last
     * archive processed wins.
     */
    static void unzipClasses(InputStream in, Path classes) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so META-INF entries are skipped except those under
            // META-INF/services/; for example, META-INF/MANIFEST.MF is dropped while
            // META-INF/services/x is kept.
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) {
                continue;
            }
            Path f = classes.resolve(n);
            Files.createDirectories(f.getParent());
            Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites the few aapt2-only forms in library resources into what aapt1 reads. */
    static void fixResources(Path res) throws IOException {
        List<Path> xmls;
        try (var s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).toList();
        }
        for (Path f : xmls) {
            String xml = Files.readString(f);
            String fixed = xml;
            // In values* folders, <id name="x"/> becomes <item type="id" name="x"/> and format is
            // removed from android: attrs; in every other folder, "@id/ becomes "@+id/. Only files
            // that actually changed are rewritten.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                fixed = fixed.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            } else {
                fixed = fixed.replaceAll("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(xml)) {
                Files.writeString(f, fixed);
            }
        }
    }

    /**
     * Sorting in reverse order places each child path before its parent directory, so files are
     * removed before the folders that hold them; the call does nothing if dir is missing.
     */
    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (var s = Files.walk(dir)) {
                for (Path f : s.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(f);
                }
            }
        }
    }

    /**
     * The close method does nothing, so the wrapped stream stays open.
     */
    static class NonClosing extends FilterInputStream {
        NonClosing(InputStream in) {
            super(in);
        }

        @Override
        public void close() {
        }
    }
}
