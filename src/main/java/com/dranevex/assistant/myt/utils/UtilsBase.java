/*
 * Empty abstract type with no members; LoginPrefs extends it.
 */
package com.dranevex.assistant.myt.utils;

public abstract class UtilsBase {
}
