/*
 * Declares an empty public class with no members or behavior.
 */
package com.talretix.preparationtools.view;

public class ProgressDlgUtil  {
}
