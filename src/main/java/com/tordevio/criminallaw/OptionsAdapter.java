package com.tordevio.criminallaw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Holds the four quiz answer options.
 */
public final class OptionsAdapter extends androidx.recyclerview.widget.f0_2 {
    final QuizFragment fragment;
    /**
     * -1 means no pick yet, and rows then show no marks.
     */
    int selected = -1;

    public OptionsAdapter(final QuizFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull final androidx.recyclerview.widget.h1_2 holder, final int position) {
        ((OptionViewHolder) holder).bind(position);
    }


    @NonNull
    @Override
    public androidx.recyclerview.widget.h1_2 onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemZView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_choices, parent, false);
        return new OptionViewHolder(this, itemZView);
    }


    @Override
    public int getItemCount() {
        // Always four rows, so fragment.secs must hold at least four entries for bind to succeed.
        return 4;
    }
}
