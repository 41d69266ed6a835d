// Build step: rewrites the support-library AARs to AndroidX, as Gradle's Jetifier does.
// Usage: java Jetify.java <folder of AARs> <output folder>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        for (File aar : in.listFiles()) {
            // The output name is the input name with ".aar" replaced by "-jetified.aar", so
            // lib.aar becomes lib-jetified.aar in the output folder; a name without ".aar" is kept
            // as it is.
            File target = new File(out, aar.getName().replace(".aar", "-jetified.aar"));
            // AARs already converted by an earlier run are skipped, so a rerun converts only the
            // new ones.
            if (!target.exists()) {
                files.add(new FileMapping(aar, target));
            }
        }
        // Returning here avoids loading the config and building the processor when nothing is left
        // to convert.
        if (files.isEmpty()) {
            return;
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, true, null).transform2(files, true, false);
    }
}
