/*
 * Forwards any button click on a dialog to SectionFragment.onDisclaimerDisagree, passing the
 * dialog and the button index unchanged.
 */
package com.tordevio.criminallaw;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SectionFragment.onDisclaimerDisagree(dialog, which);
    }
}
