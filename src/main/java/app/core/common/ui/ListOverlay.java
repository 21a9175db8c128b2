/*
 * Shows a two-line list in a fragment and hands the tapped row to a subclass. onCreateView
 * inflates the list layout, makes Back remove the fragment through closeOnBack, then calls fill.
 * fill asks the subclass's rows() for fresh data, keeps it in the rows field and binds the first
 * two strings of each row to a SimpleAdapter. A tap looks up the row by position in that same
 * field and passes it to open. The static files helper builds rows from a folder for subclasses to
 * use.
 */
package app.core.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenneren.videodownloaderhd.mediaplayerhd.Ns_App;
import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * An overlay tab over the browser: a two-line list that Back removes.
 * Each row is {first line, second line, value passed to open}.
 */
public abstract class ListOverlay extends Fragment implements AdapterView.OnItemClickListener {

    public ListView list;
    /**
     * Replaced on every fill, so adapter positions and this list's indexes match; onItemClick
     * depends on that.
     */
    public List<String[]> rows = new ArrayList<>();

    public abstract List<String[]> rows();

    public abstract void open(String[] row);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.downloader_list, container, false);
        list = view.findViewById(R.id.list);
        list.setEmptyView(view.findViewById(R.id.empty));
        list.setOnItemClickListener(this);
        // Overwrites whatever back handler was set before, such as the one showBrowser installs,
        // until another screen sets its own.
        closeOnBack(this);
        fill();
        return view;
    }

    public void fill() {
        rows = rows();
        List<Map<String, String>> data = new ArrayList<>();
        for (String[] row : rows) {
            Map<String, String> item = new HashMap<>();
            // Every row needs at least two strings; the third and later ones are kept in rows but
            // not shown.
            item.put("1", row[0]);
            item.put("2", row[1]);
            data.add(item);
        }
        list.setAdapter(new SimpleAdapter(getActivity(), data, android.R.layout.simple_list_item_2,
                new String[]{"1", "2"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        open(rows.get(position));
    }

    // Back removes the fragment while it is shown.
    public static void closeOnBack(Fragment fragment) {
        Ns_App.instance.onBackListener = () -> {
            // Removes without adding to the back stack; requireActivity throws if the fragment is
            // no longer attached when Back arrives.
            FragmentTransaction transaction = new BackStackRecord((FragmentManagerImpl) fragment.requireActivity().getSupportFragmentManager());
            transaction.remove(fragment);
            transaction.commit();
        };
    }

    // The folder's files, newest first: {name, size, path}; none when the folder is missing.
    public static List<String[]> files(Context context, File dir) {
        File[] files = dir.listFiles();
        List<String[]> rows = new ArrayList<>();
        if (files == null) return rows;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            rows.add(new String[]{file.getName(), Formatter.formatFileSize(context, file.length()), file.getPath()});
        }
        return rows;
    }
}
