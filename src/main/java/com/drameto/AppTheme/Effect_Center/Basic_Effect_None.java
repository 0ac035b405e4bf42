/*
 * An effect editor with no controls, using the empty base layout.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

public class Basic_Effect_None extends Basic_Effect_Center{
    public Basic_Effect_None(Context _context) {
        super(_context);
    }
}
