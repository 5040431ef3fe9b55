/*
 * Declares an empty public class with no fields or methods.
 */
package com.welbetia.droidbox.test;

public class Hello {

}
