package dont.do_;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the GIF search web service for GIFs, one page per call. The offset is kept, so each call
 * goes on where the previous one ended.
 */
public class GifProvider {

    private final String apiUrl;
    private final String apiKey;
    /**
     * The offset starts at 0 and moves only after a page parses completely.
     */
    private int offset;

    public GifProvider(String apiUrl, String apiKey) {
        this.apiUrl = apiUrl;
        this.apiKey = apiKey;
    }

    /**
     * Returns up to limit GIFs for the query, or an empty list when the request fails.
     */
    public List<GifItem> getGifs(int limit, String query) {
        List<GifItem> gifs = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            // The key and the query are URL-encoded, so "good morning" is sent as "good+morning".
            URL url = new URL(apiUrl + "?api_key=" + URLEncoder.encode(apiKey, "UTF-8")
                    + "&q=" + URLEncoder.encode(query, "UTF-8") + "&limit=" + limit + "&offset=" + offset);
            connection = (HttpURLConnection) url.openConnection();
            // A call made on the main thread throws before connecting, and the catch below turns
            // that into an empty list.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            // An HTTP error status makes getInputStream throw, which also ends in an empty list.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();

            // Only data[i].images.original.url is read from each result.
            JSONArray data = new JSONObject(body.toString("UTF-8")).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                gifs.add(new GifItem(data.getJSONObject(i).getJSONObject("images").getJSONObject("original").getString("url")));
            }
            // Reached only when every result parsed, so a failed call never moves the offset.
            offset += gifs.size();
        } catch (Exception e) {
            e.printStackTrace();
            // The list is cleared so the caller never gets a partial page.
            gifs.clear();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return gifs;
    }
}
