/*
 * Starts selection mode on a long press of a video row. This happens only when the "FRAGVIEWFILES"
 * fragment exists and is not already selecting. It then sets actionModeActive, clears
 * selectedPaths, starts an action mode with the fragment as its callback if none is running, and
 * selects the pressed row.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.gallery.VideoListFragment;

import java.util.ArrayList;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final VideoAdapter.VideoViewHolder holder;
    private final VideoAdapter adapter;

    public ItemLongClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter videoAdapter) {
        this.holder = holder;
        this.adapter = videoAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        VideoListFragment videoListFragment = (VideoListFragment) ((FragmentActivity) adapter.context).getSupportFragmentManager().findFragmentByTag("FRAGVIEWFILES");
        if (!(videoListFragment == null || videoListFragment.actionModeActive)) {
            videoListFragment.actionModeActive = true;
            int position = holder.getAdapterPosition();
            Context context = adapter.context;
            // A new list is created so paths from an earlier selection are dropped.
            videoListFragment.selectedPaths = new ArrayList();
            if (videoListFragment.actionMode == null) {
                // Falls back to the adapter's context when getActivity() returns null, so that context must
                // then be an Activity.
                Activity activity = videoListFragment.getActivity();
                if (activity == null) {
                    activity = (Activity) context;
                }
                videoListFragment.actionMode = activity.startActionMode(videoListFragment);
            }
            videoListFragment.toggleSelection(position);
        }
        // Returning true consumes the press, so the view's click listener does not also fire.
        return true;
    }
}
