package dont.do_;

import android.content.Context;

import com.drabeto.stylist.keyboard.font.R;

/**
 * Makes the GifProvider for the service whose address is the gif_api_url setting.
 */
public class GifProviderFactory {

    public static GifProvider create(Context context, String apiKey) {
        // The service address comes from the string resource, and the key comes from the caller.
        return new GifProvider(context.getString(R.string.gif_api_url), apiKey);
    }
}
