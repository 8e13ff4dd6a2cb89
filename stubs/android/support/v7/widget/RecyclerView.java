package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the support library's RecyclerView, which no served package holds: a GridView
 * whose items come from a RecyclerView.Adapter, reusing each item's ViewHolder.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any layout manager other than GridLayoutManager is ignored here, whereas the real
     * RecyclerView lays out its items with whatever manager it is given.
     */
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            setNumColumns(((GridLayoutManager) layout).spanCount);
        }
    }

    public void setAdapter(final Adapter adapter) {
        adapter.observer = new BaseAdapter() {
            // Glide keeps its own tag on an item view, so each item's holder is kept here.
            private final Map<View, ViewHolder> holders = new HashMap<>();

            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // viewType is always 0 here, unlike the real RecyclerView, which passes the
                // adapter's getItemViewType value.
                ViewHolder holder = convertView == null
                        ? adapter.onCreateViewHolder(parent, 0) : holders.get(convertView);
                holders.put(holder.itemView, holder);
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        setAdapter(adapter.observer);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter observer;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (observer != null) {
                observer.notifyDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }
}
