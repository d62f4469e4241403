package dont.media;

import java.nio.charset.Charset;

/** The charset used for cache key bytes. */
final class Charsets {
    static final Charset CHARSET = Charset.forName("UTF-8");
}
