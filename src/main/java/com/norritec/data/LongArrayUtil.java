/*
 * Converts a rectangular long matrix to a row-major flat array and back, the form UndoPuzzle uses
 * to parcel its board.
 */
package com.norritec.data;

public class LongArrayUtil {
    public static long[] flatten(long[][] mat) {
        // Sized from the first row, so mat needs at least one row and rows of equal length; on a
        // 5x5 board, [1][2] lands at 1*5+2=7.
        long[] out = new long[mat.length * mat[0].length];
        for (int i = 0; i < mat.length; i++) {
            for (int j = 0; j < mat[i].length; j++) {
                out[i * mat[i].length + j] = mat[i][j];
            }
        }
        return out;
    }

    public static long[][] reshape(int cols, long[] arr) {
        long[][] out = new long[arr.length / cols][cols];
        for(int i = 0; i < arr.length; i++) {
            out[i / cols][i % cols] = arr[i];
        }
        return out;
    }
}
