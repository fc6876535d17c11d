/*
 * Converts a rectangular boolean matrix to a row-major flat array and back.
 */
package com.norritec.data;

public class BooleanArrayUtil {
    public static boolean[] flatten(boolean[][] mat) {
        boolean[] out = new boolean[mat.length * mat[0].length];
        for (int i = 0; i < mat.length; i++) {
            for (int j = 0; j < mat[i].length; j++) {
                out[i * mat[i].length + j] = mat[i][j];
            }
        }
        return out;
    }

    public static boolean[][] reshape(int cols, boolean[] arr) {
        // cols must be positive and must divide arr.length, or indexing runs past the last row.
        boolean[][] out = new boolean[arr.length / cols][cols];
        for(int i = 0; i < arr.length; i++) {
            out[i / cols][i % cols] = arr[i];
        }
        return out;
    }
}
