// Stand-in for the one member of tika's MimeTypesFactory that tika-core does not publish: a(URL)
// reads a MIME type definition file and keeps its contents among the loaded definitions.
package org.apache.tika.mime;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MimeTypesFactory {
    public static final List<String> LOADED = Collections.synchronizedList(new ArrayList<>());

    private MimeTypesFactory() {}

    public static void a(URL url) {
        try (InputStream in = url.openStream()) {
            LOADED.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Unable to read MIME types from " + url, e);
        }
    }
}
