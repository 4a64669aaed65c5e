/*
 * Prepares what the compile needs from the Android libraries and the app's resources, using the
 * external sqlite3 and aapt2 tools through run, which throws on a nonzero exit. main runs the
 * steps in a fixed order. The library directories returned by unpack feed both the resource link
 * and the R generation. The framework attribute set must exist before library resources are
 * rewritten. writeLibraryR reads the R.txt that the link writes, so it comes last. The static base
 * and target paths are shared by all methods and set by main first.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling:
 * unpacks the AARs' classes onto the class paths, builds the bundled database asset from its SQL,
 * links the app's and the libraries' resources with Debian's aapt2 against the API-29 framework,
 * and writes an R class for each library package with the merged ids.
 * Arguments: basedir target android-all.jar
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int MAX_API = 29;
    /**
     * Set only by main; unpack and writeLibraryR resolve against target, so they rely on main
     * having run first.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Path androidAll = Paths.get(args[2]);
        // Only the main AARs' directories are kept; test AARs add classes but no resources or R
        // classes.
        List<Path> libs = unpack(target.resolve("aar-files/main"), target.resolve("classes"));
        unpack(target.resolve("aar-files/test"), target.resolve("test-classes"));
        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        Path db = assets.resolve("ipc_diglot");
        // sqlite3 would apply the SQL to any file already there, so an earlier build's database is
        // removed and the script runs against a fresh file.
        Files.deleteIfExists(db);
        run(List.of("sqlite3", db.toString()), base.resolve("src/main/sql/ipc_diglot.sql").toFile());
        Set<String> frameworkAttrs = frameworkAttrs();
        Path flat = target.resolve("aapt/flat");
        Files.createDirectories(flat);
        // With --auto-add-overlay, later -R inputs may add new resources, and later inputs
        // override earlier ones. The libraries are added first and the app last, so the app's
        // values win.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("criminallaw.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay",
                "--java", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", target.resolve("aapt/R.txt").toString(), "-A", assets.toString()));
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            // A library with no res directory, or an empty one, gets no compile step and no -R
            // input.
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            // The rewrite goes to a separate copy named after the library's unpack directory, so
            // the unpacked AAR stays as it was and each zip name stays distinct.
            Path copy = target.resolve("aar-res").resolve(lib.getFileName());
            rewriteRes(res, copy, frameworkAttrs);
            Path zip = flat.resolve(lib.getFileName() + ".zip");
            run(List.of("aapt2", "compile", "--dir", copy.toString(), "-o", zip.toString()), null);
            link.add("-R");
            link.add(zip.toString());
        }
        Path appZip = flat.resolve("app.zip");
        run(List.of("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString()), null);
        link.add("-R");
        link.add(appZip.toString());
        Files.createDirectories(target.resolve("generated-sources/r"));
        run(link, null);
        // Must come after the link, which is what writes aapt/R.txt.
        writeLibraryR(libs, androidAll);
    }

    /** Unzips each AAR and puts its classes.jar and libs/*.jar contents into classesDir. */
    static List<Path> unpack(Path aarDir, Path classesDir) throws IOException {
        List<Path> out = new ArrayList<>();
        // With no AAR directory there are no libraries, and the later loops do nothing.
        if (!Files.isDirectory(aarDir)) return out;
        Files.createDirectories(classesDir);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the order, so the same AAR wins each time a later jar overwrites a
            // class file, and the -R order is stable.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // Clears any earlier unpack, so files dropped from a newer AAR do not linger.
            deleteTree(dir);
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Every jar goes into the same classesDir; on a duplicate entry the later jar's file
            // replaces the earlier one.
            for (Path jar : jars) unzip(jar, classesDir);
            out.add(dir);
        }
        return out;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||. META-INF entries are skipped only when dest's last
                // name element is exactly classes: target/classes, not test-classes or an AAR
                // directory. module-info.class is skipped everywhere.
                if (n.startsWith("META-INF/") && dest.endsWith("classes") || n.endsWith("module-info.class")) continue;
                Path p = dest.resolve(n).normalize();
                // Entries whose normalized path would fall outside dest, such as one beginning
                // ../, are skipped.
                if (!p.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Copies from the zip stream only up to the end of the current entry.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The public attrs of the framework the resources are linked against. */
    static Set<String> frameworkAttrs() throws Exception {
        Set<String> attrs = new HashSet<>();
        // Keeps the names of dump lines whose id starts with 0x0101 and whose name is attr/..., so
        // later lookups compare bare attribute names.
        Pattern p = Pattern.compile("resource 0x0101\\w+ attr/(\\w+)");
        for (String line : run(List.of("aapt2", "dump", "resources", FRAMEWORK), null).split("\n")) {
            Matcher m = p.matcher(line);
            if (m.find()) attrs.add(m.group(1));
        }
        return attrs;
    }

    /** Copies a library's res, leaving out what the API-29 framework cannot link. */
    static void rewriteRes(Path res, Path copy, Set<String> frameworkAttrs) throws IOException {
        deleteTree(copy);
        // For example, values-v31 and values-night-v31 give 31, which is above MAX_API, so the
        // whole directory is left out. A plain values directory does not match and is copied.
        Pattern vDir = Pattern.compile(".*-v(\\d+)(-.*)?$");
        // Matches an attr or item named android:X, self-closing or with a body up to the matching
        // closing tag. DOTALL lets the body span lines, and the leading whitespace is part of the
        // match, so a removed entry leaves no blank line.
        Pattern androidAttr = Pattern.compile("\\s*<(attr|item) name=\"android:(\\w+)\"[^>]*?(/>|>.*?</\\1>)", Pattern.DOTALL);
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs::iterator) {
                Matcher v = vDir.matcher(d.getFileName().toString());
                if (v.matches() && Integer.parseInt(v.group(1)) > MAX_API) continue;
                Path out = copy.resolve(d.getFileName());
                Files.createDirectories(out);
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        // Only XML files in values* directories, including values-v21 and the
                        // like, are filtered; all other files are copied byte for byte.
                        if (d.getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                            String text = Files.readString(f);
                            Matcher m = androidAttr.matcher(text);
                            StringBuilder sb = new StringBuilder();
                            while (m.find()) {
                                // An entry is kept as is when its name is a framework attribute,
                                // otherwise replaced by nothing. quoteReplacement stops a $ or \
                                // in the kept text being read as a group reference.
                                m.appendReplacement(sb, frameworkAttrs.contains(m.group(2)) ? Matcher.quoteReplacement(m.group()) : "");
                            }
                            m.appendTail(sb);
                            Files.writeString(out.resolve(f.getFileName()), sb.toString());
                        } else {
                            // Files.copy without REPLACE_EXISTING throws if the target exists; the
                            // deleteTree at the top prevents that.
                            Files.copy(f, out.resolve(f.getFileName()));
                        }
                    }
                }
            }
        }
    }

    /** One R class per library package: the symbols of the library's R.txt with the merged values. */
    static void writeLibraryR(List<Path> libs, Path androidAll) throws Exception {
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
            // R.txt lines have the form kind type name value, for example int id foo 0x7f0a0001.
            // The limit of 4 keeps an int[] value such as { 0x1, 0x2 } whole despite its spaces.
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            merged.put(f[1] + "/" + f[2], f[3]);
        }
        Class<?> androidAttr;
        // A null parent makes android.R$attr come from android-all.jar alone, not from this tool's
        // class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            androidAttr = cl.loadClass("android.R$attr");
        }
        // TreeMaps emit packages and types in sorted order. Libraries that declare the same
        // manifest package are merged into one R.
        Map<String, Map<String, List<String>>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt");
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Map<String, List<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                List<String> names = types.computeIfAbsent(f[1], k -> new ArrayList<>());
                // Deduplicates by kind and name but keeps R.txt order; writeStyleable relies on
                // each int[] being followed by its name_ children.
                if (!names.contains(f[0] + " " + f[2])) names.add(f[0] + " " + f[2]);
            }
        }
        List<String> warnings = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<String>>> pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                List<String> entries = type.getValue();
                for (int i = 0; i < entries.size(); i++) {
                    String kind = entries.get(i).split(" ")[0], name = entries.get(i).split(" ")[1];
                    if (kind.equals("int[]")) {
                        List<String> children = new ArrayList<>();
                        // For example, int[] ActionBar followed by int ActionBar_background and
                        // int ActionBar_height collects background and height as children and
                        // advances i past them.
                        while (i + 1 < entries.size() && entries.get(i + 1).startsWith("int " + name + "_")) {
                            children.add(entries.get(++i).split(" ")[1]);
                        }
                        writeStyleable(sb, name, children, merged, androidAttr, warnings);
                    } else {
                        String value = merged.get(type.getKey() + "/" + name);
                        // A symbol the link did not produce is written as 0 and listed in
                        // warnings.txt.
                        if (value == null) { warnings.add(type.getKey() + "/" + name); value = "0"; }
                        sb.append("    public static int ").append(name).append(" = ").append(value).append(";\n");
                    }
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = target.resolve("generated-sources/r").resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            // aapt2 link's --java output already holds the app package's R in this same directory,
            // so no second copy is written over it.
            if (pkg.getKey().equals("com.tordevio.criminallaw")) continue;
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        Files.write(target.resolve("aapt/warnings.txt"), warnings);
    }

    /** A styleable with its children, android attrs the link dropped put back, sorted by id as aapt does. */
    static void writeStyleable(StringBuilder sb, String name, List<String> names, Map<String, String> merged,
            Class<?> androidAttr, List<String> warnings) {
        // The merged value looks like { 0x7f040001, 0x7f040002 }; braces and whitespace are
        // stripped before splitting.
        String array = merged.get("styleable/" + name);
        List<String> ids = new ArrayList<>();
        Map<String, String> childIds = new LinkedHashMap<>();
        if (array != null) {
            for (String v : array.replaceAll("[{}\\s]", "").split(",")) if (!v.isEmpty()) ids.add(v);
            for (String n : names) {
                String idx = merged.get("styleable/" + n);
                // A child's merged value is its index into the array. For example, Foo_bar = 1
                // maps to 0x7f040002. A brace-containing value or an index past the end is
                // ignored.
                if (idx != null && !idx.contains("{")) {
                    int i = Integer.parseInt(idx.trim());
                    if (i < ids.size()) childIds.put(n, ids.get(i));
                }
            }
        } else {
            warnings.add("styleable/" + name);
        }
        // Children not found in the merged R are looked up only when named android_X, for example
        // Foo_android_textColor giving field textColor. Any other unmatched child gets no field
        // and no warning.
        for (String n : names) {
            if (childIds.containsKey(n)) continue;
            String attr = n.substring(name.length() + 1);
            if (attr.startsWith("android_")) {
                try {
                    // A failed lookup adds a warning, and the child is left out.
                    int v = androidAttr.getField(attr.substring(8)).getInt(null);
                    String hex = String.format("0x%08x", v);
                    childIds.put(n, hex);
                    ids.add(hex);
                } catch (ReflectiveOperationException e) {
                    warnings.add("styleable/" + n);
                }
            }
        }
        // Parsing as long keeps ids of 0x80000000 and above from overflowing.
        ids.sort(Comparator.comparingLong(s -> Long.parseLong(s.substring(2), 16)));
        sb.append("    public static int[] ").append(name).append(" = { ").append(String.join(", ", ids)).append(" };\n");
        for (Map.Entry<String, String> c : childIds.entrySet()) {
            // Indices are taken after sorting, so each child points at its attribute's new
            // position.
            sb.append("    public static int ").append(c.getKey()).append(" = ").append(ids.indexOf(c.getValue())).append(";\n");
        }
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent directories, so each directory is
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static String run(List<String> cmd, File stdin) throws IOException, InterruptedException {
        // Merging stderr into stdout lets one read drain both streams before waitFor, so the
        // process cannot block on a full error pipe.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (stdin != null) pb.redirectInput(stdin);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes());
        // The message names only the first two arguments, for example aapt2 link; every call here
        // passes at least two.
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
        return out;
    }
}
