/*
 * Lets one listener class serve two MainActivity buttons: the action code fixed at construction
 * picks which handler receives the clicked view.
 */
package com.tordevio.criminallaw;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener{

    public final MainActivity activity;
    public final int action;
    public MainActivityClickListener(MainActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }
    // action 0 opens favorites, any other value starts practice
    @Override
    public final void onClick(View view){
        switch(this.action){
            case 0:
                activity.onFavoritesClicked(view);
                break;
            default:
                activity.onPracticeClicked(view);
                break;
        }
    }
}
