/*
 * Lets code that holds only an Activity reach that activity's shared AdManager.
 */
package com.tordevio.criminallaw;

public interface AdHostActivity {

    AdManager getAdManager();

}
