package com.talrolio.xcliao.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid: rowSpacing between rows, columnSpacing between columns, and with
 * includeEdge topSpacing above the first row and edgeSpacing at the left and right. Header rows
 * (setHeaderCount) get no spacing.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final int topSpacing;
    private final int edgeSpacing;
    private final boolean includeEdge;
    private int headerCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, spacing, spacing, includeEdge);
    }

    public GridSpacingDecoration(int spanCount, int rowSpacing, int columnSpacing, int topSpacing,
                                 int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.topSpacing = topSpacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * The first headerCount adapter positions are treated as headers.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        // Headers get no offsets, and neither does a view with no adapter position (-1).
        if (position < 0) {
            return;
        }
        // The column is taken from the position, so every item is assumed to take one span.
        int column = position % spanCount;
        int edge = includeEdge ? edgeSpacing : 0;
        // Each item takes the same share of the row's total spacing, so the columns stay equal:
        // the left offset of column i is edge + i * (columnSpacing - share).
        int share = (2 * edge + (spanCount - 1) * columnSpacing) / spanCount;
        // With 3 columns, columnSpacing 10 and edge 10, share is 40 / 3 = 13. Lefts are 10, 7, 4
        // and rights 3, 6, 9, so inner gaps are 10 and the right edge loses 1 to rounding.
        outRect.left = edge + column * (columnSpacing - share);
        outRect.right = share - outRect.left;
        // With edges, the first row gets topSpacing above and every row gets rowSpacing below.
        // Without edges, only rows after the first get rowSpacing above.
        if (includeEdge) {
            if (position < spanCount) {
                outRect.top = topSpacing;
            }
            outRect.bottom = rowSpacing;
        } else if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
