/*
 * Lists the videos of one storage bucket, named by the "bucketname" intent extra, which also
 * becomes the screen title. On a first creation it queries the MediaStore for that bucket's videos
 * ordered by date added. It converts the rows into a parcelable list under the "data" argument and
 * hands them to a VideoListFragment placed in player_container. Back behaviour comes from
 * MenuActivity.
 */
package zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import app.gallery.GalleryHelper;
import app.gallery.type.MediaType;
import app.ui.gallery.VideoListFragment;

import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * The videos of one folder (extra "bucketname"), in a VideoListFragment tagged "FRAGVIEWFILES".
 */
public class MainPagerActivity extends MenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pager);
        String bucketName = getIntent().getStringExtra("bucketname");
        setTitle(bucketName);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) return;
        // Only rows whose bucket display name equals the extra match, bound through the
        // placeholder. DATE_ADDED with no direction sorts ascending, so the oldest video comes
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{bucketName},
                MediaStore.Video.Media.DATE_ADDED);
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("data", GalleryHelper.videoItems(cursor, MediaType.VIDEO));
        // The rows have already been copied into the argument list, so the cursor can be closed
        // before the fragment ever reads them.
        cursor.close();
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(arguments);
        BackStackRecord transaction = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
        // The tag lets later code find this fragment through the fragment manager by
        // "FRAGVIEWFILES" rather than by id.
        transaction.doAddOp(R.id.player_container, fragment, "FRAGVIEWFILES", FragmentTransaction.OP_ADD);
        transaction.commit();
    }
}
