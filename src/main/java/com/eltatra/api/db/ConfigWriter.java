/*
 * Command-line entry point that writes an ORMLite table config file to the path given as the first
 * argument, covering every class in SchemaHelper.TableClasses. It then rewrites that file without
 * its "# generated on" lines and bare "#" lines.
 */
package com.eltatra.api.db;

import com.google.common.io.Files;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public class ConfigWriter extends OrmLiteConfigUtil {

  private static final Class<?>[] classes = SchemaHelper.TableClasses;

  public static void main(String[] args) throws Exception {
    File file = new File(args[0]);
    writeConfigFile(file, classes);
    removeGeneratedOnDate(file);
  }

  private static void removeGeneratedOnDate(File file) throws IOException {
    List<String> lines = Files.readLines(file, Charset.forName("UTF-8"));
    // The whole file is read into memory first, because opening the FileWriter truncates it.
    FileWriter fileWriter = new FileWriter(file);
    for (String line : lines) {
      if (!line.startsWith("# generated on") && !line.equals("#")) {
        fileWriter.write(line + System.lineSeparator());
      }
    }
    fileWriter.close();
  }

}
