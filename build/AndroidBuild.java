// Build helper run by Maven (exec-maven-plugin, generate-sources): does what the Android Gradle plugin would.
//  1. unpacks each AAR's classes.jar and libs/*.jar (copied to target/aars by maven-dependency-plugin) into
//     target/classes (androidx.test AARs into target/test-classes);
//  2. copies each AAR's res/ into target/aar-res, rewritten so Debian's aapt1 and its API-29 framework-res.apk
//     accept it (see shared notes: -vNN>29 folders left out, unknown android: styleable attrs made local, ...);
//  3. runs aapt: target/resources.ap_ (read by Robolectric) and R.txt;
//  4. compiles the R classes from R.txt into target/classes: the whole table for lib.bible and lib.page.core,
//     each AAR's own symbols for its package.
// Usage: java build/AndroidBuild.java <basedir> <framework-res.apk> [manifest]
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Each step is keyed to a stamp file, so a rerun redoes only the steps that have no stamp. The
 * stamps are .done inside the unpacked AAR, .aar-<name> in the classes folder, and <name>.done
 * next to the rewritten res copy. aapt and the R classes always run again. Deleting target resets
 * all of it.
 */
public class AndroidBuild {
    /**
     * These fields are set once by main from its arguments and read by the helpers, so main must
     * set them first; frameworkAttrs reads frameworkApk.
     */
    static Path base, target;
    static String frameworkApk;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        frameworkApk = args[1];
        target = base.resolve("target");
        Path aarDir = target.resolve("aars");
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(aarDir)) {
            try (Stream<Path> s = Files.list(aarDir)) {
                // Sorted by file name, so the order of the -S folders given to aapt and of the
                // per-package R classes stays the same from run to run.
                s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
            }
        }
        Set<String> frameworkAttrs = frameworkAttrs();
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> aarRTxt = new LinkedHashMap<>(); // package -> R.txt of the AAR
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // androidx.test AARs only feed test-classes: once their classes are copied, the loop
            // moves on, so they add no resources and no R class.
            boolean test = name.startsWith("androidx.test.");
            Path out = target.resolve("aar-unpacked").resolve(name);
            if (!Files.exists(out.resolve(".done"))) {
                unzip(aar, out);
                // Creates the folder even when the archive had no entries, so writing the stamp
                // cannot fail for want of a parent folder.
                Files.createDirectories(out);
                Files.writeString(out.resolve(".done"), "");
            }
            Path classesDir = target.resolve(test ? "test-classes" : "classes");
            // The stamp sits in the classes folder itself, so cleaning only that folder makes
            // every AAR copy its classes again.
            Path stamp = classesDir.resolve(".aar-" + name);
            if (!Files.exists(stamp)) {
                Files.createDirectories(classesDir);
                // unzip replaces existing files, so a class file that several archives share ends
                // up as the copy from the last archive unpacked.
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classesDir);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                            unzip(j, classesDir);
                    }
                }
                Files.writeString(stamp, "");
            }
            if (test) continue;
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // An AAR with no manifest package, or with a missing or empty R.txt, gets no R class
            // of its own, but its resources are still packaged.
            if (Files.exists(out.resolve("R.txt")) && pkg != null && Files.size(out.resolve("R.txt")) > 0)
                aarRTxt.put(pkg, out.resolve("R.txt"));
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                Path copy = target.resolve("aar-res").resolve(name);
                // The stamp is a sibling of the copy because rewriteRes deletes and rebuilds the
                // copy folder. A run cut off before the stamp is written starts that copy over.
                Path done = copy.resolveSibling(name + ".done");
                if (!Files.exists(done)) {
                    rewriteRes(res, copy, frameworkAttrs);
                    Files.writeString(done, "");
                }
                // Added even when the copy was reused from an earlier run.
                resDirs.add(copy);
            }
        }
        // aapt
        Path gen = target.resolve("aapt-gen");
        Files.createDirectories(gen);
        // -m writes R.java under package folders in aapt-gen, and --output-text-symbols writes the
        // R.txt read below. --auto-add-overlay lets a resource found only in a later -S folder be
        // added. The optional third argument replaces src/main/AndroidManifest.xml.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args.length > 2 ? args[2] : base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkApk,
                "-F", target.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", gen.toString()));
        // The app's own res folder is always the first -S, followed by the AAR copies in file-name
        // order.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // stderr is merged into stdout, and the whole output is read before waitFor, so aapt
        // cannot stall on a full pipe. When aapt succeeds, the output is discarded.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // The log is printed only on failure, with the "skipping file" and "nothing matches
            // overlay" lines filtered out.
            System.out.println(log.lines().filter(l -> !l.contains("skipping file") && !l.startsWith("nothing matches overlay"))
                    .collect(Collectors.joining("\n")));
            throw new RuntimeException("aapt failed");
        }
        // R classes
        Map<String, String> values = new LinkedHashMap<>(); // "type name" -> line value part
        List<String> rLines = Files.readAllLines(gen.resolve("R.txt"));
        for (String l : rLines) {
            // Each R.txt line has four space-separated parts, e.g. "int string title 0x7f0b0001"
            // or "int[] styleable Box { 0x7f010001, 0x7f010002 }". The split limit of 4 keeps a
            // whole array value in the last part.
            String[] f = l.split(" ", 4);
            // Keyed by resource type and name, e.g. "string title", and holding the whole line, so
            // an AAR's own symbols can be looked up with the ids aapt assigned here.
            values.put(f[1] + " " + f[2], l);
        }
        Path rSrc = target.resolve("r-src");
        deleteTree(rSrc);
        List<File> sources = new ArrayList<>();
        // These two packages get every symbol of the merged table. The loop below skips them
        // because a second R for the same package would overwrite this one.
        sources.add(writeR(rSrc, "lib.bible", rLines));
        sources.add(writeR(rSrc, "lib.page.core", rLines));
        for (Map.Entry<String, Path> e : aarRTxt.entrySet()) {
            if (e.getKey().equals("lib.bible") || e.getKey().equals("lib.page.core")) continue;
            List<String> own = new ArrayList<>();
            for (String l : Files.readAllLines(e.getValue())) {
                String[] f = l.split(" ", 4);
                if (f.length < 3) continue;
                // Each AAR symbol takes the merged table's line, and so its final id; a symbol the
                // merged table lacks is left out of that AAR's R class.
                String v = values.get(f[1] + " " + f[2]);
                if (v != null) own.add(v);
            }
            sources.add(writeR(rSrc, e.getKey(), own));
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(target.resolve("classes"));
            // The classes go straight into target/classes beside the AAR classes. The R sources
            // reference no other class, so no classpath is set, and -Xlint:-options silences
            // javac's warnings about options such as the old release target.
            boolean ok = javac.getTask(null, fm, null,
                    List.of("-d", target.resolve("classes").toString(), "--release", "8", "-nowarn", "-Xlint:-options"), null,
                    fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new RuntimeException("R classes did not compile");
        }
        System.out.println("AndroidBuild: " + aars.size() + " AARs, " + rLines.size() + " resources, "
                + sources.size() + " R classes");
    }

    /**
     * Writes one R.java for pkg. Each line's resource type becomes a nested class, sorted by name
     * through the TreeMap, and each symbol becomes a constant, in line order within its type. For
     * example, "int dimen gap 0x7f050003" gives "public static final int gap = 0x7f050003;" inside
     * class dimen. An int[] value in braces is already a valid array initializer. Lines with fewer
     * than four parts are skipped, and an empty list gives an R with no nested classes.
     */
    static File writeR(Path dir, String pkg, List<String> lines) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : lines) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
            String javaType = f[0];
            sb.append("    public static final ").append(javaType).append(' ').append(f[2]).append(" = ")
              .append(f[0].equals("int[]") ? f[3].trim() : f[3].trim()).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        src.append("}\n");
        Path f = dir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src.toString());
        // Returned so main can hand every written source to javac in a single task.
        return f.toFile();
    }

    /**
     * Collects the attr names the framework APK defines from aapt's dump lines; "spec resource 0x…
     * android:attr/textColor" adds textColor. The set is saved as framework-attrs.txt in the temp
     * directory. Once that file exists, it is read back instead of running aapt. rewriteXml uses
     * the set to decide which android: attrs stay framework references.
     */
    static Set<String> frameworkAttrs() throws Exception {
        Path cache = Paths.get(System.getProperty("java.io.tmpdir"), "framework-attrs.txt");
        Set<String> attrs = new HashSet<>();
        if (Files.exists(cache)) { attrs.addAll(Files.readAllLines(cache)); return attrs; }
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkApk).redirectErrorStream(true).start();
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String l;
            while ((l = r.readLine()) != null) {
                Matcher m = pat.matcher(l);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // Waits only after the output has been read to its end, so the pipe is drained first.
        p.waitFor();
        Files.write(cache, attrs);
        return attrs;
    }

    /**
     * Matches an API qualifier at the end of a folder name: values-v31 and values-night-v31 both
     * give 31, while layout matches nothing.
     */
    static final Pattern V_QUAL = Pattern.compile("-v(\\d+)$");

    /**
     * Rebuilds one AAR's res copy from scratch in two passes. The first pass reads every
     * values*.xml for macro definitions and percent dimens. The second copies each folder, sending
     * XML through rewriteXml with what the first pass found. Folders qualified above v29 are left
     * out: values-v31 is skipped, while values-v29 and drawable-v24 are kept.
     */
    static void rewriteRes(Path res, Path copy, Set<String> fwAttrs) throws IOException {
        deleteTree(copy);
        Map<String, String> macros = new HashMap<>();
        // fractions is static state that rewriteXml reads, so it is emptied and refilled for each
        // AAR, and rewriteXml must only run after this first pass.
        fractions.clear();
        // first pass: collect macros, and fraction dimens ("30%": aapt2 takes it as a dimen, aapt1 only as a fraction)
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Macros and fractions are also gathered from the folders above v29 that the
                // second pass drops.
                if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                // Records a dimen whose whole value is a number followed by % or %p, e.g. 30% or
                // 12.5%p.
                m = Pattern.compile("<dimen name=\"([^\"]+)\">[0-9.]+%p?</dimen>").matcher(Files.readString(f));
                while (m.find()) fractions.add(m.group(1));
            }
        }
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.collect(Collectors.toList())) {
                String folder = d.getFileName().toString();
                Matcher vm = V_QUAL.matcher(folder);
                if (vm.find() && Integer.parseInt(vm.group(1)) > 29) continue;
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        Path out = copy.resolve(folder).resolve(f.getFileName().toString());
                        Files.createDirectories(out.getParent());
                        // Non-XML files such as PNGs are copied byte for byte; the target cannot
                        // already exist, because the copy folder was deleted first.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                        String x = Files.readString(f);
                        x = rewriteXml(x, folder, macros, fwAttrs);
                        Files.writeString(out, x);
                    }
                }
            }
        }
    }

    /**
     * Names of the current AAR's percent dimens, filled by rewriteRes and read by rewriteXml.
     */
    static final Set<String> fractions = new HashSet<>();

    static String rewriteXml(String x, String folder, Map<String, String> macros, Set<String> fwAttrs) {
        // Only a reference followed by < (element text) or " (attribute value) is renamed, so
        // @dimen/w becomes @fraction/w while @dimen/wide is untouched.
        for (String fr : fractions) x = x.replace("@dimen/" + fr + "<", "@fraction/" + fr + "<").replace("@dimen/" + fr + "\"", "@fraction/" + fr + "\"");
        // Each @macro/name is replaced by the macro's trimmed text; a macro defined as
        // ?attr/colorPrimary puts ?attr/colorPrimary where it was referenced.
        for (Map.Entry<String, String> m : macros.entrySet()) x = x.replace("@macro/" + m.getKey(), m.getValue());
        x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        if (folder.startsWith("values")) {
            // Both the self-closing and the empty <id> element become an <item type="id"> with the
            // same name.
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="w">30%</dimen> becomes <item type="fraction"
            // name="w">30%</item>, matching the @fraction/w references renamed above.
            x = x.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item type=\"fraction\" name=\"$1\">$2</item>");
            // android: attrs in a styleable: no format (repeated formats break aapt1); unknown ones become local
            Matcher m = Pattern.compile("<attr ([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>").matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String a = m.group(2);
                String rep;
                // A framework attr keeps only its name and any closing slash, so its format and
                // other attributes are dropped and the framework definition applies.
                if (fwAttrs.contains(a)) rep = "<attr name=\"android:" + a + "\"" + m.group(4) + ">";
                else {
                    String rest = m.group(1) + m.group(3);
                    if (!rest.contains("format=")) rest += " format=\"reference|float|dimension|color|integer|boolean|string\"";
                    // An attr the framework APK lacks becomes a local attr, with android: turned
                    // into android_, and keeps its other attributes. If it has no format, it gets
                    // the broad list, so <attr name="android:foo"/> becomes <attr
                    // name="android_foo"
                    // format="reference|float|dimension|color|integer|boolean|string"/>.
                    rep = "<attr name=\"android_" + a + "\" " + rest.trim() + m.group(4) + ">";
                }
                // quoteReplacement keeps any $ or \ in the rebuilt tag literal in
                // appendReplacement.
                m.appendReplacement(sb, Matcher.quoteReplacement(rep));
            }
            m.appendTail(sb);
            x = sb.toString();
            // Runs after the attr rewrite, which puts name first in every android: attr, so the
            // name-first pattern in dedupeStyleableAttrs also matches those.
            x = dedupeStyleableAttrs(x);
        } else {
            // aapt2 allows @id/x before its @+id/x
            x = x.replace("\"@id/", "\"@+id/");
        }
        return x;
    }

    // A styleable that names the same attr twice is refused by aapt1.
    static String dedupeStyleableAttrs(String x) {
        // Within each declare-styleable block, keeps the first attr of each name and drops later
        // ones, whether self-closing or with a body up to </attr>. The same name in two different
        // styleables survives in both, and text outside the blocks is copied unchanged. Only attrs
        // whose first attribute is name are matched.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Takes the first package="..." in the raw manifest text. It returns null when the file or the
     * attribute is missing, and main then gives that AAR no R class.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Extracts every entry under out, replacing files that already exist. Entry paths are
     * normalized, and an entry that would land outside out, such as ../x, is skipped. Parent
     * folders are created even when the archive lists no folder entries.
     */
    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                Path f = out.resolve(e.getName()).normalize();
                if (!f.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Deletes p and everything under it; the walk is sorted in reverse, so a folder's contents are
     * deleted before the folder. A missing p does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
