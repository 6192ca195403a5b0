/*
 * Unzips Android library archives into a compile-ready layout and links their resources with the
 * app's, as two separate runs chosen by the first argument. In unpack mode each archive's entries
 * are streamed once. Jars go into one shared classes directory, values XML passes through
 * fixValues, res and assets are copied per archive, and declareIds then adds an ids file; one line
 * per archive is written to aar/index.txt. The aapt mode reads that index, so unpack must have run
 * first on the same directory.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The two Android steps of the Maven build, run with `java AndroidBuild.java`.
 *
 * unpack TARGET: unzips each AAR of TARGET/aars (classes into TARGET/classes, res and manifest
 * package into TARGET/aar/NAME), rewriting the three things Debian's aapt v1 rejects in
 * AAPT2-built resources.
 *
 * aapt LIBS_TARGET MANIFEST RES APP_TARGET FRAMEWORK_RES: links the app's resources with every
 * AAR's into APP_TARGET/resources.ap_ and R.java files, and writes the test_config.properties
 * that Robolectric reads.
 */
public class AndroidBuild {
    /** Their R classes are committed under src/main/java. */
    static final Set<String> COMMITTED_R = Set.of("androidx.cardview", "androidx.test.core", "androidx.test.ext.junit");
    /**
     * Captures the name after @+id/; for example "@+id/title" yields "title".
     */
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
    /**
     * Matches the first package="..." in the manifest text as plain text; the XML is not parsed.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        // Any first argument other than "unpack" selects the aapt mode, which reads args[1] to
        // args[5]; fewer arguments throw ArrayIndexOutOfBoundsException.
        if (args[0].equals("unpack")) unpack(Path.of(args[1]));
        else aapt(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]), args[5]);
    }

    static void unpack(Path target) throws IOException {
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path out = target.resolve("aar");
        List<String> index = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the archive order, and with it the index order, the -S order, and
            // which archive's copy wins when two extract a class file under the same path.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Strips only a trailing ".aar", so "core-1.0.aar" becomes "core-1.0"; that is both
            // the directory under aar/ and the first index field.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            // Stays null when there is no manifest or no match; the index line then holds the text
            // "null".
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // Both the main classes.jar and any jars bundled under libs/ are merged into
                    // the one classes directory.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.startsWith("res/") || n.startsWith("assets/")) {
                        // Only res/ entries set hasRes. An archive with nothing but assets/ is
                        // still copied, but it gets no ids file and is skipped by the aapt mode.
                        hasRes |= n.startsWith("res/");
                        Path p = dir.resolve(n);
                        Files.createDirectories(p.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // The prefix test also covers qualified folders such as res/values-v21;
                        // XML in other folders is copied unchanged.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) data = fixValues(data);
                        Files.write(p, data);
                    }
                }
            }
            // Runs only after every entry is written, because declareIds walks the extracted res
            // tree.
            if (hasRes) declareIds(dir.resolve("res"));
            // Line format is "name package hasRes", separated by single spaces; aapt reads fields
            // 0 to 2 after splitting on " ".
            index.add(name + " " + pkg + " " + hasRes);
        }
        Files.write(out.resolve("index.txt"), index);
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        // getNextEntry positions the stream at that entry's data, so Files.copy below copies just
        // this one entry.
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Kotlin needs the .kotlin_module files to see top-level functions; signatures go.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
            Path p = classes.resolve(e.getName());
            Files.createDirectories(p.getParent());
            // REPLACE_EXISTING lets a later jar or archive overwrite a class file of the same
            // path.
            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** `<id name=..>` and `format=` on android: attributes, which aapt v1 does not take. */
    static byte[] fixValues(byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        // For example `<id name="foo"/>` becomes `<item type="id" name="foo"/>`; only the
        // self-closing form with name as the sole attribute matches.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Handles format written before the name of an android: attribute; the next line handles
        // format written after it.
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
        // For example `<attr name="android:textSize" format="dimension"/>` becomes `<attr
        // name="android:textSize"/>`.
        s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** aapt v1 needs an id declared before a layout refers to it with `@id/`. */
    static void declareIds(Path res) throws IOException {
        // TreeSet drops ids repeated across files and sorts them, so the generated file is the
        // same on every run.
        Set<String> ids = new TreeSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = PLUS_ID.matcher(Files.readString(p));
                while (m.find()) ids.add(m.group(1));
            }
        }
        // With no @+id references, no file is written.
        if (ids.isEmpty()) return;
        StringBuilder b = new StringBuilder("<resources>\n");
        for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Path values = Files.createDirectories(res.resolve("values"));
        Files.writeString(values.resolve("aar_ids.xml"), b.append("</resources>\n"));
    }

    static void aapt(Path libs, Path manifest, Path res, Path target, String frameworkRes) throws Exception {
        Path rDir = Files.createDirectories(target.resolve("generated-sources/r"));
        Path apk = target.resolve("resources.ap_");
        // -m with -J writes R.java sources into rDir, and -F writes the linked resource package;
        // the app's own res is the first -S, and each library directory is added after it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "-M", manifest.toString(), "-I", frameworkRes,
                "-J", rDir.toString(), "-F", apk.toString(), "-S", res.toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (String line : Files.readAllLines(libs.resolve("aar/index.txt"))) {
            String[] f = line.split(" ");
            // Archives without res/ add neither a resource directory nor a package.
            if (!f[2].equals("true")) continue;
            cmd.add("-S");
            cmd.add(libs.resolve("aar").resolve(f[0]).resolve("res").toString());
            // Packages in COMMITTED_R still have their resources linked but get no generated R
            // class; LinkedHashSet keeps index order and drops duplicate packages.
            if (!COMMITTED_R.contains(f[1])) packages.add(f[1]);
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build console; a non-zero exit stops the run before
        // the properties file is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Absolute paths keep the properties valid whatever directory the tests run from.
        Path config = Files.createDirectories(target.resolve("classes/com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_custom_package=com.zalteno\n");
    }
}
