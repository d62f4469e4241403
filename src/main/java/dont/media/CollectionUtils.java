/*
 * Copies a collection into a new, modifiable ArrayList in its iteration order.
 */
package dont.media;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers. */
final class CollectionUtils {
    static <T> List<T> copyOf(Collection<T> other) {
        return new ArrayList<T>(other);
    }
}
