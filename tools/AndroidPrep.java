/*
 * A single pass through main drives everything: it sets the shared static paths base, target and
 * out, and the aapt1Mode flag, before any helper runs, because every helper resolves its files
 * against them. Data moves from the unpacked AARs into class extraction, then into library res
 * copies, the framework stub APK and the mirrored app res. One aapt or aapt2 link follows, and its
 * R.txt feeds the generated R classes and the id check. Each costly stage writes a stamp text
 * under target/android and skips itself on the next run while that text is unchanged. A failing
 * tool run or a committed id that does not match ends the JVM with status 1.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run as a single-file Java program (java tools/AndroidPrep.java)
 * by exec-maven-plugin in process-sources, after maven-dependency-plugin:copy-dependencies has
 * copied every AAR to target/aar/{main,test}/ (this program unzips them to target/android/aar/).
 *
 *  1. copies classes.jar and libs/*.jar of every AAR into target/classes (main AARs) or
 *     target/test-classes (test AARs): Maven puts no AAR on a class path, but always its own
 *     output directories, so kotlinc, javac and surefire all see them;
 *  2. builds target/android/android-stubs.apk: the public framework resources of API 30..35
 *     (android:lStar, @android:color/system_accent1_100, ...) with their real ids, read from the
 *     android-all jar's android.R classes, so that aapt with the API 29 framework-res can link
 *     library resources unchanged (second -I);
 *  3. copies src/main/res to target/android/app-res and turns the committed R.java files into
 *     aapt2 --stable-ids (aapt1 + public.xml cannot: "First type is not attr!");
 *  4. rewrites the AARs' res where aapt (Debian, v10) lacks aapt2-31 syntax (macro, ...), runs
 *     aapt2 compile + link (libraries as overlays, the app last) into target/android/resources.ap_,
 *     checks every committed id against the linked R.txt, and writes one R.java per library
 *     package (its own R.txt symbols, final-table values, non-final) to target/generated-sources/aapt;
 *  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidPrep {
    /**
     * Set once at the top of main: the project root, its target folder, and target/android, which
     * holds every stamp, log and intermediate file of this program.
     */
    static Path base, target, out;
    static boolean verbose = System.getenv("ANDROID_PREP_VERBOSE") != null;

    public static void main(String[] args) throws Exception {
        // Each argument has the form --name=value. The first two characters are dropped and the
        // value is everything after the first '=', so --src=a:b stores a:b under src.
        Map<String, String> o = new HashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            o.put(a.substring(2, i), a.substring(i + 1));
        }
        // Every project path below is resolved against basedir. framework-res and android-all are
        // used exactly as given, and aapt and aapt2 default to the tools on PATH.
        base = Paths.get(o.getOrDefault("basedir", ".")).toAbsolutePath();
        target = base.resolve("target");
        out = target.resolve("android");
        Files.createDirectories(out);
        String framework = o.getOrDefault("framework-res", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = o.getOrDefault("aapt", "aapt");
        Path manifest = base.resolve(o.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(o.getOrDefault("res", "src/main/res"));
        Path assets = base.resolve(o.getOrDefault("assets", "src/main/assets"));
        // A colon-separated list. Roots that are not folders are dropped, so a project that has
        // only src/main/java still works.
        List<Path> srcRoots = Arrays.stream(o.getOrDefault("src", "src/main/java:src/main/kotlin").split(":"))
                .map(base::resolve).filter(Files::isDirectory).collect(Collectors.toList());
        Path gen = target.resolve("generated-sources/aapt");
        // This must be set before syncTree runs, because syncTree reads it to decide where
        // navigation resources go.
        aapt1Mode = o.getOrDefault("tool", "aapt2").equals("aapt1");
        long t0 = System.currentTimeMillis();
        // Main and test staging share one exclude list, and each stage folder is wiped before it
        // is filled.
        if (o.containsKey("stage-out")) stage(base.resolve(o.getOrDefault("stage-src", "src/main/java")), base.resolve(o.get("stage-out")), o.getOrDefault("exclude", ""));
        if (o.containsKey("stage-test-out")) stage(base.resolve("src/test/java"), base.resolve(o.get("stage-test-out")), o.getOrDefault("exclude", ""));

        // Both lists come back sorted by path. That order decides which jar wins a class-path
        // clash in extractClasses and the order of resource overlays in the link.
        List<Path> mainAars = unpack(target.resolve("aar/main"), out.resolve("aar/main")), testAars = unpack(target.resolve("aar/test"), out.resolve("aar/test"));
        extractClasses(mainAars, target.resolve("classes"), "main");
        extractClasses(testAars, target.resolve("test-classes"), "test");
        long t1 = System.currentTimeMillis();

        // libraries with resources / R classes
        String appPkg = attr(read(manifest), "package");
        // These are packages that already have an R.java in the sources. No R class is generated
        // for them, and their ids are pinned and checked below. If two R.java files share a
        // package, the file map keeps the last one walked.
        Set<String> committedR = new TreeSet<>();
        Map<String, Path> committedRFiles = new TreeMap<>();
        for (Path root : srcRoots)
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                    // Only a package declaration at the start of a line counts, and only the first
                    // one; an R.java without one is ignored.
                    Matcher m = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(read(p));
                    if (m.find()) { committedR.add(m.group(1)); committedRFiles.put(m.group(1), p); }
                }
            }
        List<Path> resDirs = new ArrayList<>();
        Set<String> extraPkgs = new TreeSet<>();
        Map<String, List<Path>> libRtxt = new TreeMap<>();
        // An AAR without a manifest is skipped for both resources and R symbols. Its res folder is
        // used only when it holds at least one file.
        for (Path aar : mainAars) {
            Path mf = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            String pkg = attr(read(mf), "package");
            Path res = aar.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            Path rtxt = aar.resolve("R.txt");
            // An empty or absent R.txt means the library declares no symbols, so it gets no
            // generated R class.
            boolean needsR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            // A library gets its own R class only when its package has no committed R.java and
            // differs from the app's package. Several AARs that share a package pool their R.txt
            // files under that package.
            if (pkg != null && needsR && !committedR.contains(pkg) && !pkg.equals(appPkg)) {
                extraPkgs.add(pkg);
                libRtxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
        }

        // From here on, resDirs points at the rewritten copies under target/android/libres, never
        // at the unpacked AARs. This holds in both aapt modes.
        resDirs = rewriteLibRes(resDirs);

        // 2. stubs for framework resources newer than the API 29 framework-res
        Path stubs = buildStubs(aapt, framework, o.get("android-all"));
        long t2 = System.currentTimeMillis();

        // 3. app res copy + public.xml from the committed R.java
        Path appResOut = out.resolve("app-res");
        // The app res is mirrored rather than used in place, so that navigation graphs can be
        // moved for aapt1 and public.xml can be added without touching src.
        syncTree(appRes, appResOut);
        Path pub = appResOut.resolve("values/public.xml");
        Map<String, Map<String, Integer>> pinned = new TreeMap<>();
        // Only committed R classes of the app package, or of a package that some main AAR
        // declares, are pinned. Other committed packages take part in neither public.xml nor the
        // id check.
        for (String pkg : committedR) if (pkg.equals(appPkg) || isLibPkg(pkg, mainAars)) readR(committedRFiles.get(pkg), pinned);
        Map<String, Integer> pinnedNames = new TreeMap<>();
        // When the app ships its own values/public.xml, syncTree has already copied it and nothing
        // is generated. pinnedNames then stays empty, so stable-ids.txt is written empty.
        if (!Files.exists(appRes.resolve("values/public.xml"))) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the committed R.java files by tools/AndroidPrep.java -->\n<resources>\n");
            // R field names have '.' turned into '_' (Theme.Proto -> Theme_Proto): map back to the declared names
            Map<String, String> real = new HashMap<>();
            // Every name attribute of any element in a values XML is recorded under its
            // underscored form. That way the R field Theme_Proto leads back to the style
            // Theme.Proto, and names without dots map to themselves.
            if (Files.isDirectory(appRes))
                try (Stream<Path> s = Files.walk(appRes)) {
                    for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                        Matcher nm = Pattern.compile("<(\\w[\\w-]*)[^>]*?\\sname\\s*=\\s*\"([^\"]+)\"").matcher(read(f));
                        while (nm.find()) real.put(nm.group(2).replace('.', '_'), nm.group(2));
                    }
                }
            // Every pinned entry is written under the app package, whatever package its R.java
            // came from. For example, the field string ok 0x7f120001 with app package p becomes
            // the key p:string/ok.
            pinned.forEach((type, m) -> m.forEach((name, id) -> {
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, real.getOrDefault(name, name), id));
                pinnedNames.put(appPkg + ":" + type + "/" + real.getOrDefault(name, name), id);
            }));
            sb.append("</resources>\n");
            Files.createDirectories(pub.getParent());
            // syncTree always spares values/public.xml in the mirror, so in aapt2 mode a
            // public.xml left by an earlier aapt1 run is removed only by this delete.
            if (aapt1Mode) writeIfChanged(pub, sb.toString()); else Files.deleteIfExists(pub); // aapt2: --stable-ids
        }

        // 4. aapt
        deleteTree(gen);
        // gen was just emptied, so an R class for a package that no longer qualifies cannot linger
        // from an earlier run.
        Files.createDirectories(gen);
        Path apk = out.resolve("resources.ap_");
        List<String> cmd;
        // With -m and -J, aapt writes R.java files into gen. --non-constant-id makes their fields
        // non-final, and --output-text-symbols takes a folder here, which leaves R.txt in
        // target/android just as the aapt2 branch does.
        if (o.getOrDefault("tool", "aapt2").equals("aapt1")) {
            // aapt1 cannot honour ids whose type 0x01 is not attr ("First type is not attr!")
            cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                    "--non-constant-id", "--min-sdk-version", o.getOrDefault("min-sdk", "24"),
                    "--target-sdk-version", o.getOrDefault("target-sdk", "35"),
                    "-M", manifest.toString(), "-I", framework, "-I", stubs.toString(),
                    "-S", appResOut.toString()));
            // Library res folders follow the app's own folder, in sorted AAR order.
            for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            // Library packages are joined with ':'. aapt then writes an R class for each of them
            // into gen as well, which is why writeLibraryR runs only in aapt2 mode.
            if (!extraPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs)); }
            cmd.addAll(List.of("-F", apk.toString(), "-J", gen.toString(), "--output-text-symbols", out.toString()));
        } else {
            // aapt2 works in two steps: each res folder is compiled to an archive of .flat files,
            // and all of them are then linked into one APK.
            String aapt2 = o.getOrDefault("aapt2", "aapt2");
            // compile: one archive of .flat files per res dir (libraries only when they changed)
            Path flat = out.resolve("flat");
            Files.createDirectories(flat);
            List<Path> libFlats = new ArrayList<>();
            for (Path r : resDirs) {
                Path z = flat.resolve(r.getParent().getFileName() + ".zip");
                // Each library archive is named after its AAR folder, so libres/x/res compiles to
                // flat/x.zip. It is recompiled only when missing or older than libres.stamp, which
                // rewriteLibRes rewrites whenever it refreshes the copies.
                if (!Files.exists(z) || Files.getLastModifiedTime(z).compareTo(Files.getLastModifiedTime(out.resolve("libres.stamp"))) < 0)
                    run(List.of(aapt2, "compile", "--dir", r.toString(), "-o", z.toString()), out.resolve("aapt2-compile.log"));
                libFlats.add(z);
            }
            Path appFlat = flat.resolve("app.zip");
            // The app res has no stamp, so its archive is deleted and compiled again on every run.
            Files.deleteIfExists(appFlat);
            run(List.of(aapt2, "compile", "--dir", appResOut.toString(), "-o", appFlat.toString()), out.resolve("aapt2-compile.log"));
            // the committed ids, as aapt2 --stable-ids wants them
            StringBuilder ids = new StringBuilder();
            // Each line reads package:type/name = id, for example p:string/ok = 0x7f120001.
            pinnedNames.forEach((k, id) -> ids.append(String.format("%s = 0x%08x%n", k, id)));
            Path stable = out.resolve("stable-ids.txt");
            Files.writeString(stable, ids.toString());
            // min-sdk and target-sdk default to 24 and 35 in both branches. Here
            // --output-text-symbols names the R.txt file itself, whereas aapt1 was given its
            // folder.
            cmd = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "--manifest", manifest.toString(),
                    "-I", framework, "-I", stubs.toString(), "--auto-add-overlay", "--no-version-vectors",
                    "--min-sdk-version", o.getOrDefault("min-sdk", "24"), "--target-sdk-version", o.getOrDefault("target-sdk", "35"),
                    "--stable-ids", stable.toString(),
                    "--output-text-symbols", out.resolve("R.txt").toString()));
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            // libraries as overlays in order, the app last so that it wins
            for (Path z : libFlats) { cmd.add("-R"); cmd.add(z.toString()); }
            cmd.add("-R"); cmd.add(appFlat.toString());
        }
        // The exact command is written out before it runs, one argument per line joined by shell
        // line continuations, so it is on disk even when the run fails.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        run(cmd, out.resolve("aapt.log"));
        long t3 = System.currentTimeMillis();
        // writeLibraryR reads the final R.txt, so it must come after the link.
        if (!aapt1Mode) writeLibraryR(out.resolve("R.txt"), libRtxt, gen);
        // own-r is a comma-separated list of packages; blank entries are skipped. Each package's
        // sources are looked up in the stage-out folder (else src/main/java). Right after this,
        // any generated R.java of a committed package is deleted, whichever step wrote it.
        for (String pkg : o.getOrDefault("own-r", "").split(",")) if (!pkg.isBlank()) writeOwnR(pkg.trim(), base.resolve(o.getOrDefault("stage-out", "src/main/java")), out.resolve("R.txt"), gen);
        // the committed R classes win; check that they match the table
        for (String pkg : committedR) Files.deleteIfExists(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
        // Keys are type, then name. Styleable entries are indices or arrays rather than ids, so
        // they stay out, as they do in readR.
        Map<String, Map<String, Integer>> table = new HashMap<>();
        // A line such as int string ok 0x7f120001 splits into four fields and stores 0x7f120001
        // under string and ok. int[] lines and lines with fewer fields are skipped.
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable"))
                table.computeIfAbsent(f[1], k -> new HashMap<>()).put(f[2], Integer.decode(f[3].trim()));
        }
        List<String> bad = new ArrayList<>();
        // a committed id with no resource is an error only where the sources use it
        Set<String> used = new HashSet<>();
        // References are searched in the staged sources, or in src/main/java when nothing is
        // staged. R.java files are skipped so that their own declarations do not count as uses.
        Path staged = base.resolve(o.getOrDefault("stage-out", "src/main/java"));
        try (Stream<Path> s = Files.walk(staged)) {
            for (Path f : s.filter(x -> (x.toString().endsWith(".kt") || x.toString().endsWith(".java")) && !x.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)").matcher(read(f));
                while (m.find()) used.add(m.group(1) + "/" + m.group(2));
            }
        }
        int unusedMissing = 0;
        // A pinned id is bad when the table holds another value for it. It is also bad when the
        // table lacks it while a source refers to R.type.name. For example, string/ok committed as
        // 0x7f120001 but linked as 0x7f120002 yields the line string/ok committed 0x7f120001,
        // table 0x7f120002.
        for (Map.Entry<String, Map<String, Integer>> t : pinned.entrySet())
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                String type = t.getKey(), name = e.getKey();
                Integer id = e.getValue(), got = table.getOrDefault(type, Map.of()).get(name);
                // A missing id that no source uses is only counted and reported as a note; it does
                // not fail the build.
                if (got == null && !used.contains(type + "/" + name)) { unusedMissing++; continue; }
                if (!Objects.equals(got, id)) bad.add(String.format("%s/%s committed 0x%08x, table %s", type, name, id, got == null ? "missing" : String.format("0x%08x", got)));
            }
        if (unusedMissing > 0) System.out.println("AndroidPrep: " + unusedMissing + " committed ids that no source uses have no resource");
        if (!bad.isEmpty()) {
            // At most the first 40 mismatches are printed, but a single mismatch is enough to exit
            // with status 1.
            System.err.println("AndroidPrep: committed R.java does not match the resource table:\n  " + String.join("\n  ", bad.subList(0, Math.min(40, bad.size()))));
            System.exit(1);
        }

        // 5. Robolectric's binary-resources config
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_merged_resources", appResOut.toString());
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_custom_package", appPkg);
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AndroidPrep.java"); }
        // The classes time also covers staging and unpacking. The stubs time also covers copying
        // the library res, and the aapt time includes mirroring the app res and the aapt2 compile
        // steps.
        System.out.printf("AndroidPrep: %d main + %d test AARs, %d res dirs, %d library R packages, %d pinned ids; classes %d ms, stubs %d ms, aapt %d ms%n",
                mainAars.size(), testAars.size(), resDirs.size(), extraPkgs.size(), pinned.values().stream().mapToInt(Map::size).sum(), t1 - t0, t2 - t1, t3 - t2);
    }

    /** unzip every x.aar of src into dst/x/ (again only when the .aar changed); stale ones are removed */
    static List<Path> unpack(Path src, Path dst) throws IOException {
        // Returns the unpacked folders of the AARs now present, sorted. The result is the same
        // whether a folder was unpacked on this run or reused.
        List<Path> res = new ArrayList<>();
        Files.createDirectories(dst);
        Set<String> names = new HashSet<>();
        // A missing source folder is created, so the listing finds nothing instead of failing.
        // Each x.aar is unpacked into dst/x.
        for (Path aar : dirsOrFiles(Files.isDirectory(src) ? src : Files.createDirectories(src), ".aar")) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            names.add(name);
            Path d = dst.resolve(name), stamp = d.resolve(".stamp");
            // The stamp is the AAR's size and its modification time in milliseconds, such as 1024
            // 5000. A change in either wipes dst/x and unpacks it again.
            String st = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
            if (!(Files.exists(stamp) && Files.readString(stamp).equals(st))) {
                deleteTree(d);
                Files.createDirectories(d);
                try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                        Path f = d.resolve(e.getName()).normalize();
                        // An entry whose normalized path leaves d, such as one named ../x, is
                        // skipped, so nothing is written outside the AAR's own folder.
                        if (!f.startsWith(d)) continue;
                        if (e.isDirectory()) { Files.createDirectories(f); continue; }
                        Files.createDirectories(f.getParent());
                        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                // The stamp is written only after every entry is out, so an unpack that stops half
                // way has no stamp and is redone on the next run.
                Files.writeString(stamp, st);
            }
            res.add(d);
        }
        // Folders whose AAR is no longer in src are deleted, so dst mirrors src.
        for (Path d : dirs(dst)) if (!names.contains(d.getFileName().toString())) deleteTree(d);
        // Sorting by path makes later stages independent of the file system's listing order.
        res.sort(null);
        return res;
    }

    /**
     * Copies the AARs' res dirs to target/android/libres/<aar>/ with the few rewrites aapt1 needs
     * for resources written for aapt2:
     *  - <id name="x"/> (aapt2 shorthand) becomes <item type="id" name="x"/>;
     *  - format="..." on <attr name="android:..."> inside a declare-styleable is dropped (aapt1
     *    takes it as a redefinition of the framework attribute);
     *  - <macro name="m">v</macro> (aapt2, used by material 1.12) is removed and every @macro/m
     *    in any XML of the libraries is replaced by v, which is what aapt2 does.
     */
    static List<Path> rewriteLibRes(List<Path> resDirs) throws IOException {
        // Copies are made in both aapt modes, and they are what both links read.
        Path root = out.resolve("libres");
        // The stamp lists each res folder with the modification time of its AAR's .stamp, which
        // unpack rewrites only on a fresh unpack. The leading v3 line is part of the compared
        // text.
        StringBuilder st = new StringBuilder("v3\n");
        for (Path r : resDirs) st.append(r).append(' ').append(Files.getLastModifiedTime(r.getParent().resolve(".stamp")).toMillis()).append('\n');
        Path stampFile = out.resolve("libres.stamp");
        List<Path> result = new ArrayList<>();
        // Result paths are computed first, libres/<aar folder>/res in input order, so that an
        // unchanged run can return them without touching the disk.
        for (Path r : resDirs) result.add(root.resolve(r.getParent().getFileName().toString()).resolve("res"));
        // The early return also needs libres to exist, so deleting that folder alone forces a full
        // rewrite.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(st.toString()) && Files.isDirectory(root)) return result;
        // Any other run starts over from an empty libres, so files dropped from an AAR do not
        // linger in the copies.
        deleteTree(root);
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        // Macros from all libraries share one map, and definitions are read only from values*
        // folders. A name defined twice keeps the value from the last res folder in sorted order.
        // Ten substitution passes then resolve chains: if a is @macro/b and b is ?attr/c, the
        // first pass makes a ?attr/c. A chain deeper than ten passes can reach keeps a @macro/
        // reference.
        Map<String, String> macros = new HashMap<>();
        for (Path r : resDirs)
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    Matcher m = macroDef.matcher(read(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        // macros may refer to macros
        for (int i = 0; i < 10; i++) for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(inlineMacros(e.getValue(), macros));
        // Matches both <id name="x"/> and <id name="x"></id>. Group 1 keeps the attributes with
        // their leading space, so the replacement reads <item type="id" name="x"/>.
        Pattern idTag = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
        // Matches any self-closing <attr .../> that carries a format, with attributes before or
        // after it. The match does not check whether the tag sits inside a declare-styleable.
        Pattern androidAttrWithFormat = Pattern.compile("<attr((?:\\s+[\\w:]+=\"[^\"]*\")*?)\\s+format=\"[^\"]*\"((?:\\s+[\\w:]+=\"[^\"]*\")*?)\\s*/>");
        int rewritten = 0;
        // resDirs and result are parallel lists, so index k pairs each source folder with its
        // copy.
        for (int k = 0; k < resDirs.size(); k++) {
            Path r = resDirs.get(k), dst = result.get(k);
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path d = dst.resolve(r.relativize(f).toString());
                    Files.createDirectories(d.getParent());
                    // Files other than XML are copied byte for byte. The root was deleted above,
                    // so no copy ever meets an existing file.
                    if (!f.toString().endsWith(".xml")) { Files.copy(f, d); continue; }
                    String x = read(f), y = x;
                    if (f.getParent().getFileName().toString().startsWith("values")) {
                        // Macro definitions are stripped first, so they never reach aapt's input.
                        // Id shorthands and formats are handled only in values* folders.
                        y = macroDef.matcher(y).replaceAll("");
                        y = idTag.matcher(y).replaceAll("<item type=\"id\"$1/>");
                        Matcher m = androidAttrWithFormat.matcher(y);
                        StringBuilder sb = new StringBuilder();
                        while (m.find()) {
                            String all = m.group(1) + m.group(2);
                            // The format is dropped only when the attributes include
                            // name="android:. So <attr name="android:textColor" format="color"/>
                            // becomes <attr name="android:textColor"/>, while <attr name="x"
                            // format="color"/> is put back unchanged.
                            m.appendReplacement(sb, Matcher.quoteReplacement(all.contains("name=\"android:") ? "<attr" + all + "/>" : m.group()));
                        }
                        m.appendTail(sb);
                        y = sb.toString();
                    }
                    // Every XML, including layouts and drawables, gets its @macro references
                    // replaced.
                    y = inlineMacros(y, macros);
                    if (!y.equals(x)) rewritten++;
                    Files.writeString(d, y);
                }
            }
        }
        // The stamp is written last, so a run that fails while copying does the whole rewrite
        // again next time.
        Files.writeString(stampFile, st.toString());
        System.out.println("AndroidPrep: library res copied for aapt1, " + rewritten + " XML files rewritten, " + macros.size() + " macros inlined");
        return result;
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        if (!s.contains("@macro/")) return s;
        Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * One R class per library package, like AGP's: only the symbols of that library's R.txt,
     * with the values of the final table (non-final fields, so nothing gets inlined).
     * (aapt --extra-packages would write the whole table into every package: ~100 MB of Java here.)
     */
    static void writeLibraryR(Path finalRtxt, Map<String, List<Path>> libRtxt, Path gen) throws IOException {
        Map<String, String> fin = new HashMap<>();   // "type name" -> value text
        // For a line such as int[] styleable Foo { 0x7f010001, 0x7f010002 }, the key is "styleable
        // Foo". The fourth field is already a valid Java array initializer.
        for (String l : Files.readAllLines(finalRtxt)) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) fin.put(f[1] + " " + f[2], f[3]);
        }
        int missing = 0, fields = 0;
        for (Map.Entry<String, List<Path>> e : libRtxt.entrySet()) {
            Map<String, TreeMap<String, String>> byType = new TreeMap<>();
            // A package fed by several AARs merges their R.txt files. The TreeMaps drop duplicate
            // names and sort the fields by name.
            for (Path rt : e.getValue())
                for (String l : Files.readAllLines(rt)) {
                    String[] f = l.split(" ", 4);
                    if (f.length < 3) continue;
                    String v = fin.get(f[1] + " " + f[2]);
                    // A library symbol that the final table lacks is counted and left out of its R
                    // class.
                    if (v == null) { missing++; continue; }
                    // int[] lines become int[] fields. Every other line, styleable indices
                    // included, becomes an int field, and none of them is final.
                    String decl = f[0].equals("int[]") ? "public static int[] " + f[2] + " = " + v.trim() + ";"
                            : "public static int " + f[2] + " = " + v.trim() + ";";
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl);
                }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\n/** generated by tools/AndroidPrep.java from the library's R.txt and the app's resource table */\npublic final class R {\n  private R() {}\n");
            byType.forEach((type, m) -> {
                sb.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n");
                m.values().forEach(d -> sb.append("    ").append(d).append('\n'));
                sb.append("  }\n");
            });
            sb.append("}\n");
            fields += byType.values().stream().mapToInt(Map::size).sum();
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
        System.out.println("AndroidPrep: " + libRtxt.size() + " library R classes, " + fields + " fields" + (missing > 0 ? ", " + missing + " library symbols not in the table" : ""));
    }

    /** copies the source tree to the build's source root, less the files (or folders, ending in '/') left out by name */
    static void stage(Path src, Path dst, String exclude) throws IOException {
        // exclude is split on whitespace. An entry ending in '/' drops every file under that
        // folder; any other entry must equal a file's path relative to src. With ui/ and a/B.kt,
        // both ui/Main.kt and a/B.kt are left out, but a/C.kt is copied.
        List<String> ex = Arrays.stream(exclude.split("\\s+")).filter(x -> !x.isBlank()).collect(Collectors.toList());
        // dst is wiped before src is checked, so a missing src leaves an empty stage folder.
        deleteTree(dst);
        Files.createDirectories(dst);
        if (!Files.isDirectory(src)) return;
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes, so the exclude entries also match Windows paths.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (ex.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) { n++; continue; }
                Path d = dst.resolve(rel);
                Files.createDirectories(d.getParent());
                Files.copy(f, d);
            }
        }
        System.out.println("AndroidPrep: sources staged in " + base.relativize(dst) + ", " + n + " files left out");
    }

    /** the R class of a package of this project that has no resources of its own: the symbols its sources use, from the app's table */
    static void writeOwnR(String pkg, Path srcRoot, Path finalRtxt, Path gen) throws IOException {
        // Only plain int symbols are read, so styleable arrays never reach this R class.
        Map<String, String> fin = new HashMap<>();
        for (String l : Files.readAllLines(finalRtxt)) {
            String[] f = l.split(" ", 4);
            if (f.length == 4 && f[0].equals("int")) fin.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, TreeSet<String>> used = new TreeMap<>();
        // Every source below the package's folder is scanned, subpackages included. A reference
        // counts only if the table has that symbol: if sources use R.string.ok and R.string.old
        // and the table has only string/ok, the class gets just string.ok.
        Path dir = srcRoot.resolve(pkg.replace('.', '/'));
        if (Files.isDirectory(dir))
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".kt") || x.toString().endsWith(".java")).collect(Collectors.toList())) {
                    Matcher m = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)").matcher(read(f));
                    while (m.find()) if (fin.containsKey(m.group(1) + " " + m.group(2))) used.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(m.group(2));
                }
            }
        // Fields are non-final and the inner classes have no private constructor. A package with
        // no matching references still gets an R class, just an empty one.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        used.forEach((type, names) -> {
            sb.append("  public static final class ").append(type).append(" {\n");
            names.forEach(n -> sb.append("    public static int ").append(n).append(" = ").append(fin.get(type + " " + n).trim()).append(";\n"));
            sb.append("  }\n");
        });
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n").toString());
    }

    /**
     * True when any main AAR's manifest declares pkg. Each call reads every manifest again.
     */
    static boolean isLibPkg(String pkg, List<Path> aars) throws IOException {
        for (Path aar : aars) {
            Path mf = aar.resolve("AndroidManifest.xml");
            if (Files.exists(mf) && pkg.equals(attr(read(mf), "package"))) return true;
        }
        return false;
    }

    // ---- 1. classes -------------------------------------------------------------------------
    static void extractClasses(List<Path> aars, Path dest, String tag) throws IOException {
        // The stamp lists each jar's path, size and modification time. When it matches and dest
        // exists, nothing is done. Otherwise entries are written over what dest already holds,
        // without clearing it first.
        StringBuilder stamp = new StringBuilder();
        List<Path> jars = new ArrayList<>();
        for (Path aar : aars) {
            Path cj = aar.resolve("classes.jar");
            // An AAR's classes.jar comes before its libs jars, and AARs come in sorted order. That
            // order decides which copy wins a clash.
            if (Files.exists(cj)) jars.add(cj);
            Path libs = aar.resolve("libs");
            if (Files.isDirectory(libs)) jars.addAll(dirsOrFiles(libs, ".jar"));
        }
        for (Path j : jars) stamp.append(j).append(' ').append(Files.size(j)).append(' ').append(Files.getLastModifiedTime(j).toMillis()).append('\n');
        Path stampFile = out.resolve(tag + "-classes.stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp.toString()) && Files.isDirectory(dest)) return;
        Files.createDirectories(dest);
        Map<String, String> owner = new HashMap<>();
        Map<String, Long> crc = new HashMap<>();
        List<String> clashes = new ArrayList<>();
        for (Path j : jars) {
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(j)))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Skipped: folders, jar manifests, any module-info.class, multi-release
                    // entries under META-INF/versions, and signature files directly in META-INF.
                    if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                            || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                    byte[] b = z.readAllBytes();
                    CRC32 c = new CRC32(); c.update(b);
                    // The first jar to supply a name owns it. A later jar with the same bytes, by
                    // CRC-32, is ignored without a report.
                    String prev = owner.putIfAbsent(n, j.toString());
                    if (prev != null) {
                        // A differing duplicate is always reported for .kotlin_module and
                        // META-INF/services entries. Other names are reported only while fewer
                        // than 20 clashes are listed, and the first copy is kept either way.
                        if (crc.get(n) != c.getValue() && (n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/") || clashes.size() < 20))
                            clashes.add(n + " (" + shortName(prev) + " vs " + shortName(j.toString()) + ")");
                        continue; // first one wins, as on a class path
                    }
                    crc.put(n, c.getValue());
                    Path f = dest.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.write(f, b);
                }
            }
        }
        if (!clashes.isEmpty()) System.out.println("AndroidPrep: " + tag + " class-path entries in more than one AAR (first kept): " + clashes);
        // The stamp is written only after all jars are copied, so a failed run repeats the whole
        // copy.
        Files.writeString(stampFile, stamp.toString());
    }

    /**
     * Keeps the last two path parts, so a jar at aar/main/x/classes.jar shows as x/classes.jar.
     */
    static String shortName(String p) { Path x = Paths.get(p); return x.getParent().getFileName() + "/" + x.getFileName(); }

    // ---- 2. framework stubs -----------------------------------------------------------------
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");
    /**
     * These are the android.R inner classes read from android-all; a type with no such class in
     * the jar is skipped. lStar is declared as a float attribute, and every other stubbed attr
     * gets a union of formats.
     */
    static final List<String> STUB_TYPES = List.of("attr", "color", "dimen", "integer", "bool", "string", "drawable", "id", "style");

    /**
     * Returns the stub APK. It is rebuilt only when the stamp, made of both input paths and their
     * sizes, has changed.
     */
    static Path buildStubs(String aapt, String framework, String androidAll) throws Exception {
        Path apk = out.resolve("android-stubs.apk");
        Path stampFile = out.resolve("android-stubs.stamp");
        String stamp = framework + " " + new File(framework).length() + " " + androidAll + " " + (androidAll == null ? 0 : new File(androidAll).length());
        if (Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return apk;
        // names in the API 29 framework-res
        Path dump = out.resolve("framework-res.dump.txt");
        // aapt dump lists the names already in framework-res. A line such as spec resource 0x...
        // android:attr/x: adds attr/x, and only names missing from that set are stubbed.
        run(List.of(aapt, "dump", "resources", framework), dump);
        Set<String> have = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):").matcher(Files.readString(dump));
        while (m.find()) have.add(m.group(1) + "/" + m.group(2));
        // Only the set of names is kept; the dump file is deleted once read.
        Files.delete(dump);
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0, skippedStaged = 0;
        // The class loader has no parent, so android.R comes only from the android-all jar and
        // never from this program's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{new File(androidAll).toURI().toURL()}, null)) {
            for (String type : STUB_TYPES) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // the canonical type id of this type (API 33+ puts some finalized resources in staged
                // types such as 0x01b7xxxx, which aapt1 cannot declare: skip those)
                Map<Integer, Integer> typeIds = new HashMap<>();
                // Counts fields by their type byte, bits 16 to 23 of the id, and takes the most
                // common byte as the type's own. For example, 0x0101abcd has type byte 0x01. A
                // field with any other byte, as in 0x01b70003, is counted as skipped.
                for (Field f : c.getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                // A class with no int fields gives -1, which no field can match, so nothing is
                // stubbed for it.
                int typeId = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    if (((f.getInt(null) >> 16) & 0xff) != typeId) { skippedStaged++; continue; }
                    String name = f.getName();
                    // R fields use '_' where style names use '.', so style fields are turned back
                    // (Theme_X becomes Theme.X). Both spellings are then looked up in the dump.
                    if (type.equals("style")) name = name.replace('_', '.');
                    // Anything the API 29 framework-res already defines is left to it.
                    if (have.contains(type + "/" + name) || have.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    n++;
                    switch (type) {
                        // The values are placeholders: a transparent color or drawable, 0dp, 0,
                        // false, a string equal to its own name, and a style with an empty parent.
                        case "attr": values.append(String.format("  <attr name=\"%s\" format=\"%s\"/>\n", name, ATTR_FORMATS.getOrDefault(name, "reference|string|integer|boolean|color|float|dimension|fraction"))); break;
                        case "color": case "drawable": values.append(String.format("  <item type=\"%s\" name=\"%s\">#00000000</item>\n", type, name)); break;
                        case "dimen": values.append(String.format("  <dimen name=\"%s\">0dp</dimen>\n", name)); break;
                        case "integer": values.append(String.format("  <integer name=\"%s\">0</integer>\n", name)); break;
                        case "bool": values.append(String.format("  <bool name=\"%s\">false</bool>\n", name)); break;
                        case "string": values.append(String.format("  <string name=\"%s\">%s</string>\n", name, name)); break;
                        case "id": values.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name)); break;
                        case "style": values.append(String.format("  <style name=\"%s\" parent=\"\"/>\n", name)); break;
                    }
                    // public.xml pins every stubbed name to the id read from android.R, so a
                    // library linked against the stub gets the platform's id.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                }
            }
        }
        values.append("</resources>\n");
        pub.append("</resources>\n");
        Path dir = out.resolve("android-stubs");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // The manifest package is android, so the stub's resources carry the android: prefix when
        // the APK is passed as a second -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/stubs.xml"), values.toString());
        Files.writeString(dir.resolve("res/values/public.xml"), pub.toString());
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()), out.resolve("aapt-stubs.log"));
        // The stamp is written only after aapt has built the APK, since run ends the JVM on
        // failure.
        Files.writeString(stampFile, stamp);
        System.out.println("AndroidPrep: android-stubs.apk with " + n + " framework resources newer than API 29 (" + skippedStaged + " in staged type ids skipped)");
        return apk;
    }

    // ---- R.java parsing ---------------------------------------------------------------------
    static void readR(Path r, Map<String, Map<String, Integer>> into) throws IOException {
        // type is the inner class being read. The outer class R never matches the class pattern
        // because it is not static, so fields seen before any inner class are ignored.
        String type = null;
        Pattern cls = Pattern.compile("^\\s*public\\s+static\\s+final\\s+class\\s+(\\w+)");
        // Accepts final or non-final int fields with a decimal or hex value, which Integer.decode
        // reads. int[] fields do not match, and styleable fields are skipped.
        Pattern fld = Pattern.compile("^\\s*public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        for (String line : Files.readAllLines(r)) {
            Matcher c = cls.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = fld.matcher(line);
            if (f.find() && type != null && !type.equals("styleable"))
                into.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), Integer.decode(f.group(2)));
        }
    }

    // ---- helpers ----------------------------------------------------------------------------
    static void run(List<String> cmd, Path log) throws Exception {
        // stdout and stderr are merged into log, replacing its old contents, so a shared log such
        // as aapt2-compile.log keeps only the last run's output. A non-zero exit prints at most
        // 300 characters of the command and the last 60 log lines, then ends the JVM with status
        // 1, so callers never see a failure.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile());
        int rc = pb.start().waitFor();
        if (rc != 0) {
            List<String> l = Files.readAllLines(log);
            System.err.println("AndroidPrep: failed (" + rc + "): " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())) + " ...\n"
                    + String.join("\n", l.subList(Math.max(0, l.size() - 60), l.size())));
            System.exit(1);
        }
    }

    /**
     * Immediate subfolders, sorted; an empty list when p is not a folder.
     */
    static List<Path> dirs(Path p) throws IOException {
        if (!Files.isDirectory(p)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(p)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    }

    /**
     * Entries directly in p whose name ends with ext, files or folders alike, sorted by path. p
     * must exist.
     */
    static List<Path> dirsOrFiles(Path p, String ext) throws IOException {
        try (Stream<Path> s = Files.list(p)) { return s.filter(x -> x.toString().endsWith(ext)).sorted().collect(Collectors.toList()); }
    }

    /**
     * True when any regular file lies anywhere below p.
     */
    static boolean hasFiles(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

    /**
     * Returns the first value of attribute name inside the <manifest ...> opening tag, or null.
     * The \s before the name stops a match inside a longer name such as xpackage, and [^>]*? keeps
     * the search within that tag.
     */
    static String attr(String xml, String name) {
        Matcher m = Pattern.compile("<manifest[^>]*?\\s" + name + "\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Leaves the file, and its modification time, untouched when it already holds s.
     */
    static void writeIfChanged(Path p, String s) throws IOException {
        if (!Files.exists(p) || !Files.readString(p).equals(s)) Files.writeString(p, s);
    }

    /** mirror src into dst (copy new/changed files, delete vanished ones) */
    static final Set<String> navAliases = new TreeSet<>();
    /**
     * Set from --tool=aapt1 in main before syncTree runs. The navAliases set above gathers, for
     * the whole run, the graph names that syncTree moves in aapt1 mode.
     */
    static boolean aapt1Mode;

    /**
     * A file is copied only when its size or modification time differs from its mirror. It is
     * copied with attributes, so the mirror's time then matches and the next run skips it.
     * Afterwards, every file not copied or generated on this run is deleted, and then every empty
     * folder except dst.
     */
    static void syncTree(Path src, Path dst) throws IOException {
        Set<Path> keep = new HashSet<>();
        if (Files.isDirectory(src))
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = src.relativize(f);
                    // Only files exactly one folder deep, such as navigation-land/main.xml, get a
                    // type folder name. Deeper or top-level files get an empty one.
                    String dir = rel.getNameCount() == 2 ? rel.getName(0).toString() : "";
                    if (aapt1Mode && (dir.equals("navigation") || dir.startsWith("navigation-"))) {
                        // aapt1 knows no res/navigation: the graph becomes xml/navigation__X.xml and
                        // navigation/X an alias (<item type="navigation">@xml/navigation__X</item>)
                        String name = rel.getFileName().toString().replaceAll("\\.xml$", "");
                        navAliases.add(name);
                        // navigation-land/main.xml becomes xml-land/navigation__main.xml, and main
                        // joins the aliases. The qualifier after navigation carries over to xml.
                        rel = Paths.get("xml" + dir.substring("navigation".length()), "navigation__" + name + ".xml");
                    }
                    Path d = dst.resolve(rel);
                    keep.add(rel);
                    if (Files.exists(d) && Files.size(d) == Files.size(f) && Files.getLastModifiedTime(d).equals(Files.getLastModifiedTime(f))) continue;
                    Files.createDirectories(d.getParent());
                    Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        // values/public.xml is always spared because main writes or deletes it after this call.
        keep.add(Paths.get("values/public.xml"));
        Path aliases = Paths.get("values/navigation-aliases.xml");
        // The alias file goes only into the unqualified values folder, one item per name, whatever
        // qualifiers the graphs had.
        if (!navAliases.isEmpty()) {
            keep.add(aliases);
            Files.createDirectories(dst.resolve("values"));
            writeIfChanged(dst.resolve(aliases), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                    + navAliases.stream().map(n -> "  <item type=\"navigation\" name=\"" + n + "\">@xml/navigation__" + n + "</item>\n").collect(Collectors.joining())
                    + "</resources>\n");
        }
        if (Files.isDirectory(dst))
            try (Stream<Path> s = Files.walk(dst)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!keep.contains(dst.relativize(f))) Files.delete(f);
            }
        if (Files.isDirectory(dst))
            try (Stream<Path> s = Files.walk(dst)) {
                // Reverse order lists children before their parents, so a folder emptied by
                // deleting its empty subfolder is removed in the same pass.
                for (Path d : s.filter(Files::isDirectory).sorted(Comparator.reverseOrder()).collect(Collectors.toList()))
                    try (Stream<Path> c = Files.list(d)) { if (!d.equals(dst) && c.findAny().isEmpty()) Files.delete(d); }
            }
    }

    /**
     * Deletes p and everything below it, deepest paths first. Does nothing when p is absent.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
