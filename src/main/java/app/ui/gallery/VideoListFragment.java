/*
 * Lists videos in a RecyclerView, laid out as a three-column grid or a single column according to
 * the "viewby" preference. The list comes from the "data" parcelable list when arguments exist;
 * otherwise it comes from querying the whole external video store by date added, converted by
 * GalleryHelper.videoItems. paths is built parallel to videos, and selection is tracked by path in
 * selectedPaths and handed to the adapter so it can mark rows. The action mode and the calls to
 * toggleSelection are started from outside this class; the mode's delete and info items act on the
 * selection, and onDestroyActionMode clears it.
 */
package app.ui.gallery;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.gallery.GalleryHelper;
import app.gallery.adapter.VideoAdapter;
import app.gallery.type.MediaType;
import app.gallery.model.VideoItem;
import zenneren.videodownloaderhd.mediaplayerhd.R;

public class VideoListFragment extends Fragment implements ActionMode.Callback {

    public boolean actionModeActive = false;
    /**
     * Must be set by whoever starts the mode; toggleSelection ignores taps while this is null.
     */
    public ActionMode actionMode;
    /**
     * Holds file paths rather than positions, so the selection still identifies videos after rows
     * are removed.
     */
    public List<String> selectedPaths=new ArrayList<>();
    public VideoAdapter adapter;
    public SharedPreferences prefs;

    /**
     * Used only in the query branch of onCreateView and closed there.
     */
    public Cursor  cursor;

    public ArrayList<VideoItem> videos;
            /**
             * After onCreateView, paths.get(i) equals videos.get(i).path, and the info action
             * depends on that to map a path back to a video.
             */
            public ArrayList paths;

            public com.facebook.ads.AdView adView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Columns requested for GalleryHelper.videoItems to build VideoItem objects from.
        String[] projection2 = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.LATITUDE,
                MediaStore.Video.Media.LONGITUDE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION
        };
        View rootView = layoutInflater.inflate(R.layout.fragment_viewfiles,viewGroup, false);

        // Ad setup is wrapped so any failure is only logged and the list still loads.
        try {
            // Instantiate an AdView object.
            adView = new com.facebook.ads.AdView(getActivity(),  getResources().getString(R.string.fan_banner), AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            LinearLayout adContainer = rootView.findViewById(R.id.banner_container);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
        } catch (Exception e) {
            // Handle exceptions
            Log.i("Ads", String.valueOf(e.getMessage()).trim());
        }
        paths=new ArrayList();

        prefs=getActivity().getSharedPreferences("prefsortby", Context.MODE_PRIVATE);

        // No direction is given, so SQL's default ascending order lists the oldest added videos
        // first.
        String sortOrder = MediaStore.Video.Media.DATE_ADDED;
        //use the videos passed in the arguments, otherwise query all videos
        if(getArguments()!=null)
        {
            videos=getArguments().getParcelableArrayList("data");
            for (int i = 0; i < videos.size(); i++) {
                paths.add(videos.get(i).path);
            }
            RecyclerView recyclerView =  rootView.findViewById(R.id.rc);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager;
            // Only "grid", in any letter case, gives three columns; a missing or other value gives
            // a vertical list.
            if(prefs.getString("viewby","").equalsIgnoreCase("grid")) {
                layoutManager =
                        new GridLayoutManager(getContext(), 3);
            }
            else
            {
                layoutManager =
                        new LinearLayoutManager(getContext());
            }
            recyclerView.setLayoutManager(layoutManager);
            adapter = new VideoAdapter(getActivity(), videos, paths);
            recyclerView.setAdapter(adapter);
        }else{
            try {
                // Any exception in this branch is printed and leaves the RecyclerView without an
                // adapter.
                cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection2, null, null, sortOrder);
                if (cursor.getCount() > 0) {
                    videos = new ArrayList<>();
                    videos.addAll(GalleryHelper.videoItems(cursor, MediaType.VIDEO));
                }
                // Closed as soon as the rows are converted; nothing later reads it.
                cursor.close();
                for (int i = 0; i < videos.size(); i++) {
                    paths.add(videos.get(i).path);
                }


                RecyclerView recyclerView =  rootView.findViewById(R.id.rc);
                recyclerView.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager;
                if(prefs.getString("viewby","").equalsIgnoreCase("grid")) {
                    layoutManager =
                            new GridLayoutManager(getContext(), 3);
                }
                else
                {
                    layoutManager =
                            new LinearLayoutManager(getContext());
                }
                recyclerView.setLayoutManager(layoutManager);
                adapter = new VideoAdapter(getActivity(), videos, paths);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Adds or removes the video at position, matched by its path. The action mode title shows the
     * selection count, and an empty selection finishes the mode, which triggers
     * onDestroyActionMode; for example, selecting rows 2 and 5 shows "2", and tapping 2 again
     * shows "1".
     */
    public void toggleSelection(int position) {
        if (videos == null || actionMode==null) {

            return;
        } else {
            if (selectedPaths.contains(videos.get(position).path)) {
                selectedPaths.remove(videos.get(position).path);
            }
            else
            {
                selectedPaths.add(videos.get(position).path);
            }
            if(selectedPaths.size()>0)
            {
                actionMode.setTitle(String.valueOf(selectedPaths.size()));
            }
            else
            {
                actionMode.setTitle("");
                actionMode.finish();
            }
            // Reassigned on every toggle because onDestroyActionMode gives the adapter a fresh
            // list.
            adapter.selectedPaths = selectedPaths;
            // Rebinds only the toggled row, so its selected mark is redrawn.
            adapter.mObservable.notifyItemRangeChanged(position, 1);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            // Asks for confirmation; on YES, each selected path is deleted from the media store,
            // then the same builder is reused for a success dialog.
            case R.id.action_delete:
                final AlertDialog.Builder deletebuilder = new AlertDialog.Builder(getActivity());
                        deletebuilder.P.mTitle="DELETE";
                        deletebuilder
                        .P.mMessage="Do You Want to Delete the the Files";
                        deletebuilder
                        .P.mPositiveButtonText="YES";
                        deletebuilder
                        .P.mPositiveButtonListener=( new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The count is taken once before the loop.
                        int totalsize = adapter.selectedPaths.size();
                        for (int i = 0; i < totalsize; i++)
                        {

                            Log.e("pass", adapter.selectedPaths.get(i).toString());
                            File file = new File(adapter.selectedPaths.get(i).toString());
                            // Matches on the stored file path in the Files table, which covers
                            // every media type, not only video.
                            String where = MediaStore.MediaColumns.DATA + "=?";
                            String[] selectionArgs = new String[]{file.getAbsolutePath()};
                            ContentResolver contentResolver = adapter.context.getContentResolver();
                            Uri filesUri = MediaStore.Files.getContentUri("external");

                            // Delete the entry from the media database.
                            contentResolver.delete(filesUri, where, selectionArgs);

                            // Try once more if the file still exists.
                            if (file.exists())
                            contentResolver.delete(filesUri, where, selectionArgs);

                            // Drops the video with this path from adapter.videos and removes the
                            // same path from paths.
                            for(int k=0;k<adapter.videos.size();k++)
                            {
                                if(adapter.videos.get(k).path.equals(adapter.selectedPaths.get(i).toString()))
                                    paths.remove(adapter.videos.remove(k).path);
                            }
                        }
                        // Reuses the confirmation builder, so its title, message and positive
                        // button are overwritten, and the negative button is cleared so only OK
                        // shows.
                        final AlertDialog.Builder builder=deletebuilder;
                                builder.P.mTitle="SUCCESSFULL";
                                builder.P.mMessage="Successfully Deleted";
                                builder.P.mPositiveButtonText="OK";
                                builder.P.mPositiveButtonListener=( new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Ending the mode runs onDestroyActionMode, whose notifyChanged
                                // also redraws the list after the removals.
                                actionMode.finish();
                            }
                        });
                                builder.setNegativeButton(null, null);
                                builder.show();
                    }
                });
                        // NO does nothing beyond the dialog's own dismissal.
                        deletebuilder.P.mNegativeButtonText="NO";
                        deletebuilder.P.mNegativeButtonListener=(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                        deletebuilder.show();
                // Returning false leaves the action mode open until OK on the success dialog
                // finishes it.
                return false;

            case R.id.action_info:
                // With several videos selected, their sizes are summed; for example, 1000, 2000
                // and 500 bytes show "Contains 3videos" and a total size of 3500 (bytes).
                if(selectedPaths.size()>1)
                {
                    long finalsize=0l;
                    for(int z=0;z<selectedPaths.size();z++)
                    {
                        // This relies on paths being parallel to videos, as built in onCreateView.
                        int position=paths.indexOf(selectedPaths.get(z));
                        finalsize+=videos.get(position).size;
                    }
                    final AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                            builder.P.mTitle="Properties";
                            builder.P.mMessage="Contains \t"+selectedPaths.size()+"videos"+"\nTotal Size \t"+""+finalsize+" (bytes)";
                    builder.P.mPositiveButtonText="Ok";
                    builder.P.mPositiveButtonListener=( new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                            builder.show();

                }
                else
                {
                    // the single selected video, or the first one if nothing is selected
                    int position = selectedPaths.isEmpty() ? 0 : paths.indexOf(selectedPaths.get(0));
                    // indexOf returns -1 for a path not in paths, so the first video is shown
                    // instead.
                    if (position < 0) {
                        position = 0;
                    }
                    final Dialog d = new Dialog(getActivity());

                    d.setContentView(R.layout.filedata);
                    TextView nameText=d.findViewById(R.id.textView);
                    TextView pathText=d.findViewById(R.id.textView2);
                    TextView durationText=d.findViewById(R.id.textView4);
                    TextView formatText=d.findViewById(R.id.textView6);
                    TextView sizeText=d.findViewById(R.id.textView10);
                    Button button=d.findViewById(R.id.button);

                    // Text after the last "/"; a path with no slash gives lastIndexOf -1, and the
                    // whole path is shown.
                    nameText.setText(videos.get(position).path.substring(videos.get(position).path.lastIndexOf("/")+1));
                    pathText.setText(videos.get(position).path);
                    // Fixed label, not read from the video's MIME type.
                    formatText.setText("MPEG 4");
                    long mills=videos.get(position).duration;
                    // Splits milliseconds into hh:mm:ss by subtracting the whole larger units; for
                    // example, 3725000 ms gives 1 hour, 62-60=2 minutes and 3725-3720=5 seconds,
                    // shown as "01:02:05".
                    durationText.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(mills),
                            TimeUnit.MILLISECONDS.toMinutes(mills) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mills)),
                            TimeUnit.MILLISECONDS.toSeconds(mills) -  TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mills))));
                    // Integer division truncates; for example, 1536 bytes shows "1KB".
                    sizeText.setText(videos.get(position).size / 1024 + "KB");

                    button.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            d.cancel();
                        }
                    });

                    d.show();
                }

                return true;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflates the delete and info items; returning true lets the mode start.
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.action_menu, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Resets all selection state and gives both this fragment and the adapter new empty lists,
        // so the next mode starts empty.
        actionMode = null;
        actionModeActive = false;
        selectedPaths=new ArrayList<>();
        adapter.selectedPaths=new ArrayList();
        // Redraws every row so no selection marks remain.
        adapter.mObservable.notifyChanged();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false means the menu is left unchanged.
        return false;
    }
}
