import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin as a JDK single-file program (java AarTool.java key=value ...).
 * Maven copies the AARs (dependency:copy-dependencies, includeTypes=aar); this tool
 *  1. unzips each AAR into unpack/<name>/,
 *  2. explodes its classes.jar and libs/*.jar into classes/ (test-scope AARs into testClasses/), which puts
 *     them on Maven's compile and test class paths without system-scope dependencies,
 *  3. runs aapt once over the app res, the stand-ins' res (stubs/res) and every AAR res, with --extra-packages = the
 *     AARs' manifest packages and the stand-ins' packages, giving R.java for the app and each library package plus
 *     the resource apk that Robolectric loads,
 *  4. copies the sources (src/main/java and stubs/) less the pom's left-out list into staged/, which both compilers read.
 */
public class AarTool {
    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
        Path unpack = Paths.get(o.get("unpack"));
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        explode(Paths.get(o.get("aars")), unpack, Paths.get(o.get("classes")), resDirs, packages);
        if (o.containsKey("testAars")) {
            explode(Paths.get(o.get("testAars")), unpack.resolveSibling(unpack.getFileName() + "-test"),
                    Paths.get(o.get("testClasses")), null, null);
        }
        String appPackage = o.get("package");
        for (String s : o.getOrDefault("stubPackages", "").split("[,:\\s]+")) if (!s.isEmpty()) packages.add(s);
        packages.remove(appPackage);
        stage(o);

        Path rOut = Paths.get(o.get("rOut"));
        Files.createDirectories(rOut);
        Path apk = Paths.get(o.get("apk"));
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(Arrays.asList(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", o.get("manifest"), "-S", o.get("res")));
        if (o.containsKey("stubRes") && Files.isDirectory(Paths.get(o.get("stubRes")))) { cmd.add("-S"); cmd.add(o.get("stubRes")); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        cmd.addAll(Arrays.asList("-I", o.get("frameworkRes"),
                "--extra-packages", String.join(":", packages),
                "-J", rOut.toString(), "-F", apk.toString()));
        System.out.println("[AarTool] " + resDirs.size() + " AAR res dirs, R packages: " + packages);
        if (Boolean.parseBoolean(o.getOrDefault("verbose", "false"))) System.out.println("[AarTool] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc + ": " + String.join(" ", cmd));
    }

    /** Copies the .java and .kt files of every source root into staged/, less the left-out list: paths from the
     *  project root, a path ending in / standing for a folder. An entry that names nothing fails the build. */
    static void stage(Map<String, String> o) throws IOException {
        Path root = Paths.get(o.get("root")), staged = Paths.get(o.get("staged"));
        Set<String> leftOut = new LinkedHashSet<>();
        for (String s : o.getOrDefault("leftOut", "").trim().split("\\s+")) if (!s.isEmpty()) leftOut.add(s);
        Set<String> used = new HashSet<>();
        if (Files.isDirectory(staged)) {
            try (Stream<Path> s = Files.walk(staged)) {
                for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
            }
        }
        int n = 0;
        for (String dir : o.get("sources").split(":")) {
            Path src = Paths.get(dir);
            if (!Files.isDirectory(src)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(src)) {
                files = s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList());
            }
            for (Path f : files) {
                String rel = root.relativize(f).toString().replace('\\', '/');
                String hit = null;
                for (String l : leftOut) if (l.endsWith("/") ? rel.startsWith(l) : rel.equals(l)) hit = l;
                if (hit != null) { used.add(hit); continue; }
                Path out = staged.resolve(src.relativize(f));
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        leftOut.removeAll(used);
        if (!leftOut.isEmpty()) throw new IllegalStateException("left-out entries that name no source file: " + leftOut);
        System.out.println("[AarTool] staged " + n + " source files, " + used.size() + " left-out entries");
    }

    static void explode(Path aarDir, Path unpackRoot, Path classes, List<Path> resDirs, Set<String> packages) throws IOException {
        if (!Files.isDirectory(aarDir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Pattern pkg = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dest = unpackRoot.resolve(name);
            unzip(aar, dest);
            Path classesJar = dest.resolve("classes.jar");
            if (Files.exists(classesJar)) unzip(classesJar, classes);
            Path libs = dest.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
                }
            }
            if (resDirs != null) {
                Path res = dest.resolve("res");
                if (Files.isDirectory(res)) {
                    try (Stream<Path> s = Files.list(res)) { if (s.findAny().isPresent()) resDirs.add(res); }
                }
                Path manifest = dest.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    Matcher m = pkg.matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
    }

    /** Unzips everything but jar manifests, signatures and *.kotlin_module (androidx.test:monitor's has a metadata
     *  format kotlinc 1.7 cannot parse: InvalidProtocolBufferException in Kotlin test-compile). */
    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals("META-INF/MANIFEST.MF") || e.getName().matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC|kotlin_module)")) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
