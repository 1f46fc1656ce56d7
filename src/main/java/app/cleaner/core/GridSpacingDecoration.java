/*
 * Sets an equal margin around each grid cell, so neighbouring cells sit one spacing apart.
 */
package app.cleaner.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of a grid. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(Context context, int spacingDp) {
        // Converts dp to pixels and rounds. For example, 8 dp at density 2.75 gives 22 px.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Half of the spacing goes on each side, so two neighbours add up to the full gap. An odd
        // size loses a pixel: 5 gives 2 on each side.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
