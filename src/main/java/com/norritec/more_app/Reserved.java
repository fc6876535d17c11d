/*
 * Declares an empty final class with no members.
 */
package com.norritec.more_app;

public final class Reserved
{
	
}
