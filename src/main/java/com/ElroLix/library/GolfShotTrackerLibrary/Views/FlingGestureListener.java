package com.ElroLix.library.GolfShotTrackerLibrary.Views;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Removes the dragged row, through the list's remove listener, on a rightward fling faster than
 * 1000 px/s that is released past two thirds of the floating row's width.
 */
final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

	FlingGestureListener(TouchListView list) {
		super();
		this.list = list;
	}

	final TouchListView list;

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
	    if (list.floatingView != null) {

		    Rect r = list.hitRect;
		    if (velocityX > 1000) {
		        list.floatingView.getDrawingRect(r);
		        if (e2.getX() > r.right * 2 / 3) {
		            // fast fling right, released in the right third of the floating view
		            list.removeFloatingView();
		            list.removeListener.remove(list.originalPosition);
		            // restore the row layout and reload the adapter
		            list.resetItemLayout(true);
		        }
		    }
		    // consume flings while dragging
		    return true;
	    }
    // Flings while no row is floating are not handled.
    return false;
	}

}
