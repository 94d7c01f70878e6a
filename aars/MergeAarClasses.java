/*
 * Copies the classes of Android AARs into one folder, taking the folder of .aar files as the first
 * argument and the output folder as the second. main opens each AAR and picks its classes.jar and
 * any jar under libs/. extract then unpacks each picked jar straight from the AAR's stream, with
 * no temporary file.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/** Writes the entries of classes.jar and libs/*.jar of every AAR in a folder into one classes folder. */
public class MergeAarClasses {
  public static void main(String[] args) throws IOException {
    Path out = Path.of(args[1]);
    // A file whose name merely ends in .aar is picked up, whatever case its other letters take;
    // the order of files is the one listFiles gives.
    for (File aar : new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"))) {
      try (ZipFile zip = new ZipFile(aar)) {
        Enumeration<? extends ZipEntry> entries = zip.entries();
        while (entries.hasMoreElements()) {
          ZipEntry entry = entries.nextElement();
          String name = entry.getName();
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            extract(zip.getInputStream(entry), out);
          }
        }
      }
    }
  }

  private static void extract(InputStream jar, Path out) throws IOException {
    try (ZipInputStream in = new ZipInputStream(jar)) {
      for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
        if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
          continue;
        }
        Path target = out.resolve(entry.getName());
        // For a top-level entry the parent is the output folder itself, so that folder need not
        // exist beforehand.
        Files.createDirectories(target.getParent());
        // Files.copy reads only to the end of the current entry and leaves the stream open, so the
        // loop goes on to the next entry. A path that was already written is replaced, so the jar
        // extracted last wins.
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
