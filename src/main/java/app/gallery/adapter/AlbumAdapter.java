/*
 * Supplies album rows to a list-style view, each showing a bucket name and its video count. A new
 * row's layout is picked from the "viewby" entry in the "prefsortby" preferences. The row's two
 * TextViews are cached in an AlbumViewHolder stored as the view's tag, so recycled rows skip
 * inflation and lookups.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gallery.model.AlbumItem;

import zenneren.videodownloaderhd.mediaplayerhd.R;

public class AlbumAdapter extends ItemListAdapter<AlbumItem> {
    public Context context;
    public SharedPreferences prefs;

    public AlbumAdapter(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("prefsortby", Context.MODE_PRIVATE);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AlbumViewHolder viewHolder = null;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewHolder = new AlbumViewHolder();
            // Only "grid" gives the album layout; "list", an unset value and anything else give
            // the folder layout. A recycled view keeps the layout it was first inflated with.
            switch (prefs.getString("viewby", "")) {
                case "grid":
                    view = inflater.inflate(R.layout.list_item_gallery_album, null);
                    break;
                case "list":
                    view = inflater.inflate(R.layout.list_item_gallery_folder, null);
                    break;
                default:
                    view = inflater.inflate(R.layout.list_item_gallery_folder, null);
                    break;
            }
            // Both layouts must hold these two ids, or the fields stay null and setText below
            // fails.
            viewHolder.albumName = view.findViewById(R.id.list_gallery_album_tv_albumname);
            viewHolder.videoCount = view.findViewById(R.id.list_gallery_album_tv_count);
        } else {
            viewHolder = (AlbumViewHolder) view.getTag();
        }

        AlbumItem item = getItem(i);
        // The bucket's display name is shown as the album name.
        viewHolder.albumName.setText(item.bucketName);
        // A count of 3 shows as "3 videos".
        viewHolder.videoCount.setText(String.valueOf(item.count) +" videos");
        view.setTag(viewHolder);
        return view;
    }

    public class AlbumViewHolder {
        public TextView albumName;
        public TextView videoCount;
    }
}
