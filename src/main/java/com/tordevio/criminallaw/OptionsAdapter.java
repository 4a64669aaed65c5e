/*
 * Supplies the quiz answer rows, each an OptionViewHolder, and keeps the picked row in selected,
 * where -1 means nothing has been picked yet. Holders both read and write that field.
 */
package com.tordevio.criminallaw;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final SectionQuizFragment fragment;
    int selected = -1;

    public OptionsAdapter(final SectionQuizFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((OptionViewHolder) holder).bind(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
        // cast in onBindViewHolder relies on this being the only holder type created.
        return new OptionViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_choices, parent, false));
    }


    @Override
    public int getItemCount() {
        // Always four rows, so fragment.sections must hold at least four entries for bind to
        // succeed.
        return 4;
    }
}
