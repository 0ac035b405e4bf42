/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.drameto.AppPro;

public class LanguageUtil
{
}
