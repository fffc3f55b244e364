/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView as the app's minified build names it:
 * a grid that builds one view per item through its adapter; only the members that the app calls.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A hint only: every row is built at once here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        setColumnCount(layout.spanCount);
    }

    public void setAdapter(Adapter adapter) {
        adapter.view = this;
        adapter.b();
    }

    public abstract static class Adapter {
        RecyclerView view;

        /** The number of items. */
        public abstract int a();

        /** The data changed: builds every row again. */
        public final void b() {
            // Every row is removed and rebuilt with a fresh holder, unlike the library's
            // RecyclerView, which binds only visible rows and reuses holders.
            view.removeAllViews();
            for (int position = 0; position < a(); position++) {
                ViewHolder holder = d(view);
                c(holder, position);
                view.addView(holder.a);
            }
        }

        /** Binds the item at position to the holder. */
        public abstract void c(ViewHolder holder, int position);

        /** Creates a holder for one row. */
        public abstract ViewHolder d(ViewGroup parent);
    }

    public abstract static class ViewHolder {
        /** The item view. */
        public final View a;

        public ViewHolder(View itemView) {
            a = itemView;
        }
    }

    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }
}
