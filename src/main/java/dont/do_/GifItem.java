package dont.do_;

/**
 * One GIF found by a search: the address of its original image.
 */
public class GifItem {

    /**
     * The URL is set once and never changes.
     */
    private final String url;

    public GifItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
