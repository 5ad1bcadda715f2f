// Part of the stand-in for the app's PHP server (see ApiServer): one request as the handlers read it.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What the app sent: the mod/act of the path, the fields (query parameters, url-encoded form fields and the
 * text parts of a multipart upload, merged), the uploaded files, and the user the token pair belongs to.
 */
public final class Request {

    /** One uploaded file part of a multipart/form-data body. */
    public static final class FilePart {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String mod;
    public final String act;
    public final String path;
    private final Map<String, String> fields;
    private final List<FilePart> files;
    private final Map<String, List<String>> headers;
    Row user;

    Request(String path, String mod, String act, Map<String, String> fields, List<FilePart> files,
            Map<String, List<String>> headers) {
        this.path = path;
        this.mod = mod;
        this.act = act;
        this.fields = fields;
        this.files = files;
        this.headers = headers;
    }

    /** The field's value, or null when the app did not send it. */
    public String field(String name) {
        return fields.get(name);
    }

    /** The field's value, or the default when it is absent or empty. */
    public String field(String name, String dflt) {
        String v = fields.get(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    /** The field as a number, or the default when it is absent or not a number. */
    public int intField(String name, int dflt) {
        try {
            return Integer.parseInt(field(name, "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** True when the field was sent with a value that is not empty. */
    public boolean has(String name) {
        String v = fields.get(name);
        return v != null && !v.isEmpty();
    }

    public Map<String, String> fields() {
        return Collections.unmodifiableMap(fields);
    }

    /** The first uploaded file, whatever its part name ("0", "file" ...), or null. */
    public FilePart file() {
        return files.isEmpty() ? null : files.get(0);
    }

    public List<FilePart> files() {
        return new ArrayList<>(files);
    }

    /** The first value of a request header, or null. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * The user whose token pair the request carries. In a handler registered with {@link ApiServer#on} it is
     * never null; in one registered with {@link ApiServer#open} it is null when the pair is unknown.
     */
    public Row user() {
        return user;
    }
}
