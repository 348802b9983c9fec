/*
 * Guesses a file's MIME type from its name and falls back to application/octet-stream.
 */
package ti;

import java.io.File;
import java.net.URLConnection;

public class MediaTypes {

    public static String getContentType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }
}
