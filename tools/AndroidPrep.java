/*
 * Reads the AAR paths listed in aars-main.txt and aars-test.txt under the target folder and turns
 * them, with the app's own resources, into class files, compiled resources and generated sources.
 * main sets the static base and target paths that every other method resolves against, so it has
 * to run first. The AARs are unpacked, and their resources rewritten, only when the two lists
 * differ from the stamp of the last run. Resource compilation, R, BuildConfig and the test config
 * are redone on every run. resources reads the per-AAR folders that unpack leaves under
 * target/aar, and it takes final values from the R.txt that aapt writes into target.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by the pom in generate-sources (java tools/AndroidPrep.java basedir [targetdir]).
 * Does what the Android Gradle plugin would: puts each AAR's classes on the class path,
 * compiles the app's and the AARs' resources with Debian's aapt 1, writes R for the app and for
 * each library package, BuildConfig, and the config that tells Robolectric where the resources are.
 */
public class AndroidPrep {
    static Path base, target;
    /**
     * Matches the opening tag of an attr whose name is in the android: namespace, up to its first
     * >; rewrite uses it to take format off such attrs inside declare-styleable blocks.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
        List<Path> main = aars("aars-main.txt"), test = aars("aars-test.txt");
        // An AAR in both lists is dropped from test here, so it is unpacked once, into classes
        // only.
        test.removeAll(main);
        // The stamp is both lists' toString joined by |, e.g. "[/r/a.aar]|[]"; any change to
        // either list, order included, forces a fresh unpack.
        String stamp = main + "|" + test;
        Path stampFile = target.resolve("aar/.stamp");
        if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
            // The stamp lives inside target/aar, so this delete also drops it; if unpacking then
            // fails, no new stamp is written and the next run unpacks again.
            deleteTree(target.resolve("aar"));
            for (Path a : main) unpack(a, target.resolve("classes"));
            for (Path a : test) unpack(a, target.resolve("test-classes"));
            Files.createDirectories(stampFile.getParent());
            Files.writeString(stampFile, stamp);
        }
        resources(main);
        buildConfig();
        // Written under classes so the properties file lands on the class path; base and target
        // are absolute, so the paths in it are too.
        Path cfg = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.evritro.app\n");
    }

    static List<Path> aars(String list) throws IOException {
        Path f = target.resolve(list);
        // A missing list means no AARs; the result is an ArrayList so main can removeAll from it.
        if (!Files.exists(f)) return new ArrayList<>();
        // The file holds one line joined by the path separator (':' on Linux); entries not ending
        // in .aar are dropped, and an empty file yields no paths because its single empty entry
        // fails that test.
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static String name(Path aar) {
        // The file name without its .aar suffix, e.g. /repo/core-1.2.aar gives core-1.2; it names
        // the AAR's folder under target/aar, so two AARs with the same file name share one folder.
        return aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    /** classes.jar and libs/*.jar into classes; res (rewritten), assets, manifest, R.txt kept per AAR. */
    static void unpack(Path aar, Path classes) throws IOException {
        Path dir = target.resolve("aar/" + name(aar));
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and jars directly under libs/ are read as zips nested inside the
                // AAR, and their entries are flattened into the shared classes folder.
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry j; (j = in.getNextEntry()) != null; ) {
                            // The jar's manifest and signature files are left out; other entries
                            // overwrite same-named files, so on a clash the AAR later in the list
                            // wins.
                            if (j.isDirectory() || j.getName().startsWith("META-INF/MANIFEST")
                                    || j.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                            Path p = classes.resolve(j.getName());
                            Files.createDirectories(p.getParent());
                            // Copying from the ZipInputStream reads only the current nested entry.
                            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    // Resource folders qualified -v30 to -v39 are skipped, e.g. values-v31 or
                    // drawable-v30, while values-v21 is kept.
                    if (n.startsWith("res/") && n.split("/")[1].matches(".*-v3\\d.*")) continue;
                    Path p = dir.resolve(n);
                    Files.createDirectories(p.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        Path res = dir.resolve("res");
        // R.txt is passed even when the AAR has none; rewrite checks for it.
        if (Files.isDirectory(res)) rewrite(res, dir.resolve("R.txt"));
    }

    /** Rewrites an AAR's resources to what aapt 1 and the API-29 framework accept. */
    static void rewrite(Path res, Path rtxt) throws IOException {
        // Macros are gathered from every XML file first, so a reference in one file can use a
        // macro defined in another.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        Pattern styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            // Macro definitions are removed, then each @macro/name is replaced by that macro's
            // literal text.
            s = macro.matcher(s).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet())
                s = s.replace("@macro/" + e.getKey(), e.getValue());
            // Both the self-closing and the empty-element form of an id tag become the equivalent
            // item of type id.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose value ends in % becomes a fraction item, e.g. <dimen
            // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
            // name="w">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // Bare declarations of android:lStar are dropped outright; libraryR fills in the
            // styleable index that this removes.
            s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            // Only attrs inside declare-styleable blocks lose their format; quoteReplacement keeps
            // any $ or \ in the text from being read as group references.
            Matcher m = styleable.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find())
                m.appendReplacement(sb, Matcher.quoteReplacement(
                        ANDROID_ATTR.matcher(m.group()).replaceAll(a -> Matcher.quoteReplacement(
                                a.group().replaceAll("\\s+format=\"[^\"]*\"", "")))));
            m.appendTail(sb);
            s = sb.toString();
            // Files are written back only when something changed.
            if (!s.equals(o)) Files.writeString(p, s);
        }
        // Every id named in the AAR's R.txt, in lines like "int id toolbar 0x7f0a0001", is
        // declared in values/aar_ids.xml, so aapt gives it a value and libraryR finds it instead
        // of falling back to 0.
        if (Files.exists(rtxt)) {
            StringBuilder ids = new StringBuilder("<resources>\n");
            for (String l : Files.readAllLines(rtxt)) {
                String[] f = l.split(" ");
                if (f.length >= 3 && f[0].equals("int") && f[1].equals("id"))
                    ids.append("<item type=\"id\" name=\"").append(f[2]).append("\"/>\n");
            }
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/aar_ids.xml"), ids.append("</resources>\n"));
        }
    }

    static void resources(List<Path> main) throws Exception {
        Path appRes = target.resolve("app-res"), assets = target.resolve("assets");
        // app-res and assets are rebuilt from scratch on each run, so files deleted from the
        // sources do not linger.
        deleteTree(appRes);
        deleteTree(assets);
        Files.createDirectories(assets);
        List<String> navs = new ArrayList<>();
        Path src = base.resolve("src/main/res");
        if (Files.isDirectory(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = src.relativize(p).toString();
                    // Navigation files move to an xml folder with the same qualifiers
                    // (navigation-land becomes xml-land), and their names are kept so R.navigation
                    // can be rebuilt after aapt runs.
                    if (rel.startsWith("navigation")) {
                        navs.add(p.getFileName().toString().replaceAll("\\.xml$", ""));
                        rel = "xml" + rel.substring("navigation".length());
                    }
                    Path out = appRes.resolve(rel);
                    Files.createDirectories(out.getParent());
                    // @navigation/ references in every app XML file are pointed at @xml/ to match
                    // the move; other files are copied as they are.
                    if (rel.endsWith(".xml")) Files.writeString(out, Files.readString(p).replace("@navigation/", "@xml/"));
                    else Files.copy(p, out);
                }
            }
        }
        // Made even when src/main/res is missing, since it is always passed to aapt with -S.
        Files.createDirectories(appRes);
        // -m puts R.java under package folders in the -J folder, and --output-text-symbols writes
        // target/R.txt; with several -S folders aapt takes the first match from left to right, so
        // the app's resources win over the AARs' that follow, and --auto-add-overlay lets those
        // later folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "-S", appRes.toString()));
        // Each AAR's res folder is added in list order, and all AAR assets are merged into one
        // folder.
        for (Path a : main) {
            Path dir = target.resolve("aar/" + name(a));
            if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
        }
        // App assets are copied last, so a file with the same path replaces the one from an AAR.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        cmd.addAll(List.of("-A", assets.toString()));
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to the build's console, and a nonzero exit stops the step.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> fin = new HashMap<>();
        // Each R.txt line is type, class, name and value, e.g. "int drawable icon 0x7f020000"
        // gives key "drawable icon"; the split stops at four parts because int[] values contain
        // spaces.
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            fin.put(f[1] + " " + f[2], f[3]);
        }
        Path appR = target.resolve("generated-sources/r/com/evritro/app/R.java");
        String r = Files.readString(appR);
        // aapt filed the navigation graphs under R.xml, so a navigation class with the same values
        // is spliced in before the file's last closing brace, letting code use R.navigation names.
        if (!navs.isEmpty()) {
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String n : navs) nav.append("        public static final int ").append(n).append("=")
                    .append(fin.get("xml " + n)).append(";\n");
            r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
            Files.writeString(appR, r);
        }
        // The app package is marked done first so no library R overwrites the app's; a package
        // that several AARs share is written once, from the first of them.
        Set<String> done = new HashSet<>(Set.of("com.evritro.app"));
        for (Path a : main) {
            Path dir = target.resolve("aar/" + name(a));
            Path rtxt = dir.resolve("R.txt"), mf = dir.resolve("AndroidManifest.xml");
            // AARs without a manifest, or with a missing or empty R.txt, get no R.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(mf)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
            if (!m.find() || !done.add(m.group(1))) continue;
            libraryR(m.group(1), Files.readAllLines(rtxt), fin);
        }
    }

    /** R of a library package: the symbols of its R.txt with the app's final values. */
    static void libraryR(String pkg, List<String> lines, Map<String, String> fin) throws IOException {
        // TreeMap keeps the nested classes in type-name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        Map<String, String> own = new HashMap<>();
        for (String l : lines) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) own.put(f[1] + " " + f[2], f[3]);
        }
        for (String l : lines) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            String key = f[1] + " " + f[2];
            // Values come from the app's table built from aapt's output, not from the library's
            // own R.txt.
            String v = fin.get(key);
            // rewrite removes the android:lStar declaration, so that styleable index is missing
            // from the app table; it takes the value of ColorStateListItem_lStar instead when that
            // exists.
            if (v == null && key.equals("styleable ColorStateListItem_android_lStar")) v = fin.get("styleable ColorStateListItem_lStar");
            // Anything still missing becomes 0, or an empty array for int[] symbols, so the file
            // compiles.
            if (v == null) v = f[0].equals("int[]") ? "{ }" : "0";
            // Fields are public static but not final, with the type given in R.txt.
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("        public static ")
                    .append(f[0]).append(" ").append(f[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            sb.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        Path out = target.resolve("generated-sources/r/" + pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("}\n"));
    }

    /**
     * BuildConfig is rewritten with fixed values on every run.
     */
    static void buildConfig() throws IOException {
        Path out = target.resolve("generated-sources/r/com/evritro/app/BuildConfig.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "package com.evritro.app;\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = true;\n"
                + "    public static final String VERSION_NAME = \"1.0\";\n"
                + "    public static final String S3_DOMAIN_DEV = \"localhost\";\n}\n");
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                // Existing files are replaced, so a later copy into the same folder wins.
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every file before its folder, so each folder is empty when it is
            // deleted; a missing path is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
