/*
 * Insets a ConstraintLayout's content by whole grid columns by computing left and right padding
 * from the screen width and grid resources. Each constructor marks the cache empty and then
 * applies the padding once, keeping the existing top and bottom padding.
 */
package com.evvolin.usarec.asvab.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvolin.usarec.asvab.R;

public class MaterialDesignPaddingConstraintLayout extends ConstraintLayout {
    /**
     * Cached side padding in pixels, where -1 means it has not been computed yet.
     */
    private int LR_padding;

    public MaterialDesignPaddingConstraintLayout(Context context) {
        super(context);
        // This must be set before setMaterialMargins runs, because the field otherwise starts at 0
        // and getGridPadding would return 0 as if it were cached.
        LR_padding = -1;
        setMaterialMargins();
    }

    public MaterialDesignPaddingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LR_padding = -1;
        setMaterialMargins();
    }

    public MaterialDesignPaddingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LR_padding = -1;
        setMaterialMargins();
    }

    private void setMaterialMargins() {
        setPadding(getGridPadding(), getPaddingTop(), getGridPadding(), getPaddingBottom());
    }

    // Left/right padding that indents content by whole grid columns; computed once and cached.
    private int getGridPadding() {
        if (LR_padding == -1) {
            final int columnCount = getResources().getInteger(R.integer.material_design_column_count);
            final float gutterSize = getResources().getDimension(R.dimen.material_design_gutter_size);
            final float sideMargin = getResources().getDimension(R.dimen.material_design_margin_size);
            // For example, a 1000px width with a 40 margin, a 20 gutter and 8 columns gives 1000 −
            // 40 − 140 = 820, so each column is 102.5 wide.
            final float spaceForColumns = getResources().getDisplayMetrics().widthPixels - sideMargin - ((columnCount - 1) * gutterSize);
            final float columnWidth = spaceForColumns / columnCount;
            switch (columnCount) {
                // Any column count other than 8 or 12 falls through to the 4-column case and gets
                // no side padding.
                default:
                case 4:
                    LR_padding = 0;
                    break;
                case 8:
                    LR_padding = (int) (1 * columnWidth + 1 * gutterSize);
                    break;
                case 12:
                    LR_padding = (int) ((3 * columnWidth) + (1 * gutterSize));
                    break;
            }
        }
        return LR_padding;
    }

}
