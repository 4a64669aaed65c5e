/*
 * Shows a bottom sheet with a grid of app entries. onCreateView inflates the view binding, builds
 * a fixed list of AppItem entries and sets an AppListAdapter over that list on the grid.
 * onDestroyView drops the binding, so the binding is only usable between those two callbacks.
 */
package com.tordevio.criminallaw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import ui.binding.AppGridBottomSheetBinding;

public class AppListFragment extends BottomSheetDialogFragment {

    private GridView appGridView;
    private AppListAdapter appAdapter;
    private static final String ARG_ITEM_COUNT = "item_count";

    private AppGridBottomSheetBinding binding;

    // Method to create a list of apps
    private List<AppItem> getAppList() {
        // The list is built anew on every view creation; each entry carries this fragment, a
        // label, a drawable id and a package name, and the entries keep the order they are added
        // in.
        List<AppItem> appList = new ArrayList<>();

        appList.add(new AppItem(this, "Evidence Act-Diglot", DrawableIds.evidence, "com.example.evidenceact"));
        appList.add(new AppItem(this, "IPC Diglot", DrawableIds.ipc, "com.example.criminallaw"));
        appList.add(new AppItem(this, "CrPC Diglot", DrawableIds.crpc, "com.example.crpchindienglish"));
        appList.add(new AppItem(this, "HMA Diglot", DrawableIds.hma, "com.example.hindumarriagelaw"));
        appList.add(new AppItem(this, "Judiciary Test MCQ Hindi", DrawableIds.judiciary, "com.example.judiciarypracticeset"));

        return appList;
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies empty creation extras in place of the fragment's default ones.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the root to the fragment framework, which uses the view
        // returned below.
        binding = AppGridBottomSheetBinding.inflate(inflater, container, false);

        appGridView = binding.appGridView;

        // Set up the adapter for GridView
        appAdapter = new AppListAdapter(this, getAppList());
        appGridView.setAdapter(appAdapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, binding is null.
        binding = null; // Clear binding reference
    }


}
