/*
 * Handles a tap on a video row by first finding the fragment tagged "FRAGVIEWFILES". While that
 * fragment's selection mode is on, the tap toggles the row's selection; otherwise it opens
 * FullscreenActivity with the tapped video's path and the adapter's playlist. When no tagged
 * fragment exists, it goes on only if DrawerActivity.pagerAdapter is set, and then checks a newly
 * created VideoListFragment instead. If neither holds, the tap is ignored.
 */
package app.gallery.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.gallery.VideoListFragment;

import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;
import zenneren.videodownloaderhd.mediaplayerhd.player.FullscreenActivity;

public class ItemClickListener implements View.OnClickListener{
    public final VideoAdapter.VideoViewHolder holder;
    private final VideoAdapter adapter;

    public ItemClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter videoAdapter) {
        this.holder = holder;
        this.adapter = videoAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The adapter's context must be a FragmentActivity, or this cast throws ClassCastException.
        VideoListFragment videoListFragment = (VideoListFragment) ((FragmentActivity) adapter.context).getSupportFragmentManager().findFragmentByTag("FRAGVIEWFILES");
        if (videoListFragment != null){
            if (videoListFragment.actionModeActive){
                // The position is read at tap time, so it reflects inserts and moves made since
                // the row was bound.
                videoListFragment.toggleSelection(holder.getAdapterPosition());
                return;
            }else{
                intent = new Intent(adapter.context, FullscreenActivity.class);
            }
        } else if (DrawerActivity.pagerAdapter != null) {
            videoListFragment = new VideoListFragment();
            if (videoListFragment.actionModeActive){
                videoListFragment.toggleSelection(holder.getAdapterPosition());
                return;
            }else{
                intent = new Intent(adapter.context, FullscreenActivity.class);
            }
        }else{
            return;
        }
        // holder.getAdapterPosition() is used directly as an index into adapter.videos.
        intent.putExtra("path", adapter.videos.get(holder.getAdapterPosition()).path);
        // playlist is a raw ArrayList, so it goes in through the Serializable overload of
        // putExtra.
        intent.putExtra("list", adapter.playlist);
        adapter.context.startActivity(intent);
    }
}
