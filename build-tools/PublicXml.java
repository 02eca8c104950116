/*
 * Pins resource ids by turning R.java back into public.xml entries. main reads R.java into a
 * type-to-name-to-id map, walks the res tree to collect every "type/name" key that res defines,
 * then writes one public line for each R field whose key was found. Both collections are sorted,
 * so the output runs alphabetically by type and then by name. dotted maps style names back to
 * their dotted form from a lookup it builds once.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/** Writes res/values/public.xml into a copy of the app's res so that aapt keeps the ids that the given R.java holds,
 *  for every entry that res/ defines (files, values items, ids declared in values; styles by their dotted name).
 *  Usage: java PublicXml.java <R.java> <res dir> <out res dir> */
public class PublicXml {
  /**
   * The last class line seen sets the type of every field after it, e.g. "public static final
   * class string {" makes "string" current.
   */
  static final Pattern CLASS = Pattern.compile("class (\\w+) \\{");
  static final Pattern FIELD = Pattern.compile("public static int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
  /**
   * The array tags come before string and integer because \b also matches before a hyphen, so the
   * shorter tag would otherwise win on string-array.
   */
  static final Pattern ITEM = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|plurals|style|array|attr|declare-styleable|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
  static final Pattern TYPE = Pattern.compile("type=\"(\\w+)\"");

  public static void main(String[] a) throws Exception {
    Map<String, Map<String, Long>> given = new TreeMap<>();
    String type = null;
    for (String line : Files.readAllLines(Paths.get(a[0]))) {
      Matcher c = CLASS.matcher(line);
      if (c.find()) type = c.group(1);
      Matcher f = FIELD.matcher(line);
      if (f.find() && type != null) given.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), Long.decode(f.group(2)));
    }
    Path res = Paths.get(a[1]), out = Paths.get(a[2]);
    Set<String> defined = new TreeSet<>();
    try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Qualifiers are dropped from the folder, so "drawable-hdpi" gives "drawable". The file
        // name is cut at its first dot, so "bg.9.png" gives "bg".
        String dir = p.getParent().getFileName().toString().split("-")[0], name = p.getFileName().toString();
        if (!dir.equals("values")) { defined.add(dir + "/" + name.substring(0, name.indexOf('.') < 0 ? name.length() : name.indexOf('.'))); continue; }
        Matcher m = ITEM.matcher(Files.readString(p));
        while (m.find()) {
          // An item tag takes its type from its type attribute. One without that attribute yields
          // null and is skipped.
          String t = m.group(1).equals("item") ? typeOf(m.group(2) + m.group(4)) : m.group(1);
          // Keys take R's form: both array tags count as array, and dots become underscores, so
          // style Theme.App is stored as style/Theme_App.
          if (t != null) defined.add(t.replace("string-array", "array").replace("integer-array", "array") + "/" + m.group(3).replace('.', '_'));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by build-tools/PublicXml.java from R.java -->\n<resources>\n");
    int n = 0;
    for (var t : given.entrySet()) {
      if (t.getKey().equals("styleable")) continue;
      for (var e : t.getValue().entrySet()) {
        // R fields with no definition in this res tree are left out.
        if (!defined.contains(t.getKey() + "/" + e.getKey())) continue;
        String name = t.getKey().equals("style") ? dotted(res, e.getKey()) : e.getKey();
        // %08x pads the id to eight hex digits, so 16 prints as 0x00000010.
        sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), name, e.getValue()));
        n++;
      }
    }
    sb.append("</resources>\n");
    Files.createDirectories(out.resolve("values"));
    Files.writeString(out.resolve("values/public.xml"), sb.toString());
    System.out.println("PublicXml: pinned " + n + " entries");
  }

  static String typeOf(String attrs) {
    Matcher t = TYPE.matcher(attrs);
    return t.find() ? t.group(1) : null;
  }

  /**
   * Built on the first dotted call and reused for every later style. It is keyed by the underscore
   * form of each name.
   */
  static Map<String, String> styles;

  /** the XML name of a style whose R name is given (dots became underscores) */
  static String dotted(Path res, String rName) throws Exception {
    if (styles == null) {
      styles = new HashMap<>();
      Pattern st = Pattern.compile("<style\\b[^>]*?\\bname=\"([^\"]+)\"");
      try (Stream<Path> s = Files.walk(res)) {
        for (Path p : s.filter(Files::isRegularFile).filter(p -> p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = st.matcher(Files.readString(p));
          while (m.find()) styles.put(m.group(1).replace('.', '_'), m.group(1));
        }
      }
    }
    // A name with no matching style comes back as it stands.
    return styles.getOrDefault(rName, rName);
  }
}
