/* Stand-in for androidx.recyclerview.widget.GridLayoutManager: lays the rows out in 3 columns. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context) {
        // The span is fixed at three here, while the library's GridLayoutManager takes it as a
        // constructor argument.
        super(3);
    }
}
