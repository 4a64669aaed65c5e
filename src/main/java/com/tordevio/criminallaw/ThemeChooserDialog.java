/*
 * Shows a bottom sheet with two radio groups, one for light or dark mode and one for the colour
 * theme, and applies a choice as soon as a button is checked; OK only closes the sheet. On
 * creation it reads the current settings through AppConfigManager, checks the matching buttons,
 * and only then attaches the change listeners.
 */
package com.tordevio.criminallaw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ThemeChooserDialog extends BottomSheetDialogFragment {
    RadioGroup rgTheme,rgDarkMode;
    AppConfigManager helper;

    public ThemeChooserDialog() {
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Gives view model factories no creation extras, in place of the defaults a fragment would
        // otherwise supply.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        helper=AppConfigManager.getInstance(getActivity());

        View v = inflater.inflate(LayoutIds.dialog_bottom_theme_chooser, container, false);

        rgDarkMode = v.findViewById(ViewIds.rgDarkMode);
        rgTheme=v.findViewById(ViewIds.rgTheme);
        Button btnOk=v.findViewById(ViewIds.btnOK);
        btnOk.setOnClickListener(this::handleOkClick);

        // Restoring before the listeners are attached keeps these check calls from being handled
        // as user choices.
        restoreCheckedOptions();
        rgDarkMode.setOnCheckedChangeListener(this::handleDarkModeChecked);
        rgTheme.setOnCheckedChangeListener(this::handleThemeChecked);
        return v;
    }

    private void handleOkClick(View view) {
        this.dismiss();
    }

    void handleThemeChecked(RadioGroup radioGroup, int checkedId) {
        // getTheme is passed the checked button's id here. restoreCheckedOptions passes it 0 and
        // uses the return value as the current theme.
        int checkId=radioGroup.getCheckedRadioButtonId();
        helper.getTheme(checkId,(AppCompatActivity)getActivity());
    }

    void handleDarkModeChecked(RadioGroup radioGroup, int checkedId) {
        int checkId=radioGroup.getCheckedRadioButtonId();
        helper.getNightMode(checkId,(AppCompatActivity)getActivity());
    }

    private void restoreCheckedOptions()
    {
        int mode=helper.getNightMode(0,(AppCompatActivity)getActivity());
        // The night mode value is compared against a radio button id, so any value other than
        // rbDarkMode checks light mode.
        if(mode==ViewIds.rbDarkMode)
        {
           rgDarkMode.check(ViewIds.rbDarkMode);
        }
        else
        {
            rgDarkMode.check(ViewIds.rbLightMode);
        }
        int theme=helper.getTheme(0,(AppCompatActivity)getActivity());

        // 0 means the default app theme
        if(theme==0)
        {
            rgTheme.check(ViewIds.rbAppTheme);
        }
        else
            rgTheme.check(helper.getThemeRB(theme));
    }
}
