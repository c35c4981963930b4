/*
 * Sets up the Android inputs that a plain JVM build and its Robolectric tests need, in a fixed
 * order where each step reads what the one before it wrote. main loops over the AARs and, for each
 * one, uses the small file helpers (unzip, unzipClasses, copyTree, deleteTree) while collecting
 * four things: library packages, res directories, permission tags and component tags. After the
 * loop, the collected text is spliced into the app manifest. One aapt call then links that merged
 * manifest, every res directory and the joined assets. Last, the resulting paths are written to a
 * properties file.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run as a Java source file before compiling:
 * unpacks each AAR that Maven copied to target/aars (its classes onto target/classes, its res and
 * assets aside, the assets joined with the app's), merges the library manifests into the app's,
 * links all res with Debian's aapt into R classes and a resource apk, and writes the
 * test_config.properties that Robolectric reads.
 *
 * Usage: java build/AndroidBuild.java <project dir> <framework-res.apk> [<build dir>]
 */
public class AndroidBuild {

    /**
     * Used three ways: it replaces ${applicationId} in library manifests, it is kept out of
     * --extra-packages, and it is the custom package Robolectric is told to use.
     */
    static final String APP_PACKAGE = "app.beltetec.hras";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        // The third argument is optional; without it everything lands under the project's target,
        // e.g. project /p gives /p/target/classes and /p/target/aars.
        Path target = args.length > 2 ? Paths.get(args[2]).toAbsolutePath() : base.resolve("target");
        Path classes = target.resolve("classes");
        Path aars = target.resolve("aars");
        Path unpacked = target.resolve("aar");
        Path merged = target.resolve("merged");
        Path assets = merged.resolve("assets");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(assets);
        // Only the R output is wiped each run, so R sources from a library dropped since the last
        // build never linger; classes and merged assets are overwritten, not cleared.
        deleteTree(rDir);
        Files.createDirectories(rDir);

        List<Path> libraryRes = new ArrayList<>();
        // A TreeSet keeps the packages sorted and unique, so two AARs with the same package add
        // only one entry to --extra-packages.
        Set<String> packages = new TreeSet<>();
        StringBuilder permissions = new StringBuilder();
        StringBuilder components = new StringBuilder();
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by name fixes the unpack order, and that matters because a later AAR overwrites
        // same-named classes and assets from an earlier one (REPLACE_EXISTING).
        Arrays.sort(files);
        for (File aar : files) {
            // Only a trailing .aar is stripped, e.g. foo-1.2.aar unpacks into target/aar/foo-1.2.
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // Clearing first keeps files from an earlier unpack of a same-named AAR from mixing
            // into this one.
            deleteTree(dir);
            unzip(aar.toPath(), dir);
            // classes.jar and any bundled jars go onto the class path
            unzipClasses(dir.resolve("classes.jar"), classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path jar : jars) unzipClasses(jar, classes);
                }
            }
            Path assetDir = dir.resolve("assets");
            // Library assets are copied before the app's below, so an app asset at the same path
            // wins.
            if (Files.isDirectory(assetDir)) copyTree(assetDir, assets);

            // Each AAR must contain an AndroidManifest.xml; readString throws when it is missing,
            // and the build stops.
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"), StandardCharsets.UTF_8);
            // The package is found by regex, not by XML parsing, and only the first package="..."
            // in the text counts.
            Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            String libPackage = pkg.find() ? pkg.group(1) : null;
            Path res = dir.resolve("res");
            // A library with no package, or whose res holds only directories, adds nothing to R.
            if (libPackage != null && Files.isDirectory(res) && hasFiles(res)) {
                packages.add(libPackage);
                // aapt 1 rejects a res that holds only <id> tags ("Found tag id where item is
                // expected"): the app declares those ids itself, so the R of this package still has them.
                if (!onlyIds(res)) libraryRes.add(res);
            }
            // The placeholder is replaced before collecting, so copied permissions and components
            // name the app package, e.g. ${applicationId}.permission.X becomes
            // app.beltetec.hras.permission.X.
            collectManifest(manifest.replace("${applicationId}", APP_PACKAGE), permissions, components);
        }

        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        Path mergedManifest = merged.resolve("AndroidManifest.xml");
        String app = Files.readString(appManifest, StandardCharsets.UTF_8);
        // Permissions go before the first <application so they sit directly under manifest;
        // components go before the closing tag so they become its children. If a tag is absent,
        // insertBefore returns the text unchanged and that group is not added.
        app = insertBefore(app, "<application", permissions.toString());
        app = insertBefore(app, "</application>", components.toString());
        Files.writeString(mergedManifest, app, StandardCharsets.UTF_8);

        // aapt writes the linked resources here, and Robolectric is pointed at the same file
        // through android_resource_apk.
        Path apk = target.resolve("resources.ap_");
        // --auto-add-overlay lets later res directories add new resources instead of only
        // overriding existing ones; -m makes -J write the R sources into package subdirectories;
        // -I links against the framework apk passed as the second argument.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-m", "-M", mergedManifest.toString(), "-I", framework));
        Path appRes = base.resolve("src/main/res");
        // The app's res comes first among the -S directories; aapt gives the leftmost match
        // precedence, so on a clash the app's value beats a library's.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path res : libraryRes) cmd.addAll(List.of("-S", res.toString()));
        // The app package is removed so it is never requested as an extra package on top of the
        // merged manifest's own.
        packages.remove(APP_PACKAGE);
        // Each extra package gets an R class with the same ids, joined by colons, e.g.
        // --extra-packages a.b:c.d.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString(), "-A", assets.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's output on the build console; any non-zero exit stops the build
        // before the config file is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Properties config = new Properties();
        config.setProperty("android_merged_manifest", mergedManifest.toString());
        // Only the app's src/main/res is named here; the library res directories appear only in
        // the aapt call above.
        config.setProperty("android_merged_resources", appRes.toString());
        config.setProperty("android_merged_assets", assets.toString());
        config.setProperty("android_resource_apk", apk.toString());
        config.setProperty("android_custom_package", APP_PACKAGE);
        // Written under test-classes so that the file sits on the test class path at
        // com/android/tools/test_config.properties.
        Path configFile = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(configFile.getParent());
        try (Writer w = Files.newBufferedWriter(configFile)) {
            // store writes this comment and a timestamp header and escapes characters such as ':'
            // and '=' in values, so the paths read back unchanged.
            config.store(w, "written by build/AndroidBuild.java");
        }
    }

    /** Library permissions and application children, providers left out so Robolectric starts none. */
    static void collectManifest(String manifest, StringBuilder permissions, StringBuilder components) {
        // Only self-closing uses-permission tags match; one written with a separate closing tag is
        // not picked up.
        Matcher m = Pattern.compile("<uses-permission\\b[^>]*/>").matcher(manifest);
        while (m.find()) {
            // The duplicate check compares the whole tag text, so only identical tags collapse
            // into one.
            if (permissions.indexOf(m.group()) < 0) permissions.append("    ").append(m.group()).append('\n');
        }
        // The lazy match stops at the end of the opening application tag, and group 1 tells a
        // self-closing tag (no children at all) from an open one.
        Matcher appTag = Pattern.compile("<application\\b[^>]*?(/>|>)").matcher(manifest);
        if (!appTag.find() || appTag.group(1).equals("/>")) return;
        // An open application tag must have a closing tag after it; otherwise end is -1 and
        // substring throws.
        int end = manifest.indexOf("</application>", appTag.end());
        String body = manifest.substring(appTag.end(), end);
        // Only these five tags are copied. \1 makes a paired tag run to the first closing tag of
        // the same name, so nested children such as intent-filter come along with it.
        Matcher child = Pattern.compile("<(activity|service|receiver|meta-data|uses-library)\\b[^>]*?(/>|>[\\s\\S]*?</\\1>)")
                .matcher(body);
        while (child.find()) {
            // Strips each tools: attribute together with its leading whitespace, e.g. '
            // tools:node="merge"' is removed.
            String text = child.group().replaceAll("\\s+tools:[a-zA-Z]+=\"[^\"]*\"", "");
            components.append("        ").append(text).append('\n');
        }
    }

    /**
     * Only the first occurrence counts; e.g. text "<a></b>", tag "</b>", insert "x" gives
     * "<a>x</b>", and a missing tag returns the text as it was.
     */
    static String insertBefore(String text, String tag, String insert) {
        int at = text.indexOf(tag);
        return at < 0 ? text : text.substring(0, at) + insert + text.substring(at);
    }

    /**
     * Returns true when every file sits in a values* directory and nothing but whitespace is left
     * once the XML declaration, comments, resources tags and self-closing id tags are stripped. An
     * empty tree also returns true, but main asks only after hasFiles.
     */
    static boolean onlyIds(Path res) throws IOException {
        try (var walk = Files.walk(res)) {
            for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                // Any file outside values, values-v21 and the like counts as real resources.
                if (!f.getParent().getFileName().toString().startsWith("values")) return false;
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                String rest = xml.replaceAll("<\\?xml[^>]*>", "").replaceAll("<!--[\\s\\S]*?-->", "")
                        .replaceAll("</?resources[^>]*>", "").replaceAll("<id\\b[^>]*/>", "").trim();
                if (!rest.isEmpty()) return false;
            }
        }
        return true;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var walk = Files.walk(dir)) {
            return walk.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Extracts every entry below to; an entry whose normalized path would leave to, e.g. ../x, is
     * skipped.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * A missing jar is ignored, so an AAR without classes.jar passes. META-INF entries are left
     * out, so one jar's manifest or signature files never land in target/classes.
     */
    static void unzipClasses(Path jar, Path to) throws IOException {
        if (!Files.exists(jar)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * The walk yields from itself first, with an empty relative path, so to is created before its
     * children are copied; existing files are overwritten.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (var walk = Files.walk(from)) {
            for (Path f : (Iterable<Path>) walk::iterator) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse order puts children before their parents, so each directory is already empty when
     * its turn comes; a failed delete is ignored.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
