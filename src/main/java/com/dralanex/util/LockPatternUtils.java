package com.dralanex.util;

import com.dralanex.widgets.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a gesture pattern on the 3x3 grid to and from a string of one character per cell,
 * the character with value row * 3 + column (0-8).
 */
public class LockPatternUtils {

    public static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder(pattern.size());
        for (LockPatternView.Cell cell : pattern) {
            sb.append((char) (cell.getRow() * 3 + cell.getColumn()));
        }
        return sb.toString();
    }

    public static ArrayList<LockPatternView.Cell> stringToPattern(String string) {
        ArrayList<LockPatternView.Cell> result = new ArrayList<LockPatternView.Cell>();
        for (int i = 0; i < string.length(); i++) {
            int value = string.charAt(i);
            result.add(LockPatternView.Cell.of(value / 3, value % 3));
        }
        return result;
    }
}
