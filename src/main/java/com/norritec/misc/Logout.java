/*
 * Holds one private static flag, signedOut, which starts as false.
 */
package com.norritec.misc;

public class Logout {

    private static boolean signedOut = false;
}
