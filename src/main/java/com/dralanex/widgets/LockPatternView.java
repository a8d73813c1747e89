/*
 * Turns touch events into an ordered list of grid cells and draws the grid and the path. A down
 * resets the pattern and may add the cell under the finger. Each move, including batched history
 * points, adds the cells that the segment from the previous point passes near. A lift reports the
 * pattern and a cancel clears it. mPattern holds the order, mPatternDrawLookup marks used cells so
 * none repeats, and mLastX/mLastY hold the finger position for both hit testing and the trailing
 * line.
 */
package com.dralanex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture-password grid. The view is split into 3x3 equal squares with a cell in the middle of
 * each; a finger whose track passes within a third of a square of a cell centre adds that cell
 * once. Lifting the finger with at least one cell reports the pattern.
 */
public class LockPatternView extends View {

    private static final int SIZE = 3;

    /**
     * A cell of the grid. Instances are shared, one per position, so patterns compare with equals.
     */
    public static class Cell {
        /**
         * All nine cells are built once at class load, so of returns the same object for a
         * position; a row or column outside 0-2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] sCells = new Cell[SIZE][SIZE];

        static {
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return sCells[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * How the current pattern is drawn: Correct while drawing or after a match, Wrong after a
     * mismatch.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    /**
     * Calls for one gesture come in this order: onPatternStart at the first added cell,
     * onPatternCellAdded after each cell, then onPatternDetected on lift, or onPatternCleared on
     * cancel or on a down that misses every cell. Each call gets a copy of the list.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_IDLE = Color.rgb(204, 204, 204);
    private static final int COLOR_CORRECT = Color.rgb(255, 114, 19);
    private static final int COLOR_WRONG = Color.rgb(255, 59, 48);

    /**
     * Cells in the order they were added; never more than nine, because each cell joins at most
     * once.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<Cell>(SIZE * SIZE);
    /**
     * Indexed [row][column]; true for cells already in mPattern, so handleMoveTo skips them and
     * onDraw colours them.
     */
    private final boolean[][] mPatternDrawLookup = new boolean[SIZE][SIZE];

    private OnPatternListener mOnPatternListener;
    private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
    private boolean mInputEnabled = true;
    private boolean mEnableHapticFeedback = false;
    /**
     * True from the first added cell until lift or reset; while it is true, onDraw extends the
     * path to the finger.
     */
    private boolean mPatternInProgress = false;

    /**
     * Last touch point in view pixels, and the start of the next move segment.
     */
    private float mLastX = -1;
    private float mLastY = -1;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2 * density);
        mDotPaint.setStyle(Paint.Style.FILL);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(4 * density);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        mEnableHapticFeedback = tactileFeedbackEnabled;
    }

    /**
     * Shows the given pattern in the given mode, replacing what is drawn.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        mPatternDisplayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        resetPattern();
        invalidate();
    }

    public void disableInput() {
        mInputEnabled = false;
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    /**
     * Clears the cells, the flags and the progress state, and sets the mode back to Correct;
     * callers invalidate.
     */
    private void resetPattern() {
        mPattern.clear();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mPatternDrawLookup[i][j] = false;
            }
        }
        mPatternDisplayMode = DisplayMode.Correct;
        mPatternInProgress = false;
    }

    private float getSquareWidth() {
        return getWidth() / (float) SIZE;
    }

    private float getSquareHeight() {
        return getHeight() / (float) SIZE;
    }

    private float getCenterX(int column) {
        return getSquareWidth() * (column + 0.5f);
    }

    private float getCenterY(int row) {
        return getSquareHeight() * (row + 0.5f);
    }

    /**
     * A third of the smaller square side: a 300 x 300 view has 100 px squares, centres at 50, 150
     * and 250, and a 33.3 px radius.
     */
    private float getHitRadius() {
        return Math.min(getSquareWidth(), getSquareHeight()) / 3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side;
        // With one side unconstrained the other sets the square; otherwise the smaller wins, e.g.
        // at most 400 by at most 600 gives 400 by 400.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = height;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = width;
        } else {
            side = Math.min(width, height);
        }
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While input is off, touches are ignored and the pattern stays as drawn.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // One move event may batch several points; replaying them in order keeps a fast
                // swipe from skipping cells between samples.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleMoveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                handleMoveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point is tested too, so a cell reached only by the final segment still
                // counts.
                handleMoveTo(event.getX(), event.getY());
                // A gesture that added no cell reports nothing on lift; its down already sent
                // onPatternCleared.
                if (!mPattern.isEmpty()) {
                    // Ending progress removes the trailing line to the finger; the cells stay
                    // shown until clearPattern or the next down.
                    mPatternInProgress = false;
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternDetected(new ArrayList<Cell>(mPattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetPattern();
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternCleared();
                }
                invalidate();
                return true;
        }
        return false;
    }

    private void handleActionDown(MotionEvent event) {
        resetPattern();
        float x = event.getX();
        float y = event.getY();
        mLastX = x;
        mLastY = y;
        Cell hit = cellAt(x, y);
        if (hit != null) {
            addCell(hit);
        } else if (mOnPatternListener != null) {
            mOnPatternListener.onPatternCleared();
        }
        invalidate();
    }

    /**
     * Adds, in the order the finger meets them, every unused cell whose hit circle the segment
     * from the last touch point to (x, y) crosses.
     */
    private void handleMoveTo(float x, float y) {
        float dx = x - mLastX;
        float dy = y - mLastY;
        float lengthSq = dx * dx + dy * dy;
        float radius = getHitRadius();
        ArrayList<Cell> crossed = new ArrayList<Cell>();
        ArrayList<Float> positions = new ArrayList<Float>();
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                if (mPatternDrawLookup[row][column]) {
                    continue;
                }
                float cx = getCenterX(column);
                float cy = getCenterY(row);
                // t is where the cell centre projects onto the segment, clamped to 0..1 so the
                // nearest point lies on the segment; a zero-length segment tests the point itself.
                // From (0,50) to (300,50) with centre (150,150), t = 0.5, the nearest point is
                // (150,50) and the distance is 100, outside a 33.3 radius.
                float t = lengthSq == 0 ? 0 : ((cx - mLastX) * dx + (cy - mLastY) * dy) / lengthSq;
                t = Math.max(0, Math.min(1, t));
                float px = mLastX + t * dx - cx;
                float py = mLastY + t * dy - cy;
                if (px * px + py * py <= radius * radius) {
                    int index = 0;
                    // Inserting by t keeps crossed sorted, so cells are added in the order the
                    // finger reached them; equal t values keep scan order.
                    while (index < positions.size() && positions.get(index) <= t) {
                        index++;
                    }
                    crossed.add(index, Cell.of(row, column));
                    positions.add(index, t);
                }
            }
        }
        for (Cell cell : crossed) {
            addCell(cell);
        }
        // Saved after the cells are added, so the next segment starts here and the trailing line
        // ends at the finger.
        mLastX = x;
        mLastY = y;
        invalidate();
    }

    private Cell cellAt(float x, float y) {
        // The cast truncates toward zero, so a point just left of or above the view would map to
        // column or row 0; the negative check rejects it.
        int column = (int) (x / getSquareWidth());
        int row = (int) (y / getSquareHeight());
        if (x < 0 || y < 0 || column >= SIZE || row >= SIZE) {
            return null;
        }
        float dx = x - getCenterX(column);
        float dy = y - getCenterY(row);
        float radius = getHitRadius();
        // Only a point inside the hit circle counts; the corners of each square pick nothing.
        return dx * dx + dy * dy <= radius * radius ? Cell.of(row, column) : null;
    }

    private void addCell(Cell cell) {
        // The first cell of a gesture starts progress and sets the mode back to Correct before
        // onPatternStart.
        if (!mPatternInProgress) {
            mPatternInProgress = true;
            mPatternDisplayMode = DisplayMode.Correct;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternStart();
            }
        }
        mPatternDrawLookup[cell.getRow()][cell.getColumn()] = true;
        mPattern.add(cell);
        if (mEnableHapticFeedback) {
            // These flags make the feedback happen even when the view setting or the system
            // setting has haptic feedback turned off.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                            | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (mOnPatternListener != null) {
            mOnPatternListener.onPatternCellAdded(new ArrayList<Cell>(mPattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int activeColor = mPatternDisplayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        float radius = getHitRadius();

        if (!mPattern.isEmpty()) {
            mPath.rewind();
            for (int i = 0; i < mPattern.size(); i++) {
                Cell cell = mPattern.get(i);
                float cx = getCenterX(cell.getColumn());
                float cy = getCenterY(cell.getRow());
                if (i == 0) {
                    mPath.moveTo(cx, cy);
                } else {
                    mPath.lineTo(cx, cy);
                }
            }
            if (mPatternInProgress) {
                mPath.lineTo(mLastX, mLastY);
            }
            // The path is drawn before the circles, so the circles paint over its joints at each
            // centre.
            mPathPaint.setColor(activeColor);
            canvas.drawPath(mPath, mPathPaint);
        }

        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                float cx = getCenterX(column);
                float cy = getCenterY(row);
                boolean selected = mPatternDrawLookup[row][column];
                mCirclePaint.setColor(selected ? activeColor : COLOR_IDLE);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
                mDotPaint.setColor(selected ? activeColor : COLOR_IDLE);
                // The centre dot's radius is a quarter of the hit radius, e.g. 8.3 px for 33.3.
                canvas.drawCircle(cx, cy, radius / 4f, mDotPaint);
            }
        }
    }
}
