package smart.theme.std.stdream;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item of a grid the same spacing on each side.
 */
public class StdSupportSpace extends RecyclerView.ItemDecoration {
    private int mSpacing;

    public StdSupportSpace(int spacing) {
        this.mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpacing, mSpacing, mSpacing, mSpacing);
    }
}
