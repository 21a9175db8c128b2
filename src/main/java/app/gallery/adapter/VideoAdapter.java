/*
 * Binds a list of VideoItem objects to RecyclerView rows that show a thumbnail, a formatted
 * duration and the file name. The "viewby" preference picks a grid or linear row layout when
 * holders are created. Each holder attaches ItemClickListener and ItemLongClickListener, which
 * read back this adapter's context, videos and playlist. Thumbnails load through Picasso from the
 * MediaStore video URI built from the item's id, and rows whose path is in selectedPaths get a
 * gray background.
 */
package app.gallery.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.VideoItem;

import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Stats;

import java.util.ArrayList;
import java.util.List;

import zenneren.videodownloaderhd.mediaplayerhd.R;

public class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<VideoItem> videos;

    /**
     * Handed unchanged to FullscreenActivity as the "list" extra when a row is tapped.
     */
    public ArrayList playlist;
    public SharedPreferences prefs;
    /**
     * Compared against each row's path, and read by this class only in onBindViewHolder, so
     * changes show once rows are rebound.
     */
    public List<String> selectedPaths = new ArrayList<>();

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout rootLayout;
        public TextView duration;
        public ImageView thumbnail;
        public TextView title;

        public VideoViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img);
            duration = view.findViewById(R.id.txtDuration);
            title = view.findViewById(R.id.tvtitle);
            rootLayout = view.findViewById(R.id.itemrootlayout);
            // The listeners are created once per holder, not per bind, and look up the position
            // when the event happens.
            view.setOnClickListener(new ItemClickListener(this, VideoAdapter.this));
            view.setOnLongClickListener(new ItemLongClickListener(this, VideoAdapter.this));
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        String videoPath =  videos.get(i).path;

        VideoItem item = videos.get(i);

        // Lazily creates the shared image loader instance
        if (Picasso.singleton == null) {
            // The null test is repeated inside the lock so two threads binding at once cannot both
            // build an instance.
            synchronized (Picasso.class) {
                if (Picasso.singleton == null) {
                    // The context comes from PicassoProvider; if it has not been set, binding
                    // throws IllegalStateException.
                    if (PicassoProvider.context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    Context providerContext = PicassoProvider.context;
                    if (providerContext == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    // Only the application context is kept, so the loader holds no Activity.
                    Context applicationContext = providerContext.getApplicationContext();
                    OkHttp3Downloader downloader = new OkHttp3Downloader(applicationContext);
                    LruCache cache = new LruCache(applicationContext);
                    PicassoExecutorService executor = new PicassoExecutorService();
                    Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
                    Stats stats = new Stats(cache);
                    Dispatcher dispatcher = new Dispatcher(applicationContext, executor, Picasso.HANDLER, downloader, cache, stats);
                    Picasso.singleton = new Picasso(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                }
            }
        }
        Picasso picasso = Picasso.singleton;
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id);
        RequestCreator request = new RequestCreator(picasso, uri, 0);
        if (!request.setPlaceholder) {
            throw new IllegalStateException("Already explicitly declared as no placeholder.");
        }
        // The row shows black until the thumbnail arrives, and the image is resized to 100 by 70
        // pixels.
        request.placeholderResId = R.color.black;
        request.data.resize(100, 70);
        request.into(holder.thumbnail, null);

        // The background is set in both branches because a recycled holder keeps the color of its
        // last bind.
        if (selectedPaths.contains(videoPath)) {
            holder.rootLayout.setBackgroundColor(Color.GRAY);
        } else {
            holder.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // The duration is in milliseconds, and values beyond int range make parseInt throw
        // NumberFormatException. For example, 3725000 ms gives 3725 s, so hour 1, minute 2 and
        // seconds 5.
        int toSeconds = Integer.parseInt(String.valueOf(item.duration)) / 1000;
        int hour = toSeconds / 3600;
        int minute = (toSeconds % 3600) / 60;
        int seconds = toSeconds % 60;

        StringBuilder elapsedTime = new StringBuilder();
        // Hours appear only when nonzero and are not padded, so 3725 s shows "1:02:05" and 65 s
        // shows "01:05".
        if (hour > 0) {
            elapsedTime.append(hour).append(":");
        }

        if (minute < 10) {
            elapsedTime.append("0");
        }
        elapsedTime.append(minute).append(":");

        if (seconds < 10) {
            elapsedTime.append("0");
        }
        elapsedTime.append(seconds);
        String str = elapsedTime.toString();
        holder.duration.setText(str);

        // Shows the text after the last '/', so "/sdcard/Movies/a.mp4" shows "a.mp4". A path with
        // no '/' gives lastIndexOf -1 and is shown whole.
        holder.title.setText(videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length()));
    }

    public VideoAdapter(Context context, ArrayList<? extends VideoItem> videos, ArrayList playlist) {
        this.context = context;
        // The list is stored as given, so later changes to videos show up here.
        this.videos = (List<VideoItem>) videos;
        this.playlist = playlist;
        this.prefs = this.context.getSharedPreferences("prefsortby", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        VideoViewHolder holder;
        // The match ignores case, so "Grid" also picks the grid layout; anything else, including
        // an unset value, gives the linear layout.
        if (prefs.getString("viewby", "").equalsIgnoreCase("grid")) {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_gallery, viewGroup, false);
            holder = new VideoViewHolder(rootView);
        } else {
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.linearlist_item_gallery, viewGroup, false);
            holder = new VideoViewHolder(root);
        }
        return holder;
    }
}
