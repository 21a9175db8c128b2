/*
 * Binds two parallel string arrays, site names and site URLs, into a RecyclerView. The item at a
 * position shows names[position], and a tap on it loads urls[position] through the activity's
 * browser fragment.
 */
package app.core.common.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenneren.videodownloaderhd.mediaplayerhd.R;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;

/**
 * Quick links to video sites (downloader_arrays.xml); a tap loads the site in the browser.
 */
public class VideoSitesAdapter extends RecyclerView.Adapter {

    public final DownloaderActivity activity;
    public final String[] names;
    public final String[] urls;

    public VideoSitesAdapter(DownloaderActivity activity) {
        this.activity = activity;
        this.names = activity.getResources().getStringArray(R.array.video_site_names);
        this.urls = activity.getResources().getStringArray(R.array.video_site_urls);
    }

    @Override
    public int getItemCount() {
        // The count comes from the names alone, so the URL array needs at least as many entries.
        return names.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.downloader_site_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names[position]);
        // Uses the position captured when this holder was bound.
        holder.itemView.setOnClickListener(v -> activity.browserFragment.loadUrl(urls[position]));
    }
}
