/*
 * Backs the GIF grid with a list of GifItems that it keeps by reference. Each cell is an ImageView
 * that Glide fills from the item's URL, and a tap hands that item to the listener given at
 * construction. Changes to the list show only after the grid is told its data changed.
 */
package dont.do_;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid adapter that shows each GIF in a square-ish ImageView loaded by Glide and reports taps to
 * its listener.
 */
public class GifAdapter extends BaseAdapter {

    /**
     * Told which GIF was tapped.
     */
    public interface OnGifClickListener {
        void onGifClick(GifItem gif);
    }

    private final Context context;
    private final ArrayList<GifItem> gifs;
    private final OnGifClickListener listener;

    public GifAdapter(Context context, ArrayList<GifItem> gifs, OnGifClickListener listener) {
        this.context = context;
        this.gifs = gifs;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return gifs.size();
    }

    @Override
    public Object getItem(int position) {
        return gifs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, so convertView must be an ImageView this adapter
        // made. Size and scale type are set only for new ones.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // Cells are 100 dp high and as wide as the grid's column.
            int height = (int) (100 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        final GifItem gif = gifs.get(position);
        // Loading into the view lets Glide drop a request still running for a recycled cell, so a
        // late image from an earlier position does not land here.
        Glide.with(context).load(gif.getUrl()).into(imageView);
        // This is replaced on each call, so a recycled cell reports its current GIF.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGifClick(gif);
            }
        });
        return imageView;
    }
}
