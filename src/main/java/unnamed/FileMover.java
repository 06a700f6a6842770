/*
 * Moves a file from one path to another in a single call. The target's folders are made first,
 * then a rename is tried, and if the rename fails the bytes are copied and the source is deleted.
 * The boolean tells whether the source ended up gone and the target written.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Moves a file, making the target's folders; copies and deletes where a rename can't. */
public class FileMover {

    public static boolean move(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        File parent = target.getParentFile();
        // Fails before doing anything when the source isn't a regular file or the target's folder
        // can't be made.
        if (!source.isFile() || (parent != null && !parent.isDirectory() && !parent.mkdirs())) {
            return false;
        }
        // A rename succeeds only when the platform allows it, often only within one file system.
        // When it refuses, the copy below is used.
        if (source.renameTo(target)) {
            return true;
        }
        // Copies the file in 8192-byte chunks. try-with-resources closes both streams before the
        // source is deleted.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A copy that fails leaves the source in place.
            return false;
        }
        // If the copy succeeded but the delete fails, the result is false even though the target
        // is complete.
        return source.delete();
    }
}
