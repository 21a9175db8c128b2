/*
 * Base adapter backed by a public mutable list: the count is the list size and each item's id is
 * its position. getItem returns null for any index outside 0..size-1 instead of throwing.
 */
package app.gallery.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
    public List<T> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        if (i >= 0 && i < getCount()) {
            return items.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

}
