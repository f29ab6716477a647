/*
 * Receives the value paired with the ad choice a user picked.
 */
package com.braneria.android.sdk;

public interface ActionHandler
{
    void handleAction(String value);
}
