/*
 * Lets the user reorder rows by dragging a handle and remove them by fling or by releasing near an
 * edge. A touch down on a row's handle snapshots the row into an ImageView added to the window and
 * records the start position, offsets and scroll bounds. onTouchEvent moves that image, fades it
 * in swipe modes 1 and 2, reshapes the rows on screen to show the drop gap and auto-scrolls near
 * the top or bottom. On release the image is removed, the remove or drop listener is told, and row
 * layout is restored. FlingGestureListener shares this state for fling removal.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotStyleables;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;

public class TouchListView extends ListView {

    public TouchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Used only to widen the auto-scroll bounds at drag start, so small movement right after
        // the touch down does not scroll.
        touchSlop =
                ViewConfiguration.get(context).getScaledTouchSlop();

        // Field initializers have already run before this body, so styled values replace the -1
        // defaults; without attributes the heights, handle id and swipe mode stay -1.
        if (attrs != null) {

        	TypedArray a = context.obtainStyledAttributes(attrs, GolfShotStyleables.TouchListView, 0, 0);

            // Indexes follow the order of the styleable array. The gap height defaults to the
            // dragging height, the handle to the icon view, and swipeMode stays -1 when unset.
            draggingHeight = a.getDimensionPixelSize(0, 0);
            gapHeight = a.getDimensionPixelSize(1, draggingHeight);
            handleId = a.getResourceId(2, GolfShotViewIds.icon);
            floatingColor = a.getColor(3, 0);
            swipeMode =     a.getInt(4, -1);

            // Returns the TypedArray to the framework after all five values are read; no reads may
            // follow.
            a.recycle();
       }
    }

    public TouchListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Created lazily on an intercepted event once a remove listener is set in swipe mode 0, and
     * from then on fed every touch event.
     */
    private GestureDetector gestureDetector;

    /**
     * Window-level snapshot of the dragged row, non-null while a drag is active; when it is null
     * onTouchEvent falls back to ListView handling.
     */
    ImageView floatingView;

    /**
     * The copied snapshot shown by floatingView, recycled in removeFloatingView after the image
     * view lets go of it.
     */
    private Bitmap dragBitmap;

    private WindowManager windowManager;

    /**
     * Window placement of floatingView, built at drag start and reused on each move with a new y
     * and, in swipe modes 1 and 2, a new alpha.
     */
    private WindowManager.LayoutParams layoutParams;

    private DropListener dropListener;

    /**
     * Package-visible so FlingGestureListener can call it; in swipe modes 1 and 2 a null value
     * still ends the drag at the edge but skips the callback.
     */
    RemoveListener removeListener;

    /**
     * Only tested for null: setting it, or a drop listener, switches drag handling on; none of its
     * methods is called.
     */
    private DragListener dragListener;

    /**
     * Layout height given to each row when rows are reshaped or reset; -1 unless the first styled
     * attribute sets it.
     */
    private int draggingHeight = -1;
    /**
     * Height of the row opened as the drop gap; from attributes it defaults to draggingHeight.
     */
    private int gapHeight = -1;
    /**
     * Id of the drag handle inside each row; a touch down starts a drag only within its horizontal
     * extent.
     */
    private int handleId = -1;
    /**
     * Background color painted behind the snapshot in the floating view.
     */
    private int floatingColor = 0;

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Adapter position where the drag began; package-visible for FlingGestureListener and passed
     * as the from value to the drop and remove listeners.
     */
    int originalPosition;

    /**
     * Current drop target from getItemForPosition; reported as the to value only when it lies in
     * 0..getCount()-1.
     */
    private int draggedPosition;

    /**
     * Distance from the dragged row's top to the touch point, so the snapshot keeps its place
     * under the finger.
     */
    private int touchOffsetY;

    /**
     * Difference between screen y and list y at touch down, used to turn list y into window y for
     * the floating view.
     */
    private int rawOffsetY;

    /**
     * Auto-scroll limits in list coordinates; at drag start they are widened past the touch point
     * by touchSlop and snap back to the list's thirds once the finger moves inside them.
     */
    private int upperScrollBound;

    private int lowerScrollBound;

    /**
     * List height captured at drag start, used for the scroll thirds and the middle-row lookup.
     */
    private int listHeight;

    /**
     * 0 removes on a fast rightward fling, 1 removes on release in the right quarter and fades
     * toward the right, 2 mirrors that on the left; any other value, including -1, never removes.
     */
    private int swipeMode = -1;

    private final int touchSlop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked on every intercepted event, so a remove listener set after construction still
        // gets the fling detector.
        if (removeListener != null && gestureDetector == null) {
        	if (swipeMode == 0) {
        		gestureDetector = new GestureDetector(getContext(), new FlingGestureListener(this));
        	}
        }
        if (dragListener != null || dropListener != null) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int itemnum = pointToPosition(x, y);
                // A touch on no row leaves the event to ListView.
                if (itemnum == AdapterView.INVALID_POSITION) {
                    break;
                }
                // The child index is the adapter position minus the first visible one; the row
                // must be a ViewGroup containing a view with handleId.
                ViewGroup item = (ViewGroup) getChildAt(itemnum - getFirstVisiblePosition());
                // Row top 200 and touch y 230 give touchOffsetY 30; with raw y 380, rawOffsetY is
                // 150, so the floating view starts at window y 200 + 150 = 350.
                touchOffsetY = y - item.getTop();
                rawOffsetY = (int) ev.getRawY() - y;
                View dragHandle = item.findViewById(handleId);
                // Only the handle's horizontal extent decides whether a drag starts.
                Rect r = hitRect;
                r.left = dragHandle.getLeft();
                r.right = dragHandle.getRight();
                r.top = dragHandle.getTop();
                r.bottom = dragHandle.getBottom();

                if (r.left < x && x < r.right) {
                    // With the drawing cache on, getDrawingCache returns the row's rendered image
                    // for the snapshot.
                    item.setDrawingCacheEnabled(true);
                    // Copy the drawing cache so the floating view owns its bitmap
                    Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
                    // Clears any floating view and bitmap left from an earlier drag before the new
                    // one is built.
                    removeFloatingView();
                    layoutParams = new WindowManager.LayoutParams();
                    layoutParams.gravity = Gravity.TOP;
                    layoutParams.x = 0;
                    layoutParams.y = (y - touchOffsetY) + rawOffsetY;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    // The floating window takes neither focus nor touches, so events keep reaching
                    // this list while it follows the finger.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                    layoutParams.format = PixelFormat.TRANSLUCENT;
                    layoutParams.windowAnimations = 0;

                    ImageView floatImage = new ImageView(getContext());
                    floatImage.setBackgroundColor( floatingColor );
                    floatImage.setImageBitmap(bitmap);
                    dragBitmap = bitmap;

                    windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(floatImage, layoutParams);
                    floatingView = floatImage;

                    draggedPosition = itemnum;
                    originalPosition = draggedPosition;
                    listHeight = getHeight();
                    // With listHeight 900, touchSlop 16 and y 100, the bounds are min(84, 300) =
                    // 84 and max(116, 600) = 600, so the finger must move above 84 before
                    // scrolling up.
                    upperScrollBound = Math.min(y - touchSlop, listHeight / 3);
                    lowerScrollBound = Math.max( y + touchSlop, listHeight * 2 /3);
                    return false;
                }

                // A touch down off the handle clears floatingView, so onTouchEvent hands later
                // events to ListView.
                floatingView = null;
                break;
            }
        }


       return super.onInterceptTouchEvent(ev);
    }

    /**
     * Finds the adapter position of the child whose hit rectangle contains
     * the point, including invisible children.
     */
    private int myPointToPosition(int x, int y) {
        // Shares the scratch hitRect, so its previous contents are overwritten.
        Rect frame = hitRect;
        final int count = getChildCount();
        // Scans from the last child, so where hit rectangles overlap the later child wins.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            child.getHitRect(frame);
            if (frame.contains(x, y)) {
                return getFirstVisiblePosition() + i;
            }
        }
        return INVALID_POSITION;
    }

    private int getItemForPosition(int y) {
        // The probe point sits 32 pixels above the floating row's top, which is the touch y minus
        // touchOffsetY.
        int adjust = touchOffsetY + 32;
        int pos = myPointToPosition(0, y - adjust);
        // A row at or above the original maps to the position after it, a row below maps to
        // itself: touchOffsetY 20 and y 250 probe at 198; row 3 there gives 4 when
        // originalPosition is 5 and 3 when it is 2.
        if (pos >= 0) {
            if (pos <= originalPosition) {
                pos += 1;
            }
        } else if (y - adjust < 0) {
            pos = 0;
        }
        return pos;
    }

    /**
     * Restores each child to draggingHeight and VISIBLE. Past the last child the list is laid out
     * again, after rebuilding the rows at the same scroll offset if reload is true, and the same
     * index is retried; the loop ends only when no child appears there.
     */
    final void resetItemLayout(boolean reload) {
    	int w = 0;
    	while (true) {
    		View c = getChildAt(w);
    		if (c == null) {
				if (reload) {
					int p = getFirstVisiblePosition();
					int v = getChildAt(0).getTop();
					// Setting the same adapter again rebuilds every row view; the first visible
					// position and its top offset are saved before and restored after.
					setAdapter(getAdapter());
					setSelectionFromTop(p, v);
				}

				layoutChildren(); // force children to be recreated where needed
				c = getChildAt(w);
				if (c == null) {
					return;
				}
			}

			final ViewGroup.LayoutParams params = c.getLayoutParams();
			params.height = draggingHeight;
			c.setLayoutParams(params);
			c.setVisibility(android.view.View.VISIBLE);
			w++;
    	}
    }

    /**
     * Scratch rectangle for hit tests.
     */
    Rect hitRect = new Rect();

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

    	// The detector sees each event before the drag checks; when a fling removes the row on
    	// ACTION_UP, floatingView is null below, so the release goes to ListView and no drop is
    	// reported.
    	if (gestureDetector != null) {
	    	gestureDetector.onTouchEvent(ev);
	    }

        // Without a listener or an active drag the list behaves as a plain ListView.
        if (  ((dragListener == null) && (dropListener == null))  || (floatingView == null)) {
            return super.onTouchEvent(ev);
        }

        int action = ev.getAction();

        switch (action) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        	 Rect r = hitRect ;
    	     // The local bounds are read before removeFloatingView clears the view; their width
    	     // sets the swipe limits.
    	     floatingView.getDrawingRect(r);

    	     removeFloatingView();
    	     // A release in the right quarter (mode 1) or left quarter (mode 2) hands the row to the
    	     // remove listener, if one is set, drops no move and reloads the rows. With width 480 the
    	     // limits are x>360 and x<120.
    	     if (1 == swipeMode) {
	    	     if (ev.getX() > (r.left + (((r.width() * 3) / 4)))) {
	    	     	if (removeListener != null) {
	    	     		removeListener.remove(originalPosition);
	    	     	}
	    		 	resetItemLayout(true);
	    		 	break;
	    	     }
    	     } else if (2 == swipeMode) {
	    	     if (ev.getX() < (r.left + (((r.width() * 1) / 4)))) {
	    	     	if (removeListener != null) {
	    	     		removeListener.remove(originalPosition);
	    	     	}
	    		 	resetItemLayout(true);
	    		 	break;
	    	     }
    	     }

            // A drop is reported for any target inside 0..getCount()-1, including a release at the
            // original position.
            if (!(dropListener == null || draggedPosition < 0 || draggedPosition >= getCount())) {
            	dropListener.onItemMoved(originalPosition, draggedPosition);
            }

            // Restores row heights and visibility without rebuilding the adapter's rows.
            resetItemLayout(false);


            break;

        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:

            int x = (int) ev.getX();
            int y = (int) ev.getY();
            float alpha = 1.0f;
            final int width = floatingView.getWidth();
            // Alpha falls linearly to 0 across the outer half in the swipe direction: width 480
            // and x 360 in mode 1 give 120/240 = 0.5, x 60 in mode 2 gives 60/240 = 0.25; other
            // modes leave alpha unchanged.
            if (1 == swipeMode) {
	           	if (x > width / 2) {
	           		alpha = ((float)(width - x)) / (width / 2);
	           	}

        	    layoutParams.alpha = alpha;
            } else if (2 == swipeMode) {
	           	if (x < width / 2) {
	           		alpha = ((float)x) / (width / 2) ;
	           	}

        	    layoutParams.alpha = alpha;
            }


            // Keeps the snapshot's top the same distance above the finger, in window coordinates.
            layoutParams.y = (y - touchOffsetY) + rawOffsetY;

            windowManager.updateViewLayout(floatingView, layoutParams);

            // A negative target, from a probe below the last row, skips both the row reshaping and
            // auto-scroll.
            int itemnum = getItemForPosition(y);
            if (itemnum >= 0) {
                // Rows are reshaped on the first event of a drag and whenever the target changes,
                // not on every move.
                if (action == MotionEvent.ACTION_DOWN || itemnum != draggedPosition) {
                    draggedPosition = itemnum;

                    // Collapse the original row and open a gap at the
                    // position the item would be dropped at.
                    int dragItem = draggedPosition - getFirstVisiblePosition();
                    // For a target below the original the gap moves one child down: original 2,
                    // target 5, first visible 0 reshapes child 6, while target 1 reshapes child 1.
                    if (draggedPosition > originalPosition) {
                        dragItem++;
                    }
                    // d is null when the original row is off screen, and then no row is hidden or
                    // collapsed.
                    View d = getChildAt(originalPosition - getFirstVisiblePosition());
                    // Only the rows that are currently on screen are changed.
                    int i = 0;
                	while (true) {
                		View c = getChildAt(i);
                		if (c == null) {
                			break;
                		}
                		int visibility = android.view.View.VISIBLE;
                        int height = draggingHeight;
                        // The original row stays an invisible full-height placeholder while the
                        // target equals it, and shrinks to 1 pixel once the target moves away.
                        if (c.equals(d)) {
                            if (draggedPosition == originalPosition) {
                                visibility = android.view.View.INVISIBLE;
                            } else {
                                visibility = android.view.View.VISIBLE;
                                height = 1;
                            }
                        } else if (i == dragItem && draggedPosition < (getCount() - 1)) {
                            // only open a gap if the drop target
                            // isn't the last item of the list
                            height = gapHeight;
                        }
                        final ViewGroup.LayoutParams params = c.getLayoutParams();
                        params.height = height;
                        c.setLayoutParams(params);
                        c.setVisibility(visibility);
                        i++;
                	}
                }

                // Scroll the list when the dragged View is held near the
                // top/bottom bound; the scroll rate depends on the distance
                // from the bound.
                int adjust = 0;
                // Once the finger is inside the thirds, the widened start-of-drag bounds reset to
                // the thirds of listHeight.
                if (y >= (listHeight / 3)) {
                    upperScrollBound = (listHeight / 3);
                }
                if (y <= (listHeight * 2 / 3)) {
                    lowerScrollBound = (listHeight * 2 / 3);
                }
                // With listHeight 900: y above 750 scrolls 16 per event, 600 to 750 scrolls 4;
                // below 150 scrolls -16, 150 to 300 scrolls -4.
                if (y > lowerScrollBound) {
                    // scroll the bottom echelon at 16 pixels
                    // and the rest below the bound at 4 pixels
                    if (y > ((lowerScrollBound + listHeight) / 2)) {
                        adjust = 16;
                    } else {
                        adjust = 4;
                    }
                } else if (y < upperScrollBound) {
                    // scroll the top half echelon at 4 pixels
                    // and the top 1/4 echelon at 16 pixels
                    if (y < upperScrollBound / 2) {
                        adjust = -16;
                    } else {
                        adjust = -4;
                    }
                }
                if (adjust != 0) {
                    // Scrolls by re-anchoring the row at the list's middle; raising its top by a
                    // positive adjust shows rows further down, a negative adjust further up.
                    int pos = pointToPosition(0, listHeight / 2);
                    if (pos == ListView.INVALID_POSITION) {
                        // retry just below the middle, past the divider
                        pos = pointToPosition(0,
                            (listHeight / 2) + getDividerHeight() + 64);
                    }
                    View v = getChildAt(pos - getFirstVisiblePosition());
                    // A lookup that still misses, or a row not on screen, skips this scroll step.
                    if (v != null) {
                        setSelectionFromTop(pos, v.getTop() - adjust);
                    }
                }
            }
            break;
        }


        // Every event is consumed while a drag is active.
        return true;
    }

    /**
     * Takes the snapshot out of the window and recycles its bitmap; both steps are guarded, so
     * repeated calls do nothing more. Called at drag start, on release and by
     * FlingGestureListener.
     */
    final void removeFloatingView() {
        if (floatingView != null) {
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(floatingView);

            // The image view drops its reference before the bitmap is recycled below, so it cannot
            // draw a recycled bitmap.
            floatingView.setImageDrawable(null);

            floatingView = null;
        }
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
    }
}
