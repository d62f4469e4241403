package dont.do_;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file, making the target's folder first when it is missing. Errors are printed, not
 * thrown.
 */
public class FileCopier {

    public static void copy(File source, File target) {
        File folder = target.getParentFile();
        if (folder != null && !folder.exists()) {
            // The result of mkdirs is not checked; if it fails, opening the target throws, and
            // that is printed below.
            folder.mkdirs();
        }

        // An existing target is overwritten, and both streams are closed even when the copy fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
