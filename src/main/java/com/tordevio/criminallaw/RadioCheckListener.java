/*
 * Forwards a RadioGroup check change to one of two ThemeChooserDialog handlers, chosen by the mode
 * fixed at construction: 0 goes to the dark-mode handler and any other value, such as 1 or -1,
 * goes to the theme handler.
 */
package com.tordevio.criminallaw;

import android.widget.RadioGroup;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ThemeChooserDialog owner;
    public final int mode;

    public RadioCheckListener(ThemeChooserDialog owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode){
            case 0:
                owner.handleDarkModeChecked(group, checkedId);
                break;
            default:
                owner.handleThemeChecked(group, checkedId);
                break;
        }
    }
}
