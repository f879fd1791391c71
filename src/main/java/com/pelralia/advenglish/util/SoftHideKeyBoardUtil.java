package com.pelralia.advenglish.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * For screens drawn under the status bar, where adjustResize does not work: shrinks the content to the
 * space the soft keyboard leaves.
 */
public class SoftHideKeyBoardUtil {
    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        int[] lastHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int usable = visible.bottom;
            if (usable == lastHeight[0]) {
                return;
            }
            int full = child.getRootView().getHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            // The keyboard is shown when it takes more than a quarter of the screen.
            params.height = full - usable > full / 4 ? usable : FrameLayout.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            lastHeight[0] = usable;
        });
    }
}
