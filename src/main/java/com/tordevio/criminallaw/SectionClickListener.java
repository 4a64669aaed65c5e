/*
 * Click handler for a section's save button that forwards the click, with its stored position and
 * button, to the SectionActivity. Whether it unsaves or saves is fixed by mode when the listener
 * is built.
 */
package com.tordevio.criminallaw;

import android.view.View;
import android.widget.ImageButton;

public final class SectionClickListener implements View.OnClickListener {
    public final SectionActivity activity;
    public final ImageButton button;
    public final int position;
    // 0 unsaves the section, any other value saves it
    public final int mode;

    public SectionClickListener(SectionActivity sectionActivity, int position, ImageButton imageButton, int mode) {
        this.mode = mode;
        this.activity = sectionActivity;
        this.position = position;
        this.button = imageButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode is final, so changing a button from save to unsave behaviour means setting a new
        // listener on it.
        switch (mode) {
            case 0:
                activity.unsaveSection(position, button, view);
                return;
            default:
                activity.saveSection(position, button, view);
                return;
        }
    }
}
