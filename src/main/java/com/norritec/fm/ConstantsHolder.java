/*
 * Declares a public final class that has no fields or methods.
 */
package com.norritec.fm;

public final class ConstantsHolder {
}
