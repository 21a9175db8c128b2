/*
 * Shows one entry per distinct video folder display name, with the number of videos in each. The
 * entries appear as a grid or a list, chosen by the stored "viewby" preference. onCreateView
 * queries the external video store sorted by folder name and hands the cursor to AlbumLoadTask.
 * The task walks the cursor off the main thread, skips names already in seenBuckets, and counts
 * each new folder with a second query through countOfBucket. onPostExecute fills the adapter and
 * attaches it, with this fragment as click listener, to the visible view, and a tap opens
 * MainPagerActivity for that folder.
 */
package app.ui.gallery;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;

import java.util.ArrayList;

import app.gallery.adapter.AlbumAdapter;
import app.gallery.model.AlbumItem;
import zenneren.videodownloaderhd.mediaplayerhd.R;
import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.MainPagerActivity;

public class AlbumFragment extends Fragment implements AdapterView.OnItemClickListener
{
    /**
     * Banner ad view created in onCreateView and destroyed in onDestroyView; it stays null if its
     * constructor throws.
     */
    public com.facebook.ads.AdView adView;

    /**
     * Preferences file "prefsortby"; its "viewby" key is read twice, once when the views are set
     * up and again when the adapter is attached.
     */
    public SharedPreferences sortPrefs;

    /**
     * Published by onPostExecute; onItemClick indexes it by row position, so it must stay in the
     * same order as the adapter's items.
     */
    public ArrayList<AlbumItem> albums;

    /**
     * The unique names of buckets seen so far.
     */
    public ArrayList seenBuckets;

    /**
     * Both views are inflated, and onCreateView makes exactly one of them visible.
     */
    public GridView gridView;

    public ListView listView;

    /**
     * Created on the first non-empty load and reused on later loads.
     */
    public AlbumAdapter adapter;

    //loading part
    public ProgressBar progressBar;



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View parent = layoutInflater.inflate(R.layout.activity_album,viewGroup,false);
        gridView= parent.findViewById(R.id.fragment_create_gallery_listview);
        listView = parent.findViewById(R.id.list_folder);

        //loading part
        progressBar= parent.findViewById(R.id.loading);

        sortPrefs=getActivity().getSharedPreferences("prefsortby", Context.MODE_PRIVATE);

        albums=new ArrayList<AlbumItem>();
        // Cleared only here, so each newly built view starts its folder de-duplication from
        // scratch.
        seenBuckets = new ArrayList();

        // DATE_TAKEN and DATA are read in the loop, but only the folder name ends up in an
        // AlbumItem.
        String[] projection = new String[] { MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATA };

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Video.Media.BUCKET_ID+ " OR " + MediaStore.Video.Media.BUCKET_DISPLAY_NAME;
        // Rows are kept in first-seen order, so sorting by display name gives an alphabetical
        // album list.
        String order = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " ASC";
        // This query runs on the main thread; the cursor is handed to the task, which closes it.
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, selection, null, order);

        AlbumLoadTask alt=new AlbumLoadTask();
        alt.execute(new Cursor[]{cursor});

        // Ad setup is wrapped so any failure is only logged and the rest of the view still works.
        try {
            // Instantiate an AdView object.
            adView = new com.facebook.ads.AdView(getActivity(),  getResources().getString(R.string.fan_banner), AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            LinearLayout adContainer = parent.findViewById(R.id.banner_container);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();

        } catch (Exception e) {
            // Handle exceptions
            Log.i("Ads", String.valueOf(e.getMessage()).trim());
        }

        // Only "grid", in any letter case, shows the grid; a missing or other value shows the
        // list.
        if(sortPrefs.getString("viewby","").equalsIgnoreCase("grid")) {
            gridView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        else {
            gridView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        return parent;
    }

    /**
     * Non-static inner task, so it reads and writes this fragment's progressBar, seenBuckets,
     * albums and adapter.
     */
    @SuppressLint("StaticFieldLeak")
    public class AlbumLoadTask extends AsyncTask
    {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground; onPostExecute hides the bar again.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // The single argument is the cursor passed to execute in onCreateView.
            Cursor cursor=(Cursor)((Object[])objects)[0];
            ArrayList<AlbumItem> albumItems=new ArrayList<AlbumItem>();


            // An empty cursor skips the loop, and an empty list is returned.
            if(cursor.moveToFirst())
            {

                // Column indexes are looked up once and reused for every row.
                int albumcol=cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int datecol=cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                int datacol=cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int idcol=cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);


               do {
                    String albumname = cursor.getString(albumcol);
                    String albumdate = cursor.getString(datecol);
                    String albumDataFilename = cursor.getString(datacol);
                    int id=cursor.getInt(idcol);
                    // Null and empty names are skipped, and a name already in seenBuckets is
                    // skipped as well; for example, rows named A, A, B yield two items, A and B.
                    if (albumname != null && albumname.length() > 0 && !seenBuckets.contains(albumname))
                    {

                        AlbumItem item = new AlbumItem();

                        item.bucketName=albumname;
                        // Issues one extra media query per new folder, on this background thread.
                        item.count = countOfBucket(albumname);
                        seenBuckets.add(albumname);//helping to show buckets not more than once

                        albumItems.add(item);

                    }

                }while(cursor.moveToNext());
            }
            cursor.close();
            ((Cursor[])objects)[0].close();
            // Delivered to onPostExecute on the UI thread.
            return albumItems;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Hidden even when nothing was found.
            progressBar.setVisibility(View.GONE);
            albums=(ArrayList<AlbumItem>)o;

            // With no albums, neither view gets an adapter or click listener.
            if(albums.size()>0)
            {

                if (adapter==null) {
                    adapter = new AlbumAdapter(getActivity());
                }else{
                    adapter.notifyDataSetChanged();
                }
                // Clearing and refilling makes the adapter's items mirror albums, which keeps
                // onItemClick positions aligned with what is shown.
                adapter.items.clear();
                if (albums != null) {
                    adapter.items.addAll(albums);
                }
                adapter.notifyDataSetChanged();
                // The preference is read again here, so the adapter goes to whichever view
                // "viewby" names at completion time.
                if(sortPrefs.getString("viewby","").equalsIgnoreCase("grid")) {
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(AlbumFragment.this);
                }
                else {
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(AlbumFragment.this);
                }
            }
        }
    }



    /**
     * Counts store rows whose folder display name equals bucketName. Any exception, including a
     * null cursor, is printed and leaves the result at 0; for example, a folder holding 5 videos
     * returns 5. The DATE_TAKEN ordering does not affect the count.
     */
    public int countOfBucket(String bucketName) {
        int k=0;
        try
        {
            ContentResolver cr = getActivity().getContentResolver();
            // The "?" placeholder binds the name as an argument, so quotes or other SQL characters
            // in a folder name need no escaping.
            String where = MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME + " = ?";
            Cursor imagecursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, where, new String[]{bucketName}, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
            if( imagecursor.getCount() > 0)
            {
                k+= imagecursor.getCount();
            }
            imagecursor.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return k;
    }

    @Override
    public void onDestroyView() {
        // adView is null when the ad constructor threw in onCreateView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {

        // Position i indexes albums directly, which holds because the adapter was filled from
        // albums in the same order.
        Intent intent=new Intent(getActivity(),MainPagerActivity.class);
        intent.putExtra("bucketname",albums.get(i).bucketName);//send the name of the selected bucket
        startActivity(intent);
    }
}
