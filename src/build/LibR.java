import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes an R class for every unpacked AAR whose R.txt is not empty: that library's symbols with the
 * values aapt gave them in the app (aapt's --extra-packages would write a 2 MB copy of the app's R per package).
 * Symbols missing from the app's R.txt (e.g. resources only in res/*-v31, skipped by --max-res-version) are left out.
 * Usage: java LibR.java APP_PACKAGE APP_R_TXT AARS_DIR OUT_DIR
 */
public class LibR {
    /**
     * The arguments are, in order, the app package, the app's R.txt, the folder of unpacked AARs
     * and the output folder.
     */
    public static void main(String[] args) throws IOException {
        String app = args[0];
        Path aars = Path.of(args[2]), out = Path.of(args[3]);
        Map<String, String> values = new HashMap<>(); // "int attr name" -> "0x7f010000", "int[] styleable X" -> "{ .. }"
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            // A limit of 4 keeps a styleable array value, which contains spaces, whole in f[3].
            // Lines with fewer than four fields are skipped.
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[0] + ' ' + f[1] + ' ' + f[2], f[3]);
        }
        Pattern manifestPackage = Pattern.compile("\\spackage=\"([^\"]+)\"");
        Map<String, Map<String, Set<String>>> packages = new TreeMap<>();
        try (Stream<Path> dirs = Files.list(aars)) {
            for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                Path rTxt = dir.resolve("R.txt");
                if (!Files.isRegularFile(rTxt) || Files.size(rTxt) == 0) continue;
                Matcher m = manifestPackage.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                // An AAR without a package attribute, or one that declares the app's own package,
                // gets no class, because that would be a second R in the app's package.
                if (!m.find() || m.group(1).equals(app)) continue;
                // AARs that share a package merge into one class, and the TreeSet drops lines they
                // both declare.
                Map<String, Set<String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
                for (String line : Files.readAllLines(rTxt)) {
                    String[] f = line.split(" ", 4); // "int attr name 0x7f..", "int[] styleable Name { .. }"
                    // The key is the type, the kind and the name. The library's own value in f[3]
                    // is never used; only the app's value is written.
                    String value = f.length < 3 ? null : values.get(f[0] + ' ' + f[1] + ' ' + f[2]);
                    if (value == null) continue;
                    // Whole lines are sorted, so the output is the same on every run.
                    types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(String.format(
                            "        public static final %s %s = %s;%n", f[0], f[2], value));
                }
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> p : packages.entrySet()) {
            StringBuilder src = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : p.getValue().entrySet()) {
                src.append("    public static final class ").append(t.getKey()).append(" {\n");
                t.getValue().forEach(src::append);
                src.append("    }\n");
            }
            // Dots become folders, e.g. com.foo.bar goes to OUT_DIR/com/foo/bar/R.java.
            Path file = out.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }
    }
}
