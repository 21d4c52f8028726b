/*
 * Static stream helpers: read a whole stream as text, open the first entry of a zip stream, split
 * a line on a delimiter while respecting double quotes, and copy one stream into another.
 */
package lib.page.core;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IoUtils {

    /**
     * The tag is the simple name of LogTagOwner, not of this class.
     */
    public static final String TAG = LogTagOwner.class.getSimpleName();

    public static String readAll(InputStream inputStream) {
        // The pattern "\\A" matches only at the start of input, so next() returns the whole stream
        // as one token; on an empty stream Scanner.next throws NoSuchElementException.
        return new Scanner(inputStream).useDelimiter("\\A").next();
    }

    /**
     * On success the returned stream is positioned at the first entry's data, so reads return that
     * entry's bytes. An archive with no entries gives null.
     */
    public static ZipInputStream openFirstZipEntry(InputStream inputStream) throws IOException {
        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        final ZipEntry zipEntry = zipInputStream.getNextEntry();

        if (zipEntry != null) {
            Log.w(TAG, "extracting file: '" + zipEntry.getName() + "'...");
            return zipInputStream;
        }

        return null;
    }

    /**
     * Quote characters stay in the tokens, and tokens are trimmed. Empty tokens between adjacent
     * delimiters are dropped, but a whitespace-only token becomes an empty string. Example: a,
     * "b,c" ,,d split on ',' gives a, "b,c" and d.
     */
    public static List<String> splitOutsideQuotes(String s, char delimiter) {
        List<String> result = new ArrayList<>();

        StringBuilder token = new StringBuilder();
        boolean insideQuotes = false;
        for (char c : s.toCharArray()) {

            if (c == '"') {
                insideQuotes = !insideQuotes;
            }

            if (c == delimiter && !insideQuotes) {
                if (token.length() > 0) {
                    result.add(token.toString().trim());
                    token = new StringBuilder();
                }
            } else {
                token.append(c);
            }
        }

        if (token.length() > 0) {
            result.add(token.toString().trim());
        }

        return result;
    }

    /**
     * Closes both streams at the end, so callers must not reuse them afterwards.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException
    {
        final int BUFFER_SIZE = 1024;
        byte[] buf = new byte[BUFFER_SIZE];

        int len;
        while((len = is.read(buf)) > 0) {
            os.write(buf, 0, len);
        }

        os.flush();
        os.close();
        is.close();
    }
}
