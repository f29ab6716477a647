/*
 * Writes String.format messages to the debug log under the tag AdView.
 */
package com.braneria.android.sdk;

import android.util.Log;

final class Logger
{
    void debug(String format, Object... args)
    {
        Log.d("AdView", String.format(format, args));
    }
}
