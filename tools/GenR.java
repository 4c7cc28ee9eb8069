// Writes one R class per library package from that library's R.txt, with the ids that aapt gave
// the app (the app's R.txt). Module packages of this app get every symbol of the app.
// Args: app-R.txt out-dir app-package "module packages" lib-dir...
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class GenR {
    public static void main(String[] args) throws IOException {
        // The app's symbols give the value of every field written below; a library's own R.txt
        // only decides which names its class gets.
        Map<String, Map<String, String[]>> app = read(Paths.get(args[0]));
        Path out = Paths.get(args[1]);
        // Seeding with the app package means no module or library with that package gets a file.
        // The first writer of a package wins, and modules go before libraries.
        Set<String> done = new HashSet<>(Collections.singleton(args[2]));
        // Trimming and then splitting an empty list gives one empty string, which the isEmpty
        // check skips.
        for (String module : args[3].trim().split("\\s+")) {
            if (!module.isEmpty() && done.add(module)) write(out, module, app, app);
        }
        for (int i = 4; i < args.length; i++) {
            Path dir = Paths.get(args[i]);
            String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A library whose manifest has no package attribute is skipped, and so is one whose
            // package was already written.
            if (!m.find() || !done.add(m.group(1))) continue;
            write(out, m.group(1), read(dir.resolve("R.txt")), app);
        }
    }

    // type -> name -> {javaType, value}
    static Map<String, Map<String, String[]>> read(Path file) throws IOException {
        Map<String, Map<String, String[]>> symbols = new TreeMap<>();
        for (String line : Files.readAllLines(file)) {
            // A line such as "int id title 0x7f0a0001" gives javaType, type, name and value. The
            // limit of four keeps a value like "{ 0x1, 0x2 }" in one piece. Shorter lines are
            // skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            symbols.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(parts[2], new String[] {parts[0], parts[3]});
        }
        return symbols;
    }

    static void write(Path out, String pkg, Map<String, Map<String, String[]>> lib, Map<String, Map<String, String[]>> app) throws IOException {
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String[]>> type : lib.entrySet()) {
            // A type the app lacks still yields an empty nested class.
            Map<String, String[]> appType = app.getOrDefault(type.getKey(), Collections.emptyMap());
            sb.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String name : type.getValue().keySet()) {
                String[] value = appType.get(name);
                // Names the app has no entry for are dropped.
                if (value == null) continue;
                // For example, "{ 0x1, 0x2 }" loses its braces and is rewrapped as "{ 0x1, 0x2 }",
                // giving a valid array initializer.
                String javaValue = value[0].equals("int[]") ? "{ " + value[1].replaceAll("[{}]", "").trim() + " }" : value[1];
                sb.append("    public static ").append(value[0].equals("int[]") ? "final int[] " : "final int ")
                  .append(name).append(" = ").append(javaValue).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // For example, pkg com.example.lib becomes out/com/example/lib/R.java. An existing file
        // there is overwritten.
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.write(file, sb.toString().getBytes());
    }
}
